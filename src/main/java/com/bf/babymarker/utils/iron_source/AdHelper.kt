/*
 * Wraps the IronSource SDK for interstitial and rewarded video ads. Construction sets metadata and
 * consent, initializes the SDK, registers listeners for both ad units, validates the integration
 * and starts loading. Each display method stores the caller's listener in one shared field, then
 * either shows a ready ad or reports completion at once and requests a reload. The SDK callbacks
 * for a closed ad or a failed show report completion through that same field, so the caller learns
 * when it may move on whether or not an ad appeared.
 */
package com.bf.babymarker.utils.iron_source

import android.content.Context
import android.util.Log

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

/**
 * consent goes straight to IronSource.setConsent during construction and defaults to false.
 */
class AdHelper(
    private val context: Context,
    private val consent: Boolean = false
) : InitializationListener {

    companion object {
        const val TAG = "AdHelper"
        const val APP_KEY = "YOUR_IRONSOURCE_APP_KEY"
    }

    /**
     * Every display method sets this and the SDK callbacks read it, so only the most recently
     * passed listener is told when an ad closes or fails to show; it is null until the first
     * display call.
     */
    private var adListener: IAdHelperListener? = null

    /**
     * init is given only the interstitial and rewarded video units, the two this class loads and
     * shows.
     */
    private fun initializeIronSourceSDK(context: Context) {
        Log.d(TAG, "Initializing IronSource SDK")
        IronSource.setMetaData("AdMob_TFCD", "false")
        IronSource.setMetaData("AdMob_TFUA", "false")
        IronSource.setMetaData("AdMob_MaxContentRating", "MAX_AD_CONTENT_RATING_T")
        IronSource.setMetaData("do_not_sell", "true")
        IronSource.setConsent(consent)
        IronSource.init(context, APP_KEY, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO)
    }

    /**
     * Only a failed show and a close forward to the caller's listener; load, open and click events
     * are only logged.
     */
    private fun setupInterstitialListener() {
        IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
            override fun onAdReady(adInfo: AdInfo?) {
                Log.d(TAG, "Interstitial onAdReady")
            }

            override fun onAdLoadFailed(error: IronSourceError?) {
                Log.d(TAG, "Interstitial onAdLoadFailed $error")
            }

            override fun onAdOpened(adInfo: AdInfo?) {
                Log.d(TAG, "Interstitial onAdOpened")
            }

            override fun onAdShowSucceeded(adInfo: AdInfo?) {
                Log.d(TAG, "Interstitial onAdShowSucceeded")
            }

            override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {
                Log.d(TAG, "Interstitial onAdShowFailed")
                adListener?.adHelperOnCompleted()
            }

            override fun onAdClicked(adInfo: AdInfo?) {
                Log.d(TAG, "Interstitial onAdClicked")
            }

            override fun onAdClosed(adInfo: AdInfo?) {
                Log.d(TAG, "Interstitial onAdClosed")
                adListener?.adHelperOnCompleted()
            }
        })
    }

    /**
     * As with interstitials, completion is reported on close or on a failed show; onAdRewarded and
     * the availability changes only log, so no reward reaches the caller.
     */
    private fun setupRewardedVideoListener() {
        IronSource.setLevelPlayRewardedVideoListener(object : LevelPlayRewardedVideoListener {
            override fun onAdOpened(adInfo: AdInfo?) {
                Log.d(TAG, "Rewarded onAdOpened")
            }

            override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {
                Log.d(TAG, "Rewarded onAdShowFailed")
                adListener?.adHelperOnCompleted()
            }

            override fun onAdClicked(placement: Placement?, adInfo: AdInfo?) {
                Log.d(TAG, "Rewarded onAdClicked")
            }

            override fun onAdRewarded(placement: Placement?, adInfo: AdInfo?) {
                Log.d(TAG, "Rewarded onAdRewarded")
            }

            override fun onAdClosed(adInfo: AdInfo?) {
                Log.d(TAG, "Rewarded onAdClosed")
                adListener?.adHelperOnCompleted()
            }

            override fun onAdAvailable(adInfo: AdInfo?) {
                Log.d(TAG, "Rewarded onAdAvailable")
            }

            override fun onAdUnavailable() {
                Log.d(TAG, "Rewarded onAdUnavailable")
            }
        })
    }


    private fun validateIntegration(context: Context) {
        IntegrationHelper.validateIntegration(context)
    }


    /**
     * Only logs; loading does not wait for this, since the init block calls loadAds right after
     * initializing.
     */
    override fun onInitializationComplete() {
        Log.d(TAG, "IronSource: onInitializationComplete")
    }

    /**
     * Listeners are registered before loadAds runs, so load results arrive at them rather than
     * before they exist.
     */
    init {
        initializeIronSourceSDK(context)
        setupInterstitialListener()
        setupRewardedVideoListener()
        validateIntegration(context)
        loadAds()
    }


    /**
     * Requests one load per unit; load results surface only as log lines through the listeners.
     */
    private fun loadAds() {
        IronSource.loadInterstitial()
        IronSource.loadRewardedVideo()
    }

    /**
     * The listener is stored before the readiness check so the close callback can reach it. When
     * nothing is ready, completion is reported synchronously before the reload is requested, so
     * the caller does not wait for that load.
     */
    fun displayInterstitialAdIfReady(adListener: IAdHelperListener) {
        this.adListener = adListener
        if (IronSource.isInterstitialReady()) {
            Log.d(TAG, "Displaying fullscreen ad")
            IronSource.showInterstitial()
        } else {
            Log.d(TAG, "Fullscreen ad not ready -> moving to next screen")
            this.adListener?.adHelperOnCompleted()
            Log.d(TAG, "Retrying to load fullscreen ad")
            IronSource.loadInterstitial()
        }
    }

    /**
     * Same flow as the interstitial method, applied to the rewarded video unit.
     */
    fun displayRewardedVideoIfAvailable(adListener: IAdHelperListener) {
        this.adListener = adListener
        if (IronSource.isRewardedVideoAvailable()) {
            Log.d(TAG, "Displaying rewarded video ad")
            IronSource.showRewardedVideo()
        } else {
            Log.d(TAG, "Rewarded video ad not available -> moving to next screen")
            this.adListener?.adHelperOnCompleted()
            Log.d(TAG, "Retrying to load rewarded video ad")
            IronSource.loadRewardedVideo()
        }
    }

    /**
     * Rewarded video takes priority: with both available, the rewarded video is shown and the
     * interstitial is not. Only when neither is available does it report completion and reload
     * both units.
     */
    fun displayInterstitialOrRewarded(adListener: IAdHelperListener) {
        this.adListener = adListener
        if (IronSource.isRewardedVideoAvailable()) {
            Log.d(TAG, "Displaying rewarded video ad")
            IronSource.showRewardedVideo()
        } else if (IronSource.isInterstitialReady()) {
            Log.d(TAG, "Displaying fullscreen ad")
            IronSource.showInterstitial()
        } else {
            Log.d(TAG, "Both Rewarded Video and Interstitial ads not available -> moving to next screen")
            this.adListener?.adHelperOnCompleted()
            loadAds()
        }
    }


}
