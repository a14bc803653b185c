/*
 * Supplies the done screen's native ad card settings: its layout resource and a width offset of 25
 * dp converted to pixels; the fragment argument is ignored.
 */
package app.mainui.actions;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.CommonDoneFragment;

import app.ads.display.NativeCardConfig;

import app.system.DeviceUtils;

public class DoneAdCardListener extends NativeCardConfig {

    public DoneAdCardListener(CommonDoneFragment fragment) {
    }

    @Override
    public int getWidthOffset() {
        return DeviceUtils.dpToPixels(25);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_native_done;
    }
}
