package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt). A non-empty game id makes an ad
 * ready; show plays it to the end at once, and the next ad is ready again straight away.
 */
public final class UnityAds {
	public enum FinishState { ERROR, SKIPPED, COMPLETED }

	public enum UnityAdsError { INVALID_ARGUMENT }

	private static final String PLACEMENT = "rewardedVideo";
	private static IUnityAdsListener listener;
	private static boolean ready;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
		listener = unityAdsListener;
		ready = gameId != null && !gameId.isEmpty();
		if (ready) {
			listener.onUnityAdsReady(PLACEMENT);
		} else {
			listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "empty game id");
		}
	}

	public static boolean isReady() {
		return ready;
	}

	public static void show(Activity activity) {
		listener.onUnityAdsStart(PLACEMENT);
		listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
	}
}
