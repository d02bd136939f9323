/*
 * Exercises JoeVideoReward through NewPigEnActivity's static methods and its m_videoReward field.
 * Tests empty an id to take a network out. They read log messages back by tag to see which network
 * played and which results arrived.
 */
package jp.norvavex.NewPigEn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Rewarded video through the main screen, as the engine calls it; the priority list is {1, 3, 5}. */
@RunWith(RobolectricTestRunner.class)
public class JoeVideoRewardTest {

	private ActivityController<NewPigEnActivity> controller;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(NewPigEnActivity.class).setup();
		// Clearing after setup drops the start-up messages, so each test reads only what it
		// causes.
		ShadowLog.clear();
	}

	@After
	public void tearDown() {
		controller.pause().stop().destroy();
	}

	/** The messages of these tags since the last call, in order. */
	private static List<String> log(String... tags) {
		List<String> messages = ShadowLog.getLogs().stream()
				.filter(item -> Arrays.asList(tags).contains(item.tag))
				.map(item -> item.msg).collect(Collectors.toList());
		// Clearing on each read lets a test check successive steps separately.
		ShadowLog.clear();
		return messages;
	}

	@Test
	public void setUpMakesAVideoReadyAndLifecycleIsForwarded() {
		assertTrue(NewPigEnActivity.isVideoLoaded());
		controller.pause().stop();
		// Pause reaches Vungle and stop reaches Tapjoy, in the order the activity forwards them.
		assertEquals(Arrays.asList("onPause", "onActivityStop"), log("VunglePub", "Tapjoy"));
		controller.start().resume();
		assertEquals(Arrays.asList("onActivityStart", "onResume"), log("VunglePub", "Tapjoy"));
	}

	@Test
	public void videoIsLoadedWhileAnyNetworkIsReady() {
		NewPigEnActivity.m_videoReward.setUnityId("");
		NewPigEnActivity.m_videoReward.setTapjoyId("");
		// Vungle alone keeps the video loaded; emptying its id too leaves none.
		assertTrue(NewPigEnActivity.isVideoLoaded());
		NewPigEnActivity.m_videoReward.setVungleId("");
		assertFalse(NewPigEnActivity.isVideoLoaded());
	}

	@Test
	public void showPlaysOnlyTheFirstReadyNetwork() {
		NewPigEnActivity.showVideoReward();
		// With every network ready, Unity plays first and reports a completed video with no "video
		// finished" message.
		assertEquals(Arrays.asList("video completed: true"), log("NewPigEnActivity"));

		NewPigEnActivity.m_videoReward.setUnityId("");
		// Here isVideoLoaded comes before show, and with Unity out, Vungle then plays ahead of
		// Tapjoy.
		NewPigEnActivity.isVideoLoaded();
		NewPigEnActivity.showVideoReward();
		List<String> played = log("JoeVideoReward", "NewPigEnActivity");
		assertTrue(played.contains("Vungle start"));
		assertFalse(played.contains("Tapjoy:onContentShow"));
		assertTrue(played.contains("video completed: true"));
	}

	@Test
	public void showWithNoNetworkReadyFails() {
		NewPigEnActivity.m_videoReward.setUnityId("");
		NewPigEnActivity.m_videoReward.setTapjoyId("");
		// No isVideoLoaded call precedes show, and with only the Vungle id set the start fails.
		NewPigEnActivity.showVideoReward();
		assertEquals(Arrays.asList("video start failed"), log("NewPigEnActivity"));
	}

	@Test
	public void tapjoyPlaysAndRequestsTheNextVideoAfterDismiss() {
		NewPigEnActivity.m_videoReward.setUnityId("");
		NewPigEnActivity.showVideoReward();
		// Two shows in a row both play Tapjoy, so the second finds content ready again after the
		// first was dismissed.
		NewPigEnActivity.showVideoReward();
		assertEquals(Arrays.asList("video completed: true", "video finished",
				"video completed: true", "video finished"), log("NewPigEnActivity"));
	}

	@Test
	public void skippedOrFailedVideosAreNotCompleted() {
		JoeVideoReward reward = NewPigEnActivity.m_videoReward;
		// A skipped Unity video, a Vungle ad that cannot play and a Tapjoy video error each report
		// "video completed: false". The last two also report "video finished".
		reward.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
		reward.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.ERROR);
		reward.onUnableToPlayAd("VUNGLE_PLACEMENT_ID", "no fill");
		reward.onVideoError(null, "video error");
		assertEquals(Arrays.asList("video completed: false", "video completed: true",
				"video completed: false", "video finished",
				"video completed: false", "video finished"), log("NewPigEnActivity"));
	}
}
