package com.android.phone.common.utils.processes.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import core.base.device.common.util.process.model.AndroidProcessCreator;

import java.io.IOException;

/**
 * Parcelable snapshot of a process: its pid and a name read from /proc when constructed.
 */
public class AndroidProcess implements Parcelable {
    public static final Creator<AndroidProcess> CREATOR = new AndroidProcessCreator();
    public final String processName;
    public final int pid;

    public AndroidProcess(int pid) throws IOException {
        this.pid = pid;
        String processNameByCmdline;
        try {
            String cmd = String.format("/proc/%d/cmdline", pid);
            // The command line is preferred as the name. ProcFile.readFile reports read failures
            // by throwing IOException.
            processNameByCmdline = ProcFile.readFile(cmd).trim();
        } catch (IOException ignore) {processNameByCmdline = null;}

        // Kernel threads have an empty cmdline. The stat comm field is then used, e.g. "(kworker)"
        // becomes "kworker".
        if (TextUtils.isEmpty(processNameByCmdline)) {
            Stat stat = new Stat(String.format("/proc/%d/stat", pid));
            this.processName = stat.fields[1].replace("(", "").replace(")", "");
        } else {
            this.processName = processNameByCmdline;
        }
    }

    /**
     * Reads in the same order writeToParcel writes: name, then pid.
     */
    public AndroidProcess(Parcel source) {
        this.processName = source.readString();
        this.pid = source.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.processName);
        dest.writeInt(this.pid);
    }
}
