/*
 * Runs the app end to end and prints what it shows, asserting nothing. It resolves the launcher
 * activity and the wallpaper service through the package manager, so it starts whatever classes
 * the manifest names. After building the activity and idling the looper, it prints the home
 * screen's background, the button text and the ad log lines. It then drives the wallpaper engine
 * through 30 simulated seconds, printing each new frame.
 */
package com.jallero.deepika;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as a phone would, with Robolectric as the host: mvn -q test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		Intent launch = pm.getLaunchIntentForPackage("com.jallero.deepika");
		// asSubclass throws ClassCastException if the launcher class is not an Activity. setup()
		// brings the activity to resumed.
		Activity home = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// Idling runs posted work, such as the interstitial's loaded callback, so its log lines
		// exist before they are printed.
		shadowOf(Looper.getMainLooper()).idle();
		RelativeLayout layout = home.findViewById(R.id.layout1);
		System.out.println("home screen: " + shadowOf(((BitmapDrawable) layout.getBackground()).getBitmap())
				.getDescription() + ", button \"" + ((Button) layout.getChildAt(0)).getText() + "\"");
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.tag.equals("Cryopiggy") || item.tag.equals("UnionAds"))
				System.out.println("ad stand-in " + item.tag + ": " + item.msg);

		String service = pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), 0).get(0).serviceInfo.name;
		WallpaperService.Engine engine = Robolectric
				.setupService(Class.forName(service).asSubclass(WallpaperService.class)).onCreateEngine();
		// As in the wallpaper tests, drawing is allowed by reflection and an offset change prompts
		// the first frame.
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		SurfaceHolder holder = engine.getSurfaceHolder();
		int shown = 0;
		// The loop makes eleven passes, at s = 0, 3, …, 30. Each pass prints only the lines past
		// shown, because visualize returns the whole history every time. Pass 0 prints frame 0,
		// and each 3-second idle adds one frame, so by s = 30 eleven lines have been printed.
		for (int s = 0; s <= 30; s += 3) {
			Canvas c = holder.lockCanvas();
			holder.unlockCanvasAndPost(c);
			String[] frames = ShadowCanvas.visualize(c).split("\n");
			for (; shown < frames.length; shown++)
				System.out.println("wallpaper at " + s + " s: " + frames[shown]);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		}
	}
}
