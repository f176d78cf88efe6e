// Stand-in for the QuickSDK channel SDK's exit outcome, answered to the game's code.
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
