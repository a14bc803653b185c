package app.rubbish.scan;

import c.n.a.H;

import cun.ttn.rplx.uno.sys.rubbish.MyJunkScanFragment;

public class ProgressAnimListener implements H.b_2 {
    public final MyJunkScanFragment fragment;

    public ProgressAnimListener(MyJunkScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(H animation) {
        // Exactly 1000 is lowered to 999. Other values are truncated, so 999.7 shows as 999.
        float value = ((Float) animation.e()).floatValue();
        if (value == 1000.0f) {
            value = 999.0f;
        }
        MyJunkScanFragment.getScanProgress(this.fragment).setProgress((int) value);
    }
}
