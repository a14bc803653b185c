/*
 * Scans running apps for the CPU-cooling screen, shows them as one expandable group the user can
 * select from, and cleans the chosen ones. onCreateView starts the scan through MemoryManager with
 * a CpuScanListener; the scan fills childItems, items and selectedItems, which showScanResult then
 * loads into a JunkResultAdapter. A tap on the done button goes through CoolDoneClickListener, and
 * collectSelectedApps and cleanApps turn the adapter's selected nodes into the apps list handed to
 * MemoryManager.clean. The static helpers expose fields and steps to those listener classes by
 * taking the fragment as an argument.
 */
package cun.ttn.rplx.uno.sys.cooler;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import common.boost.memory.clean.manager.MemoryManager;

import com.android.phone.clean.memory.HSAppMemory;
import com.mlsdev.animatedrv.AnimatedRecyclerView;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.AbsBaseFragment;

import app.common.expandable.model.AppJunkItem;
import app.common.expandable.model.JunkGroup;
import app.common.expandable.ExpandableAdapter;
import app.rubbish.scan.JunkResultAdapter;
import app.cleaner.core.ui.feature.cooler.UpScanAnimatorListener;
import app.cleaner.core.ui.feature.cooler.DownScanAnimatorListener;
import app.cleaner.core.ui.feature.cooler.CoolDoneClickListener;
import app.cleaner.core.ui.feature.cooler.CoolSelectionListener;
import app.cleaner.core.ui.feature.cooler.CpuScanListener;
import app.cleaner.core.ui.feature.cooler.CpuCleanCallback;
import app.mainui.actions.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class CleanCpuCoolFragment extends AbsBaseFragment {

    public View rootView;
    public View scanView;
    public View upScanView;
    public View downScanView;
    /**
     * Groups shown in the result list; showScanResult needs at least one entry.
     */
    public List<JunkGroup> items=new ArrayList<>();
    public List<AppJunkItem> childItems=new ArrayList<>();
    public JunkResultAdapter adapter;
    public Button doneButton;
    /**
     * Nodes to preselect when the result adapter is created.
     */
    public List<ExpandableAdapter.NodeLink<JunkGroup, AppJunkItem>> selectedItems=new ArrayList<>();
    public MemoryManager.ScanListener scanListener;
    public boolean scanning;
    public int scanCount;
    public Random random;
    /**
     * Apps passed to MemoryManager.clean; rebuilt from the selection before each clean.
     */
    public List<HSAppMemory> apps=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_cpu_cool_scan,container,false);
        // Marks the scan as running until setScanning changes it.
        scanning=true;
        backBlocked=true;
        startScan();
        return rootView;
    }

    private void startScan() {
        // The group's child list is the childItems field itself, so items added to childItems
        // later also reach this group.
        JunkGroup group=new JunkGroup(childItems,getString(R.string.cpu_cool_result_rv_head),0L,null);
        scanListener=new CpuScanListener(this, group);
        MemoryManager.Holder.INSTANCE.startScan(scanListener,null);
        scanView=rootView.findViewById(R.id.cpu_cool_scan_view);
        upScanView=rootView.findViewById(R.id.cpu_cool_up_scan_view);
        downScanView=rootView.findViewById(R.id.cpu_cool_down_scan_view);
    }

    public final void cleanApps() {
        // Cleans only what is in apps at the time of the call, so collectSelectedApps has to run
        // first.
        MemoryManager.Holder.INSTANCE.clean(apps,new CpuCleanCallback(this));
    }

    // Returns true for two of three random outcomes
    public static boolean shouldSelectRandomly(CleanCpuCoolFragment fragment) {
        int value=fragment.random.nextInt(3);
        return value==0||value==1;
    }

    public static void showScanResult(CleanCpuCoolFragment fragment) {
        // Does nothing when the fragment has no activity or window, so the result panel is never
        // shown then.
        if(fragment.getActivity()!=null&&fragment.getActivity().getWindow()!=null){
            fragment.getActivity().getWindow().setBackgroundDrawableResource(R.color.result_alert_start);
            fragment.rootView.findViewById(R.id.cpu_cool_scan).setVisibility(View.GONE);
            fragment.rootView.findViewById(R.id.cpu_cool_result).setVisibility(View.VISIBLE);
            fragment.backBlocked=false;
            fragment.adapter=new JunkResultAdapter(150,fragment.items);
            // Expands the first group; an empty items list makes get(0) throw
            // IndexOutOfBoundsException.
            fragment.adapter.expandGroup(fragment.items.get(0));
            fragment.adapter.selectNodes(fragment.selectedItems);
            ((AnimatedRecyclerView)fragment.rootView.findViewById(R.id.cpu_cool_done_rv)).setAdapter(fragment.adapter);
            // The button listener is attached only here, after the scan, so the button does
            // nothing before the result shows.
            fragment.doneButton=(Button)fragment.rootView.findViewById(R.id.cpu_cool_done_btn);
            fragment.doneButton.setOnClickListener(new CoolDoneClickListener(fragment));
            fragment.adapter.setOnSelectionChangedListener(new CoolSelectionListener(fragment));
        }
    }

    public static void collectSelectedApps(CleanCpuCoolFragment fragment) {
        // Starts from an empty list, so a second tap does not add every selected app again.
        fragment.apps.clear();
        for (ExpandableAdapter.NodeLink<JunkGroup, AppJunkItem> link : fragment.adapter.selectedNodes) {
            AppJunkItem item=link.child;
            fragment.apps.add(item.getMemory());
        }
    }

    public static void updateDoneButton(CleanCpuCoolFragment fragment) {
        Set<ExpandableAdapter.NodeLink<JunkGroup, AppJunkItem>> selected=fragment.adapter.selectedNodes;
        if(selected!=null&&selected.size()>0){
            fragment.doneButton.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when the selection changes.
            fragment.doneButton.setVisibility(View.INVISIBLE);
        }
    }

    public static View getUpScanView(CleanCpuCoolFragment fragment) {
        return fragment.upScanView;
    }

    public static Random setRandom(CleanCpuCoolFragment fragment, Random random) {
        fragment.random=random;
        return random;
    }

    public static boolean setScanning(CleanCpuCoolFragment fragment, boolean scanning) {
        fragment.scanning=scanning;
        return scanning;
    }

    public static View getDownScanView(CleanCpuCoolFragment fragment) {
        return fragment.downScanView;
    }

    public static List getItems(CleanCpuCoolFragment fragment) {
        return fragment.items;
    }

    public static int getScanCount(CleanCpuCoolFragment fragment) {
        return fragment.scanCount;
    }

    public static int incrementScanCount(CleanCpuCoolFragment fragment) {
        // Returns the count before it is raised: from 0 it returns 0 and leaves 1.
        return fragment.scanCount++;
    }

    public static boolean isScanning(CleanCpuCoolFragment fragment) {
        return fragment.scanning;
    }

    public static void startClean(CleanCpuCoolFragment fragment) {
        fragment.cleanApps();
    }

    public static ResultCallback getListener(CleanCpuCoolFragment fragment) {
        return fragment.listener;
    }

    public static List getChildItems(CleanCpuCoolFragment fragment) {
        return fragment.childItems;
    }

    /**
     * Runs only when hasFocus is true, because the view heights it reads are zero before layout.
     */
    public void startScanAnimation(boolean hasFocus) {
        if(hasFocus){
            // Both sweeps pass half an upScanView height beyond each edge of scanView. With top
            // 100, bottom 500 and a 40 px view, the bounds are 80 and 520, so the up view moves
            // from 40 to 480.
            int scanHalfHeight=upScanView.getHeight()/2;
            int top=scanView.getTop()-scanHalfHeight;
            int bottom=scanView.getBottom()+scanHalfHeight;
            final PropertyValuesHolder scanTranslationY1=
                    PropertyValuesHolder.ofFloat("translationY",top-upScanView.getHeight(),bottom-upScanView.getHeight());
            final PropertyValuesHolder scanTranslationY2=
                    PropertyValuesHolder.ofFloat("translationY",bottom,top);
            PropertyValuesHolder alphaValues=
                    PropertyValuesHolder.ofFloat("alpha",0f,0.7f,1f,0.7f,0f);

            final ObjectAnimator animator1=ObjectAnimator.ofPropertyValuesHolder(upScanView,scanTranslationY1,alphaValues);
            final ObjectAnimator animator2=ObjectAnimator.ofPropertyValuesHolder(downScanView,scanTranslationY2,alphaValues);

            animator1.setDuration(1400);
            animator2.setDuration(1400);
            // Each listener receives the other animator; only animator1 is started here.
            animator1.addListener(new UpScanAnimatorListener(this, animator2));
            animator2.addListener(new DownScanAnimatorListener(this, animator1));
            animator1.start();
        }
    }

    @Override
    public void applyWindowBackground() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in startScan, so MemoryManager no longer holds this
        // fragment's listener once the fragment is destroyed.
        MemoryManager.Holder.INSTANCE.removeScanListener(scanListener);

    }

}
