// Stand-in for the UC Union ads SDK: what an ad tells the app.
package com.ucweb.union.ads;

public interface AdListener {
	void onAdLoaded(UnionAd ad);

	void onAdShowed(UnionAd ad);

	void onAdClicked(UnionAd ad);

	void onAdError(UnionAd ad, AdError error);

	void onAdClosed(UnionAd ad);
}
