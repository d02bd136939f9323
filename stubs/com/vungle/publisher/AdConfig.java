package com.vungle.publisher;

/** Stand-in for the Vungle SDK (an ad service, not rebuilt): the settings an ad plays with. */
public class AdConfig {

	/** The stand-in plays no sound, so the setting has nothing to change. */
	public void setSoundEnabled(boolean isSoundEnabled) {
	}
}
