/*
 * Sends Firebase Analytics events through a static helper. It also builds a purchase parameter
 * bundle that callers can pass with an event.
 */
package com.bf.babymarker.utils

import android.os.Bundle

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class FirebaseAnalytic {

    companion object {
        private const val ITEM_VALUE = "value"
        private const val ITEM_PRICE = "price"
        private const val ITEM_CURRENCY = "currency"
        private const val ITEM_QUANTITY = "quantity"
        private const val ITEM_ID = "product_id"
        /**
         * Stores the five arguments under fixed keys: product_id and currency as strings, price
         * and value as doubles, and quantity as an int.
         */
        fun createBundle(
            itemId: String,
            itemPrice: Double,
            itemValue: Double,
            itemCurrency: String,
            itemQuantity: Int
        ): Bundle {
            return Bundle().apply {
                putString(ITEM_ID, itemId)
                putDouble(ITEM_PRICE, itemPrice)
                putDouble(ITEM_VALUE, itemValue)
                putString(ITEM_CURRENCY, itemCurrency)
                putInt(ITEM_QUANTITY, itemQuantity)
            }
        }

        /**
         * When the bundle is null, which is the default, the event is logged with no parameters.
         */
        fun getEvent(event: String, bundle: Bundle? = null) {
            Firebase.analytics.logEvent(event, bundle)
        }
    }
}
