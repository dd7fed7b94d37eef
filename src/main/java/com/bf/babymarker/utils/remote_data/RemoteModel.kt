/*
 * Process-wide mutable settings with built-in defaults, shared by every holder of this object.
 */
package com.bf.babymarker.utils.remote_data

import com.bf.babymarker.data.firebase_model.RemoteConfigModel

object RemoteModel {
    var freeCount = RemoteConfigModel()
    var isApprove = false
    var isPopUpIAPAlways = true
    var isFlashSaleEnable = true
    var saleDurationBySecond = 900L
    var enableEventIap = false
}
