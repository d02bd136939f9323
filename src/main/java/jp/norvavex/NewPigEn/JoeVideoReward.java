/*
 * Puts three rewarded-video SDKs, Unity Ads, Vungle and Tapjoy, behind one listener interface.
 * Each SDK is started by its set*Id method. Readiness checks and playback walk a priority array of
 * codes supplied by native code: 1 is Unity, 3 is Vungle, 5 is Tapjoy, and 2 and 4 do nothing.
 * showVideoReward plays the first ready network. The SDK callbacks here turn finish, error and
 * dismiss events into onCompleted and onFinished on the listener. The host activity must forward
 * onStart/onStop and resume/pause so Tapjoy and Vungle follow its lifecycle.
 */
package jp.norvavex.NewPigEn;

import android.app.Activity;
import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VungleInitListener;
import com.vungle.publisher.VunglePub;

import java.util.Hashtable;

public class JoeVideoReward implements IUnityAdsListener, VungleAdEventListener, TJPlacementListener, TJPlacementVideoListener
{
	/**
	 * Implemented in native code; it is called again on every readiness check and every show, so
	 * the order can differ between calls.
	 */
	public static native int[] setPriorityArray();

	private String 							class_name 		= null;
	/**
	 * Lets anonymous listener classes hand this instance to the SDKs, since inside them `this` is
	 * the anonymous object.
	 */
	private JoeVideoReward 					m_self 			= null;
	private Activity						m_activity 		= null;

	/**
	 * Reset and recomputed on each isVideoLoaded call.
	 */
	private boolean							m_isVideoLoaded			= false;
	/**
	 * Reset to false at the start of each showVideoReward.
	 */
	private boolean							m_isVideoRewardComplete	= false;

	private String							m_unity_id      = null;
	private String							m_adcolony_appId = null;
	private String							m_adcolony_zoneId = null;
	private TJPlacement 					m_tapjoy        = null;
	private final VunglePub 			    m_vungle 		= VunglePub.getInstance();
	/**
	 * The same placement id is passed to init, loadAd, isAdPlayable and playAd, so all four must
	 * agree.
	 */
	private String							m_vungle_placement = "VUNGLE_PLACEMENT_ID";
	/**
	 * Stays null until Vungle init succeeds, so a play before then passes a null config.
	 */
	private AdConfig 						m_vungle_globalAdConfig = null;


	/**
	 * onCompleted tells whether the reward was earned, onFinished ends a playback cycle, and
	 * onStartFailed comes when no network in the priority order could start.
	 */
	public interface JoeVideoRewardListener
	{
		void onStarted();
		void onStartFailed();
		void onFinished();
		void onCompleted(boolean isCompleted);
		void onCanceled();
	}

	private JoeVideoRewardListener mListener;

	public JoeVideoReward(Activity activity, JoeVideoRewardListener listener)
	{
		this.m_activity = activity;
		mListener = listener;
		m_self = this;
		class_name = "JoeVideoReward";
	}

	/*******************************************************************************/
	//
	//	UnityAds
	//
	/*******************************************************************************/
	public void setUnityId(String id)
	{
		m_unity_id = id;

		// Registers this object as the Unity listener, so the onUnityAds* callbacks below arrive
		// here.
		UnityAds.initialize(m_activity, m_unity_id, this);
	}

	/*******************************************************************************/
	//
	//	TapJoy
	//
	/*******************************************************************************/
	public void setTapjoyId(String id)
	{
		Log.d(class_name, "Tapjoy setTapjoyId");
		Hashtable<String, Object> data = new Hashtable<String, Object>();
		Tapjoy.connect(m_activity, id, data, new TJConnectListener() {
			public void onConnectSuccess() {
				Log.d(class_name, "Tapjoy onConnectSuccess");	
				// The placement exists only after connect succeeds; m_self is passed because
				// `this` here is the TJConnectListener.
				m_tapjoy = Tapjoy.getPlacement("reward_video", m_self);

				if (m_tapjoy != null) {
					Log.d(class_name, "Tapjoy requestContent");
					// Preloads content so that isContentReady can become true before a show is
					// requested.
					m_tapjoy.requestContent();
					m_tapjoy.setVideoListener(m_self);
				}
			}

			public void onConnectFailure() {
				// With no placement, priority code 5 is skipped in both the readiness check and
				// the show.
				m_tapjoy = null;
			}
		});
	}

