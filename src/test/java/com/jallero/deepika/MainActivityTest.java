/*
 * Checks what MainActivity shows and what gets logged when the app starts under Robolectric. Each
 * test gets a freshly set-up activity, already resumed, from the field initializer. The ad SDKs'
 * work is observed only through ShadowLog messages, which logs() groups by tag.
 */
package com.jallero.deepika;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	/**
	 * Collects the message texts for one tag in the order they were logged, so tests can compare
	 * exact sequences.
	 */
	private static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			msgs.add(item.msg);
		return msgs;
	}

	@Test
	public void appStartStartsBothAdSdks() {
		// The application class must be Myappinit. The first message under each of the two tags
		// must come from app start.
		assertTrue(RuntimeEnvironment.getApplication() instanceof Myappinit);
		assertEquals("init with key YOUR_APP_KEY", logs("Cryopiggy").get(0));
		assertEquals("started for com.jallero.deepika", logs("UnionAds").get(0));
	}

	@Test
	public void homeScreenIsFullScreenWithImage1StretchedOverLayout1() {
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics m = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(m);
		// The background must be a bitmap of image_1 scaled to the display's full width and height
		// with filtering, so it covers the screen.
		BitmapDrawable bg = (BitmapDrawable) activity.findViewById(R.id.layout1).getBackground();
		assertEquals("Bitmap for resource:com.jallero.deepika:drawable/image_1 scaled to " + m.widthPixels + " x "
				+ m.heightPixels + " with filter true", shadowOf(bg.getBitmap()).getDescription());
	}

	@Test
	public void interstitialIsRequestedOnCreateAndShownOnceLoaded() {
		// The loaded callback is posted to the main looper, so "interstitial shown" appears only
		// after idle() runs the queue. The list also fixes the order: start, then request, then
		// show.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("started for com.jallero.deepika", "interstitial requested for pub YOUR_PUB_ID",
				"interstitial shown"), logs("UnionAds"));
	}

	@Test
	public void buttonOpensLiveWallpaperChooser() {
		// The button is taken to be the first child of layout1. performClick returns true only
		// when a click listener is set, and the click must start an activity with the live
		// wallpaper chooser action.
		View button = ((RelativeLayout) activity.findViewById(R.id.layout1)).getChildAt(0);
		assertTrue(button.performClick());
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER,
				shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void backFinishesTheActivity() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
