package app.rubbish.scan;

import cun.ttn.rplx.uno.sys.rubbish.MyJunkScanFragment;

public class ScanFinishChecker implements Runnable {
    public final MyJunkScanFragment fragment;

    public ScanFinishChecker(MyJunkScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Nothing happens until all five step flags are set, so every task must set its own flag.
        if (MyJunkScanFragment.isSysDone(this.fragment) && MyJunkScanFragment.isAppMemoryDone(this.fragment) && MyJunkScanFragment.isCommonDone(this.fragment) && MyJunkScanFragment.isAppJunkDone(this.fragment) && MyJunkScanFragment.isPathDone(this.fragment)) {
            // Each task posts a checker; the first one to see all five flags clears one of them, so the later ones
            // pass by.
            MyJunkScanFragment.setSysDone(this.fragment, false);
            // With a kept result the results are shown; otherwise the scan views are hidden.
            if (MyJunkScanFragment.isResultKept(this.fragment)) {
                MyJunkScanFragment.showResultView(this.fragment);
            } else {
                MyJunkScanFragment.hideScanViews(this.fragment);
            }
        }
    }
}
