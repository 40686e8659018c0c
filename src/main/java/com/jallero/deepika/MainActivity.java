/*
 * Shows a full-screen start screen whose background is the first wallpaper image stretched to the
 * display, then requests an interstitial ad that appears as soon as it loads. The changewall
 * method, which takes the clicked View, opens the system live wallpaper chooser so the user can
 * pick the wallpaper service.
 */
package com.jallero.deepika;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdListener;
import com.ucweb.union.ads.AdRequest;
import com.ucweb.union.ads.InterstitialAd;
import com.ucweb.union.ads.UnionAd;

public class MainActivity extends Activity {
	Bitmap homeimage, scaledHome;
	int width, height;
	int adShown=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		
		WindowManager wm = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		
		width = metrics.widthPixels;
		height = metrics.heightPixels;
		
		homeimage = BitmapFactory.decodeResource(getResources(), R.drawable.image_1);
		// The image is stretched to the exact display pixels, so its aspect ratio is not kept.
		scaledHome = Bitmap.createScaledBitmap(homeimage, width, height, true);
		RelativeLayout rl = findViewById(R.id.layout1);
		rl.setBackgroundDrawable(new BitmapDrawable(scaledHome));
		
		loadInterstitialAd();

	}

	void loadInterstitialAd(){
		
		final InterstitialAd interstitialAd = new InterstitialAd(this);
		
		// Only onAdLoaded acts; a failed or closed ad leaves the start screen as is.
		interstitialAd.setAdListener(new AdListener() {
			
			@Override
            public void onAdLoaded(UnionAd ad) {
                // Showing inside onAdLoaded means the ad appears the moment it is ready, with no
                // user action.
                interstitialAd.show();
            }
            
			@Override
            public void onAdShowed(UnionAd ad) {
            }

            @Override
            public void onAdClicked(UnionAd ad) {
            }

            @Override
            public void onAdError(UnionAd ad, AdError error) {
            }

            @Override
            public void onAdClosed(UnionAd ad) {
            }
			
		});
		
		final AdRequest request = AdRequest.newBuilder().pub("YOUR_PUB_ID").build();
		interstitialAd.loadAd(request);
	}
	
	public void changewall(View v){
		Intent intent = new Intent();
		// This action opens the system chooser of live wallpapers rather than setting one
		// directly.
		intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		startActivity(intent);
	}
	
	 @Override
	 public void onBackPressed() {
			finish();
		}
}
