/*
 * QuickSdk splash screen: when the SDK reports that the splash has stopped, it opens
 * PrivacyActivity and finishes itself; the background is white.
 */
package com.prinotro.quick;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

/**
 * 启动画面控制
 * 
 */
public class SplashActivity extends QuickSdkSplashActivity {

	/**
	 * sdk通知切换activity
	 */

	@Override
	public void onSplashStop() {
		startActivity(new Intent(SplashActivity.this, PrivacyActivity.class));
		finish();
	}

	/**
	 * 这里可以通过return 0x####### 设置启动画面的背景颜色，0xaarrggbb的格式
	 */
	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}
}
