/*
 * Either runs a fresh junk scan with an animated scanner or reloads a result already held by
 * JunkScanManager, then shows the findings as grouped rows and hands them to JunkCleaner.
 * onCreateView picks the path: with a kept result it schedules five load tasks (system caches, app
 * memory, app junk, path caches, common caches) on TaskScheduler; otherwise it shows the scan
 * view, starts the scan and drives a 0–1000 progress animator. The static accessors let task and
 * listener classes read and write the fragment's fields, including one done flag per category.
 * showResultView must run before collectResults, because it creates the adapter whose nodes
 * collectResults sorts into the five lists given to the cleaner.
 */
package cun.ttn.rplx.uno.sys.rubbish;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;

import com.android.phone.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import com.android.phone.clean.junk.cache.app.sys.HSAppSysCache;
import com.android.phone.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import com.android.phone.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import com.android.phone.clean.memory.HSAppMemory;
import com.mlsdev.animatedrv.AnimatedRecyclerView;

import app.tasks.TaskScheduler;
import app.clean.common.CommonFileCleaner;
import app.common.expandable.ExpandableAdapter;
import app.common.expandable.model.AppJunkItem;
import app.common.expandable.model.JunkGroup;
import app.util.SizeFormatter;
import app.rubbish.scan.AdJunkTask;
import app.rubbish.scan.ApkScanTask;
import app.rubbish.scan.AnimEndListener;
import app.rubbish.scan.AppJunkTask;
import app.rubbish.scan.AppKeyExtractor;
import app.rubbish.scan.JunkResultAdapter;
import app.rubbish.scan.MemoryJunkTask;
import app.rubbish.scan.NoopScanCallback;
import app.rubbish.scan.ProgressAnimListener;
import app.rubbish.scan.ScanFinishChecker;
import app.rubbish.scan.CleanClickListener;
import app.rubbish.scan.SizeProgressListener;
import app.rubbish.scan.SysJunkTask;
import app.rubbish.scan.engine.CommonCacheCleanListener;
import app.rubbish.scan.engine.JunkCleaner;
import app.rubbish.scan.engine.JunkScanManager;
import app.rubbish.scan.item.AppCacheItem;
import app.util.CommonUtils;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.custom.GreenScannerView;
import cun.ttn.rplx.uno.sys.mainui.AbsBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyJunkScanFragment extends AbsBaseFragment {

    /**
     * Inflated layout; showResultView looks up every result widget from it, so it must be set by
     * onCreateView first.
     */
    public View rootView;
    public View scanView;
    public View resultView;
    /**
     * Shared through getColorEvaluator so listeners can blend two ARGB colours by a fraction.
     */
    public ArgbEvaluator colorEvaluator;

    /**
     * Assigned only on the fresh-scan path, so it stays null when a kept result is shown; the
     * lifecycle methods check for that.
     */
    public GreenScannerView scannerView;
    public TextView scanPathView;

    public TextView scanPathText;

    public ProgressBar scanProgress;

    public Button cleanButton;
    /**
     * Created in showResultView; collectResults reads its nodes and fails with a null adapter if
     * called earlier.
     */
    public JunkResultAdapter resultAdapter;

    public TextView quantityText;

    /**
     * Milliseconds used by both hideScanViews and fadeOut, so scanner and labels finish fading
     * together.
     */
    public int animDuration;
    /**
     * Total found size formatted by SizeFormatter; copied from JunkScanManager when a result is
     * kept, otherwise written through setTotalSize.
     */
    public long totalSize;
    /**
     * onCreateView keeps its animator in a local; this field changes only through
     * setProgressAnimator.
     */
    public ValueAnimator progressAnimator;

    /**
     * These five lists start empty, are filled by collectResults and are handed to JunkCleaner by
     * reference, so the cleaner works on these same list objects.
     */
    public List<HSAppJunkCache> appJunkCaches;

    public List<HSPathFileCache> pathCaches;
    public List<HSCommonFileCache> commonCaches;
    public List<HSAppSysCache> sysAppCaches;
    public List<HSAppMemory> appMemories;

    /**
     * Groups and group–child links that showResultView feeds into the result adapter.
     */
    public List<JunkGroup> junkItems;
    public List<ExpandableAdapter.NodeLink<JunkGroup, AppJunkItem>> junkPairs;

    /**
     * Snapshot of JunkScanManager.hasScanResult() taken once in onCreateView; it decides which of
     * the two start paths ran.
     */
    public boolean resultKept;
    /**
     * One completion flag per scan category, written and read only through the static setters and
     * getters.
     */
    public boolean sysDone;
    public boolean appMemoryDone;
    public boolean appJunkDone;
    public boolean pathDone;
    public boolean commonDone;

    /**
     * Carries no methods; groupItems casts any selector to AppKeyExtractor, so any other
     * implementation throws ClassCastException.
     */
    public interface KeySelector<K, V> {}

    /**
     * Lists are created here so collectResults and the loaders can add to them without null
     * checks.
     */
    public MyJunkScanFragment() {
        junkItems = new ArrayList<>();
        junkPairs = new ArrayList<>();
        colorEvaluator = new ArgbEvaluator();

        animDuration = 500;
        pathCaches = new ArrayList<>();
        commonCaches = new ArrayList<>();
        sysAppCaches = new ArrayList<>();
        appMemories = new ArrayList<>();
        appJunkCaches = new ArrayList<>();
    }

    // Accessors used by the scan and clean tasks
    public static long setTotalSize(MyJunkScanFragment fragment, long totalSize) {
        fragment.totalSize = totalSize;
        return totalSize;
    }

    public static ValueAnimator setProgressAnimator(MyJunkScanFragment fragment, ValueAnimator animator) {
        fragment.progressAnimator = animator;
        return animator;
    }

    public static GreenScannerView getScannerView(MyJunkScanFragment fragment) {
        return fragment.scannerView;
    }

    /**
     * Forwards to the generic instance method; the raw types drop the compile-time checks, so
     * elements must still be HSAppJunkCache.
     */
    public static Map groupItems(MyJunkScanFragment fragment, List items, KeySelector selector) {
        return fragment.groupItems(items, selector);
    }

    public static void loadSysAppCaches(MyJunkScanFragment fragment, List caches, long size) {
        fragment.loadSysAppCaches(caches, size);
    }

    public static boolean setAppMemoryDone(MyJunkScanFragment fragment, boolean done) {
        fragment.appMemoryDone = done;
        return done;
    }

    public static TextView getScanPathView(MyJunkScanFragment fragment) {
        return fragment.scanPathView;
    }

    public static void loadAppMemory(MyJunkScanFragment fragment, List caches, long size) {
        fragment.loadAppMemory(caches, size);
    }

    public static boolean setAppJunkDone(MyJunkScanFragment fragment, boolean done) {
        fragment.appJunkDone = done;
        return done;
    }

    public static void loadAppJunk(MyJunkScanFragment fragment, List caches, long size) {
        fragment.loadAppJunk(caches, size);
    }

    public static boolean isAppMemoryDone(MyJunkScanFragment fragment) {
        return fragment.appMemoryDone;
    }

    public static boolean setPathDone(MyJunkScanFragment fragment, boolean done) {
        fragment.pathDone = done;
        return done;
    }

    public static void loadPathCaches(MyJunkScanFragment fragment, List caches, long size) {
        fragment.loadPathCaches(caches, size);
    }

    public static boolean isAppJunkDone(MyJunkScanFragment fragment) {
        return fragment.appJunkDone;
    }

    public static boolean setCommonDone(MyJunkScanFragment fragment, boolean done) {
        fragment.commonDone = done;
        return done;
    }

    public static void loadCommonCaches(MyJunkScanFragment fragment, List caches, long size) {
        fragment.loadCommonCaches(caches, size);
    }

    public static boolean isPathDone(MyJunkScanFragment fragment) {
        return fragment.pathDone;
    }

    public static boolean setSysDone(MyJunkScanFragment fragment, boolean done) {
        fragment.sysDone = done;
        return done;
    }

    public static boolean isCommonDone(MyJunkScanFragment fragment) {
        return fragment.commonDone;
    }

    public static boolean isResultKept(MyJunkScanFragment fragment) {
        return fragment.resultKept;
    }

    public static void hideScanViews(MyJunkScanFragment fragment) {
        fragment.hideScanViews();
    }

    public static View getScanView(MyJunkScanFragment fragment) {
        return fragment.scanView;
    }

    public static void showCleanDoneFor(MyJunkScanFragment fragment) {
        fragment.showCleanDone();
    }

    public static long getTotalSize(MyJunkScanFragment fragment) {
        return fragment.totalSize;
    }

    public static ValueAnimator getProgressAnimator(MyJunkScanFragment fragment) {
        return fragment.progressAnimator;
    }

    public static ArgbEvaluator getColorEvaluator(MyJunkScanFragment fragment) {
        return fragment.colorEvaluator;
    }

    public static void postFinishCheck(MyJunkScanFragment fragment) {
        fragment.postFinishCheck();
    }

    public static ProgressBar getScanProgress(MyJunkScanFragment fragment) {
        return fragment.scanProgress;
    }

    public static boolean isSysDone(MyJunkScanFragment fragment) {
        return fragment.sysDone;
    }

    /**
     * Buckets items by the extracted key, keeping input order inside each bucket: items A (key x),
     * B (key y), C (key x) give {x: [A, C], y: [B]}. An empty list gives an empty map, and HashMap
     * accepts a null key, so items whose key is null share one bucket. Each item is cast to
     * HSAppJunkCache.
     */
    public final <K, V> Map<K, List<V>> groupItems(List<V> items, KeySelector<K, V> selector) {
        Map<K, List<V>> groupMap = new HashMap<>();
        Object key;
        List<V> groups;

        for (V item : items) {
            key = ((AppKeyExtractor) selector).getKey((HSAppJunkCache) item);
            // The first item with a key creates its list; later items append to it.
            if (groupMap.containsKey(key)) {
                groups = groupMap.get(key);
                groups.add(item);
            } else {
                groups = new ArrayList<>();
                groups.add(item);
                groupMap.put((K) key, groups);
            }
        }

        return groupMap;
    }

    /**
     * Fills the done screen with the same title twice and, when totalSize is above zero, the
     * formatted size; zero or less leaves both descriptions null. It reports 100 with the bundle
     * to the base class listener, then records the time.
     */
    public final void showCleanDone() {
        Bundle bundle = new Bundle();
        bundle.putString("common_done_before_title", getString(R.string.rubbish_cleaned_done));
        bundle.putString("common_done_before_describe",
                totalSize > 0 ? SizeFormatter.format(totalSize) : null);
        bundle.putString("common_done_title", getString(R.string.rubbish_cleaned_done));
        bundle.putString("common_done_describe", totalSize > 0 ? SizeFormatter.format(totalSize) : null);

        listener.onResultReady(bundle, 100, null);
        // Stores wall-clock milliseconds under this key as the last clean time.
        CommonUtils.putLongPref("EXTRA_KEY_LAST_CLEANED_TIME", System.currentTimeMillis());
    }

    public final void hideScanViews() {
        // Fade and shrink the scanner, then fade out the path labels
        AnimationSet animSet = new AnimationSet(false);
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0F, 0.0F);
        // Pivots relative to self, so 0.5/0.5 shrinks the scanner toward its own centre.
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animSet.addAnimation(alphaAnim);
        animSet.addAnimation(scaleAnim);
        animSet.setDuration(animDuration);
        // Without fill-after the scanner would snap back to full size and opacity when the set
        // ends.
        animSet.setFillAfter(true);
        // Runs the next step once the scanner animation ends; the label fades below have no
        // listener.
        animSet.setAnimationListener(new AnimEndListener(this));
        scannerView.startAnimation(animSet);
        // Both labels fade in parallel with the scanner over the same duration.
        fadeOut(scanPathView);
        fadeOut(scanPathText);
    }

    /**
     * A view animation changes only how the view is drawn: fill-after keeps it transparent, but it
     * stays visible in layout and still takes space.
     */
    public final void fadeOut(View view) {
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0F, 0.0F);
        alphaAnim.setFillAfter(true);
        alphaAnim.setDuration(animDuration);
        view.startAnimation(alphaAnim);
    }

    /**
     * Each loader schedules its task and returns without waiting for it to finish.
     */
    public final void loadPathCaches(List<HSPathFileCache> caches, long size) {
        TaskScheduler.execute(new AdJunkTask(this, size, caches));
    }

    public final void loadCommonCaches(List<HSCommonFileCache> caches, long size) {
        TaskScheduler.execute(new ApkScanTask(this, caches));
    }

    public final void loadSysAppCaches(List<HSAppSysCache> caches, long size) {
        TaskScheduler.execute(new SysJunkTask(this, size, caches));
    }

    public final void loadAppJunk(List<HSAppJunkCache> caches, long size) {
        TaskScheduler.execute(new AppJunkTask(this, caches, size));
    }

    public final void loadAppMemory(List<HSAppMemory> caches, long size) {
        TaskScheduler.execute(new MemoryJunkTask(this, caches, size));
    }

    /**
     * Posts the check instead of running it at once, so it runs later through TaskScheduler rather
     * than inside the caller.
     */
    public final void postFinishCheck() {
        TaskScheduler.post(new ScanFinishChecker(this));
    }

    /**
     * Static so task classes can call it with the fragment they hold.
     */
    public static void showResultView(MyJunkScanFragment fragment) {
        // A fragment left before its kept results were loaded has no window to show them in.
        if (!fragment.isAdded()) {
            return;
        }
        // Clears the back block set when the scan started, so back works again once results show.
        fragment.backBlocked = false;
        fragment.getActivity().getWindow().setBackgroundDrawableResource(R.color.result_alert_start);

        fragment.resultView.setVisibility(View.VISIBLE);
        TextView scannedText = (TextView) fragment.rootView.findViewById(R.id.rubbish_result_cleaning_tv);
        AnimatedRecyclerView resultList =
                (AnimatedRecyclerView) fragment.rootView.findViewById(R.id.rubbish_result_rv);
        resultList.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.cleanButton = (Button) fragment.rootView.findViewById(R.id.rubbish_result_do_button);
        fragment.quantityText = (TextView) fragment.rootView.findViewById(R.id.rubbish_scan_result_quantity_tv);
        fragment.quantityText.setText(SizeFormatter.format(fragment.totalSize));
        // Each group is added to the adapter before it is attached, then the node links are set,
        // which collectResults later walks.
        fragment.resultAdapter = new JunkResultAdapter(500, fragment.junkItems);

        Iterator iterator = fragment.junkItems.iterator();
        while (iterator.hasNext()) {
            JunkGroup item = (JunkGroup) iterator.next();
            fragment.resultAdapter.addGroup(item);
        }

        resultList.setAdapter(fragment.resultAdapter);
        // Links go in after setAdapter; collectResults iterates exactly these nodes through
        // resultAdapter.nodes.
        fragment.resultAdapter.setNodes(fragment.junkPairs);
        fragment.cleanButton.setOnClickListener(new CleanClickListener(fragment, resultList));
    }

    /**
     * Walks the adapter's nodes, skipping any that are null or have a null group or child, and
     * routes each child by group type: 1 system cache, 2 app memory, 3 all caches of an
     * AppCacheItem, 4 path cache, 5 common cache; other types are ignored. A type-3 node holding
     * two caches adds both to appJunkCaches. Only common caches go straight to CommonFileCleaner;
     * the others are parked on the cleaner singleton, which the clean listener receives.
     */
    public static void collectResults(MyJunkScanFragment fragment) {

        for (ExpandableAdapter.NodeLink node : fragment.resultAdapter.nodes) {

            if (node == null) {
                continue;
            }

            JunkGroup group = (JunkGroup) node.group;
            if (group == null) {
                continue;
            }

            AppJunkItem item = (AppJunkItem) node.child;

            if (item == null) {
                continue;
            }

            switch (group.type) {
                case 1:
                    fragment.sysAppCaches.add(item.sysCache);
                    break;
                case 2:
                    fragment.appMemories.add(item.getMemory());
                    break;
                case 3:
                    // Type 3 requires the child to be an AppCacheItem, otherwise the cast throws
                    // ClassCastException.
                    fragment.appJunkCaches.addAll(((AppCacheItem) item).junkCaches);
                    break;
                case 4:
                    fragment.pathCaches.add(item.pathCache);
                    break;
                case 5:
                    fragment.commonCaches.add(item.commonCache);
                    break;
            }
        }

        // The callback is set before the clean starts so it is in place for whatever the cleaner
        // reports.
        JunkCleaner.getInstance().callback = new NoopScanCallback(fragment);

        JunkCleaner cleaner = JunkCleaner.getInstance();
        cleaner.sysCaches = fragment.sysAppCaches;
        cleaner.memories = fragment.appMemories;
        cleaner.appJunkCaches = fragment.appJunkCaches;
        cleaner.commonCaches = fragment.commonCaches;
        cleaner.pathCaches = fragment.pathCaches;
        CommonFileCleaner.Holder.INSTANCE.clean(cleaner.commonCaches, new CommonCacheCleanListener(cleaner));
    }

    /**
     * Alert background while JunkScanManager holds a result, plain background otherwise.
     */
    @Override
    public void applyWindowBackground() {
        Window window = getActivity().getWindow();
        if (JunkScanManager.Holder.INSTANCE.hasScanResult()) {
            window.setBackgroundDrawableResource(R.drawable.common_background_alert);
        } else {
            window.setBackgroundDrawableResource(R.drawable.common_background);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_rubbish_scan, container, false);

        resultView = rootView.findViewById(R.id.rubbish_result_view);

        scanView = rootView.findViewById(R.id.rubbish_scan_view);

        // Read once; a result kept by an earlier scan skips scanning and rebuilds the rows from
        // the manager's stored lists and sizes.
        resultKept = JunkScanManager.Holder.INSTANCE.hasScanResult();

        if (resultKept) {
            totalSize = JunkScanManager.Holder.INSTANCE.totalSize;

            // Each category and its size go to its own task; the scan views stay hidden on this
            // path.
            loadSysAppCaches(JunkScanManager.Holder.INSTANCE.sysCaches, JunkScanManager.Holder.INSTANCE.sysCacheSize);
            loadAppMemory(JunkScanManager.Holder.INSTANCE.memories, JunkScanManager.Holder.INSTANCE.memorySize);
            loadAppJunk(JunkScanManager.Holder.INSTANCE.appJunkCaches, JunkScanManager.Holder.INSTANCE.appJunkSize);
            loadPathCaches(JunkScanManager.Holder.INSTANCE.pathCaches, JunkScanManager.Holder.INSTANCE.pathCacheSize);
            loadCommonCaches(JunkScanManager.Holder.INSTANCE.commonCaches, JunkScanManager.Holder.INSTANCE.commonCacheSize);
        } else {
            scanView.setVisibility(View.VISIBLE);

            scannerView = (GreenScannerView) rootView.findViewById(R.id.mGreenScannerView);

            scanProgress = (ProgressBar) rootView.findViewById(R.id.rubbish_scan_progress);

            scanPathView = (TextView) rootView.findViewById(R.id.rubbish_scan_path_tv);
            scanPathText = (TextView) rootView.findViewById(R.id.rubbish_scan_path_txt);

            // The listener is set before startScan so it is in place when the scan starts
            // reporting.
            JunkScanManager.Holder.INSTANCE.progressListener = new SizeProgressListener(this);

            JunkScanManager.Holder.INSTANCE.startScan();
            // Back is blocked for the scan's duration; showResultView clears it.
            backBlocked = true;

            // A scan duration of zero falls back to 5000 ms for both the animator and the scanner
            // colour change, keeping them in step.
            long duration = JunkScanManager.Holder.INSTANCE.scanDuration;

            // ProgressAnimListener receives values from 0 to 1000; with the accelerate-decelerate
            // curve, 2500 ms into a 5000 ms run gives 500.
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0F, 1000F});
            animator.setDuration(duration == 0L ? 5000L : duration);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new ProgressAnimListener(this));
            animator.start();

            scannerView.setColorChangeDuration(duration == 0L ? 5000L : duration);
            scannerView.start();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the kept-result path ran, since the scanner is never looked up then.
        if (scannerView != null)
            scannerView.cancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the manager's scan on every detach, whichever start path ran.
        JunkScanManager.Holder.INSTANCE.stopScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume follow the fragment lifecycle and, like cancel, skip a scanner that was
        // never created.
        if (scannerView != null)
            scannerView.pause();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (scannerView != null)
            scannerView.resume();

    }
}
