/*
 * Turns scanned app memory entries into one expandable group, with each entry becoming a child
 * named by a(), sized by c() and keyed by package b(). Children go into the group and, as links,
 * into the fragment's shared junkPairs. The group joins junkItems only when there was input, and
 * the memory done flag and finish check always follow.
 */
package app.rubbish.scan;

import com.android.phone.clean.memory.HSAppMemory;

import app.common.expandable.ExpandableAdapter;
import app.common.expandable.model.AppJunkItem;
import app.common.expandable.model.JunkGroup;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.rubbish.MyJunkScanFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the memory group (type 2), with one item per entry and no size filter.
 */
public class MemoryJunkTask implements Runnable {
    public final MyJunkScanFragment fragment;
    public final List memoryCaches;
    public final long totalSize;

    public MemoryJunkTask(MyJunkScanFragment fragment, List memoryCaches, long totalSize) {
        this.fragment = fragment;
        this.memoryCaches = memoryCaches;
        this.totalSize = totalSize;
    }

    @Override
    public void run() {
        if (this.memoryCaches != null && this.memoryCaches.size() > 0) {
            List<AppJunkItem> appJunkItems = new ArrayList<>();
            // The group size is the totalSize passed in, not a sum of c() over the entries.
            JunkGroup junkGroup = new JunkGroup(appJunkItems, this.fragment.isAdded() ? this.fragment.getString(R.string.rubbish_scanning_junk_memory) : "Memory cache", this.totalSize, null);
            junkGroup.type = 2;
            for (HSAppMemory memory : (List<HSAppMemory>) this.memoryCaches) {
                // No icon is set; the adapter looks up type 2 icons by the packageName assigned
                // next.
                AppJunkItem appJunkItem = new AppJunkItem(memory.a(), memory.c(), null);
                appJunkItem.packageName = memory.b();
                appJunkItem.memory = memory;
                appJunkItems.add(appJunkItem);
                this.fragment.junkPairs.add(new ExpandableAdapter.NodeLink(junkGroup, appJunkItem));
            }
            this.fragment.junkItems.add(junkGroup);
        }
        MyJunkScanFragment.setAppMemoryDone(this.fragment, true);
        MyJunkScanFragment.postFinishCheck(this.fragment);
    }
}
