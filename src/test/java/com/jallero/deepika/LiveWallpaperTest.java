/*
 * Drives the live wallpaper engine by hand under Robolectric and reads back what it drew. The
 * drawing tests set the engine's mDrawingAllowed field by reflection, call onOffsetsChanged to
 * prompt a draw, and then advance the main looper's clock so timed redraws run. frames() turns the
 * canvas history into one line per draw. The assertions count on that history growing across
 * calls, so an array index is the number of draws since the engine was made.
 */
package com.jallero.deepika;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
	/**
	 * JUnit makes a new test instance per method, so each test starts with its own service and its
	 * own engine from onCreateEngine.
	 */
	private final LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
	private final LiveWallpaperService.MyEngine engine = (LiveWallpaperService.MyEngine) service.onCreateEngine();

	/**
	 * Locking and posting the canvas draws nothing itself. ShadowCanvas.visualize lists the
	 * recorded draws separated by newlines, so an untouched canvas yields a single empty string.
	 */
	private String[] frames() {
		SurfaceHolder holder = engine.getSurfaceHolder();
		Canvas c = holder.lockCanvas();
		holder.unlockCanvasAndPost(c);
		return ShadowCanvas.visualize(c).split("\n");
	}

	private void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void showsTheNineImagesInTurnOneEveryThreeSeconds() {
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		// Two offset changes, one of them to an x offset of 0.5, must still give exactly one
		// frame, scaled to the full display size.
		engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		engine.onOffsetsChanged(0.5f, 0, 0, 0, 0, 0);
		DisplayMetrics m = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		assertArrayEquals(new String[] { "Bitmap for resource:com.jallero.deepika:drawable/image_1 scaled to "
				+ m.widthPixels + " x " + m.heightPixels + " with filter true" }, frames());
		idleFor(2999);
		assertEquals(1, frames().length);
		idleFor(1);
		assertTrue(frames()[1].contains("drawable/image_2 "));
		idleFor(9 * 3000);
		String[] f = frames();
		assertEquals(11, f.length);
		assertTrue(f[8].contains("drawable/image_9 "));
		assertTrue(f[9].contains("drawable/image_1 "));
		assertTrue(f[10].contains("drawable/image_2 "));
	}

	@Test
	public void startsDrawingOnceTheSurfaceIsReady() {
		// The offsets change before drawing is allowed, so the canvas stays empty. The test
		// expects the first draw, at 3000 ms, to be image_1 rather than image_2.
		engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		assertEquals("", frames()[0]);
		idleFor(3000);
		assertTrue(frames()[0].contains("drawable/image_1 "));
	}

	@Test
	public void aLaterEngineStartsDrawingToo() {
		// A second engine from the same service is set drawing first. The original engine must
		// still draw image_1 as the first line on its own canvas.
		LiveWallpaperService.MyEngine preview = (LiveWallpaperService.MyEngine) service.onCreateEngine();
		ReflectionHelpers.setField(preview, "mDrawingAllowed", true);
		preview.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		assertTrue(frames()[0].contains("drawable/image_1 "));
	}

	@Test
	public void isRegisteredAsALiveWallpaper() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// GET_META_DATA is needed because the WallpaperInfo constructor parses the service's
		// meta-data from this ResolveInfo. That constructor declares checked exceptions, hence
		// throws Exception.
		List<ResolveInfo> found = ctx.getPackageManager()
				.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
		assertEquals(LiveWallpaperService.class.getName(), found.get(0).serviceInfo.name);
		assertEquals(Manifest.permission.BIND_WALLPAPER, found.get(0).serviceInfo.permission);
		WallpaperInfo info = new WallpaperInfo(ctx, found.get(0));
		assertEquals(ctx.getString(R.string.descr), info.loadDescription(ctx.getPackageManager()));
	}
}
