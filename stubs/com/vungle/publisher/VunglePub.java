package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Vungle SDK (an ad service, not rebuilt). init with a non-empty app id takes
 * its placements; loadAd makes one playable, and playAd plays it to the end and uses it up.
 */
public class VunglePub {
	private static final String TAG = "VunglePub";
	private static final VunglePub instance = new VunglePub();

	private List<String> placements = Arrays.asList();
	private final Set<String> playable = new HashSet<String>();
	private final AdConfig globalAdConfig = new AdConfig();
	private VungleAdEventListener listener;

	public static VunglePub getInstance() {
		return instance;
	}

	public void init(Context context, String appId, String[] placementReferenceIds, VungleInitListener initListener) {
		playable.clear();
		if (appId == null || appId.isEmpty()) {
			placements = Arrays.asList();
			initListener.onFailure(new IllegalArgumentException("empty app id"));
			return;
		}
		placements = Arrays.asList(placementReferenceIds);
		initListener.onSuccess();
	}

	public AdConfig getGlobalAdConfig() {
		return globalAdConfig;
	}

	public void clearAndSetEventListeners(VungleAdEventListener eventListener) {
		listener = eventListener;
	}

	public void loadAd(String placementReferenceId) {
		if (placements.contains(placementReferenceId) && playable.add(placementReferenceId) && listener != null) {
			listener.onAdAvailabilityUpdate(placementReferenceId, true);
		}
	}

	public boolean isAdPlayable(String placementReferenceId) {
		return playable.contains(placementReferenceId);
	}

	/**
	 * Ends the ad at once as a successful view with no click. The real SDK plays it full screen
	 * and reports the outcome only when the viewer closes it.
	 */
	public void playAd(String placementReferenceId, AdConfig adConfig) {
		if (!playable.remove(placementReferenceId)) {
			listener.onUnableToPlayAd(placementReferenceId, "no ad loaded");
			return;
		}
		listener.onAdStart(placementReferenceId);
		listener.onAdEnd(placementReferenceId, true, false);
	}

	public void onResume() {
		Log.d(TAG, "onResume");
	}

	public void onPause() {
		Log.d(TAG, "onPause");
	}
}
