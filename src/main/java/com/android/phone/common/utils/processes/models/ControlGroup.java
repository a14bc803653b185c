package com.android.phone.common.utils.processes.models;

import android.os.Parcel;
import android.os.Parcelable;

import core.base.device.common.util.process.model.ControlGroupCreator;

/**
 * One cgroup line in the form "hierarchy-id:controllers:path".
 */
public class ControlGroup implements Parcelable {
    public static final Creator<ControlGroup> CREATOR = new ControlGroupCreator();
    public final int hierarchyId;
    public final String controllers;
    public final String path;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.hierarchyId);
        dest.writeString(this.controllers);
        dest.writeString(this.path);
    }

    /**
     * "3:cpu,cpuacct:/apps" gives hierarchyId 3, controllers "cpu,cpuacct" and path "/apps". A
     * short line or a non-numeric id throws.
     */
    public ControlGroup(String line) {
        String[] splits = line.split(":");
        this.hierarchyId = Integer.parseInt(splits[0]);
        this.controllers = splits[1];
        this.path = splits[2];
    }

    /**
     * Field order must match writeToParcel.
     */
    public ControlGroup(Parcel source) {
        this.hierarchyId = source.readInt();
        this.controllers = source.readString();
        this.path = source.readString();
    }
}
