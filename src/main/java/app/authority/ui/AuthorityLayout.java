/*
 * Builds a full-size consent view from layout resources looked up by name: a JavaScript-enabled
 * WebView loading SdkDebug.authorityUrl, a checkbox, and an OK button whose clicks go to
 * AuthorityConfirmListener. The constructor sets the checkbox from the values KeyHasher returns
 * for each authority key, treating a key equal to the empty string as 1. buildSettingsJson turns
 * one value into a JSON string that sets every authority key to it.
 */
package app.authority.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import lib.base.config.keys.KeyHasher;
import app.ads.sdk.SdkDebug;
import lib.ads.app.common.controller.authority.AuthorityChecker;
import lib.ads.app.common.controller.authority.AuthorityInfo;
import lib.ads.app.common.data.store.AuthorityData;
import app.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorityLayout extends RelativeLayout {

	public WebView webView;
	public CheckBox checkBox;
	public Button okButton;

	public AuthorityLayout(Context context) {
		super(context);
		// Layout and view ids are resolved by name at runtime, so these names must exist in the
		// app's resources. Inflating with this layout as root attaches the views here.
		int layoutId = CommonUtils.getResourceId(getContext(), "mintegral_welrolor_authoritylayout", "layout");
		View rootView = LayoutInflater.from(getContext()).inflate(layoutId, this);
		// When inflation gives null, all setup below is skipped and the three public view fields
		// stay null.
		if (rootView != null) {
			//加载授权页面
			webView = (WebView) rootView.findViewById(CommonUtils
					.getResourceId(getContext(), "mintegral_welrolor_webcontent", "id"));
			checkBox = (CheckBox) rootView.findViewById(CommonUtils
					.getResourceId(
							getContext(),
							"mintegral_welrolor_checkBox",
							"id"));
			okButton = (Button) rootView.findViewById(CommonUtils
					.getResourceId(getContext(), "mintegral_welrolor_okbutton", "id"));
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDefaultTextEncodingName("utf-8");
			webView.loadUrl(SdkDebug.authorityUrl);
			rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			// The listener is handed this layout, which gives it the public webView, checkBox and
			// okButton fields.
			okButton.setOnClickListener(new AuthorityConfirmListener(this, context));
			//初始选中的授权按钮
			CheckBox checkBox = this.checkBox;
			// When the shared AuthorityChecker has no authorityInfo, a new AuthorityInfo is used
			// for the status instead, and the defaults below are written.
			AuthorityInfo settings = AuthorityChecker.getInstance().authorityInfo;
			if (settings == null) {
				settings = new AuthorityInfo();
				//各授权项默认值为1
				KeyHasher.append(1,
						KeyHasher.append(1,
						KeyHasher.append(1,
						KeyHasher.append(1,
						KeyHasher.append(1,
						KeyHasher.append(1,
						KeyHasher.append(1,
						KeyHasher.append(1,
						KeyHasher.append(1, KeyHasher.append(1, AuthorityData.create(), "authority_general_data"),
						"authority_device_id"), "authority_gps"), "authority_imei_mac"), "authority_android_id"),
						"authority_applist"), "authority_app_download"), "authority_app_progress"),
						"authority_serial_id"), "authority_imsi_id").put("authority_oaid_id", String.valueOf(1));
			}
			// The status from getStatus is one of the terms in the checkbox condition below.
			int status = settings.getStatus();
			// Each item is 1 when KeyHasher.equalsValue finds the key equal to the empty string,
			// and otherwise KeyHasher.getInt for that key.
			int androidId = KeyHasher.equalsValue("authority_android_id", "") ? 1
					: KeyHasher.getInt("authority_android_id");
			int gps = KeyHasher.equalsValue("authority_gps", "") ?
					1 : KeyHasher.getInt("authority_gps");
			int imeiMac = KeyHasher.equalsValue("authority_imei_mac", "") ? 1 : KeyHasher.getInt("authority_imei_mac");
			int generalData = KeyHasher.equalsValue("authority_general_data", "") ? 1 : KeyHasher.getInt("authority_general_data");
			int appList = KeyHasher.equalsValue("authority_applist", "") ? 1 : KeyHasher.getInt("authority_applist");
			int appDownload = KeyHasher.equalsValue("authority_app_download", "") ? 1 : KeyHasher.getInt("authority_app_download");
			int appProgress = KeyHasher.equalsValue("authority_app_progress", "") ? 1 : KeyHasher.getInt("authority_app_progress");
			int serialId = KeyHasher.equalsValue("authority_serial_id", "") ? 1 : KeyHasher.getInt("authority_serial_id");
			int imsiId = KeyHasher.equalsValue("authority_imsi_id", "") ? 1 : KeyHasher.getInt("authority_imsi_id");
			// && binds tighter than ||, so oaid, imsi and serial count only as a group, while any
			// one other item at 1 checks the box. Example: oaid 0, imsi 1, serial 1, gps 1 gives
			// true through gps.
			checkBox.setChecked((KeyHasher.equalsValue("authority_oaid_id", "") ? 1 : KeyHasher.getInt("authority_oaid_id"))
					== 1 && imsiId == 1 && serialId == 1 || androidId == 1 || appDownload == 1 || appList == 1 || appProgress == 1 || status == 1 || generalData == 1
					|| gps == 1 || imeiMac == 1);
		}
	}

	/**
	 * Writes the value as a string under every authority key, e.g. 1 gives "authority_gps":"1" and
	 * so on.
	 */
	public String buildSettingsJson(int value) {
		JSONObject object = new JSONObject();
		try {
			// Each value is stored as a string, so 0 gives "authority_gps":"0" and not a number.
			object.put("authority_general_data", String.valueOf(value));
			object.put("authority_device_id", String.valueOf(value));
			object.put("authority_gps", String.valueOf(value));
			object.put("authority_imei_mac", String.valueOf(value));
			object.put("authority_android_id", String.valueOf(value));
			object.put("authority_applist", String.valueOf(value));
			object.put("authority_app_download", String.valueOf(value));
			object.put("authority_app_progress", String.valueOf(value));
			object.put("authority_serial_id", String.valueOf(value));
			object.put("authority_imsi_id", String.valueOf(value));
			object.put("authority_oaid_id", String.valueOf(value));
		} catch (JSONException e) {
			e.printStackTrace();
			// On JSONException the method returns the empty string, not partial JSON, so callers
			// must handle "".
			return "";
		}
		return object.toString();
	}
}
