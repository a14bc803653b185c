package com.android.phone.common.utils.processes.models;

import android.os.Parcel;
import android.os.Parcelable;

import core.base.device.common.util.process.model.ProcFileCreator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * A File whose text is read once, at construction, and kept in content.
 */
public class ProcFile extends File implements Parcelable {
    public static final Creator<ProcFile> CREATOR = new ProcFileCreator();
    public final String content;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getAbsolutePath());
        dest.writeString(this.content);
    }

    /**
     * Reports the character count of the cached content rather than the size on disk, which is
     * usually zero for /proc entries.
     */
    public long length() {
        return this.content.length();
    }

    public ProcFile(String path) throws IOException {
        super(path);
        this.content = readFile(path);
    }

    /**
     * Path first, then content. Subclasses read their own fields after this.
     */
    public ProcFile(Parcel source) {
        super(source.readString());
        this.content = source.readString();
    }

    /**
     * Joins lines with "\n" and adds no trailing newline, so "a" and "b" give "a\nb". Any failure
     * throws IOException, e.g. for a process that has exited.
     */
    public static String readFile(String path) throws IOException {
        BufferedReader br = null;
        String lineSeparator = "";

        String line;
        try {
            StringBuilder buffer = new StringBuilder();
            br = new BufferedReader(new FileReader(path));

            while((line = br.readLine()) != null) {
                buffer.append(lineSeparator).append(line);
                lineSeparator = "\n";
            }

            return buffer.toString();
        } catch (Throwable ignore) {
        } finally {
            try {
                br.close();
            } catch (Throwable ignore) {
            }

        }

        throw new IOException("Cannot read " + path);
    }
}
