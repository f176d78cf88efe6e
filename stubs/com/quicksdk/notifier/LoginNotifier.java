// Stand-in for the QuickSDK channel SDK's login outcome, answered to the game's code.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
	void onSuccess(UserInfo userInfo);

	void onFailed(String message, String trace);
}
