/*
 * Presenter subclass with no behaviour of its own beyond BasePresenter.
 */
package app.authority.base;

import lib.ads.app.jscommon.webview.BasePresenter;

public class AuthorityStub extends BasePresenter {
	// 类加载时读取类名
	static {
		AuthorityStub.class.getName();
	}
}
