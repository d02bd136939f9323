/*
 * The main screen loads the native library, shows a plain coloured view and registers itself with
 * AdManager. It owns the one JoeVideoReward and forwards each lifecycle step to it. The engine
 * reaches the video through two static methods, so the reward lives in a static field that
 * onCreate fills. Both methods need onCreate to have run.
 */
package jp.norvavex.NewPigEn;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.veltanex.AdManager;
import com.veltanex.network.NetworkMonitor;

/**
 * The main screen, which TitleActivity opens by name. It hosts the native game engine; a solid
 * colour stands in for the engine's view. Rewarded-video results are logged.
 */
public class NewPigEnActivity extends Activity implements JoeVideoReward.JoeVideoRewardListener {

	static {
		// Runs once when the class loads, so the library is in place before any activity instance
		// exists.
		System.loadLibrary("newpigen");
	}

	private static final String TAG = "NewPigEnActivity";

	static JoeVideoReward m_videoReward = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View engineView = new View(this);
		engineView.setBackgroundColor(getColor(R.color.engine_placeholder));
		setContentView(engineView);

		// Setting the activity restarts NetworkMonitor on its context.
		AdManager.getInstance().setActivity(this);

		m_videoReward = new JoeVideoReward(this, this);
		// Each network gets its own id; the tests show that an empty id takes that network out of
		// isVideoLoaded and showVideoReward.
		m_videoReward.setUnityId("UNITY_GAME_ID");
		m_videoReward.setTapjoyId("TAPJOY_SDK_KEY");
		m_videoReward.setVungleId("VUNGLE_APP_ID");
	}

	@Override
	protected void onStart() {
		super.onStart();
		m_videoReward.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_videoReward.resume();
	}

	@Override
	protected void onPause() {
		// Pause and stop reach the reward before the superclass call, mirroring onStart and
		// onResume, where they come after it.
		m_videoReward.pause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		m_videoReward.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		m_videoReward.destroy();
		// Releases NetworkMonitor's receivers before the activity goes.
		NetworkMonitor.unregisterAll();
		super.onDestroy();
	}

	/*******************************************************************************/
	//
	//	called by the engine through JNI
	//
	/*******************************************************************************/
	public static boolean isVideoLoaded() {
		return m_videoReward.isVideoLoaded();
	}

	public static void showVideoReward() {
		m_videoReward.showVideoReward();
	}

	/*******************************************************************************/
	//
	//	JoeVideoRewardListener: results are logged
	//
	/*******************************************************************************/
	@Override
	public void onStarted() {
		Log.d(TAG, "video started");
	}

	@Override
	public void onStartFailed() {
		Log.d(TAG, "video start failed");
	}

	@Override
	public void onFinished() {
		Log.d(TAG, "video finished");
	}

	@Override
	public void onCompleted(boolean isCompleted) {
		Log.d(TAG, "video completed: " + isCompleted);
	}

	@Override
	public void onCanceled() {
		Log.d(TAG, "video canceled");
	}
}
