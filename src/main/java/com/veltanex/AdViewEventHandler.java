package com.veltanex;

import android.view.View;

import com.veltanex.View.AdView;
import com.veltanex.network.AdViewReceiver;

/**
 * Applies the events of the local "adViewReceiver" broadcast to their ad views.
 */
public class AdViewEventHandler {

	private static final AdViewEventHandler instance = new AdViewEventHandler();

	public static AdViewEventHandler getInstance() {
		return instance;
	}

	public void onAdViewEvent(AdView adView, AdViewReceiver.AdViewEvent event) {
		adView.setVisibility(event == AdViewReceiver.AdViewEvent.SHOWN ? View.VISIBLE : View.GONE);
	}
}
