package com.google.android.gms.common.api;

/** Stand-in for Play services (its maker's, not fetched): the status a call ends with. */
public final class Status {
	private final int statusCode;

	public Status(int statusCode) {
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
