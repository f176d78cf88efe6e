// Stand-in for the QuickSDK channel SDK's application class, which no registry serves: a plain Application.
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
