/*
 * Reports connectivity to a callback: getState reduces each broadcast to one ConnectivityState
 * from the active network. The two static checks ask the system about Wi-Fi or mobile directly,
 * without the callback.
 */
package com.veltanex.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receives connectivity changes and reports the state to its callback.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

	public enum ConnectivityState {
		NONE, ERROR, WIFI, MOBILE, OTHER
	}

	public interface ConnectivityCallback {
		void onConnectivityStateChanged(ConnectivityState state);
	}

	private ConnectivityCallback callback;

	public void setCallback(ConnectivityCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (callback != null) {
			callback.onConnectivityStateChanged(getState(context));
		}
	}

	private static ConnectivityState getState(Context context) {
		NetworkInfo info;
		// Any exception while reading the active network yields ERROR instead of reaching
		// onReceive, for example a SecurityException without the network-state permission.
		try {
			info = NetworkMonitor.getActiveNetworkInfo(context);
		} catch (Exception e) {
			return ConnectivityState.ERROR;
		}
		// No active network, and one that is present but not connected, both count as NONE.
		if (info == null || !info.isConnected()) {
			return ConnectivityState.NONE;
		}
		switch (info.getType()) {
			case ConnectivityManager.TYPE_WIFI:
				return ConnectivityState.WIFI;
			case ConnectivityManager.TYPE_MOBILE:
				return ConnectivityState.MOBILE;
			// Any other type, for example Ethernet or Bluetooth, becomes OTHER.
			default:
				return ConnectivityState.OTHER;
		}
	}

	public static boolean isWifiConnected(Context context) {
		return isConnected(context, ConnectivityManager.TYPE_WIFI);
	}

	public static boolean isMobileConnected(Context context) {
		return isConnected(context, ConnectivityManager.TYPE_MOBILE);
	}

	private static boolean isConnected(Context context, int type) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getNetworkInfo(type);
		return info != null && info.isConnected();
	}
}
