/*
 * Runs a battery scan behind a sweeping animation, then shows the apps found in an expandable list
 * with an optimise button. The scan is started in onCreateView with a callback that holds this
 * fragment. onStop stops the shared scanner, and onStart starts it again only while animating is
 * true and the scanner holds no callback. animateScan moves two lines across the scan area, and
 * each animator is handed to the other's listener. showResult fills the list from appItems and
 * resultPairs; cacheResults reads the adapter's nodes, so it needs showResult to have built the
 * adapter first.
 */
package cun.ttn.rplx.uno.sys.battery;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.TextView;

import com.android.phone.clean.memory.HSAppMemory;
import com.android.phone.common.HSAppUsageInfo;

import app.util.CommonUtils;
import app.memory.clean.MemoryCleanManager;
import lib.system.service.scan.battery.BatteryScanner;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.AbsBaseFragment;

import app.common.expandable.model.AppJunkItem;
import app.common.expandable.model.JunkGroup;
import app.common.expandable.ExpandableAdapter;
import app.rubbish.scan.JunkResultAdapter;
import app.battery.ui.BattOptiScanCallback;
import app.battery.ui.ScanButtonVisibilityListener;
import app.battery.ui.ScanFadeListener;
import app.battery.ui.ScanProgressListener;
import app.battery.ui.ScanStartClickListener;
import app.mainui.actions.ResultCallback;
import app.base.core.common.feature.util.CacheStore;

import java.util.ArrayList;
import java.util.List;

