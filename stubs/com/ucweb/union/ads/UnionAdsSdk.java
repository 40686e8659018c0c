// Stand-in for the UC Union ads SDK, which no registry serves: start only logs that it ran.
package com.ucweb.union.ads;

import android.content.Context;
import android.util.Log;

public final class UnionAdsSdk {
	public static void start(Context context) {
		Log.i("UnionAds", "started for " + context.getPackageName());
	}
}
