/*
 * Stand-in for the Mintegral SDK's fragment base (com.mintegral.msdk.base.fragment.BaseFragment); only what the
 * project uses.
 */
package com.mintegral.msdk.base.fragment;

import android.support.v4.app.Fragment;

/** Base of the SDK's app-wall fragments. */
public class BaseFragment extends Fragment {
}
