/*
 * Rebuilds ProcFile objects from a Parcel for Android's Parcelable machinery: createFromParcel
 * hands the parcel to the ProcFile constructor, and newArray allocates a typed array of nulls.
 */
package core.base.device.common.util.process.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.phone.common.utils.processes.models.ProcFile;

/**
 * Parcelable.Creator of {@link ProcFile}.
 */
public class ProcFileCreator implements Parcelable.Creator<ProcFile> {
    @Override
    public ProcFile createFromParcel(Parcel source) {
        return new ProcFile(source);
    }

    @Override
    public ProcFile[] newArray(int size) {
        return new ProcFile[size];
    }
}
