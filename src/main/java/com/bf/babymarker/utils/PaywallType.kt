/*
 * Names the two paywall kinds that DataMemory.payWallToShow can hold.
 */
package com.bf.babymarker.utils

enum class PaywallType{
    IAP,
    FLASH_SALE
}
