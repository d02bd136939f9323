package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services (its maker's, not fetched): the remote display's session callbacks. */
public final class CastRemoteDisplay {
	public interface CastRemoteDisplaySessionCallbacks {
		void onRemoteDisplayEnded(Status status);
	}
}