	/*******************************************************************************/
	//
	//	Vungle
	//
	/*******************************************************************************/
	public void setVungleId(String id)
	{
		// Vungle callbacks reach this object only after init succeeds, since the event listener is
		// attached in onSuccess.
		m_vungle.init(m_activity, id, new String[]{m_vungle_placement},
				new VungleInitListener() {
					@Override
					public void onSuccess() {
						//Initialization has succeeded and is ready to serve ads for the default placement placement
						
						//configure the default placement's AdConfig
						m_vungle_globalAdConfig = m_vungle.getGlobalAdConfig();
						m_vungle_globalAdConfig.setSoundEnabled(true);
						
						//Sets this class instance as the EventListener to receive ad playability and status events
						m_vungle.clearAndSetEventListeners(m_self);


					}

					@Override
					public void onFailure(Throwable throwable) {
						//Initialization has failed
					}
				}
		);
	}


	/**
	 * Returns true if any network in the array is ready, not only the first, because the loop
	 * never breaks. For example, with {3, 1}, Vungle not yet playable and Unity ready, Vungle's
	 * loadAd is still issued and Unity then sets true.
	 */
	public boolean isVideoLoaded()
	{
		m_isVideoLoaded = false;

		int[] priority_array = setPriorityArray();

		for(int idx = 0; idx < priority_array.length; idx++) {
			switch(priority_array[idx]) {
				case 1: {
					// ユニティ
					if (UnityAds.isReady()) {
						m_isVideoLoaded = true;
					}
					break;
				}
				case 2: {
					break;
				}
				case 3: {
					// ヴァンゲル
					m_vungle.loadAd(m_vungle_placement);
					if (m_vungle.isAdPlayable(m_vungle_placement)) {
						Log.d(class_name, "Vungle true");
						m_isVideoLoaded = true;
					}
					break;
				}
				case 4: {
					break;
				}
				case 5: {
					// Tapjoy counts as ready only when connect has succeeded and the placement has
					// content that is both available and ready.
					if (m_tapjoy != null && m_tapjoy.isContentAvailable() && m_tapjoy.isContentReady())
						m_isVideoLoaded = true;
					break;
				}
			}
		}

		return m_isVideoLoaded;
	}

	public boolean isVideoRewardCompleted()
	{
		return m_isVideoRewardComplete;
	}

	/**
	 * Walks the same priority order and stops at the first network that starts. For example, with
	 * {5, 1, 3}, Tapjoy not ready and Unity ready, it logs "TapJoy NG", shows Unity and stops, so
	 * Vungle is never checked.
	 */
	public void showVideoReward()
	{
		boolean isStart = false;
		m_isVideoRewardComplete = false;

		int[] priority_array = setPriorityArray();

		for(int idx = 0; idx < priority_array.length; idx++)
		{
			switch(priority_array[idx])
			{
				case 1:
				{
					if( UnityAds.isReady() )
					{
						Log.d(class_name, "UnityAd start");
						UnityAds.show(m_activity);
						isStart = true;
					}else{
						Log.d(class_name, "UnityAd NG");
					}
					break;
				}
				case 2:
				{
					break;
				}
				case 3:
				{
					if(m_vungle.isAdPlayable(m_vungle_placement))
					{
						Log.d(class_name, "Vungle start");
						isStart = true;
						m_vungle.playAd(m_vungle_placement, m_vungle_globalAdConfig);
					}
					break;
				}
				case 4:
				{
					break;
				}
				case 5:
				{
					if( m_tapjoy != null && m_tapjoy.isContentAvailable() && m_tapjoy.isContentReady() )
					{
						Log.d(class_name, "TapJoy start");
						isStart = true;
						m_tapjoy.showContent();
					}else{
						Log.d(class_name, "TapJoy NG");
					}
					break;
				}
			}
			// Stopping here ensures that at most one ad is started per call.
			if(isStart)
			{
				break;
			}
		}

		if(!isStart)
		{
			// This is the only place onStartFailed is fired.
			if(mListener != null)
				mListener.onStartFailed();
		}
	}

	public void destroy()
	{
	}

