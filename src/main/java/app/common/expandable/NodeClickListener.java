package app.common.expandable;

import android.view.View;

/**
 * A tap on a row of an ExpandableAdapter: on a group row it opens or closes the group; on a check it selects or clears
 * the child, or the group's children when child is null.
 */
public final class NodeClickListener implements View.OnClickListener {
    public final ExpandableAdapter adapter;
    public final ExpandableAdapter.ExpandableNode group;
    public final Object child;
    public final boolean toggleOpen;

    public NodeClickListener(ExpandableAdapter adapter, ExpandableAdapter.ExpandableNode group, Object child, boolean toggleOpen) {
        this.adapter = adapter;
        this.group = group;
        this.child = child;
        this.toggleOpen = toggleOpen;
    }

    @Override
    public void onClick(View view) {
        if (toggleOpen) {
            adapter.toggleGroup(group);
        } else if (child == null) {
            adapter.toggleGroupSelection(group);
        } else {
            adapter.toggleChildSelection(group, child);
        }
    }
}
