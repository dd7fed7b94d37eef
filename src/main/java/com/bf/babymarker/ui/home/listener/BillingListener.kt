/*
 * Callback reporting whether a purchase attempt ended with the item purchased.
 */
package com.bf.babymarker.ui.home.listener

interface BillingListener {
    fun onPurchaseComplete(isPurchased:Boolean)
}
