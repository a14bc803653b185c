package app.common.expandable.model;

import android.graphics.drawable.Drawable;

import app.common.expandable.ExpandableAdapter;

import java.util.List;

/**
 * Group node over a shared list of items; type is not set by this class.
 */
public class JunkGroup implements ExpandableAdapter.ExpandableNode<AppJunkItem> {

    public List<AppJunkItem> items;
    public String name;
    public long size;
    public int type;

    // The icon argument is accepted but not stored
    public JunkGroup(List<AppJunkItem> items, String name, long size, Drawable icon) {
        this.items = items;
        this.name = name;
        this.size = size;
    }

    /**
     * Returns null once position reaches the list size, but items must be non-null here, unlike in
     * getItemCount.
     */
    public Object getItem(int position) {
        if (items.size() <= position) {
            return null;
        }
        return items.get(position);
    }

    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * A null items list counts as empty.
     */
    public boolean hasItems() {
        return this.getItemCount() > 0;
    }
}
