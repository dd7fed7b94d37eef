/*
 * Typed views over one preference snapshot flow. Each extension does no work of its own and only
 * hands its receiver to the flow class of the matching name. Which key is read and how its value
 * is mapped live in that class, so a change to a setting's key or default is made there, not here.
 * The functions are internal, so only this module can call them.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * Read helpers over the store's data: each wraps the snapshot flow in the matching typed flow, so a
 * missing key reads as that flow's default.
 */
internal fun Flow<Preferences>.firstTimeInstallFlow(): Flow<Boolean> = FirstTimeInstallFlow(this)
internal fun Flow<Preferences>.isPremiumFlow(): Flow<Boolean> = IsPremiumFlow(this)
/**
 * The five free-count flows below pair with the five render-count flows after them, one of each
 * per feature: baby, old, celeb, gender and voice.
 */
internal fun Flow<Preferences>.babyFreeCountFlow(): Flow<Int> = BabyFreeCountFlow(this)
internal fun Flow<Preferences>.oldFreeCountFlow(): Flow<Int> = OldFreeCountFlow(this)
internal fun Flow<Preferences>.celebFreeCountFlow(): Flow<Int> = CelebFreeCountFlow(this)
internal fun Flow<Preferences>.genderFreeCountFlow(): Flow<Int> = GenderFreeCountFlow(this)
internal fun Flow<Preferences>.voiceFreeCountFlow(): Flow<Int> = VoiceFreeCountFlow(this)
internal fun Flow<Preferences>.babyRenderCountFlow(): Flow<Int> = BabyRenderCountFlow(this)
internal fun Flow<Preferences>.oldRenderCountFlow(): Flow<Int> = OldRenderCountFlow(this)
internal fun Flow<Preferences>.celebRenderCountFlow(): Flow<Int> = CelebRenderCountFlow(this)
internal fun Flow<Preferences>.genderRenderCountFlow(): Flow<Int> = GenderRenderCountFlow(this)
internal fun Flow<Preferences>.voiceRenderCountFlow(): Flow<Int> = VoiceRenderCountFlow(this)
internal fun Flow<Preferences>.getRatePointFlow(): Flow<Int> = RatePointFlow(this)
internal fun Flow<Preferences>.isSaleEnableFlow(): Flow<Boolean> = IsSaleEnableFlow(this)
internal fun Flow<Preferences>.getSaleEndTimeFlow(): Flow<Long> = SaleEndTimeFlow(this)
internal fun Flow<Preferences>.isIAPShowAlwaysFlow(): Flow<Boolean> = IsIapShowAlwaysFlow(this)
internal fun Flow<Preferences>.countOpenAppFlow(): Flow<Int> = CountOpenAppFlow(this)
internal fun Flow<Preferences>.getCharRenderCountFlow(): Flow<Int> = CharRenderCountFlow(this)
internal fun Flow<Preferences>.getCareerRenderCountFlow(): Flow<Int> = CareerRenderCountFlow(this)
