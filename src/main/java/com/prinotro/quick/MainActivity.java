/*
 * The game's scripts call the ISDKBase methods here, and each one forwards to a QuickSDK singleton
 * (Sdk, User, Payment or Extend). Those calls return nothing useful: each outcome arrives later
 * through a notifier that onCreate registered, so onCreate must run before any SDKService call.
 * Each notifier turns its outcome into a JSON string and hands it to UnityCallback.Invoke under
 * its FuncName. The one piece of shared state is roleInfo: SDKServiceSubmitExtendData sets it, and
 * SDKServicePurchase pays against it, so it stays null until a role has been submitted.
 */
package com.prinotro.quick;

import android.os.Bundle;

import com.prinotro.quick.UnityCallback.FuncName;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's activity: the game's scripts call the channel operations here, and QuickSDK's
 * outcomes go back to the game through UnityCallback as JSON objects.
 */
public class MainActivity extends UnityPlayerActivity implements ISDKBase {

	// The last role the game submitted; purchases are paid for it.
	private GameRoleInfo roleInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each setter returns the same QuickSDK, which is what allows the chain. Init, Logout and
		// Exit carry no data, so they share Outcome, told apart only by the FuncName it carries.
		QuickSDK.getInstance().setInitNotifier(new Outcome(FuncName.Init)).setLogoutNotifier(new Outcome(FuncName.Logout))
				.setExitNotifier(new Outcome(FuncName.Exit)).setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				// On success the game gets three string keys, for example
				// {"uid":"42","userName":"guest","token":"t"}.
				UnityCallback.Invoke(FuncName.Login, json("uid", userInfo.getUID(),
						"userName", userInfo.getUserName(), "token", userInfo.getToken()));
			}

			@Override
			public void onFailed(String message, String trace) {
				// Only the message reaches the game; the trace is dropped.
				UnityCallback.Invoke(FuncName.Login, json("error", message));
			}
		}).setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				// cpOrderID is the game's own order id from SDKServicePurchase, so the game can
				// match this answer to the order it started.
				UnityCallback.Invoke(FuncName.Pay, json("sdkOrderID", sdkOrderID,
						"cpOrderID", cpOrderID, "extrasParams", extrasParams));
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				// A failure still carries cpOrderID, so the game knows which order did not go
				// through.
				UnityCallback.Invoke(FuncName.Pay, json("cpOrderID", cpOrderID, "error", message));
			}
		});
	}

	/**
	 * Answers an outcome that carries no data: an empty object, or the SDK's message under "error".
	 */
	private static class Outcome implements InitNotifier, LogoutNotifier, ExitNotifier {
		/**
		 * Picks which of the game's callbacks this outcome answers.
		 */
		private final FuncName funcName;

		Outcome(FuncName funcName) {
			this.funcName = funcName;
		}

		@Override
		public void onSuccess() {
			// With no pairs the result is "{}", which the game reads as success.
			UnityCallback.Invoke(funcName, json());
		}

		@Override
		public void onFailed(String message, String trace) {
			UnityCallback.Invoke(funcName, json("error", message));
		}
	}

	/**
	 * A JSON object of key, value pairs.
	 */
	private static String json(String... pairs) {
		JSONObject object = new JSONObject();
		try {
			// Reads the arguments two at a time as key, value, so callers must pass an even count;
			// an odd count makes pairs[i + 1] throw ArrayIndexOutOfBoundsException. JSONObject.put
			// with a null value removes the key, so a null field from the SDK is left out rather
			// than sent as null.
			for (int i = 0; i < pairs.length; i += 2) {
				object.put(pairs[i], pairs[i + 1]);
			}
		} catch (JSONException e) {
			// Only a null key throws, and every key here is a literal.
			throw new IllegalStateException(e);
		}
		return object.toString();
	}

	@Override
	public int getChannelType() {
		return Extend.getInstance().getChannelType();
	}

	@Override
	public String getChannelName() {
		// This is the product flavour the APK was built for, not a value the SDK reports.
		return BuildConfig.FLAVOR;
	}

	@Override
	public String getChannelVersion() {
		// This is the app's own version name, which is separate from getSDKVersion.
		return BuildConfig.VERSION_NAME;
	}

	@Override
	public String getSDKVersion() {
		return Sdk.getInstance().getVersion();
	}

	@Override
	public boolean isChannelHasExitDialog() {
		// Lets the game know whether the channel shows an exit dialog of its own.
		return QuickSDK.getInstance().isShowExitDialog();
	}

	@Override
	public void SDKServiceInit() {
		// The product code and key come from string resources. Success or failure arrives through
		// the Init notifier.
		Sdk.getInstance().init(this, getString(R.string.ProductCode), getString(R.string.ProductKey));
	}

	@Override
	public void SDKServiceLogin() {
		// The signed-in user, or an error, arrives only through the Login notifier.
		User.getInstance().login(this);
	}

	@Override
	public void SDKServiceLogout() {
		User.getInstance().logout(this);
	}

	@Override
	public void SDKServiceExitSDK() {
		Sdk.getInstance().exit(this);
	}

	/**
	 * roleJson has serverID, serverName, roleID, roleName, roleLevel, vipLevel, and isCreate (true
	 * right after the role was made). A malformed one reaches the game as a Log callback.
	 */
	@Override
	public void SDKServiceSubmitExtendData(String roleJson) {
		try {
			// getString throws JSONException for the first key that is missing, which skips
			// setGameRoleInfo and leaves the previous roleInfo in place. It also turns a number
			// into text, so "roleLevel":12 is stored as "12".
			JSONObject role = new JSONObject(roleJson);
			GameRoleInfo info = new GameRoleInfo();
			info.setServerID(role.getString("serverID"));
			info.setServerName(role.getString("serverName"));
			info.setRoleID(role.getString("roleID"));
			info.setRoleName(role.getString("roleName"));
			info.setRoleLevel(role.getString("roleLevel"));
			info.setVipLevel(role.getString("vipLevel"));
			// optBoolean gives false when isCreate is absent or not a boolean.
			User.getInstance().setGameRoleInfo(this, info, role.optBoolean("isCreate"));
			// Kept only after every field has parsed, so a purchase always uses the last complete
			// role.
			roleInfo = info;
		} catch (JSONException e) {
			// The raw exception message goes to the game, not JSON, for example "No value for
			// serverName".
			UnityCallback.Invoke(FuncName.Log, e.getMessage());
		}
	}

	/**
	 * The order counts price × exchangeRate of the game's currency; propsRate travels as its extras.
	 */
	@Override
	public void SDKServicePurchase(String strProductid, String strProductName,
								   String strPrice, String strClientOrder,
								   String exchangeRate, String propsRate) {
		// A price that is not a number throws NumberFormatException here, and no Pay callback
		// reaches the game.
		double price = Double.parseDouble(strPrice);
		OrderInfo order = new OrderInfo();
		order.setCpOrderID(strClientOrder);
		order.setGoodsID(strProductid);
		order.setGoodsName(strProductName);
		order.setAmount(price);
		// Math.round keeps a product such as 0.99 × 100 at 99 even when the double lands just
		// below it, where a plain (int) cast would drop to 98.
		order.setCount((int) Math.round(price * Double.parseDouble(exchangeRate)));
		order.setExtrasParams(propsRate);
		// roleInfo is still null if no role was submitted. The outcome arrives through the Pay
		// notifier.
		Payment.getInstance().pay(this, order, roleInfo);
	}

	@Override
	public void SDKServiceShowCenter(int iFlag) {
		// The game's flag is passed straight through as the SDK function number.
		Extend.getInstance().callFunction(this, iFlag);
	}

	/**
	 * QuickSDK delivers orders server to server, so the game checks this role's orders with its own
	 * server.
	 */
	@Override
	public void SDKServiceMissingPay(String roleJson) {
		// The role JSON goes back to the game unchanged.
		UnityCallback.Invoke(FuncName.PayCheck, roleJson);
	}
}
