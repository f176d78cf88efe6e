// Stand-in for the QuickSDK channel SDK's logout outcome, answered to the game's code.
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
