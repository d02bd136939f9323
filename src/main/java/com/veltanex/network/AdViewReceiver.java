/*
 * Turns the local "adViewReceiver" broadcast into a callback. onReceive looks up the view by the
 * id extra in AdManager's activity. When that view is an AdView and a callback is set, it passes
 * the view on with the event decoded from its enum name.
 */
package com.veltanex.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.veltanex.AdManager;
import com.veltanex.View.AdView;

/**
 * Receives the local "adViewReceiver" broadcast: the extra EXTRA_AD_VIEW_ID names the ad view in
 * AdManager's activity, and EXTRA_EVENT the AdViewEvent by name.
 */
public class AdViewReceiver extends BroadcastReceiver {

	public static final String EXTRA_AD_VIEW_ID = "adViewId";

	public static final String EXTRA_EVENT = "event";

	public enum AdViewEvent {
		SHOWN, CLOSED
	}

	public interface AdViewEventCallback {
		void onAdViewEvent(AdView adView, AdViewEvent event);
	}

	private AdViewEventCallback callback;

	public void setCallback(AdViewEventCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		View view = AdManager.getInstance().getActivity()
				.findViewById(intent.getIntExtra(EXTRA_AD_VIEW_ID, View.NO_ID));
		// The instanceof check also drops the NO_ID default and ids that match no view, since
		// findViewById then gives null.
		if (callback != null && view instanceof AdView) {
			callback.onAdViewEvent((AdView) view,
					AdViewEvent.valueOf(intent.getStringExtra(EXTRA_EVENT)));
		}
	}
}
