/*
 * Runnable that calls the activity's a(), removes the view returned by the static a(activity) from
 * d, and restores e to d.
 */
package app.authority.ui;

import com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity;

/* 恢复授权视图 */
public final class AuthorityViewRestorer implements Runnable {
	public final MTGAuthorityActivity activity;

	public AuthorityViewRestorer(MTGAuthorityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.a();
		activity.d.removeView(MTGAuthorityActivity.a(activity));
		// indexOfChild returns -1 only when e is not a child of d, so e is never added there
		// twice.
		if (activity.d.indexOfChild(activity.e) == -1)
			activity.d.addView(activity.e, activity.f);
	}
}
