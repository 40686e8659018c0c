// Stand-in for the Mobby SDK, which no registry serves: init only logs the key it was given.
package io.mobby.sdk;

import android.content.Context;
import android.util.Log;

public final class Cryopiggy {
	public static void init(Context context, String appKey) {
		Log.i("Cryopiggy", "init with key " + appKey);
	}
}
