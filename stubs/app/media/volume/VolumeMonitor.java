/*
 * Stand-in for `app.media.volume.VolumeMonitor`, the volume monitor of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.media.volume;

/**
 * Watches the phone's media volume.
 */
public class VolumeMonitor {

    /** Hears the volume change. */
    public interface VolumeChangeListener {
        void onVolumeChanged(double volume);
    }
}
