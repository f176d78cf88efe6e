// Stand-in for the QuickSDK channel SDK's init outcome, answered to the game's code.
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
