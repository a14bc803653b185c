/*
 * Tied to the cooler's app list through the adapter's selection listener, so every child or group
 * check tap refreshes the cool button.
 */
package app.cleaner.core.ui.feature.cooler;

import app.common.expandable.ExpandableAdapter;

import cun.ttn.rplx.uno.sys.cooler.CleanCpuCoolFragment;

/**
 * Shows the cool button while any app is selected, after each change of the selection.
 */
public class CoolSelectionListener implements ExpandableAdapter.SelectionListener {
    public final CleanCpuCoolFragment fragment;

    public CoolSelectionListener(CleanCpuCoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildSelected(ExpandableAdapter.ExpandableNode parent, Object child, boolean isSelected) {
        // The adapter calls this only after it has changed the selection and redrawn the list, so
        // the button sees the new selection; the false it returns is never read.
        CleanCpuCoolFragment.updateDoneButton(fragment);
        return false;
    }

    @Override
    public boolean onGroupSelected(ExpandableAdapter.ExpandableNode parent, boolean isSelected) {
        CleanCpuCoolFragment.updateDoneButton(fragment);
        return false;
    }
}
