package app.common.expandable;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.common.expandable.base.ExpandableGroupHolder;
import app.common.expandable.model.AppJunkItem;
import app.common.expandable.model.JunkGroup;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * A list of groups that open to show their children, each row with a check. Tapping a group row opens or closes it;
 * tapping a group's check selects all its children, or clears them when all were selected; tapping a child's check
 * selects or clears it. The selected group-child links are nodes (the same set is also named selectedLinks and
 * selectedNodes), and the selection listener hears each change after it is made.
 */
public abstract class ExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The view type of group rows; child rows have firstType + 1. */
    public int firstType;
    public Set<NodeLink<JunkGroup, AppJunkItem>> nodes = new LinkedHashSet<>();
    public Set<NodeLink<JunkGroup, AppJunkItem>> selectedLinks = nodes;
    public Set<NodeLink<JunkGroup, AppJunkItem>> selectedNodes = nodes;
    public Set<ExpandableNode> openGroups = new HashSet<>();
    public SelectionListener selectionListener;

    public ExpandableAdapter(int firstType) {
        this.firstType = firstType;
    }

    public abstract int getGroupCount();

    public abstract ExpandableNode getItem(int index);

    public abstract ExpandableGroupHolder onCreateGroupHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateChildHolder(ViewGroup parent, int viewType);

    public void expandGroup(ExpandableNode group) {
        openGroups.add(group);
        notifyDataSetChanged();
    }

    /** Shows the group open, as expandGroup does. */
    public void addGroup(ExpandableNode group) {
        expandGroup(group);
    }

    /** Makes the given links the selection. */
    public void selectNodes(Collection<NodeLink<JunkGroup, AppJunkItem>> links) {
        nodes.clear();
        nodes.addAll(links);
        notifyDataSetChanged();
    }

    public void setNodes(Collection<NodeLink<JunkGroup, AppJunkItem>> links) {
        selectNodes(links);
    }

    public void setOnSelectionChangedListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public void setVisibilityListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public void toggleGroup(ExpandableNode group) {
        if (!openGroups.remove(group)) {
            openGroups.add(group);
        }
        notifyDataSetChanged();
    }

    public void toggleGroupSelection(ExpandableNode group) {
        boolean selected = !isGroupSelected(group);
        for (int i = 0; i < group.getItemCount(); i++) {
            NodeLink link = new NodeLink(group, group.getItem(i));
            if (selected) {
                nodes.add(link);
            } else {
                nodes.remove(link);
            }
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onGroupSelected(group, selected);
        }
    }

    public void toggleChildSelection(ExpandableNode group, Object child) {
        NodeLink link = new NodeLink(group, child);
        boolean selected = !nodes.remove(link);
        if (selected) {
            nodes.add(link);
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onChildSelected(group, child, selected);
        }
    }

    /** Whether the group has children and all of them are selected. */
    public boolean isGroupSelected(ExpandableNode group) {
        for (int i = 0; i < group.getItemCount(); i++) {
            if (!nodes.contains(new NodeLink(group, group.getItem(i)))) {
                return false;
            }
        }
        return group.getItemCount() > 0;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            ExpandableNode group = getItem(i);
            count += openGroups.contains(group) ? group.getItemCount() + 1 : 1;
        }
        return count;
    }

    /** The group index of the row and the child's index in the group, -1 for the group's own row. */
    public int[] locate(int position) {
        for (int i = 0; ; i++) {
            if (position == 0) {
                return new int[]{i, -1};
            }
            ExpandableNode group = getItem(i);
            int children = openGroups.contains(group) ? group.getItemCount() : 0;
            if (position <= children) {
                return new int[]{i, position - 1};
            }
            position -= children + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? firstType : firstType + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == firstType ? onCreateGroupHolder(parent, viewType) : onCreateChildHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        ExpandableNode group = getItem(at[0]);
        if (at[1] < 0) {
            bindGroup((ExpandableGroupHolder) holder, group, openGroups.contains(group));
        } else {
            bindChild((ChildHolder) holder, group, group.getItem(at[1]));
        }
    }

    public void bindGroup(ExpandableGroupHolder holder, ExpandableNode group, boolean isOpen) {
        bindGroupRow(holder, group, isOpen);
    }

    public void bindGroup(GroupHolder holder, GroupNode group, boolean isOpen) {
        bindGroupRow(holder, (ExpandableNode) group, isOpen);
    }

    /** Wires the group row's taps and shows its arrow and check. */
    public final void bindGroupRow(ExpandableGroupHolder holder, ExpandableNode group, boolean isOpen) {
        holder.itemView.setOnClickListener(new NodeClickListener(this, group, null, true));
        holder.getClickTarget().setOnClickListener(new NodeClickListener(this, group, null, false));
        holder.updateArrow(this, isOpen);
        holder.setCheckState(isGroupSelected(group) ? 1 : 0);
    }

    /** Wires the child row's check and shows it. */
    public void bindChild(ChildHolder holder, GroupNode group, Object child) {
        holder.getClickTarget().setOnClickListener(new NodeClickListener(this, (ExpandableNode) group, child, false));
        holder.setCheckState(nodes.contains(new NodeLink(group, child)) ? 1 : 0);
    }

    public interface GroupNode extends app.common.expandable.base.ExpandableNode {
    }

    public interface ExpandableNode<C> extends GroupNode {
    }

    public abstract static class GroupHolder extends ExpandableGroupHolder {
        public GroupHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract static class ChildHolder extends RecyclerView.ViewHolder {
        public ChildHolder(View itemView) {
            super(itemView);
        }

        /** The view whose taps select or clear the child. */
        public abstract View getClickTarget();

        /** Shows the check: 0 unchecked, 1 checked. */
        public abstract void setCheckState(int state);
    }

    /** A group and one of its children; two links are equal when they join the same group and child. */
    public static class NodeLink<G, C> {
        public G group;
        public C child;

        public NodeLink(G group, C child) {
            this.group = group;
            this.child = child;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof NodeLink && ((NodeLink) other).group == group && ((NodeLink) other).child == child;
        }

        @Override
        public int hashCode() {
            return Objects.hash(System.identityHashCode(group), System.identityHashCode(child));
        }
    }

    /** Hears each change of the selection after it is made; its answer is not used. */
    public interface SelectionListener {
        boolean onChildSelected(ExpandableNode parent, Object child, boolean isSelected);

        boolean onGroupSelected(ExpandableNode parent, boolean isSelected);
    }
}
