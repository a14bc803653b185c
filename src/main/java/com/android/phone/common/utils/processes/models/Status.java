package com.android.phone.common.utils.processes.models;

import java.io.IOException;

public final class Status extends ProcFile {
    public Status(String path) throws IOException {
        super(path);
    }

    /**
     * startsWith on key + ":" keeps "Pid" from matching "PPid". Returns the trimmed value after
     * the colon, or null when the key is absent.
     */
    public String getField(String key) {
        String[] lines = this.content.split("\n");
        int count = lines.length;

        for(int index = 0; index < count; ++index) {
            String l = lines[index];
            if(l.startsWith(key + ":")) {
                return l.split(key + ":")[1].trim();
            }
        }

        return null;
    }
}