public class BattOptiScanFragment
        extends AbsBaseFragment {
    public View upScanView;
    public View scanView;
    public View rootView;
    public View downScanView;
    /**
     * Set true when the view is created and changed only through setAnimating; onStart restarts
     * the scan only while it is true.
     */
    public boolean animating;
    public JunkResultAdapter resultAdapter;
    public List<JunkGroup> appItems = new ArrayList<>();
    public ArrayList<AppJunkItem> selectedItems = new ArrayList<>();
    public List<ExpandableAdapter.NodeLink<JunkGroup, AppJunkItem>> resultPairs = new ArrayList<>();
    /**
     * Grows by one entry per node on each cacheResults call.
     */
    public List<HSAppUsageInfo> usageInfos = new ArrayList<>();
    /**
     * Read through getScanStep and raised by incrementScanStep, which returns the value from
     * before the increment.
     */
    public int scanStep;

    @Override
    public void applyWindowBackground() {
        this.getActivity().getWindow().setBackgroundDrawableResource(R.drawable.common_background);
    }


    /**
     * The sweep bounds reach half a line height past the scan view on each side. Example: a scan
     * view with top 100 and bottom 500 and a line height of 40 gives top 80 and bottom 520; the up
     * line moves from 40 to 480 and the down line from 520 to 80, both fading 0, 0.7, 1, 0.7, 0
     * over 1400 ms. Heights are 0 before layout, so this must run after the views are measured.
     */
    public void animateScan(boolean animationEnable) {
        if (animationEnable) {
            int unitH = this.upScanView.getHeight();
            int top = this.scanView.getTop() - unitH / 2;
            int bottom = this.scanView.getBottom() + unitH / 2;
            PropertyValuesHolder up = PropertyValuesHolder.ofFloat("translationY", top - unitH, bottom - unitH);
            PropertyValuesHolder down = PropertyValuesHolder.ofFloat("translationY", bottom, top);
            PropertyValuesHolder alph = PropertyValuesHolder.ofFloat("alpha", 0.0f, 0.7f, 1.0f, 0.7f, 0.0f);
            ObjectAnimator upAnim = ObjectAnimator.ofPropertyValuesHolder(this.upScanView, up, alph);
            ObjectAnimator downAnim = ObjectAnimator.ofPropertyValuesHolder(this.downScanView, down, alph);
            upAnim.setDuration(1400);
            downAnim.setDuration(1400);
            upAnim.addListener(new ScanFadeListener(this, downAnim));
            downAnim.addListener(new ScanProgressListener(this, upAnim));
            // Only the up animator is started here; each listener is given the other animator, so
            // the two can hand over in turn.
            upAnim.start();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_battery_optimize_scan, container, false);
        this.scanView = this.rootView.findViewById(R.id.battery_optimize_scan_view);
        this.upScanView = this.rootView.findViewById(R.id.battery_optimize_up_scan_view);
        this.downScanView = this.rootView.findViewById(R.id.battery_optimize_down_scan_view);
        this.backBlocked = true;
        this.animating = true;
        // The scan starts when the view is created. onStop stops it and onStart starts it again
        // while its result is still awaited.
        BatteryScanner.Holder.INSTANCE.start(new BattOptiScanCallback(this));
        return this.rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The null callback check keeps this from starting the scanner again while a callback is
        // still registered.
        if (this.animating && BatteryScanner.Holder.INSTANCE.callback == null) {
            BatteryScanner.Holder.INSTANCE.start(new BattOptiScanCallback(this));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the scan whenever the fragment stops, whether it has finished or not; onStart
        // decides whether it resumes.
        BatteryScanner.Holder.INSTANCE.stop();
    }


    /**
     * Stores the package name of every selected app under "XCache", which
     * BattOptimFragment.loadCache reads back, and stops those apps. usageInfos is appended to and
     * never cleared, so each call adds the entries again.
     */
    public final void cacheResults() {
        ArrayList<String> packageNames = new ArrayList<>();
        // resultAdapter is built in showResult, so this must not run before that has succeeded.
        for (ExpandableAdapter.NodeLink<JunkGroup, AppJunkItem> pair : this.resultAdapter.nodes) {
            AppJunkItem app = pair.child;
            packageNames.add(app.packageName);
            this.usageInfos.add(app.usageInfo);
        }
        CacheStore.of(this.getContext()).put("XCache", packageNames);
        List<HSAppMemory> appMems = new ArrayList<>();
        for (String pkg : packageNames) {
            appMems.add(new HSAppMemory(pkg));
        }
        // Each stored package is then handed to the memory cleaner, with null as the second
        // argument.
        MemoryCleanManager.Holder.instance.clean(appMems, null);
    }

    /**
     * Shows a battery-life estimate of level times 12, divided by 100 with integer division.
     * Example: a stored level of 75 gives 900 / 100 = 9, shown as "9h"; 37 gives 444 / 100 = 4;
     * with no stored level the default of 50 gives "6h".
     */
    public static void showResult(BattOptiScanFragment fragment) {
        int localBatAmount = 0;
        {
            String batteryLife;
            localBatAmount = CommonUtils.getIntPref("EXTRA_KEY_BATTERY_LEVEL", 50);
            batteryLife = localBatAmount * 12 / 100 + "h";
            ((TextView) fragment.rootView.findViewById(R.id.battery_optimize_result_tv_info)).setText(batteryLife);
        }
        // If building the list fails, for example get(0) on an empty appItems, the error is
        // printed and skipped. The scan view is still hidden.
        try {
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(fragment.getContext(), R.anim.item_animation_to_left);

            fragment.resultAdapter = new JunkResultAdapter(100, fragment.appItems);
            fragment.resultAdapter.setNodes(fragment.resultPairs);
            // The first group is expanded so its children show at once.
            fragment.resultAdapter.expandGroup(fragment.appItems.get(0));
            RecyclerView recyclerView = (RecyclerView) fragment.rootView.findViewById(R.id.fragment_battery_optimize_result_rv);
            recyclerView.setAdapter(fragment.resultAdapter);
            Button btn = ((Button) fragment.rootView.findViewById(R.id.battery_optimize_result_btn_optimize));
            // The button listener gets the list and the left-slide layout animation loaded above.
            btn.setOnClickListener(new ScanStartClickListener(fragment, recyclerView, controller));
            fragment.resultAdapter.setVisibilityListener(new ScanButtonVisibilityListener(fragment, btn));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list stays on screen: the optimise button caches and stops the selected apps and
        // leads on to BattOptimFragment (ScanStartClickListener, ScanAnimEndListener).
        fragment.rootView.findViewById(R.id.battery_optimize_scan).setVisibility(View.GONE);
    }

    public static boolean isAnimating(BattOptiScanFragment fragment) {
        return fragment.animating;
    }

    public static boolean setAnimating(BattOptiScanFragment fragment, boolean animating) {
        fragment.animating = animating;
        return animating;
    }

    public static void saveResults(BattOptiScanFragment fragment) {
        fragment.cacheResults();
    }

    public static ResultCallback getListener(BattOptiScanFragment fragment) {
        return fragment.listener;
    }

    public static int getScanStep(BattOptiScanFragment fragment) {
        return fragment.scanStep;
    }

    /**
     * Returns the old value, so the first call returns 0 and leaves scanStep at 1.
     */
    public static int incrementScanStep(BattOptiScanFragment fragment) {
        return fragment.scanStep++;
    }
}
