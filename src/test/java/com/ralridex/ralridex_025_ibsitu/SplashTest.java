/*
 * Launches Splash with the package's launcher intent, checks the text it shows and the
 * notification it posts during setup, then waits for it to start Main and sets Main up from that
 * intent. The wait is a real Thread.sleep, which does not move Robolectric's looper clock, so the
 * start is expected from work not scheduled on the main looper.
 */
package com.ralridex.ralridex_025_ibsitu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as the launcher does: Splash, its notification, and on to Main. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void launchPostsTheNotificationAndStartsMainAfterThreeSeconds() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class, launch).setup();
		Splash splash = controller.get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		// Child 0 of the content frame is the view Splash set, expected to be a TextView.
		assertEquals("Ibsitu Oromoo", ((TextView) content.getChildAt(0)).getText().toString());

		// 21 is the id the notification must be posted under.
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(21);
		assertEquals("Ibsitu Oromoo", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Galatoomaa!!!\n\twww.sample-apps.example",
				n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.ic_launcher, n.getSmallIcon().getResId());
		// Tapping the notification must reopen Splash.
		assertEquals(Splash.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		// Nothing is started before the delay has passed.
		assertNull(shadowOf(splash).getNextStartedActivity());
		Thread.sleep(3500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		// Main is started through an action string, which must resolve through the manifest to
		// Main.
		assertEquals("com.ralridex.ralridex_025_ibsitu.Main", next.getAction());
		assertEquals(Main.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
		// By the time it pauses after starting Main, Splash must already be finishing.
		controller.pause();
		assertTrue(splash.isFinishing());
		// Main must set up cleanly from the intent Splash sent.
		Robolectric.buildActivity(Main.class, next).setup();
	}
}
