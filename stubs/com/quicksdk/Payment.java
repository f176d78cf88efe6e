// Stand-in for the QuickSDK channel SDK's billing: every order is unpaid unless a test's own call
// has set it paid.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

public class Payment {
	private static final Payment instance = new Payment();
	private boolean paid;

	public static Payment getInstance() {
		return instance;
	}

	/** For tests only. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	/**
	 * Answers at once from the flag, unlike QuickSDK, which opens the channel's payment screen.
	 */
	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		Log.i("QuickSDK", "pay " + order + " for " + role);
		if (paid) {
			QuickSDK.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(), order.getCpOrderID(), order.getExtrasParams());
		} else {
			QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "unpaid", "");
		}
	}
}
