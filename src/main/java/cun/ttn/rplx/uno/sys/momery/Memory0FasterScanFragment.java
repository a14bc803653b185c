/*
 * Runs a memory boost screen. Two seconds after its view is created, ScanStartTask runs;
 * scanMemory passes a ScanResultCallback to MemoryScanManager. cleanMemory turns each package name
 * in appPackages into an HSAppMemory, passes the list to MemoryCleanManager, then prepares a
 * shrink animation for the rain view. The rain view follows the lifecycle: restarted in onStart,
 * stopped in onStop and released in onDestroy. The static accessors give other code holding the
 * fragment access to its fields and methods.
 */
package cun.ttn.rplx.uno.sys.momery;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import app.mainui.actions.ResultCallback;
import app.memory.actions.DoneAnimationEndListener;
import app.memory.actions.RainViewListener;
import app.memory.actions.ScanFinishTask;
import app.memory.actions.ScanResultCallback;
import app.memory.actions.ScanStartTask;
import app.memory.clean.MemoryCleanManager;
import app.memory.scan.MemoryScanManager;

import com.android.phone.clean.memory.HSAppMemory;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.custom.RainView;
import cun.ttn.rplx.uno.sys.mainui.AbsBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class Memory0FasterScanFragment extends AbsBaseFragment {
    public View rootView;
    public RainView rainView;
    /**
     * cleanMemory reads this list and getAppPackages exposes it. If it is empty, an empty list is
     * passed to clean.
     */
    public List<String> appPackages = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_memory_faster_scan, container,
                false);
        TextView scanDescriptionView = (TextView) rootView.findViewById(R.id.memory_faster_scan_tv);
        rainView = (RainView) rootView.findViewById(R.id.rainView);
        // Back stays blocked from view creation until the boost ends (ScanFinishTask,
        // DoneAnimationEndListener).
        backBlocked = true;
        // The 2000 ms delay lets the rain view animate before the scan begins.
        new Handler().postDelayed(new ScanStartTask(this), 2000);
        return rootView;
    }


    @Override
    public void applyWindowBackground() {
        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.common_background);
    }

    public final void finishAfterDelay() {
        // Posts ScanFinishTask after the same 2000 ms delay that is used before the scan.
        new Handler().postDelayed(new ScanFinishTask(this), 2000);
    }


    public final void scanMemory() {
        MemoryScanManager.Holder.instance.scan(new ScanResultCallback(this));
    }

    public final void cleanMemory() {
        ArrayList<HSAppMemory> apps = new ArrayList();
        for (String pkg : this.appPackages) {
            HSAppMemory appMemory = new HSAppMemory(pkg);
            apps.add(appMemory);
        }
        MemoryCleanManager.Holder.instance.clean(apps, null);

        // Pivot is half the view's size, in the view's own coordinates. For example, width 200
        // gives x = 100 wherever the view sits.
        float x = rainView.getWidth() / 2.0f;
        float y = rainView.getHeight() / 2.0f;
        // Shrinks the view from full size to nothing around its centre over 200 ms.
        // DoneAnimationEndListener reacts when the shrink ends.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1,
                0,
                1,
                0,
                x,
                y);
        scaleAnimation.setDuration(200);
        scaleAnimation.setAnimationListener(new DoneAnimationEndListener(this));
        // The shrink is not started here. It is passed to RainViewListener, which the rain view
        // calls when its own animation ends.
        rainView.setOnAnimationEndListener(new RainViewListener(this, scaleAnimation));
        rainView.resetMatrix();
    }

    public final void checkVersionAndClean() {
        int sdkInt = Build.VERSION.SDK_INT;
        cleanMemory();
    }

    /**
     * rainView is assigned in onCreateView, which runs before onStart, so these lifecycle calls
     * find it set.
     */
    @Override
    public void onStart() {
        super.onStart();
        rainView.restart();
    }


    @Override
    public void onStop() {
        super.onStop();
        rainView.stopAnimations();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        rainView.release();
    }

    public static void runScanMemory(Memory0FasterScanFragment fragment) {
        fragment.scanMemory();
    }

    public static List getAppPackages(Memory0FasterScanFragment fragment) {
        return fragment.appPackages;
    }

    public static void runCheckVersionAndClean(Memory0FasterScanFragment fragment) {
        fragment.checkVersionAndClean();
    }

    public static void runFinishAfterDelay(Memory0FasterScanFragment fragment) {
        fragment.finishAfterDelay();
    }

    /**
     * This and fetchCallback both return the same inherited listener field.
     */
    public static ResultCallback getCallback(Memory0FasterScanFragment fragment) {
        return fragment.listener;
    }

    public static ResultCallback fetchCallback(Memory0FasterScanFragment fragment) {
        return fragment.listener;
    }

    public static RainView getRainView(Memory0FasterScanFragment fragment) {
        return fragment.rainView;
    }
}
