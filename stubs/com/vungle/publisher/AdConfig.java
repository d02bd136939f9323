package com.vungle.publisher;

/** Stand-in for the Vungle SDK (an ad service, not rebuilt): the settings an ad plays with. */
public class AdConfig {
	private boolean soundEnabled;

	public void setSoundEnabled(boolean isSoundEnabled) {
		soundEnabled = isSoundEnabled;
	}
}
