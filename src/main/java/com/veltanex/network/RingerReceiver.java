/*
 * Passes each ringer-mode broadcast to a callback as a RingerMode, and answers on demand whether
 * the phone is out of normal ring mode.
 */
package com.veltanex.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Receives ringer-mode changes and reports the mode to its callback.
 */
public class RingerReceiver extends BroadcastReceiver {

	/**
	 * In the order of AudioManager's RINGER_MODE_SILENT (0), _VIBRATE (1) and _NORMAL (2).
	 */
	public enum RingerMode {
		SILENT, VIBRATE, NORMAL
	}

	public interface RingerCallback {
		void onRingerModeChanged(RingerMode ringerMode);
	}

	private RingerCallback callback;

	public void setCallback(RingerCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast without the extra counts as NORMAL.
		int mode = intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, AudioManager.RINGER_MODE_NORMAL);
		if (callback != null) {
			// The raw mode indexes the enum directly, so 1 gives VIBRATE; a value outside 0 to 2
			// would throw ArrayIndexOutOfBoundsException.
			callback.onRingerModeChanged(RingerMode.values()[mode]);
		}
	}

	public static boolean isSilentMode(Context context) {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// Vibrate counts as silent too: only RINGER_MODE_NORMAL gives false.
		return am.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
	}
}
