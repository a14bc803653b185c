/*
 * Handles clicks on a row's block switch in the settings list: it flips that app entry's blocked
 * flag, has the fragment record the new state for the same position, syncs the switch, and redraws
 * the list.
 */
package app.clean.listener;

import android.view.View;
import android.widget.Switch;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.notification.data.MessageBlockJob;
import cun.ttn.rplx.uno.sys.notification.ui.MessCleanSettingFragment;

public class AppCheckClickListener implements View.OnClickListener {

    public final MessCleanSettingFragment.SettingAdapter holder;

    public AppCheckClickListener(MessCleanSettingFragment.SettingAdapter holder) {
        this.holder = holder;
    }

    public void onClick(View view) {
        // Unboxing the tag throws a NullPointerException if no position was set on the view.
        int pos = (int) view.getTag();
        // The tag must be the adapter position. The flag is flipped before updateBlockState is called
        // with the same position.
        holder.getItem(pos).blocked = !holder.getItem(pos).blocked;
        MessCleanSettingFragment.updateBlockState(holder.fragment, pos);
        Switch checkBox = (Switch) view.findViewById(R.id.iv_checked_status);
        checkBox.setChecked(holder.getItem(pos).blocked);
        MessCleanSettingFragment.getAdapter(holder.fragment).notifyDataSetChanged();
        MessageBlockJob.getController().getCheckedList();
    }
}
