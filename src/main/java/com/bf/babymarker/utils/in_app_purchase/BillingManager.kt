/*
 * Builds a BillingClient on the application context and connects at construction. An OK setup
 * starts two product queries that answer separately: subscriptions through onProductListResponse
 * and the lifetime product through onLifeTimeProductResponse. Purchases go through
 * launchBillingFLow or launchLifeTimeFlow. Their outcome, like getPurchasedItems, ends in
 * onPurchaseCompleted. The activity is kept for launching the billing screen, and endConnection
 * closes the client.
 */
package com.bf.babymarker.utils.in_app_purchase

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Play Billing for the paywalls that work on a product map: on connection it loads the
 * subscriptions of [productIds] and the lifetime product, then reports purchases and restores
 * through [listener].
 */
class BillingManager(
    private val activity: Activity,
    private val productIds: List<String>,
    private val listener: IAPHelperListener,
) : PurchasesUpdatedListener {

    /**
     * Pending one-time purchases are allowed, but onPurchasesUpdated passes only PURCHASED ones
     * on.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(activity.applicationContext)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySubscriptions()
                    queryLifeTimeProduct()
                } else {
                    listener.onErrorRequestProductList(result.responseCode)
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reported through the same callback as a failed setup, with SERVICE_DISCONNECTED
                // as the code.
                listener.onErrorRequestProductList(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            }
        })
    }

    private fun productQuery(ids: List<String>, type: String) = QueryProductDetailsParams.newBuilder()
        .setProductList(ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() })
        .build()

    private fun querySubscriptions() {
        // The lifetime id is removed so the SUBS query holds only subscriptions. The lifetime
        // product has its own INAPP query.
        val ids = productIds.filter { it != LIFETIME_PRODUCT }
        billingClient.queryProductDetailsAsync(productQuery(ids, BillingClient.ProductType.SUBS)) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Keyed by product id. Ids that Play does not return are absent from the map.
                listener.onProductListResponse(HashMap(details.associateBy { it.productId }))
            } else {
                listener.onErrorRequestProductList(result.responseCode)
            }
        }
    }

    private fun queryLifeTimeProduct() {
        // The response code is ignored. A failed query gives an empty list, which is reported as
        // null.
        billingClient.queryProductDetailsAsync(productQuery(listOf(LIFETIME_PRODUCT), BillingClient.ProductType.INAPP)) { _, details ->
            listener.onLifeTimeProductResponse(details.firstOrNull())
        }
    }

    /** Reports the first owned purchase of [type] ("subs" or "inapp"), or null, to the listener. */
    fun getPurchasedItems(type: String) {
        // The response code is ignored here too. An error and having no PURCHASED purchase both
        // report null, the same as a failed purchase.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { _, purchases ->
            listener.onPurchaseCompleted(purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED })
        }
    }

    fun launchBillingFLow(productDetails: ProductDetails) {
        // A product with no subscription offer, such as the lifetime product, returns here without
        // any callback; launchLifeTimeFlow is the path for it.
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return
        launch(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build())
    }

    fun launchLifeTimeFlow(productDetails: ProductDetails) {
        launch(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
    }

    /**
     * The result of launchBillingFlow is dropped. The outcome reaches the listener only through
     * onPurchasesUpdated.
     */
    private fun launch(params: BillingFlowParams.ProductDetailsParams) {
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build())
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Only the first PURCHASED purchase is reported. A pending purchase or a user cancel
        // reports null.
        val purchase = purchases?.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchase == null) {
            listener.onPurchaseCompleted(null)
            return
        }
        if (purchase.isAcknowledged) {
            listener.onPurchaseCompleted(purchase)
        } else {
            // Play refunds a purchase that is not acknowledged within three days.
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.acknowledgePurchase(params) { ack ->
                listener.onPurchaseCompleted(purchase.takeIf { ack.responseCode == BillingClient.BillingResponseCode.OK })
            }
        }
    }

    /**
     * Ends the connection, after which this manager's client no longer serves calls.
     */
    fun endConnection() = billingClient.endConnection()

    companion object {
        // Excluded from the subscription query and queried alone as INAPP.
        const val LIFETIME_PRODUCT = "product_life_time"
    }
}
