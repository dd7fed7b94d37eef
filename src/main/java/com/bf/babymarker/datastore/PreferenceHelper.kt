/*
 * Declares the read and write contract for persisted app settings. Each setting is read as a Flow
 * that callers collect to follow changes. Each one also has a suspend setter, found by the same
 * name or, for the IAP flag, by alwaysShowIap. Setters can only be called from a coroutine or
 * another suspend function.
 */
package com.bf.babymarker.datastore

import kotlinx.coroutines.flow.Flow

interface PreferenceHelper {

    /**
     * These readers return streams rather than plain values, so a caller that needs the current
     * value must collect the Flow or take its first emission.
     */
    fun isFirstTimeInstall(): Flow<Boolean>

    fun isPremium(): Flow<Boolean>
    fun babyFreeCount(): Flow<Int>
    fun oldFreeCount(): Flow<Int>
    fun genderFreeCount(): Flow<Int>
    fun celebFreeCount(): Flow<Int>
    fun artFreeCount(): Flow<Int>
    fun voiceFreeCount(): Flow<Int>

    /**
     * The render counts use the same six feature prefixes as the free counts above, so adding a
     * feature means adding members to both groups and to the setters.
     */
    fun babyRenderCount(): Flow<Int>
    fun oldRenderCount(): Flow<Int>
    fun genderRenderCount(): Flow<Int>
    fun celebRenderCount(): Flow<Int>
    fun artRenderCount(): Flow<Int>
    fun voiceRenderCount(): Flow<Int>

    fun getCharRenderCount(): Flow<Int>
    fun getCareerRenderCount(): Flow<Int>
    fun getRatePoint(): Flow<Int>
    fun isSaleEnable(): Flow<Boolean>
    /**
     * This reader returns Long, not Int, matching the type that setSaleEndTime takes.
     */
    fun getSaleEndTime(): Flow<Long>
    fun isIAPShowAlways():Flow<Boolean>
    fun countOpenApp():Flow<Int>


    suspend fun setPremium(isPremium: Boolean)
    suspend fun setBabyFreeCount(count: Int)
    suspend fun setOldFreeCount(count: Int)
    suspend fun setGenderFreeCount(count: Int)
    suspend fun setCelebFreeCount(count: Int)
    suspend fun setArtFreeCount(count: Int)
    suspend fun setVoiceFreeCount(count: Int)

    suspend fun setBabyRenderCount(count: Int)
    suspend fun setOldRenderCount(count: Int)
    suspend fun setGenderRenderCount(count: Int)
    suspend fun setCelebRenderCount(count: Int)
    suspend fun setArtRenderCount(count: Int)
    suspend fun setVoiceRenderCount(count: Int)
    suspend fun setCharRenderCount(count: Int)
    suspend fun setCareerRenderCount(count: Int)
    suspend fun setRatePoint(count: Int)
    suspend fun setSaleEnable(isEnable: Boolean)
    suspend fun setSaleEndTime(endTime: Long)
    suspend fun setFirstTimeInstall(isInstall: Boolean)
    /**
     * This sets the flag that isIAPShowAlways reads, even though its name does not follow the set-
     * pattern.
     */
    suspend fun alwaysShowIap(isIAPShowAlways: Boolean)
    suspend fun setCountOpenApp(countOpenApp: Int)


}
