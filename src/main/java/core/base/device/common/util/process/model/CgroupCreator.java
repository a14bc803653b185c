/*
 * Rebuilds Cgroup objects from a Parcel for Android's Parcelable machinery: createFromParcel
 * passes both the parcel and this creator to the Cgroup constructor, and newArray allocates the
 * array.
 */
package core.base.device.common.util.process.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.phone.common.utils.processes.models.Cgroup;

/**
 * Parcelable.Creator of {@link Cgroup}.
 */
public class CgroupCreator implements Parcelable.Creator<Cgroup> {
    @Override
    public Cgroup createFromParcel(Parcel source) {
        return new Cgroup(source, this);
    }

    @Override
    public Cgroup[] newArray(int size) {
        return new Cgroup[size];
    }
}
