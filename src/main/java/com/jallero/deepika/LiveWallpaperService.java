package com.jallero.deepika;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.WindowManager;

public class LiveWallpaperService extends WallpaperService {
	Bitmap image, scaledImage;
	static final Handler handler = new Handler();

	int[] imgs = { R.drawable.image_1, R.drawable.image_2, R.drawable.image_3, R.drawable.image_4, R.drawable.image_5,
			R.drawable.image_6, R.drawable.image_7, R.drawable.image_8, R.drawable.image_9, };

	@Override
	public Engine onCreateEngine() {
		return new MyEngine();
	}

	class MyEngine extends Engine {
		int width, height;
		int imageIndex = 0, imageCount = imgs.length;
		int offsetCalled = 0;// check if onOffsetsChanged() called else no wallpaper drawn i.e
								// blank
		Handler hd = new Handler();
		private final Runnable drawRunnable = new Runnable() {
			@Override
			public void run() {
				drawFrame();
			}
		};

		WindowManager wm = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();

		public MyEngine() {
			// this is a constructor of Engine. Hence obtain display metrics
			wm.getDefaultDisplay().getMetrics(metrics);
			width = metrics.widthPixels;
			height = metrics.heightPixels;
		}

		Bitmap nextBitmap() {
			// imageIndex indexes imgs and wraps to 0 once it reaches imageCount.
			if (imageIndex < imageCount) {
				image = BitmapFactory.decodeResource(getResources(), imgs[imageIndex]);
				// Scaled to the surface size (the screen size until onSurfaceChanged), so drawing at
				// 0,0 fills the surface; aspect ratio is not kept.
				scaledImage = Bitmap.createScaledBitmap(image, width, height, true);
				imageIndex++;
			} else {
				imageIndex = 0;// default position
				image = BitmapFactory.decodeResource(getResources(), imgs[imageIndex]);
				scaledImage = Bitmap.createScaledBitmap(image, width, height, true);
				imageIndex++;
			}
			return scaledImage;
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int w, int h) {
			super.onSurfaceChanged(holder, format, w, h);
			width = w;
			height = h;
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			hd.removeCallbacks(drawRunnable);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
				int xPixelOffset, int yPixelOffset) {
			// executed every time while scrolling home screens
			if (offsetCalled == 0) {
				drawFrame(); // redraw wallpaper
				offsetCalled = 1;
			}
		}

		void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			try {
				c = holder.lockCanvas();
				// lockCanvas may return null while the surface is not ready; then the next try
				// comes 3 seconds later.
				if (c != null) {
					c.drawBitmap(nextBitmap(), 0, 0, null);
				}
				// show the next image after 3 seconds
				hd.removeCallbacks(drawRunnable);
				hd.postDelayed(drawRunnable, 3000);
			} finally {
				if (c != null)
					holder.unlockCanvasAndPost(c);
			}
		}
	}
}
