// Stand-in for the QuickSDK channel SDK's core: init accepts any non-empty product code and key.
package com.quicksdk;

import android.app.Activity;
import android.text.TextUtils;

public class Sdk {
	private static final Sdk instance = new Sdk();
	boolean initialised;

	public static Sdk getInstance() {
		return instance;
	}

	public void init(Activity activity, String productCode, String productKey) {
		initialised = !TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(productKey);
		if (initialised) {
			QuickSDK.getInstance().initNotifier.onSuccess();
		} else {
			QuickSDK.getInstance().initNotifier.onFailed("product code and key are required", "");
		}
	}

	public void exit(Activity activity) {
		QuickSDK.getInstance().exitNotifier.onSuccess();
	}

	/**
	 * A fixed string, unlike QuickSDK, which reports its own version.
	 */
	public String getVersion() {
		return "stand-in 1.0";
	}
}
