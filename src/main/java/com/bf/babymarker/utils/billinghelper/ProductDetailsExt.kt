/*
 * Tests a ProductDetails' productType against Play Billing's two product types, INAPP and SUBS.
 */
package com.bf.babymarker.utils.billinghelper

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

fun ProductDetails.isInAppPurchase(): Boolean = productType == BillingClient.ProductType.INAPP

fun ProductDetails.isSubscription(): Boolean = productType == BillingClient.ProductType.SUBS
