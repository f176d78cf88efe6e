// Stand-in for the Unity engine's player: a message to the game is logged, so a run shows what reached it.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	/**
	 * Only logs; Unity calls the named object's method.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + ": " + message);
	}
}