	public void onStart()
	{
		// onStart and onStop pass activity lifecycle events to Tapjoy; the host activity must call
		// them.
		Tapjoy.onActivityStart(m_activity);
	}
	public void onStop()
	{
		Tapjoy.onActivityStop(m_activity);
	}
	public void resume()
	{
		if(m_unity_id != null && m_adcolony_appId != null)
		{
			if(m_adcolony_appId != null)
			{

			}
		}
		// m_vungle is final and set at construction, so this branch always runs.
		if(m_vungle != null)
		{
			m_vungle.onResume();
		}
	}
	public void pause()
	{
		if(m_adcolony_appId != null)
		{

		}
		if(m_vungle != null)
		{
			m_vungle.onPause();
		}
	}

	/*******************************************************************************/
	//
	//	for Unity Ads
	//
	/*******************************************************************************/
	@Override
	public void onUnityAdsReady(String placementId) {
		/*  Ads are cached and ready to be shown. */
	}

	@Override
	public void onUnityAdsStart(String placementId) {

	}

	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
		// Any finish state other than SKIPPED, including ERROR, is reported as completed.
		if(finishState != UnityAds.FinishState.SKIPPED){
			mListener.onCompleted(true);
		}else{
			mListener.onCompleted(false);
		}
	}

	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

	}

	/*******************************************************************************/
	//
	//	for Vungle
	//
	/*******************************************************************************/
	@Override
	public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
		Log.i(class_name, "onAdEnd");
		if (mListener != null) {
			// Reports completion whether or not wasSuccessfulView is true, and onFinished is not
			// called here.
			mListener.onCompleted(true);
		}
	}

	@Override
	public void onAdStart(String placementReferenceId) {
	}

	@Override
	public void onUnableToPlayAd(String placementReferenceId, String reason) {
		Log.i(class_name, "onUnableToPlayAd");
		if (mListener != null) {
			// A failed play reports no reward and then ends the cycle.
			mListener.onCompleted(false);
			mListener.onFinished();
		}
	}

	@Override
	public void onAdAvailabilityUpdate(String placementReferenceId, boolean isAdAvailable) {
	}

	/*******************************************************************************/
	//
	//	for TapJoy
	//
	/*******************************************************************************/
	@Override
	public void onRequestSuccess(TJPlacement placement) {
		Log.i(class_name, "Tapjoy:onRequestSuccess");
	}

	@Override
	public void onRequestFailure(TJPlacement placement, TJError error) {
		Log.i(class_name, "Tapjoy:onRequestFailure");
	}

	@Override
	public void onContentReady(TJPlacement placement) {
		Log.i(class_name, "Tapjoy:onContentReady");
	}

	@Override
	public void onContentShow(TJPlacement placement) {
		Log.i(class_name, "Tapjoy:onContentShow");
	}

	@Override
	public void onContentDismiss(TJPlacement placement) {
		Log.i(class_name, "Tapjoy:onContentDismiss");
		if(mListener != null)
		{
			// Dismissal ends the cycle, then new content is requested so the next isVideoLoaded
			// can find Tapjoy ready again.
			mListener.onFinished();
		}

		if (m_tapjoy != null)
		{
			Log.d(class_name, "Tapjoy requestContent");
			m_tapjoy.requestContent();
		}
	}

	@Override
	public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
		Log.i(class_name, "Tapjoy:onPurchaseRequest");
	}

	@Override
	public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
		Log.i(class_name, "Tapjoy:onRewardRequest");
	}

	/*******************************************************************************/
	//
	//	for TapJoy Video
	//
	/*******************************************************************************/
	@Override
	public void onVideoStart(TJPlacement placement) {
		Log.i(class_name, "onVideoStart");
	}

	@Override
	public void onVideoError(TJPlacement placement, String message) {
		Log.i(class_name, "onVideoError");
		if(mListener != null)
		{
			// A video error reports no reward and then ends the cycle.
			mListener.onCompleted(false);
			mListener.onFinished();
		}
	}

	@Override
	public void onVideoComplete(TJPlacement placement) {
		Log.i(class_name, "onVideoComplete");
		if(mListener != null)
		{
			// Reports completion only; onFinished comes later, from onContentDismiss.
			mListener.onCompleted(true);
		}
	}
}
