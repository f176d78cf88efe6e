/*
 * Application subclass that only hands startup to QuickSdkApplication's onCreate.
 */
package com.prinotro.quick;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
