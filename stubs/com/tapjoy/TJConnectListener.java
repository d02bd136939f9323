package com.tapjoy;

/** Stand-in for the Tapjoy SDK (an ad service, not rebuilt): the result of connect. */
public interface TJConnectListener {
	void onConnectSuccess();
	void onConnectFailure();
}
