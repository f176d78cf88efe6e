// Stand-in for the QuickSDK channel SDK's payment outcome, answered to the game's code.
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

	void onFailed(String cpOrderID, String message, String trace);
}
