/*
 * Runs the app's launch chain under Robolectric as a new player would see it. launch resolves the
 * launcher intent from the packaged manifest. next lets the main looper run so that delayed
 * handoffs fire, then builds whatever activity the previous one started. The start test walks from
 * the splash to the privacy consent, accepts it, and reaches MainActivity, printing each screen
 * and the dialog texts along the way. Then it sends the log to stdout and calls SDK init and
 * login. next needs the previous activity to have started something within the idle window;
 * otherwise getNextStartedActivity gives null and start throws.
 */
package com.prinotro.quick;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: `mvn -q test -Dtest=Launch` runs the app as a first-time player would, in Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** Starts the activity that the packaged manifest's launcher intent names. */
	static Activity launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Lets the main looper run for a while, then starts the activity that {@code from} asked for. */
	static Activity next(Activity from) throws ClassNotFoundException {
		// Two seconds covers delayed handoffs such as the splash's one-second timer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return start(shadowOf(from).getNextStartedActivity());
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		// The class comes from the intent, so whichever activity was asked for gets built.
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start and resume, so the activity's views and dialogs exist on
		// return.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Activity splash = launch();
		System.out.println("on screen: " + splash.getClass().getSimpleName() + " in " + splash.getApplication().getClass().getSimpleName());
		Activity privacy = next(splash);
		System.out.println("on screen: " + privacy.getClass().getSimpleName());
		// This is the consent dialog that the privacy screen showed during setup.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		for (int id : new int[] {R.id.privacy_tips, R.id.YinSi, R.id.YongHu, R.id.but_return, R.id.but_ok}) {
			System.out.println(((TextView) dialog.findViewById(id)).getText());
		}
		// Accepting is what makes the privacy screen start MainActivity, which the next call below
		// picks up.
		dialog.findViewById(R.id.but_ok).performClick();
		MainActivity main = (MainActivity) next(privacy);
		System.out.println("on screen: " + main.getClass().getSimpleName() + ", the game calls SDKServiceInit and SDKServiceLogin");
		// From here on, log lines print to stdout, so the messages from the SDK and to the game
		// are visible.
		ShadowLog.stream = System.out;
		main.SDKServiceInit();
		main.SDKServiceLogin();
	}
}
