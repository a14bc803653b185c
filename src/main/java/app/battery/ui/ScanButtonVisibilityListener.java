/*
 * Keeps the scan fragment's action button in step with the result list's selection. After any
 * child or group selection change, it checks the adapter's selectedLinks set. The button is shown
 * when that set has at least one entry and hidden otherwise, using INVISIBLE so the layout keeps
 * its space.
 */
package app.battery.ui;

import android.view.View;
import android.widget.Button;

import app.common.expandable.ExpandableAdapter;
import app.common.expandable.model.AppJunkItem;
import app.common.expandable.model.JunkGroup;

import cun.ttn.rplx.uno.sys.battery.BattOptiScanFragment;

import java.util.Set;

public class ScanButtonVisibilityListener implements ExpandableAdapter.SelectionListener {
    public final Button button;
    public final BattOptiScanFragment fragment;

    public ScanButtonVisibilityListener(BattOptiScanFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public boolean onChildSelected(ExpandableAdapter.ExpandableNode parent, Object child, boolean isSelected) {
        JunkGroup junkGroup = (JunkGroup) parent;
        AppJunkItem junkItem = (AppJunkItem) child;

        // The state is read from the adapter's set rather than from isSelected, so the button
        // reflects every selection in the list, not just this one change. A null set counts as
        // empty and hides the button.
        Set<ExpandableAdapter.NodeLink<JunkGroup, AppJunkItem>> set = fragment.resultAdapter.selectedLinks;
        if (set != null && set.size() > 0) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    @Override
    public boolean onGroupSelected(ExpandableAdapter.ExpandableNode parent, boolean isSelected) {
        JunkGroup junkGroup = (JunkGroup) parent;
        Set<ExpandableAdapter.NodeLink<JunkGroup, AppJunkItem>> set = fragment.resultAdapter.selectedLinks;
        if (set != null && set.size() > 0) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.INVISIBLE);
        }
        return false;
    }
}
