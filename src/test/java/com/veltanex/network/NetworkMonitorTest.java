/*
 * Drives NetworkMonitor through the real start path. setUp builds NewPigEnActivity to resumed; its
 * onCreate hands itself to AdManager and so restarts the monitor. tearDown destroys the activity,
 * which unregisters the receivers. Tests send system or local broadcasts and idle the main looper
 * so the receivers run. They then read the outcome from AdManager, the views or Robolectric's
 * record of registered receivers.
 */
package com.veltanex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;

import com.veltanex.AdManager;
import com.veltanex.View.AdView;

import jp.norvavex.NewPigEn.NewPigEnActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The monitor as the main screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

	private ActivityController<NewPigEnActivity> controller;
	private Application app;
	private ShadowConnectivityManager connectivity;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(NewPigEnActivity.class).setup();
		app = RuntimeEnvironment.getApplication();
		connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
	}

	@After
	public void tearDown() {
		// Destroying releases the receivers, so no registration outlives a test.
		controller.pause().stop().destroy();
	}

	private static NetworkInfo network(int type, boolean connected) {
		// Both the detailed state and the connected flag follow connected; subtype 0 and available
		// true are fixed.
		return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
	}

	private void broadcast(Intent intent, boolean local) {
		if (local) {
			LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
		} else {
			app.sendBroadcast(intent);
		}
		// Broadcasts are queued on the main looper; without idling, no receiver would have run
		// when the assertions read the state.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void connectivityBroadcastReachesAdManager() {
		connectivity.setActiveNetworkInfo(null);
		broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION), false);
		assertFalse(AdManager.getInstance().isNetworkConnected());

		connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, true));
		broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION), false);
		assertTrue(AdManager.getInstance().isNetworkConnected());

		// getActiveNetworkInfo throws: ERROR, reported as disconnected.
		Context broken = new ContextWrapper(app) {
			@Override
			public Object getSystemService(String name) {
				throw new SecurityException("no network state permission");
			}
		};
		Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		shadowOf(app).getReceiversForIntent(change).get(0).onReceive(broken, change);
		assertFalse(AdManager.getInstance().isNetworkConnected());
	}

	@Test
	public void ringerBroadcastReachesAdManagerAndSilentModeFollowsTheRinger() {
		broadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION)
				.putExtra(AudioManager.EXTRA_RINGER_MODE, AudioManager.RINGER_MODE_VIBRATE), false);
		assertSame(RingerReceiver.RingerMode.VIBRATE, AdManager.getInstance().getRingerMode());

		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		// isSilentMode takes no context, yet follows the ringer set on the application's
		// AudioManager.
		assertTrue(NetworkMonitor.isSilentMode());
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		assertFalse(NetworkMonitor.isSilentMode());
	}

	@Test
	public void adViewBroadcastIsAppliedToItsView() {
		Activity activity = controller.get();
		AdView adView = new AdView(activity);
		adView.setId(View.generateViewId());
		// The view must be in the activity that AdManager holds, since the receiver looks it up
		// there by id.
		activity.addContentView(adView, new ViewGroup.LayoutParams(100, 50));
		Intent event = new Intent("adViewReceiver").putExtra(AdViewReceiver.EXTRA_AD_VIEW_ID, adView.getId());
		// The same intent is sent twice; the second putExtra replaces the event, so CLOSED hides
		// the view and SHOWN shows it again.
		broadcast(event.putExtra(AdViewReceiver.EXTRA_EVENT, "CLOSED"), true);
		assertEquals(View.GONE, adView.getVisibility());
		broadcast(event.putExtra(AdViewReceiver.EXTRA_EVENT, "SHOWN"), true);
		assertEquals(View.VISIBLE, adView.getVisibility());
	}

	@Test
	public void eachReceiverIsRegisteredOnceAndAllAreReleased() {
		NetworkMonitor.registerAll();
		NetworkMonitor.restart();
		// Still two after registerAll and restart on a running monitor, so registering again adds
		// no duplicates. The local ad view receiver is not counted, as LocalBroadcastManager keeps
		// its own list.
		assertEquals(2, shadowOf(app).getRegisteredReceivers().size());

		NetworkMonitor.unregisterAll();
		assertEquals(0, shadowOf(app).getRegisteredReceivers().size());
	}

	@Test
	public void withNoContextNothingIsRegisteredAgainAndALaterCallReleases() {
		Activity activity = controller.get();
		// With a null activity, unregisterAll releases nothing, leaving the two receivers from
		// setUp.
		AdManager.getInstance().setActivity(null);
		NetworkMonitor.unregisterAll();
		assertEquals(2, shadowOf(app).getRegisteredReceivers().size());

		// Once a context is back, a later unregisterAll releases them.
		AdManager.getInstance().setActivity(activity);
		NetworkMonitor.unregisterAll();
		assertEquals(0, shadowOf(app).getRegisteredReceivers().size());
	}

	@Test
	public void connectionChecksAnswerFromTheSystem() throws Exception {
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, true));
		assertFalse(NetworkMonitor.isWifiConnected(app));
		assertTrue(NetworkMonitor.isMobileConnected(app));
		// With Wi-Fi down, isConnected follows the mobile network: true here, false once it drops
		// below.
		assertTrue(NetworkMonitor.isConnected());

		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, false));
		assertFalse(NetworkMonitor.isConnected());

		NetworkInfo active = network(ConnectivityManager.TYPE_WIFI, true);
		connectivity.setActiveNetworkInfo(active);
		// The active network comes back as the very object ShadowConnectivityManager holds.
		assertSame(active, NetworkMonitor.getActiveNetworkInfo(app));
	}
}
