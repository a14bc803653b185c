/*
 * Rebuilds ControlGroup objects from a Parcel for Android's Parcelable machinery: createFromParcel
 * hands the parcel to the ControlGroup constructor, and newArray allocates a typed array of nulls.
 */
package core.base.device.common.util.process.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.phone.common.utils.processes.models.ControlGroup;

/**
 * Parcelable.Creator of {@link ControlGroup}.
 */
public class ControlGroupCreator implements Parcelable.Creator<ControlGroup> {
    @Override
    public ControlGroup createFromParcel(Parcel source) {
        return new ControlGroup(source);
    }

    @Override
    public ControlGroup[] newArray(int size) {
        return new ControlGroup[size];
    }
}
