/*
 * Handles the confirm button on the authority layout. The checkbox state becomes 1 or 0, and that
 * value is written to every authority item through buildSettingsJson before the JSON is saved. The
 * host Activity is then closed.
 */
package app.authority.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import lib.ads.app.common.controller.authority.AuthorityChecker;

/* 授权按钮监听器 */
public final class AuthorityConfirmListener implements View.OnClickListener {

	public final AuthorityLayout layout;
	public final Context context;

	public AuthorityConfirmListener(AuthorityLayout layout, Context context) {
		this.layout = layout;
		this.context = context;
	}

	//点击确认按钮回调
	@Override
	public final void onClick(View view) {
		// A checked box yields 1 for all eleven keys and an unchecked box yields 0, so no single
		// item can be granted separately.
		AuthorityChecker checker = AuthorityChecker.getInstance();
		checker.saveAuthority(layout.buildSettingsJson(layout.checkBox.isChecked() ? 1 : 0));
		// Only an Activity context is finished, and any other context leaves the screen open after
		// saving.
		if (context instanceof Activity) {
			//结束授权提示
			((Activity) context).finish();
		}
	}
}
