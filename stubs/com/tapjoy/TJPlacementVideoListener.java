package com.tapjoy;

/** Stand-in for the Tapjoy SDK (an ad service, not rebuilt): video events of a placement. */
public interface TJPlacementVideoListener {
	void onVideoStart(TJPlacement placement);
	void onVideoError(TJPlacement placement, String message);
	void onVideoComplete(TJPlacement placement);
}
