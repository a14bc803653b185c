package core.base.device.monitor.usage.tracker;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import core.base.device.common.util.DebugLog;
import core.base.device.monitor.usage.message.MonitorMessages;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks mobile-data use: the bytes sent and received over the mobile network since the monitor started,
 * sampled once a minute on its handler, which also takes the {@link MonitorMessages.StateUpdate}s sent to it.
 */
public class MobileUsageMonitor implements Handler.Callback {
    public static final long SAMPLE_INTERVAL_MS = 60 * 1000L;

    public static class Holder {
        public static final MobileUsageMonitor INSTANCE = new MobileUsageMonitor();
    }

    public final AtomicBoolean running = new AtomicBoolean(false);
    /** Set while running. */
    public Handler handler;
    /** Whether the device counts mobile traffic. */
    public boolean enabled;
    public long startBytes;
    /** Mobile bytes since start, as of the last sample. */
    public long usage;
    /** The last state update the handler took. */
    public MonitorMessages.StateUpdate state;

    public void start() {
        if (running.compareAndSet(false, true)) {
            startBytes = mobileBytes();
            enabled = startBytes != TrafficStats.UNSUPPORTED;
            usage = 0;
            handler = new Handler(Looper.getMainLooper(), this);
            handler.sendEmptyMessageDelayed(MonitorMessages.SAMPLE, SAMPLE_INTERVAL_MS);
        }
    }

    public void stop() {
        if (running.compareAndSet(true, false)) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MonitorMessages.SAMPLE) {
            if (enabled) {
                usage = mobileBytes() - startBytes;
            }
            msg.getTarget().sendEmptyMessageDelayed(MonitorMessages.SAMPLE, SAMPLE_INTERVAL_MS);
        } else if (msg.what == MonitorMessages.STATE_UPDATE) {
            state = (MonitorMessages.StateUpdate) msg.obj;
            DebugLog.log("mobile usage " + state.usage + " enabled " + state.enabled);
        }
        return true;
    }

    /** Mobile bytes received and sent since boot, or TrafficStats.UNSUPPORTED. */
    public static long mobileBytes() {
        long rx = TrafficStats.getMobileRxBytes();
        long tx = TrafficStats.getMobileTxBytes();
        return rx < 0 || tx < 0 ? TrafficStats.UNSUPPORTED : rx + tx;
    }
}
