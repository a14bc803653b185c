/*
 * Adapts a list of JunkGroup results to the expandable list base class. Each group is a header row
 * and its AppJunkItem entries are child rows, both inflated from the common result layouts. Groups
 * are read straight from the items list by index, and the group count follows its size. Binding
 * first defers to the base class and then fills in the icon, name and size. In both row kinds the
 * size CheckedTextView serves as both the click target and the check mark.
 */
package app.rubbish.scan;

import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import app.common.expandable.ExpandableAdapter;
import app.common.expandable.base.ExpandableGroupHolder;
import app.common.expandable.base.ExpandableNode;
import app.common.expandable.model.AppJunkItem;
import app.common.expandable.model.JunkGroup;
import app.util.SizeFormatter;
import app.util.icon.AppIconLoader;

import cun.ttn.rplx.uno.sys.R;

import java.util.List;

public class JunkResultAdapter extends ExpandableAdapter {
    /**
     * The list passed in is kept as is, not copied; getGroupCount and getItem read it directly.
     */
    public List<JunkGroup> items;

    public JunkResultAdapter(int firstType, List<JunkGroup> items) {
        super(firstType);
        this.items = items;
    }

    @Override
    public int getGroupCount() {
        return this.items.size();
    }

    @Override
    public ExpandableGroupHolder onCreateGroupHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_result_group, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_result_child, parent, false));
    }

    @Override
    public ExpandableNode getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public void bindChild(ChildHolder holder, GroupNode group, Object item) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        JunkGroup junkGroup = (JunkGroup) group;
        AppJunkItem appJunkItem = (AppJunkItem) item;
        super.bindChild(viewHolder, junkGroup, appJunkItem);
        // ad and apk entries carry their own icon, the others are looked up by package
        if (junkGroup.type == 4 || junkGroup.type == 5) {
            // The tasks for types 1, 2 and 3 pass a null icon, so only the package lookup shows
            // anything for them. An ad or APK item built after its fragment was detached keeps a
            // null icon and shows none.
            viewHolder.icon.setImageDrawable(appJunkItem.icon);
        } else {
            viewHolder.icon.setImageDrawable(AppIconLoader.loadIcon(appJunkItem.getPackageName()));
        }
        viewHolder.name.setText(appJunkItem.getName());
        // Sizes of zero or less are not written, so the size view keeps its prior text.
        if (appJunkItem.size > 0) {
            viewHolder.size.setText(SizeFormatter.format(appJunkItem.size));
        }

    }

    /**
     * All group binding ends up here: the two overrides below cast their arguments and delegate,
     * so a group that is not a JunkGroup, or another holder type, would fail the cast.
     */
    public void bindGroup(GroupViewHolder viewHolder, JunkGroup junkGroup, boolean isOpen) {
        super.bindGroup(viewHolder, (GroupNode) junkGroup, isOpen);
        viewHolder.name.setText(junkGroup.name);
        if (junkGroup.size > 0) {
            viewHolder.size.setText(SizeFormatter.format(junkGroup.size));
        }
        // Each bind sets a white background, replacing any colour the row had before this point.
        viewHolder.itemView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void bindGroup(GroupHolder holder, GroupNode group, boolean isOpen) {
        bindGroup((GroupViewHolder) holder, (JunkGroup) group, isOpen);
    }

    @Override
    public void bindGroup(ExpandableGroupHolder holder, ExpandableNode group, boolean isOpen) {
        bindGroup((GroupViewHolder) holder, (JunkGroup) group, isOpen);
    }

    public static class ChildViewHolder extends ChildHolder {
        public AppCompatImageView icon;
        public TextView name;
        public CheckedTextView size;

        public ChildViewHolder(View itemView) {
            super(itemView);
            this.icon = (AppCompatImageView) itemView.findViewById(R.id.item_common_result_child_image);
            this.name = (TextView) itemView.findViewById(R.id.item_common_result_child_name);
            this.size = (CheckedTextView) itemView.findViewById(R.id.item_common_result_child_size);
        }

        @Override
        public View getClickTarget() {
            // The size view is returned as this row's click target, and setCheckState ticks the
            // same view, so one widget shows both the size and the check state.
            return this.size;
        }

        @Override
        public void setCheckState(int state) {
            // Any non-zero state counts as checked, so a state such as 2 also shows the tick.
            this.size.setChecked(state != 0);
        }
    }

    public static class GroupViewHolder extends GroupHolder {
        public AppCompatImageView arrow;
        public TextView name;
        public CheckedTextView size;

        public GroupViewHolder(View itemView) {
            super(itemView);
            this.arrow = (AppCompatImageView) itemView.findViewById(R.id.item_common_result_group_arrow);
            this.name = (TextView) itemView.findViewById(R.id.item_common_result_group_name);
            this.size = (CheckedTextView) itemView.findViewById(R.id.item_common_result_group_size);
        }

        @Override
        public View getClickTarget() {
            return this.size;
        }

        @Override
        public void updateArrow(RecyclerView.Adapter adapter, boolean isOpen) {
            // The down icon marks an open group and the up icon a closed one.
            this.arrow.setImageResource(isOpen ? R.drawable.rubbish_result_down_icon : R.drawable.rubbish_result_up_icon);
        }

        @Override
        public void setCheckState(int state) {
            this.size.setChecked(state != 0);
        }
    }
}
