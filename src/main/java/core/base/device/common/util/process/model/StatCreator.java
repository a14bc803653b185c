/*
 * Rebuilds Stat objects from a Parcel for Android's Parcelable machinery: createFromParcel passes
 * the parcel and this creator to the Stat constructor, and newArray allocates the array.
 */
package core.base.device.common.util.process.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.phone.common.utils.processes.models.Stat;

/**
 * Parcelable.Creator of {@link Stat}.
 */
public class StatCreator implements Parcelable.Creator<Stat> {
    @Override
    public Stat createFromParcel(Parcel source) {
        return new Stat(source, this);
    }

    @Override
    public Stat[] newArray(int size) {
        return new Stat[size];
    }
}
