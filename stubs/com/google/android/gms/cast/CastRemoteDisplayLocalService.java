package com.google.android.gms.cast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Stand-in for Play services (its maker's, not fetched): the service that runs a Cast remote
 * display. Its logger writes to android.util.Log, and its hook stops the running instance, as
 * when a Cast device's session ends.
 */
public class CastRemoteDisplayLocalService extends Service {
	static final Logger zzapq = new Logger();
	private static CastRemoteDisplayLocalService running;

	static final class Logger {
		void zzb(String message) {
			Log.d("CastRemoteDisplayLocalService", message);
		}
	}

	/** Stops the running service; the stand-in does so whatever the flag says. */
	static void access$6800(boolean flag) {
		if (running != null) {
			running.stopSelf();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		running = this;
	}

	@Override
	public void onDestroy() {
		running = null;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
