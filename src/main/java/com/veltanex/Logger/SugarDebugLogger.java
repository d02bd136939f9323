package com.veltanex.Logger;

import android.util.Log;

public class SugarDebugLogger {

	private static final String TAG = "SugarDebugLogger";

	public static void d(String message) {
		// An exception's message may be null, which android.util.Log does not take.
		Log.d(TAG, String.valueOf(message));
	}
}
