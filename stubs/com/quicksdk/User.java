// Stand-in for the QuickSDK channel SDK's accounts: after init, login signs in one guest user per run.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
	private static final User instance = new User();
	private final String guestUID = UUID.randomUUID().toString();

	public static User getInstance() {
		return instance;
	}

	/**
	 * Signs in a made-up guest with no screen, unlike QuickSDK, which shows the channel's login.
	 */
	public void login(Activity activity) {
		if (!Sdk.getInstance().initialised) {
			QuickSDK.getInstance().loginNotifier.onFailed("login before init", "");
			return;
		}
		UserInfo user = new UserInfo(guestUID, "guest-" + guestUID.substring(0, 8), UUID.randomUUID().toString());
		QuickSDK.getInstance().loginNotifier.onSuccess(user);
	}

	public void logout(Activity activity) {
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
		Log.i("QuickSDK", "setGameRoleInfo " + role + " isCreate=" + isCreate);
	}
}
