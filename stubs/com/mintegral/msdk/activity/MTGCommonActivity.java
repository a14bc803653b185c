/*
 * Stand-in for the Mintegral SDK's web-page activity (com.mintegral.msdk.activity.MTGCommonActivity); only the
 * members the project calls.
 */
package com.mintegral.msdk.activity;

import android.app.Activity;

/** The activity that shows one of the SDK's web pages. */
public class MTGCommonActivity extends Activity {
}
