/*
 * Stand-in for the Mintegral SDK's app-wall fragment (com.mintegral.msdk.appwall.WallFragment); only the members
 * the project calls.
 */
package com.mintegral.msdk.appwall;

import com.mintegral.msdk.base.fragment.BaseFragment;

/** App wall of an ad unit, or a page of the given type and address. */
public class WallFragment extends BaseFragment {
    public String unitId;
    public String type;
    public String url;

    public WallFragment(String unitId) {
        this.unitId = unitId;
    }

    public WallFragment(String type, String url) {
        this.type = type;
        this.url = url;
    }
}
