package app.common.expandable.base;

/**
 * A group row of an expandable list, holding the child rows shown when it is open.
 */
public interface ExpandableNode {
    /** The child at the position, or null past the last one. */
    Object getItem(int position);

    int getItemCount();
}
