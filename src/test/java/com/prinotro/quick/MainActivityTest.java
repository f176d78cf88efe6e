/*
 * Each test builds a fresh MainActivity, whose onCreate registers the notifiers, and calls one
 * ISDKBase method the way the game does. It then checks the log. Lines under tag "Unity" show what
 * reached the game through UnitySendMessage, and lines under "QuickSDK" show what the SDK was
 * handed. sent parses the text after "SDKService.<method>: " as the JSON the game received.
 */
package com.prinotro.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Calls MainActivity as the game's scripts do and reads what reaches the game (and the SDK) in the log.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * roleLevel is a JSON number on purpose, to show that it reaches the SDK as the text "12".
	 * isCreate is true.
	 */
	private static final String ROLE = "{\"serverID\":\"s1\",\"serverName\":\"East\",\"roleID\":\"r9\","
			+ "\"roleName\":\"Mei\",\"roleLevel\":12,\"vipLevel\":\"3\",\"isCreate\":true}";

	private MainActivity main;

	@Before
	public void open() {
		// setup runs onCreate, so the notifiers exist before any SDKService call.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** What the last message under tag began with start said after it; null if none did. */
	private static String logged(String tag, String start) {
		// Keeps the last match, so when a callback was logged twice (as in the purchase test) the
		// newest message wins.
		String rest = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(start)) {
				rest = item.msg.substring(start.length());
			}
		}
		return rest;
	}

	private static JSONObject sent(String method) throws Exception {
		// Expects the game object SDKService and the game method name. If nothing matched, logged
		// gives null and the JSONObject constructor fails.
		return new JSONObject(logged("Unity", "SDKService." + method + ": "));
	}

	@Test
	public void channelFacts() {
		// Compares against the SDK's own answers, so this holds whatever values the SDK gives.
		assertEquals(Extend.getInstance().getChannelType(), main.getChannelType());
		// These are the build's flavour and version name.
		assertEquals("chquickts", main.getChannelName());
		assertEquals("2.1.389", main.getChannelVersion());
		assertEquals(Sdk.getInstance().getVersion(), main.getSDKVersion());
		assertEquals(QuickSDK.getInstance().isShowExitDialog(), main.isChannelHasExitDialog());
	}

	@Test
	public void initLoginAndLogoutReachTheGame() throws Exception {
		main.SDKServiceInit();
		// Length 0 means the empty success object "{}".
		assertEquals(0, sent("OnInitCallback").length());
		main.SDKServiceLogin();
		JSONObject user = sent("OnLoginCallback");
		assertFalse(user.getString("uid").isEmpty());
		assertTrue(user.has("userName") && user.has("token"));
		main.SDKServiceLogout();
		assertEquals(0, sent("OnLogoutCallback").length());
	}

	@Test
	public void loginWithoutInitFails() throws Exception {
		// Calls init with an empty code and key, which bypasses the resource strings. That init
		// fails, so the login after it must fail too.
		Sdk.getInstance().init(main, "", "");
		assertTrue(sent("OnInitCallback").has("error"));
		main.SDKServiceLogin();
		assertTrue(sent("OnLoginCallback").has("error"));
	}

	@Test
	public void roleDataIsHandedToTheSdk() {
		main.SDKServiceSubmitExtendData(ROLE);
		// The number 12 arrives as "12", and isCreate is passed alongside the role.
		assertEquals("role r9 Mei level 12 vip 3 on s1 East isCreate=true", logged("QuickSDK", "setGameRoleInfo "));
	}

	@Test
	public void malformedRoleReachesTheGameAsLog() {
		main.SDKServiceSubmitExtendData("{\"serverID\":\"s1\"}");
		// Parsing stops at the first missing key in the order the fields are read, so serverName
		// is reported rather than roleID.
		assertEquals("No value for serverName", logged("Unity", "SDKService.OnLogCallback: "));
	}

	@Test
	public void purchasePaysForTheLastRoleAndReportsTheOutcome() throws Exception {
		main.SDKServiceSubmitExtendData(ROLE);
		// Makes pay answer success. The second half of this test turns it off again.
		Payment.getInstance().setPaid(true);
		main.SDKServicePurchase("gem99", "Gems", "0.99", "order-1", "100", "props");
		// count 99 is Math.round(0.99 × 100), and the role is the one submitted above.
		assertEquals("order order-1 gem99 Gems amount 0.99 count 99 extras props for role r9 Mei level 12 vip 3 on s1 East",
				logged("QuickSDK", "pay "));
		JSONObject paid = sent("OnPayCallback");
		assertEquals("order-1", paid.getString("cpOrderID"));
		assertEquals("props", paid.getString("extrasParams"));
		// The SDK order id is generated by the SDK, so only its presence is checked.
		assertFalse(paid.getString("sdkOrderID").isEmpty());

		Payment.getInstance().setPaid(false);
		main.SDKServicePurchase("gem99", "Gems", "0.99", "order-2", "100", "props");
		JSONObject unpaid = sent("OnPayCallback");
		// The failure still names the game's order.
		assertEquals("order-2", unpaid.getString("cpOrderID"));
		assertTrue(unpaid.has("error"));
	}

	@Test
	public void userCenterCallsTheSdkFunction() {
		main.SDKServiceShowCenter(3);
		// The flag reaches the SDK unchanged.
		assertEquals("3", logged("QuickSDK", "callFunction "));
	}

	@Test
	public void missingPayAsksTheGameToCheckTheRole() {
		main.SDKServiceMissingPay(ROLE);
		// The role JSON is forwarded verbatim.
		assertEquals(ROLE, logged("Unity", "SDKService.OnPayCheckCallback: "));
	}

	@Test
	public void exitReachesTheGame() throws Exception {
		main.SDKServiceExitSDK();
		// Exit answers with the empty success object.
		assertEquals(0, sent("OnExitCallback").length());
	}
}
