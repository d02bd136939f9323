package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

/** Stand-in for the Tapjoy SDK (an ad service, not rebuilt): a non-empty SDK key connects. */
public final class Tapjoy {
	private static final String TAG = "Tapjoy";

	/**
	 * Answers at once, unlike the real SDK, which connects to its server asynchronously.
	 */
	public static void connect(Context context, String sdkKey, Hashtable<String, ?> connectFlags, TJConnectListener listener) {
		if (sdkKey == null || sdkKey.isEmpty()) {
			listener.onConnectFailure();
		} else {
			listener.onConnectSuccess();
		}
	}

	public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
		return new TJPlacement(listener);
	}

	public static void onActivityStart(Activity activity) {
		Log.d(TAG, "onActivityStart");
	}

	public static void onActivityStop(Activity activity) {
		Log.d(TAG, "onActivityStop");
	}
}
