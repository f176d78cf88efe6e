/*
 * Forwards native SDK events to Unity: Invoke logs the call and sends strInfo to the scene object
 * SDKService, naming the target method by the enum's callback string.
 */
package com.prinotro.quick;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class UnityCallback {
    final static String refObj = "SDKService";

    public static void Invoke(FuncName funcName, final String strInfo) {
        Log.i(refObj, "calling unity " + funcName.toString());
        UnityPlayer.UnitySendMessage(refObj, funcName.toString(), strInfo);
    }

    public enum FuncName {
        Init("OnInitCallback"), //初始化接口回调
        Login("OnLoginCallback"), // 登陆回调
        ReLogin("OnChangeLoginCallback"),//重登录回调
        Logout("OnLogoutCallback"),//注销登录回调
        PayCheck("OnPayCheckCallback"), //支付回调
        Pay("OnPayCallback"), //支付成功
        Log("OnLogCallback"), //信息输出
        Exit("OnExitCallback"), //退出游戏回调
        AdTracker("OnAdTracker");



        private final String text;

        private FuncName(String s) {
            text = s;
        }

        /**
         * Returns the Unity method name rather than the constant name, so Login sends
         * "OnLoginCallback"; Invoke depends on this.
         */
        @Override
        public String toString() {
            return text;
        }


    }
}
