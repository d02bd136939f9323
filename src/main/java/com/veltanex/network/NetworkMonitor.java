/*
 * Keeps one process-wide monitor that owns three receivers and forwards their events: system
 * connectivity changes and ringer-mode changes go to AdManager, and in-app ad-view broadcasts go
 * to AdViewEventHandler. The static register and unregister methods act on the singleton's fields.
 * A non-null field marks a receiver as registered, so repeated register calls do nothing. All
 * registration goes through AdManager.getContext(), so that context must be set first. restart
 * tears everything down and re-registers only when a context exists. The class also offers static
 * queries for connectivity and silent mode.
 */
package com.veltanex.network;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.LocalBroadcastManager;

import com.veltanex.AdManager;
import com.veltanex.AdViewEventHandler;
import com.veltanex.Logger.SugarDebugLogger;
import com.veltanex.View.AdView;

public class NetworkMonitor {

	/**
	 * Set before registration and cleared after a successful unregister; while it is non-null,
	 * registerConnectivity returns early.
	 */
	private ConnectivityReceiver connectivityReceiver;

	private RingerReceiver ringerReceiver;

	/**
	 * Registered with LocalBroadcastManager rather than the Context, so it only receives in-app
	 * broadcasts with the action "adViewReceiver".
	 */
	private AdViewReceiver adViewReceiver;

	public static final IntentFilter connectivityFilter = new IntentFilter(
			ConnectivityManager.CONNECTIVITY_ACTION);

	public static final IntentFilter ringerFilter = new IntentFilter(
			AudioManager.RINGER_MODE_CHANGED_ACTION);

	/**
	 * Holder idiom: the JVM creates the instance once, on the first getInstance call, and class
	 * initialization makes that creation thread-safe.
	 */
	private static class InstanceHolder {
		private static final NetworkMonitor instance = new NetworkMonitor();
	}

	private NetworkMonitor() {
	}

	public static NetworkMonitor getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * Unregistering first matters, because each register call returns early while its field is
	 * non-null; without a context, every receiver is left unregistered.
	 */
	public static void restart() {
		unregisterAll();
		if (AdManager.getContext() == null) {
			return;
		}
		registerAll();
	}

	public static void registerAll() {
		registerConnectivity();
		registerRinger();
        registerAdView();
	}

	public static void registerConnectivity() {
		NetworkMonitor monitor = getInstance();
		if (monitor.connectivityReceiver != null) {
			return;
		}
		monitor.connectivityReceiver = new ConnectivityReceiver();
		AdManager.getContext().registerReceiver(monitor.connectivityReceiver,
				NetworkMonitor.connectivityFilter);
		monitor.connectivityReceiver
				.setCallback(new ConnectivityReceiver.ConnectivityCallback() {
					@Override
					public void onConnectivityStateChanged(ConnectivityReceiver.ConnectivityState state) {
						// NONE and ERROR both count as disconnected; any other state is reported
						// as connected.
						if (state == ConnectivityReceiver.ConnectivityState.NONE
								|| state == ConnectivityReceiver.ConnectivityState.ERROR) {
							getInstance().onNetworkDisconnected();
						} else {
							getInstance().onNetworkConnected();
						}
					}
				});
	}

	public static void registerRinger() {
		NetworkMonitor monitor = getInstance();
		if (monitor.ringerReceiver != null) {
			return;
		}
		monitor.ringerReceiver = new RingerReceiver();
		AdManager.getContext().registerReceiver(monitor.ringerReceiver, NetworkMonitor.ringerFilter);
		monitor.ringerReceiver
				.setCallback(new RingerReceiver.RingerCallback() {
					@Override
					public void onRingerModeChanged(RingerReceiver.RingerMode ringerMode) {
						getInstance().onRingerModeChanged(ringerMode);
					}
				});
	}

