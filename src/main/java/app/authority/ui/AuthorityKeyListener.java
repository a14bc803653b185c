/*
 * Dialog key listener that returns true for the search and back keys, which marks them handled.
 * Every other key returns false and gets default handling.
 */
package app.authority.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity;

/* 搜索/返回键监听器 */
public final class AuthorityKeyListener implements DialogInterface.OnKeyListener {

	public AuthorityKeyListener(MTGAuthorityActivity activity) {
	}

	@Override
	public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;
	}
}
