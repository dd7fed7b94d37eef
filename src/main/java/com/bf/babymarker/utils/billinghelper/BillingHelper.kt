/*
 * Wraps one BillingClient built on the application context, with this object as its purchase
 * listener. Construction starts the connection, and only an OK setup runs the two queries that
 * fill productDetails and ownedPurchases and report their end. Until those queries finish,
 * getProductDetails returns null and isPurchasedAnyOf returns false. launchPurchaseFlow needs the
 * details already loaded. Its outcome comes back through onPurchasesUpdated, which records the
 * purchase and then consumes or acknowledges it. Nothing here switches thread, so both collections
 * are written from Play Billing's callbacks.
 */
package com.bf.babymarker.utils.billinghelper

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Connects to Play Billing, loads the details of the given products and the purchases the user
 * owns, and runs purchases: subscriptions are acknowledged, one-time products are consumed. Every
 * step is reported through [listener] as a [BillingEvent], on the thread Play Billing calls back on.
 */
class BillingHelper(
    activity: Activity,
    private val productInAppList: List<String>,
    private val productSubscriptionList: List<String>,
    private val listener: BillingListener,
) : PurchasesUpdatedListener {

    /**
     * Filled by queryProductDetails and keyed by product id. It stays empty if every query fails.
     */
    private val productDetails = HashMap<String, ProductDetails>()
    /**
     * Holds owned purchases from the startup query plus each purchase completed since. Readers
     * filter on PURCHASED.
     */
    private val ownedPurchases = mutableListOf<Purchase>()

    /**
     * Enabling pending one-time purchases lets a purchase arrive in the PENDING state, which
     * handlePurchase ignores.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(activity.applicationContext)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // The product and purchase queries run only after an OK setup. BILLING_CONNECTED
                // is sent before either query starts, so its listener sees no details yet.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    listener.onBillingEvent(BillingEvent.BILLING_CONNECTED, null, result.responseCode)
                    queryProductDetails()
                    queryOwnedPurchases()
                } else {
                    listener.onBillingEvent(
                        BillingEvent.BILLING_CONNECTION_FAILED, result.debugMessage, result.responseCode
                    )
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reported as the same event as a failed setup, but with a null code and a fixed
                // message.
                listener.onBillingEvent(BillingEvent.BILLING_CONNECTION_FAILED, "Billing service disconnected", null)
            }
        })
    }

    fun getProductDetails(id: String): ProductDetails? = productDetails[id]

    /**
     * True if any PURCHASED purchase contains one of ids; a pending purchase does not count.
     * Example: a purchase of ["pro"] makes isPurchasedAnyOf("pro", "lifetime") true.
     */
    fun isPurchasedAnyOf(vararg ids: String): Boolean =
        ownedPurchases.any { purchase ->
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.any { it in ids }
        }

    fun launchPurchaseFlow(activity: Activity, productId: String) {
        val details = productDetails[productId]
        // Details exist only once the product query has returned this id, so a call made before
        // QUERY_PRODUCT_DETAILS_COMPLETE fails here.
        if (details == null) {
            listener.onBillingEvent(BillingEvent.PURCHASE_FAILED, "No product details for $productId", null)
            return
        }
        // For a one-time product subscriptionOfferDetails is null, so no offer token is set.
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // A subscription is bought through one of its offers: the first one.
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        // An OK result only means the purchase screen opened. The outcome arrives later in
        // onPurchasesUpdated.
        val result = billingClient.launchBillingFlow(
            activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            listener.onBillingEvent(BillingEvent.PURCHASE_FAILED, result.debugMessage, result.responseCode)
        }
    }

    private fun queryProductDetails() {
        // Pairs every id with its type. Example: in-app ["coins"] and subscriptions ["m", "y"]
        // give three pairs, grouped below into {INAPP: [coins], SUBS: [m, y]}.
        val products = productInAppList.map { it to BillingClient.ProductType.INAPP } +
            productSubscriptionList.map { it to BillingClient.ProductType.SUBS }
        // Play Billing takes one product type per query.
        val byType = products.groupBy({ it.second }, { it.first })
        // Counts the queries still running, one per type, so only the last callback reports. With
        // both lists empty, no query runs and no event is sent.
        var pending = byType.size
        byType.forEach { (type, ids) ->
            val params = QueryProductDetailsParams.newBuilder().setProductList(ids.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
            }).build()
            billingClient.queryProductDetailsAsync(params) { result, detailsList ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // A failed type's results are dropped, while the other type's details are
                    // kept.
                    detailsList.forEach { productDetails[it.productId] = it }
                }
                if (--pending == 0) {
                    // The result counts as COMPLETE if any details loaded at all, so one failed
                    // type still gives COMPLETE. The message and code come from whichever query
                    // finished last.
                    val event = if (productDetails.isEmpty()) BillingEvent.QUERY_PRODUCT_DETAILS_FAILED
                    else BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE
                    listener.onBillingEvent(event, result.debugMessage, result.responseCode)
                }
            }
        }
    }

    private fun queryOwnedPurchases() {
        val types = listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)
        var pending = types.size
        // Holds the last failed result, so one failed type makes the whole query fail.
        var failed: BillingResult? = null
        types.forEach { type ->
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) ownedPurchases.addAll(purchases)
                else failed = result
                if (--pending == 0) {
                    val event = if (failed == null) BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE
                    else BillingEvent.QUERY_OWNED_PURCHASES_FAILED
                    // Example: INAPP OK and SUBS failing give QUERY_OWNED_PURCHASES_FAILED with
                    // the SUBS code and message, even though the INAPP purchases were kept.
                    listener.onBillingEvent(event, (failed ?: result).debugMessage, (failed ?: result).responseCode)
                }
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            // A null purchase list counts as empty.
            BillingClient.BillingResponseCode.OK -> purchases.orEmpty().forEach { handlePurchase(it) }
            BillingClient.BillingResponseCode.USER_CANCELED ->
                listener.onBillingEvent(BillingEvent.PURCHASE_CANCELLED, result.debugMessage, result.responseCode)
            else -> listener.onBillingEvent(BillingEvent.PURCHASE_FAILED, result.debugMessage, result.responseCode)
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // A PENDING purchase is not recorded, not reported, and neither consumed nor acknowledged.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        ownedPurchases.add(purchase)
        // Reported before consuming or acknowledging, so PURCHASE_COMPLETE can be followed by a
        // failure event for the same purchase.
        listener.onBillingEvent(BillingEvent.PURCHASE_COMPLETE, null, BillingClient.BillingResponseCode.OK)
        // A purchase containing any product from productInAppList is consumed, which lets the user
        // buy it again. Every other purchase is acknowledged once.
        if (purchase.products.any { it in productInAppList }) {
            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { result, _ ->
                val event = if (result.responseCode == BillingClient.BillingResponseCode.OK) BillingEvent.CONSUME_PURCHASE_SUCCESS
                else BillingEvent.CONSUME_PURCHASE_FAILED
                listener.onBillingEvent(event, result.debugMessage, result.responseCode)
            }
        } else if (!purchase.isAcknowledged) {
            // Purchases already acknowledged skip this branch, so no acknowledge event follows
            // them.
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.acknowledgePurchase(params) { result ->
                val event = if (result.responseCode == BillingClient.BillingResponseCode.OK) BillingEvent.PURCHASE_ACKNOWLEDGE_SUCCESS
                else BillingEvent.PURCHASE_ACKNOWLEDGE_FAILED
                listener.onBillingEvent(event, result.debugMessage, result.responseCode)
            }
        }
    }
}
