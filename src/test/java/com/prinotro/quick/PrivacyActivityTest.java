/*
 * Checks the launch and consent flow through its dialogs and its saved choice. Consent lives in
 * the SharedPreferences file "is" under the boolean "isfer": accepting stores false, declining
 * leaves the key absent, and a stored false skips the dialog altogether. Dialog texts are compared
 * with what initAssets loads from the named asset files. Launch's helpers follow each activity the
 * screen starts.
 */
package com.prinotro.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

	private static SharedPreferences prefs() {
		// The same file and key that PrivacyActivity's choice is read from in these tests.
		return RuntimeEnvironment.getApplication().getSharedPreferences("is", Context.MODE_PRIVATE);
	}

	private static PrivacyActivity privacy() {
		return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
	}

	private static String text(int id) {
		// Reads from the most recently shown dialog, so after a policy opens this reads the policy
		// dialog, not the consent dialog.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	private static void click(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	@Test
	public void launcherShowsWhiteSplashThenHandsOverToPrivacy() throws Exception {
		Activity splash = Launch.launch();
		assertTrue(splash instanceof SplashActivity);
		assertTrue(splash.getApplication() instanceof GameApplication);
		ViewGroup content = splash.findViewById(android.R.id.content);
		// 0xffffffff is opaque white in ARGB, the splash's background.
		assertEquals(0xffffffff, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		assertTrue(Launch.next(splash) instanceof PrivacyActivity);
		// The splash finishes once it hands over.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void acceptStartsTheGameAndIsRemembered() throws Exception {
		PrivacyActivity privacy = privacy();
		String tips = text(R.id.privacy_tips);
		assertTrue(tips.contains("《用户隐私政策》"));
		// The consent text is exactly the privacy1.txt asset.
		assertEquals(privacy.initAssets("privacy1.txt"), tips);
		click(R.id.but_ok);
		assertTrue(Launch.next(privacy) instanceof MainActivity);
		assertTrue(privacy.isFinishing());
		// Accepting stores false; the default of true would show up if nothing had been saved.
		assertFalse(prefs().getBoolean("isfer", true));
	}

	@Test
	public void declineFinishesAndSavesNothing() {
		PrivacyActivity privacy = privacy();
		click(R.id.but_return);
		assertTrue(privacy.isFinishing());
		// Null means no activity was started.
		assertNull(shadowOf(privacy).getNextStartedActivity());
		// Declining writes nothing at all, not even false.
		assertFalse(prefs().contains("isfer"));
	}

	@Test
	public void policiesOpenWithTheirTitlesAndReturnToTheConsent() {
		PrivacyActivity privacy = privacy();
		Dialog consent = ShadowDialog.getLatestDialog();
		// YinSi opens the privacy policy from privacy3.txt, and YongHu opens the user agreement
		// from privacy2.txt.
		click(R.id.YinSi);
		assertEquals("用户隐私政策", text(R.id.privacy_title));
		assertEquals(privacy.initAssets("privacy3.txt"), text(R.id.privacy_content));
		Dialog policy = ShadowDialog.getLatestDialog();
		click(R.id.but_ok_confirm);
		assertFalse(policy.isShowing());
		assertTrue(consent.isShowing());
		// Confirming closes only the policy dialog. The consent dialog stays open, and two dialogs
		// have been shown so far.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		consent.findViewById(R.id.YongHu).performClick();
		assertEquals("用户服务协议", text(R.id.privacy_title));
		assertEquals(privacy.initAssets("privacy2.txt"), text(R.id.privacy_content));
	}

	@Test
	public void laterLaunchGoesStraightToTheGame() throws Exception {
		prefs().edit().putBoolean("isfer", false).commit();
		PrivacyActivity privacy = privacy();
		// With consent already saved, no dialog is shown at all.
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(Launch.next(privacy) instanceof MainActivity);
		assertTrue(privacy.isFinishing());
	}

	@Test
	public void getStringBreaksAtLiteralBackslashNAndEndsEveryLine() {
		// A literal backslash followed by n in the text breaks the line, and every line gets a
		// trailing newline. An empty stream gives "".
		assertEquals("Hi\nthere\nbye\n", PrivacyActivity.getString(stream("Hi\\nthere\nbye")));
		assertEquals("", PrivacyActivity.getString(stream("")));
	}

	private static ByteArrayInputStream stream(String text) {
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}
}
