package com.bf.babymarker.ui.iap.flash_sale

/**
 * Plan identifiers.
 */
const val WEEK=1

const val YEAR=2

const val LIFE=3
