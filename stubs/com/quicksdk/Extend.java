// Stand-in for the QuickSDK channel SDK's channel extras: a channel type of its own, and functions logged.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

public class Extend {
	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	/**
	 * Fixed 0; QuickSDK returns the channel's type.
	 */
	public int getChannelType() {
		return 0;
	}

	public void callFunction(Activity activity, int function) {
		Log.i("QuickSDK", "callFunction " + function);
	}
}
