/*
 * Replays the optimisation as a short icon sequence: loadCache reads the package list stored under
 * "XCache", then up to ten app icons slide up into one view and out to the left, one after
 * another. When there are items, BattOptimStartTask runs 500 ms later. showNextItem slides an icon
 * in with BattOptimStartAnimListener attached, and slideOutFlowView slides it out with
 * BattOptimDoneListener attached. remainingCount counts the icons still to show and is lowered
 * through decrementRemainingCount. progressAnimator is stored by other classes through
 * setProgressAnimator and cancelled in onDestroy.
 */
package cun.ttn.rplx.uno.sys.battery;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;

import app.util.CommonUtils;
import com.nineoldandroids.animation.ValueAnimator;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.AbsBaseFragment;

import app.battery.ui.BattOptimDoneListener;
import app.battery.ui.BattOptimStartAnimListener;
import app.battery.ui.BattOptimStartTask;
import app.mainui.actions.ResultCallback;
import app.base.core.common.feature.util.CacheStore;
import app.util.icon.AppIconLoader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public class BattOptimFragment
        extends AbsBaseFragment {
    public View rootView;
    public View flowView;
    /**
     * Not null once loadCache has run, because an unreadable or empty cache leaves an empty list.
     */
    public ArrayList<String> cachedItems;
    public ValueAnimator progressAnimator;
    public ProgressBar doneProgress;
    /**
     * Starts at the smaller of the list size and 10; showNextItem turns it into a list index.
     */
    public int remainingCount;

    @Override
    public void applyWindowBackground() {
        this.getActivity().getWindow().setBackgroundDrawableResource(R.drawable.common_background);
    }

    public static void showNextItem(BattOptimFragment fragment) {
        ArrayList<String> items = fragment.cachedItems;
        // The index is size minus remainingCount, so the last items of the list are shown in
        // order. Example: 15 items with remainingCount 10 show index 5 first and index 14 when the
        // count reaches 1; a count of 0, or one above the size, would fall outside the list.
        String packageName = items.get(items.size() - fragment.remainingCount);
        fragment.flowView.setBackground(AppIconLoader.INSTANCE.loadIcon(packageName));
        // Starts one view height below its place and rises into it while fading in.
        TranslateAnimation slideIn = new TranslateAnimation(0.0F, 0.0F, fragment.flowView.getHeight(), 0.0F);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(slideIn);
        set.addAnimation(fadeIn);
        set.setDuration(300L);
        // Keeps the final state after the 300 ms, so the icon stays in place until it slides out.
        set.setFillAfter(true);
        set.setAnimationListener(new BattOptimStartAnimListener(fragment));
        fragment.flowView.startAnimation(set);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_battery_optimize_done, container, false);
        this.doneProgress = this.rootView.findViewById(R.id.battery_optimize_done_progress);
        this.flowView = this.rootView.findViewById(R.id.fragment_battery_optimize_flow_v);
        this.backBlocked = true;
        // On the empty path the done listener runs inside this call, before the view is returned.
        loadCache();

        return this.rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, getListener returns null to the listener classes.
        this.listener = null;
    }

    /**
     * Reads "XCache" and deletes it if expired. If the header is valid, everything through the
     * first space is dropped. The remaining bytes are deserialised. On any failure, cachedItems
     * ends up empty and the done step reports at once.
     */
    public void loadCache() {
        CacheStore cache = CacheStore.of(this.getContext());
        RandomAccessFile stream = null;
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        Object merged = null;
        byte[] data = null;
        try {
            File fcache = cache.cacheDir.getFile("XCache");
            if (fcache.exists()) {
                stream = new RandomAccessFile(fcache, "r");
                // The whole file is read into one array sized from its length.
                data = new byte[(int) stream.length()];
                stream.read(data);
                // An expired cache is deleted from disk and data is cleared, so nothing is
                // deserialised and the empty path follows.
                if (CommonUtils.isCacheExpired(data)) {
                    data = null;
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                    cache.cacheDir.getFile("XCache").delete();
                } else {
                    if (CommonUtils.isValidHeader(data)) {
                        int pos = CommonUtils.indexOfByte(data, ' ');
                        data = CommonUtils.copyOfRange(data, pos + 1, data.length);
                    }
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception ex2) {
            data = null;
            ex2.printStackTrace();
        } finally {
            // The finally block closes the file again after the branches above; a second close on
            // a RandomAccessFile has no effect.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        try {
            if (data != null) {
                bais = new ByteArrayInputStream(data);
                ois = new ObjectInputStream(bais);
                // Reads one serialised object; a failure here leaves merged null, which leads to
                // the empty path.
                merged = ois.readObject();
            }
        } catch (Exception ex3) {
            ex3.printStackTrace();
        } finally {
            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException ex4) {
                    ex4.printStackTrace();
                }
            }
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException ex5) {
                    ex5.printStackTrace();
                }
            }
        }
        // The stored object must be an ArrayList, since this cast sits outside both try blocks;
        // its element type is not checked here.
        this.cachedItems = (ArrayList<String>) merged;
        if (this.cachedItems != null && this.cachedItems.size() > 0) {
            // Example: 23 cached packages give remainingCount 10, and 6 give 6.
            if (this.cachedItems.size() > 10) {
                this.remainingCount = 10;
            } else {
                this.remainingCount = this.cachedItems.size();
            }
            // The Handler binds to the looper of the calling thread, which is the main thread when
            // called from onCreateView, and runs the start task after 500 ms.
            new Handler().postDelayed(new BattOptimStartTask(this), 500);
        } else {
            // With no cached item there is nothing to replay, so the done step reports at once.
            this.cachedItems = new ArrayList<>();
            // The Animation argument is null here, so the done listener's handling of this path
            // must not use it.
            new BattOptimDoneListener(this).onAnimationEnd(null);
        }
    }

    public static ValueAnimator setProgressAnimator(BattOptimFragment fragment, ValueAnimator animator) {
        fragment.progressAnimator = animator;
        return animator;
    }

    public static ProgressBar getDoneProgress(BattOptimFragment fragment) {
        return fragment.doneProgress;
    }

    public static ValueAnimator getProgressAnimator(BattOptimFragment fragment) {
        return fragment.progressAnimator;
    }

    public static int getRemainingCount(BattOptimFragment fragment) {
        return fragment.remainingCount;
    }

    public static int decrementRemainingCount(BattOptimFragment fragment) {
        // Returns the old value: with remainingCount 3 it returns 3 and leaves the field at 2.
        return fragment.remainingCount--;
    }

    public static View getFlowView(BattOptimFragment fragment) {
        return fragment.flowView;
    }

    public static void startSlideOut(BattOptimFragment fragment) {
        fragment.slideOutFlowView();
    }

    public static ResultCallback getListener(BattOptimFragment fragment) {
        return fragment.listener;
    }

    public final void slideOutFlowView() {
        // Moves left by the view's full width while fading out; the done listener runs when the
        // 300 ms end.
        TranslateAnimation slideOut = new TranslateAnimation(0.0F, -this.flowView.getWidth(), 0.0F, 0.0F);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(slideOut);
        set.addAnimation(fadeOut);
        set.setDuration(300L);
        set.setFillAfter(true);
        set.setAnimationListener(new BattOptimDoneListener(this));
        this.flowView.startAnimation(set);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // progressAnimator is assigned only once the start task has run.
        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
        }
    }
}
