// Stand-in for the UC Union ads SDK: no network; a request loads later on the main looper,
// as a real answer would arrive, and show only logs and tells the listener.
package com.ucweb.union.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements UnionAd {
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.i("UnionAds", "interstitial requested for pub " + request.pub);
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
	}

	public void show() {
		Log.i("UnionAds", "interstitial shown");
		listener.onAdShowed(this);
	}
}
