/*
 * Wraps the Gem ad SDK for the game: AdInit starts SDK initialization with MainActivity.inst, and
 * when the init callback reports INIT_CONFIG_DONE it may register interstitial and video listeners
 * on the "pause" position, then launches SplashActivity. Each listener callback forwards its event
 * name through MainActivity.inst.callSendMessage to "AdxmiSDK"/"Callback". ShowInterstit and
 * ShowVideoAds request display at that same "pause" position. MainActivity.inst is shared static
 * state that every method here dereferences, so it must be set before AdInit or any show call.
 */
package com.elbevo.jelly.tx;

import android.content.Intent;
import android.util.Log;

import com.android.gs.sdk.ads.GemAds;
import com.android.gs.sdk.ads.GemErrorCode;
import com.android.gs.sdk.ads.GemInterstitial;
import com.android.gs.sdk.ads.GemVideo;
import com.android.gs.sdk.ads.IGemInitListener;
import com.android.gs.sdk.ads.IGemInterstitialAdsListener;
import com.android.gs.sdk.ads.IGemVideoAdsListener;

public class GemADs
{ 
	/**
	 * Every log call in this class uses this tag with Log.e, whatever the message's severity.
	 */
	private static final String TAG = "晶石聚合广告日志提醒"; 
	
	public GemADs () 
	{
		Log.e(TAG, "GemAdsSDK");
		
	}
	
	/**
	 * Public entry point: the only way the code here starts initialization, and with it the
	 * listener setup and the splash.
	 */
	public void AdInit()
	{
		GemAdsSDKInit();
	}
		
	void GemAdsSDKInit()
	{
		Log.e(TAG, "GemAdsSDK初始化");
		// The outcome arrives only through the listener below, so nothing after this call can
		// assume the SDK is ready.
		GemAds.initAPI(MainActivity.inst, 
				SDKConstant.ID, 
				SDKConstant.ChannelID, 
				new IGemInitListener() {
			@Override
			public void onInitDone(GemErrorCode errorCode) 
			{
				if(errorCode == GemErrorCode.INIT_CONFIG_DONE)
				{
					// The listeners are registered only when the "pause" position is supported.
					// Otherwise no interstitial or video event is ever forwarded, but the splash
					// still starts.
					if(GemInterstitial.getAPI().isSupport("pause"))
					{
						buildInterstitialAds();
						buildVideoAds();
					}
					else
					{
						Log.e(TAG, "不支持");
					}
				
					StartSplash();
				}
				else
				{
					// Any code other than INIT_CONFIG_DONE ends here: no listeners are set and no
					// splash starts.
					Log.e(TAG, "初始化失败" + errorCode);
				}
			}
		});
	}
	
	void StartSplash()
	{
		// MainActivity.inst serves as both the Intent's context and the activity that launches the
		// splash.
		Intent intent = new Intent(MainActivity.inst,SplashActivity.class);    
		MainActivity.inst.startActivity(intent);   
	}
	
	void buildInterstitialAds()
	{
		Log.e(TAG, "插屏广告初始化");
		// The "pause" key must match the position used in ShowInterstit, or shown ads would report
		// to no listener here.
		GemInterstitial.getAPI().setInterstitialAdsListener("pause", new IGemInterstitialAdsListener() 
		{
			@Override
			public void onInterstitialPrepared(String position) 
			{
				Log.e(TAG, "interstitial prepared ");
				// Only the event name is forwarded; the position and error code reach the log but
				// not the game.
				MainActivity.inst.callSendMessage("AdxmiSDK", "Callback", "onInterstitialPrepared");
			}
			@Override
			public void onInterstitialPreparedFailed(String position,
					GemErrorCode errorCode) {
				Log.e(TAG, position + "interstitial prepared failed" + errorCode);
				MainActivity.inst.callSendMessage("AdxmiSDK", "Callback", "onInterstitialPreparedFailed");
			}
			@Override
			public void onInterstitialShown(String position) {
				MainActivity.inst.callSendMessage("AdxmiSDK", "Callback", "onInterstitialShown");
			}
			@Override
			public void onInterstitialClosed(String position) {
				MainActivity.inst.callSendMessage("AdxmiSDK", "Callback", "onInterstitialClosed");
			}
			@Override
			public void onInterstitialClicked(String position) {
				MainActivity.inst.callSendMessage("AdxmiSDK", "Callback", "onInterstitialClicked");
			}
		});
	}
	
	
	void buildVideoAds()
	{
		Log.e(TAG, "视频广告初始化");
		// Same "pause" key as ShowVideoAds, for the same reason as the interstitial listener.
		GemVideo.getAPI().setVideoAdsListener("pause", new IGemVideoAdsListener() 
		{
			@Override
			public void onVideoPrepared(String position) 
			{
				Log.e(TAG,position +  " video prepared ");
				MainActivity.inst.callSendMessage("AdxmiSDK", "Callback", "onVideoPrepared");
				
			}
			@Override
			public void onVideoPreparedFailed(String position,
					GemErrorCode errorCode) 
			{
				Log.e(TAG, position + " video prepared failed " + errorCode);
				MainActivity.inst.callSendMessage("AdxmiSDK", "Callback", "onVideoPreparedFailed");
			}
			@Override
			public void onVideoShown(String position) 
			{
				Log.e(TAG, position + " video shown");
				MainActivity.inst.callSendMessage("AdxmiSDK", "Callback", "onVideoShown");
			}
			@Override
			public void onVideoClosed(String position) 
			{
				Log.e(TAG,position + " video closed ");
				MainActivity.inst.callSendMessage("AdxmiSDK", "Callback", "onVideoClosed");
			}
			@Override
			public void onVideoClicked(String position) 
			{
				Log.e(TAG, position + " video clicked ");
				MainActivity.inst.callSendMessage("AdxmiSDK", "Callback", "onVideoClicked");
			}
			@Override
			public void onVideoIncentive(String position) 
			{
				Log.e(TAG, position + " video get incentive");
				// Sent separately from onVideoClosed, so the game receives a distinct message for
				// a rewarded view.
				MainActivity.inst.callSendMessage("AdxmiSDK", "Callback", "onVideoIncentive");
			}
			
		});
	}
	
	public void ShowInterstit()
	{
		Log.e(TAG,"showInierstit");
		// Display events reach the game only if buildInterstitialAds ran after a successful init.
		GemInterstitial.getAPI().showInterstitial(MainActivity.inst, "pause");
	}
	
	public void ShowVideoAds()
	{
		GemVideo.getAPI().showVideo(MainActivity.inst, "pause");
	}
	
	
}
