package com.android.phone.common.utils.processes.models;

import android.os.Parcel;
import android.os.Parcelable;

import core.base.device.common.util.process.model.StatCreator;

import java.io.IOException;

/**
 * Whitespace-split /proc stat line.
 */
public final class Stat extends ProcFile {
    public static final Creator<Stat> CREATOR = new StatCreator();
    public final String[] fields;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getAbsolutePath());
        dest.writeString(this.content);
        dest.writeStringArray(this.fields);
    }

    public Stat(String path) throws IOException {
        super(path);
        // fields[1] is the parenthesised comm name, e.g. "(sh)".
        this.fields = this.content.split("\\s+");
    }

    // The creator argument only marks this as the parceling constructor.
    public Stat(Parcel source, StatCreator creator) {
        super(source);
        this.fields = source.createStringArray();
    }
}
