/*
 * Rebuilds AndroidProcess objects from a Parcel for Android's Parcelable machinery:
 * createFromParcel hands the whole parcel to the AndroidProcess constructor, and newArray
 * allocates a typed array of nulls.
 */
package core.base.device.common.util.process.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.phone.common.utils.processes.models.AndroidProcess;

/**
 * Parcelable.Creator of {@link AndroidProcess}.
 */
public class AndroidProcessCreator implements Parcelable.Creator<AndroidProcess> {
    @Override
    public AndroidProcess createFromParcel(Parcel source) {
        return new AndroidProcess(source);
    }

    @Override
    public AndroidProcess[] newArray(int size) {
        return new AndroidProcess[size];
    }
}
