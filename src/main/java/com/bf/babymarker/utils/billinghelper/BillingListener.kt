package com.bf.babymarker.utils.billinghelper

/** Supply this to receive billing event callbacks */
interface BillingListener {
    /** Called whenever billing event completes */
    fun onBillingEvent(event: BillingEvent, message: String?, responseCode: Int?)
}