    public static void registerAdView() {
        NetworkMonitor monitor = getInstance();
        if (monitor.adViewReceiver != null) {
            return;
        }
        monitor.adViewReceiver = new AdViewReceiver();
        // Because this goes through LocalBroadcastManager, it must also be removed through
        // LocalBroadcastManager, which unregisterAdView does.
        LocalBroadcastManager.getInstance(AdManager.getContext()).registerReceiver(
                monitor.adViewReceiver,
                new IntentFilter("adViewReceiver"));
        monitor.adViewReceiver
                .setCallback(new AdViewReceiver.AdViewEventCallback() {
                    @Override
                    public void onAdViewEvent(AdView adView, AdViewReceiver.AdViewEvent event) {
                        getInstance().onAdViewEvent(adView, event);
                    }
                });
    }

	public static void unregisterAll() {
		unregisterConnectivity();
		unregisterRinger();
        unregisterAdView();
	}

	public static void unregisterConnectivity() {
		NetworkMonitor monitor = getInstance();
		if (monitor.connectivityReceiver != null) {
			Context context = AdManager.getContext();
			// If the context is gone, this returns without clearing the field, so the receiver
			// still counts as registered and registerConnectivity will skip it.
			if (context == null) {
				return;
			}
			context.unregisterReceiver(monitor.connectivityReceiver);
			monitor.connectivityReceiver = null;
		}
	}

	public static void unregisterRinger() {
		NetworkMonitor monitor = getInstance();
		if (monitor.ringerReceiver != null) {
			Context context = AdManager.getContext();
			if (context == null) {
				return;
			}
			context.unregisterReceiver(monitor.ringerReceiver);
			monitor.ringerReceiver = null;
		}
	}

    public static void unregisterAdView() {
        NetworkMonitor monitor = getInstance();
        if (monitor.adViewReceiver != null) {
            // Same rule as the other unregister methods: no context means the field stays set.
            if (AdManager.getContext() == null) {
                return;
            }
            LocalBroadcastManager.getInstance(AdManager.getContext()).unregisterReceiver(
                    monitor.adViewReceiver);
            monitor.adViewReceiver = null;
        }
    }

	public void onNetworkConnected() {
		AdManager.getInstance().onNetworkConnected();
	}

	public void onNetworkDisconnected() {
		AdManager.getInstance().onNetworkDisconnected();
	}

	public void onRingerModeChanged(RingerReceiver.RingerMode ringerMode) {
		AdManager.getInstance().onRingerModeChanged(ringerMode);
	}

	/**
	 * Both checks use AdManager's context; the result is true if either Wi-Fi or mobile reports
	 * connected.
	 */
	public static boolean isConnected() {
		return isWifiConnected(AdManager.getContext())
				|| isMobileConnected(AdManager.getContext());
	}

	public static boolean isWifiConnected(Context context) {
		return ConnectivityReceiver.isWifiConnected(context);
	}

	public static boolean isMobileConnected(Context context) {
		return ConnectivityReceiver.isMobileConnected(context);
	}

	public static boolean isSilentMode() {
		// This uses the activity's application context rather than AdManager.getContext(), so
		// AdManager must hold an activity or the call throws NullPointerException.
		return RingerReceiver.isSilentMode(AdManager.getInstance().getActivity().getApplicationContext());
	}

	/**
	 * The failure is logged and rethrown, so callers still see the exception.
	 */
	public static NetworkInfo getActiveNetworkInfo(Context context)
			throws Exception {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// ConnectivityManager returns null here when no network is active, so callers must
			// handle a null result.
			return cm.getActiveNetworkInfo();

		} catch (Exception e) {
			SugarDebugLogger.d(e.getMessage());
			throw e;
		}
	}

    /**
     * Unlike the other forwarders, ad-view events go to AdViewEventHandler, not AdManager.
     */
    public void onAdViewEvent(AdView adView, AdViewReceiver.AdViewEvent event) {
        AdViewEventHandler.getInstance().onAdViewEvent(adView, event);
    }

}
