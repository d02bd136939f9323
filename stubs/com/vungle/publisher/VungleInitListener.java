package com.vungle.publisher;

/** Stand-in for the Vungle SDK (an ad service, not rebuilt): the result of init. */
public interface VungleInitListener {
	void onSuccess();
	void onFailure(Throwable throwable);
}
