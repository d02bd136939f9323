package com.veltanex;

import android.app.Activity;
import android.content.Context;

import com.veltanex.Logger.SugarDebugLogger;
import com.veltanex.network.NetworkMonitor;
import com.veltanex.network.RingerReceiver;

/**
 * Singleton that holds the app's main activity and keeps what NetworkMonitor reports.
 */
public class AdManager {

	private static final AdManager instance = new AdManager();

	private Activity activity;

	private boolean networkConnected;

	private RingerReceiver.RingerMode ringerMode;

	public static AdManager getInstance() {
		return instance;
	}

	/**
	 * The application context of the activity held, or null before the app sets one.
	 */
	public static Context getContext() {
		Activity activity = instance.activity;
		return activity == null ? null : activity.getApplicationContext();
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Called by the app with its main activity; the network monitor starts again on its context.
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
		NetworkMonitor.restart();
	}

	public boolean isNetworkConnected() {
		return networkConnected;
	}

	public RingerReceiver.RingerMode getRingerMode() {
		return ringerMode;
	}

	public void onNetworkConnected() {
		networkConnected = true;
		SugarDebugLogger.d("network connected");
	}

	public void onNetworkDisconnected() {
		networkConnected = false;
		SugarDebugLogger.d("network disconnected");
	}

	public void onRingerModeChanged(RingerReceiver.RingerMode ringerMode) {
		this.ringerMode = ringerMode;
		SugarDebugLogger.d("ringer mode " + ringerMode);
	}
}
