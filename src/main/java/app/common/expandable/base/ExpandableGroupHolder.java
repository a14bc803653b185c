package app.common.expandable.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The view holder of a group row of an expandable list: a check view, and an arrow that tells whether it is open.
 */
public abstract class ExpandableGroupHolder extends RecyclerView.ViewHolder {
    public ExpandableGroupHolder(View itemView) {
        super(itemView);
    }

    /** The view whose taps select or clear the group's children. */
    public abstract View getClickTarget();

    public abstract void updateArrow(RecyclerView.Adapter adapter, boolean isOpen);

    /** Shows the check: 0 unchecked, 1 checked. */
    public abstract void setCheckState(int state);
}
