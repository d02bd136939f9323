package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK (an ad service, not rebuilt). requestContent makes content
 * ready; showContent plays its video to the end, uses it up and dismisses it.
 */
public class TJPlacement {
	private final TJPlacementListener listener;
	private TJPlacementVideoListener videoListener;
	private boolean contentReady;

	TJPlacement(TJPlacementListener placementListener) {
		listener = placementListener;
	}

	public void requestContent() {
		contentReady = true;
		listener.onRequestSuccess(this);
		listener.onContentReady(this);
	}

	public void setVideoListener(TJPlacementVideoListener placementVideoListener) {
		videoListener = placementVideoListener;
	}

	public boolean isContentAvailable() {
		return contentReady;
	}

	public boolean isContentReady() {
		return contentReady;
	}

	public void showContent() {
		listener.onContentShow(this);
		if (videoListener != null) {
			videoListener.onVideoStart(this);
			videoListener.onVideoComplete(this);
		}
		contentReady = false;
		listener.onContentDismiss(this);
	}
}
