/*
 * Stand-in for the Mintegral SDK's app-wall activity (com.mintegral.msdk.shell.MTGActivity); only the members the
 * project calls.
 */
package com.mintegral.msdk.shell;

import android.support.v4.app.FragmentActivity;

/** The activity that hosts the app wall; {@code d} is set once it reported the first campaign's impression. */
public class MTGActivity extends FragmentActivity {
    public boolean d;
}
