/*
 * Holds process-wide mutable state in one singleton. Simple flags and bitmaps are plain vars,
 * while the first-use, ads, launch and paywall values use atomic wrappers.
 */
package com.bf.babymarker.utils

import android.graphics.Bitmap

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object DataMemory {
    var isPremium = false
    var cropImage: File? = null
    var isRate = false
    var isFirstUse = AtomicBoolean(true)
    var isContinueWithAds = AtomicBoolean(false)
    var countOpenApp = 0
    var isFirstLaunch: AtomicBoolean = AtomicBoolean(true)
    var characterImage: Bitmap? = null
    var careerImage: Bitmap? = null
    /**
     * Stays IAP until a caller sets FLASH_SALE.
     */
    var payWallToShow: AtomicReference<PaywallType> = AtomicReference(PaywallType.IAP)
}
