/*
 * Tests drive Main under Robolectric: each test sets up a fresh activity, fires a trigger (a
 * button click, a drawer row click or an options menu item), drains the main looper, then checks
 * the intents started, the finishing state, toasts, the about dialog fragment or the camera Main
 * holds. each() gives every trigger its own Main, so one path's finish or dialog cannot hide
 * another's. The torch test reads Main's private field camera by reflection, so renaming that
 * field breaks it.
 */
package com.ralridex.ralridex_025_ibsitu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The jobs of Main, each from every place that a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.ralridex.ralridex_025_ibsitu";
	private static final String THANKS = "Galatoomaa!!!\n\twww.sample-apps.example";

	private static Main open() {
		// setup() runs create through resume, so the views, action bar and options menu exist
		// before any trigger fires.
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	/** Opens a new Main for each trigger and pulls it. */
	@SafeVarargs
	private static List<Main> each(Consumer<Main>... triggers) {
		List<Main> opened = new ArrayList<>();
		for (Consumer<Main> trigger : triggers) {
			Main main = open();
			trigger.accept(main);
			// Idling runs work the trigger posted, such as fragment transactions, before the
			// caller's checks.
			shadowOf(getMainLooper()).idle();
			opened.add(main);
		}
		return opened;
	}

	private static Consumer<Main> button(int id) {
		return main -> main.findViewById(id).performClick();
	}

	private static Consumer<Main> row(int position) {
		// Positions follow the drawer order the tests rely on: 0 more apps, 1 share, 2 rate, 3
		// about, 4 exit.
		return main -> shadowOf((ListView) main.findViewById(R.id.drawerList)).performItemClick(position);
	}

	private static Consumer<Main> menu(int id) {
		// clickMenuItem delivers the item to Main's onOptionsItemSelected as a tap would.
		return main -> shadowOf(main).clickMenuItem(id);
	}

	private static int image(ImageView view) {
		// Drawables are compared by the resource id they were inflated from, not by their pixels.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void switchTurnsTheTorchOnAndOff() {
		Main main = open();
		ImageButton sw = main.findViewById(R.id.btnSwitch);
		assertEquals(R.drawable.btn_switch_off, image(sw));

		// The first click must open the camera, set torch mode and start the preview.
		sw.performClick();
		Camera first = ReflectionHelpers.getField(main, "camera");
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, first.getParameters().getFlashMode());
		assertTrue(shadowOf(first).isPreviewing());
		assertEquals(R.drawable.btn_switch_on, image(sw));

		// Switching off must both stop the preview and release the camera.
		sw.performClick();
		assertFalse(shadowOf(first).isPreviewing());
		assertTrue(shadowOf(first).isReleased());
		assertEquals(R.drawable.btn_switch_off, image(sw));

		// A released camera cannot be reused, so switching on again must open a new one;
		// assertNotSame proves it was reopened.
		sw.performClick();
		Camera second = ReflectionHelpers.getField(main, "camera");
		assertNotSame(first, second);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, second.getParameters().getFlashMode());
		assertTrue(shadowOf(second).isPreviewing());
		assertEquals(R.drawable.btn_switch_on, image(sw));

		// No click here: Main is expected to hold a camera once set up, and destroy must release
		// it.
		ActivityController<Main> closed = Robolectric.buildActivity(Main.class).setup();
		Camera held = ReflectionHelpers.getField(closed.get(), "camera");
		closed.destroy();
		assertTrue(shadowOf(held).isReleased());
	}

	@Test
	public void rateOpensTheStoreAndFinishes() {
		for (Main main : each(button(R.id.sh_25), row(2), menu(R.id.rateapp))) {
			// getNextStartedActivity pops the recorded intent, so each Main is checked only once.
			Intent view = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(STORE, view.getDataString());
			assertTrue(main.isFinishing());
		}
	}

	@Test
	public void moreAppsOpensTheDeveloperPageAndFinishes() {
		for (Main main : each(row(0), menu(R.id.moreapp))) {
			Intent view = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", view.getDataString());
			assertTrue(main.isFinishing());
		}
	}

	@Test
	public void shareOffersAChooserAndOnlyTheMenuFinishes() {
		// Entry points in order: drawer row, share button, menu item; only the last, index 2,
		// should finish Main.
		List<Main> opened = each(row(1), button(R.id.share_l), menu(R.id.shareapp));
		for (Main main : opened) {
			Intent chooser = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			// The chooser wraps the real SEND intent in EXTRA_INTENT.
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("text/plain", send.getType());
			assertEquals("www.sample-apps.example", send.getStringExtra(Intent.EXTRA_SUBJECT));
			assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
			assertEquals(main == opened.get(2), main.isFinishing());
		}
	}

	@Test
	public void aboutShowsTheDialogWhoseBackButtonDismissesIt() {
		for (Main main : each(button(R.id.ab_25), row(3), button(R.id.about_l), menu(R.id.aboutmenu))) {
			AboutDialod about = (AboutDialod) main.getFragmentManager().findFragmentByTag("AboutDialod");
			assertTrue(about.getDialog().isShowing());
			// A click from any view other than abt_back must leave the dialog showing.
			about.onClick(main.findViewById(R.id.btnSwitch));
			assertTrue(about.getDialog().isShowing());

			about.getDialog().findViewById(R.id.abt_back).performClick();
			// Dismissal is a fragment transaction, so the looper must run before isAdded turns
			// false.
			shadowOf(getMainLooper()).idle();
			assertFalse(about.isAdded());
			// Dismissing shows a toast, and leaving the dialog never finishes Main.
			assertEquals("www.sample-apps.example", ShadowToast.getTextOfLatestToast());
			assertFalse(main.isFinishing());
		}
	}

	@Test
	public void exitFinishesAndTheDrawerButtonThanks() {
		for (Main main : each(button(R.id.wb_25), row(4), button(R.id.exit_l), menu(R.id.exitmenu))) {
			assertTrue(main.isFinishing());
		}
		// The count is over all four paths in this test, so exactly one of them shows a toast.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(THANKS, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void drawerListsTheFiveRowsAndTheHomeItemOpensAndClosesIt() {
		Main main = open();
		ListView list = main.findViewById(R.id.drawerList);
		assertTrue(list.getAdapter() instanceof MyAdaptesr);
		String[] rows = main.getResources().getStringArray(R.array.newton);
		// Icons in drawer position order, matched against the rows of R.array.newton.
		int[] icons = { android.R.drawable.ic_menu_compass, android.R.drawable.ic_menu_share,
				R.drawable.ic_menu_star, android.R.drawable.ic_menu_info_details,
				android.R.drawable.ic_menu_close_clear_cancel };
		assertEquals(5, list.getCount());
		for (int p = 0; p < 5; p++) {
			View row = list.getAdapter().getView(p, null, list);
			assertEquals(rows[p], ((TextView) row.findViewById(R.id.textView1)).getText().toString());
			assertEquals(icons[p], image(row.findViewById(R.id.imageView1)));
		}

		// The home item is only delivered to the menu handler when home-as-up is on.
		assertTrue((main.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
		// The same home item toggles the drawer: the first click opens it, the second closes it.
		shadowOf(main).clickMenuItem(android.R.id.home);
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		shadowOf(main).clickMenuItem(android.R.id.home);
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
	}

	/** DrawerLayout moves only when drawn: steps the frames by hand. */
	private static void settle(DrawerLayout drawer) {
		// 40 frames of 16 ms give 640 ms of clock; computeScroll steps the drawer's slide each
		// frame because nothing is drawn.
		for (int frame = 0; frame < 40; frame++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
			drawer.computeScroll();
		}
		// A final idle runs callbacks posted once the slide settles.
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void aRecycledRowIsRefilledForItsPosition() {
		Main main = open();
		ListView list = main.findViewById(R.id.drawerList);
		View row = list.getAdapter().getView(0, null, list);
		// Passing row back as convertView must return that same view, refilled with position 2's
		// text and star icon.
		assertSame(row, list.getAdapter().getView(2, row, list));
		assertEquals(main.getResources().getStringArray(R.array.newton)[2],
				((TextView) row.findViewById(R.id.textView1)).getText().toString());
		assertEquals(R.drawable.ic_menu_star, image(row.findViewById(R.id.imageView1)));
	}

	@Test
	public void bannerIsHandedAnAdRequest() {
		// The banner here keeps the request handed to loadAd as its tag, so an AdRequest tag shows
		// Main loaded the ad.
		assertTrue(open().findViewById(R.id.adView).getTag() instanceof AdRequest);
	}
}
