/*
 * Gathers consent through Google's User Messaging Platform and then builds an AdHelper with the
 * outcome. Construction requests a consent info update; on success the consent form is loaded and
 * shown if required, and every path, both error callbacks included, ends in requestAds. Only an
 * OBTAINED status passes true as the consent flag. The show methods delegate to the AdHelper once
 * it exists.
 */
package com.bf.babymarker.utils.iron_source

import android.app.Activity
import android.util.Log

import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Runs the consent update on construction and builds the AdHelper afterwards; until it exists the
 * show methods complete at once, as when no ad is ready.
 */
class ConsentHelper(private val activity: Activity) {
    /**
     * Null until requestAds builds it, which happens asynchronously after the consent update and,
     * when ads can be requested, after MobileAds initialization.
     */
    private var adHelper: AdHelper? = null

    private var consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)
    /**
     * Guards the success callback so the form is loaded and shown at most once per instance, even
     * if that callback runs again.
     */
    private var isShowConsent = false
    private fun initConsentUpdateInfo() {
        val params: ConsentRequestParameters = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(null)
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation.requestConsentInfoUpdate(activity, params, {
            if (!isShowConsent) {
                isShowConsent = true
                // The callback receives a form error or null; an error still leads to ads being
                // requested, with consent false.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { it ->
                    if (it != null) {
                        Log.w("AdHelper", "${it.errorCode}: ${it.message}")
                        Log.d("AdHelper", "Consent form error init with false.")
                        requestAds()
                    } else {
                        // UNKNOWN, NOT_REQUIRED and REQUIRED all request ads with consent false;
                        // only OBTAINED passes true, so a user who accepted the form yields an
                        // AdHelper built with consent true.
                        when (consentInformation.consentStatus) {
                            ConsentInformation.ConsentStatus.UNKNOWN -> {
                                Log.d(
                                    "AdHelper",
                                    "Consent status is unknown (consent form not yet shown or error occurred)."
                                )
                                requestAds()
                            }

                            ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                                Log.d(
                                    "AdHelper",
                                    "Consent is not required (possibly in non-GDPR regions)."
                                )
                                requestAds()
                            }

                            ConsentInformation.ConsentStatus.REQUIRED -> {
                                Log.d(
                                    "AdHelper",
                                    "Consent is required but the user has not yet consented."
                                )
                                requestAds()
                            }

                            ConsentInformation.ConsentStatus.OBTAINED -> {
                                Log.d(
                                    "AdHelper",
                                    "Consent was successfully obtained from the user."
                                )
                                requestAds(true)
                            }
                        }
                    }
                }
            }
        }, {
            // A failed info update also falls through to requestAds with consent false, so an
            // AdHelper is built on every path.
            Log.w("AdHelper", "${it.errorCode}: ${it.message}")
            requestAds()
        })
    }


    /**
     * When canRequestAds is true, the AdHelper is built inside the MobileAds initialize callback
     * and appears only after that completes; otherwise it is built at once. Either way it gets the
     * application context.
     */
    private fun requestAds(isConsent: Boolean = false) {
        if (consentInformation.canRequestAds()) {
            MobileAds.initialize(activity) {
                Log.d("AdHelper", "Mobile Ads SDK initialized")
                adHelper = AdHelper(activity.applicationContext, isConsent)
            }
        } else {
            adHelper = AdHelper(activity.applicationContext, isConsent)
        }
        // Logs the status at call time, which may be before the initialize callback has run.
        Log.d("AdHelper", "Consent status: ${consentInformation.consentStatus}")
    }

    fun showInterstitialAdIfReady(adListener: IAdHelperListener) {
        // displayInterstitialAdIfReady returns Unit, never null, so the elvis branch runs only
        // while adHelper is still null.
        adHelper?.displayInterstitialAdIfReady(adListener) ?: adListener.adHelperOnCompleted()
    }

    fun showRewardedVideoIfAvailable(adListener: IAdHelperListener) {
        adHelper?.displayRewardedVideoIfAvailable(adListener) ?: adListener.adHelperOnCompleted()
    }

    fun showInterstitialAdOrRewarded(adListener: IAdHelperListener){
        adHelper?.displayInterstitialOrRewarded(adListener) ?: adListener.adHelperOnCompleted()
    }

    /**
     * Clears the stored consent state only; it neither rebuilds the AdHelper nor reruns the
     * consent flow.
     */
    fun resetSDK() {
        consentInformation.reset()
    }

    init {
        initConsentUpdateInfo()
    }
}
