/*
 * Starts both ad SDKs once per process, before any activity runs, using the application context.
 */
package com.jallero.deepika;

import android.app.Application;

import com.ucweb.union.ads.UnionAdsSdk;

import io.mobby.sdk.Cryopiggy;

public class Myappinit extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		
		Cryopiggy.init(getApplicationContext(), "YOUR_APP_KEY");
		
		UnionAdsSdk.start(getApplicationContext());
	}
	
}
