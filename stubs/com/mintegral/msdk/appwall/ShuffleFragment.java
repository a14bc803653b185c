/*
 * Stand-in for the Mintegral SDK's shuffle app-wall fragment (com.mintegral.msdk.appwall.ShuffleFragment); only the
 * members the project calls.
 */
package com.mintegral.msdk.appwall;

import com.mintegral.msdk.base.fragment.BaseFragment;

/** App wall that shows one offer at a time for an ad unit. */
public class ShuffleFragment extends BaseFragment {
    public String unitId;

    public ShuffleFragment(String unitId) {
        this.unitId = unitId;
    }
}
