package com.bf.babymarker.utils.billinghelper

import android.util.Log

import com.android.billingclient.api.ProductDetails

/**
 * Util method for finding price that will be shown to the user despite offer information
 *
 * @receiver product details to extract the price from
 * @param [subscriptionOfferIndex] index of subscription offer list
 * @param [subscriptionPricingPhaseIndex] index of subscription pricing phase list
 * @return String with the pricing
 */
fun ProductDetails.getFormattedPrice(
    subscriptionOfferIndex: Int = 0,
    subscriptionPricingPhaseIndex: Int = 0
): String? {
    // A one-time product ignores both indices.
    return if (isInAppPurchase()) {
        oneTimePurchaseOfferDetails?.formattedPrice
    } else try {
        // Any index out of range yields null rather than throwing, because getOrNull is used.
        if (isSubscription()) {
            // Indices default to the first offer and the first pricing phase
            subscriptionOfferDetails?.getOrNull(subscriptionOfferIndex)
                ?.pricingPhases?.pricingPhaseList?.getOrNull(subscriptionPricingPhaseIndex)
                ?.formattedPrice
        } else {
            // Neither in-app nor subscription, so there is no price to show.
            null
        }
    } catch (e: Exception) {
        // Return null and log it
        if (PriceUtil.enableLogging) {
            Log.e(PriceUtil.LOG_TAG, e.message ?: "")
        }
        null
    }

}

/** Util class that contains price extracting methods/logic */
internal object PriceUtil {
    const val LOG_TAG = "BillingHelper/PriceUtil"
    /**
     * Off by default, so a failed price lookup returns null without logging anything.
     */
    var enableLogging = false
}
