/*
 * Receives BillingManager's results: the subscription map, the lifetime product or null, purchases
 * or null, and failures as a BillingResponseCode value.
 */
package com.bf.babymarker.utils.in_app_purchase

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * Callbacks of [BillingManager]. A null purchase means none was made or none is owned.
 */
interface IAPHelperListener {
    fun onProductListResponse(productDetailsHashMap: java.util.HashMap<String, ProductDetails>)
    fun onLifeTimeProductResponse(productDetails: ProductDetails?)
    fun onPurchaseCompleted(purchase: Purchase?)
    fun onErrorRequestProductList(errorCode: Int)
}
