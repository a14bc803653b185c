package com.android.phone.common.utils.processes.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidProcessTest {
    static final int PID = (int) ProcessHandle.current().pid();

    static <T> T throughParcel(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void readsOwnProcessAndSurvivesParcel() throws Exception {
        AndroidProcess process = new AndroidProcess(PID);
        assertTrue(process.processName, process.processName.split("\0")[0].endsWith("java"));

        AndroidProcess copy = throughParcel(process, AndroidProcess.CREATOR);
        assertEquals(process.processName, copy.processName);
        assertEquals(PID, copy.pid);
    }

    @Test
    public void statAndCgroupSurviveParcel() throws Exception {
        Stat stat = throughParcel(new Stat("/proc/" + PID + "/stat"), Stat.CREATOR);
        assertEquals(String.valueOf(PID), stat.fields[0]);

        Cgroup cgroup = new Cgroup("/proc/" + PID + "/cgroup");
        Cgroup copy = throughParcel(cgroup, Cgroup.CREATOR);
        assertEquals(cgroup.content, copy.content);
        assertEquals(cgroup.controlGroups.get(0).path, copy.controlGroups.get(0).path);
    }

    @Test
    public void goneProcessThrowsIOException() {
        int gone = Integer.MAX_VALUE; // above any pid the kernel hands out
        assertThrows(IOException.class, () -> new AndroidProcess(gone));
        assertThrows(IOException.class, () -> new Cgroup("/proc/" + gone + "/cgroup"));
        assertThrows(IOException.class, () -> new Status("/proc/" + gone + "/status"));
    }
}
