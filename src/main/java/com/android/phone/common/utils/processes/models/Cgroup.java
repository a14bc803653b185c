package com.android.phone.common.utils.processes.models;

import android.os.Parcel;
import android.os.Parcelable;

import core.base.device.common.util.process.model.CgroupCreator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Parsed /proc cgroup file. Each line becomes a ControlGroup.
 */
public final class Cgroup extends ProcFile {
    public static final Creator<Cgroup> CREATOR = new CgroupCreator();
    public final ArrayList<ControlGroup> controlGroups;

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getAbsolutePath());
        dest.writeString(this.content);
        dest.writeTypedList(this.controlGroups);
    }

    /**
     * Lines that fail to parse are skipped, so controlGroups may hold fewer entries than the file
     * has lines.
     */
    public Cgroup(String path) throws IOException {
        super(path);
        String[] lines = this.content.split("\n");
        this.controlGroups = new ArrayList();
        int count = lines.length;

        for(int index = 0; index < count; ++index) {
            String line = lines[index];

            try {
                this.controlGroups.add(new ControlGroup(line));
            } catch (Exception ignore) {
            }
        }

    }

    // The creator argument only marks this as the parceling constructor.
    public Cgroup(Parcel source, CgroupCreator creator) {
        super(source);
        this.controlGroups = source.createTypedArrayList(ControlGroup.CREATOR);
    }

    /**
     * Returns the first group whose comma-separated controllers include an exact match. For "cpu",
     * a group listing "cpu,cpuacct" matches and one listing "cpuacct" does not. Returns null if
     * nothing matches.
     */
    public ControlGroup findControlGroup(String controller) {
        Iterator iterator = this.controlGroups.iterator();

        while(true) {
            ControlGroup g;
            if(!iterator.hasNext()) {
                return null;
            }

            g = (ControlGroup)iterator.next();
            String[] controllers = g.controllers.split(",");

            for(String c : controllers) {
                if(c.equals(controller)) {
                    return g;
                }
            }
        }
    }
}
