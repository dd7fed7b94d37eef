/*
 * Keeps the app's settings (a first-install flag, a premium flag, per-feature free and render
 * counters, a rate point, sale state, an open-app counter and an always-show flag) in one Jetpack
 * DataStore preferences file. Every getter returns a cold Flow read from the shared dataStore.data
 * stream, mostly through extension functions on that stream. Every setter suspends on
 * dataStore.edit, usually with a transform built by a matching set...Action helper. Because each
 * key lives in one file, a write to any key makes every collected getter flow emit again.
 */
package com.bf.babymarker.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Singleton scope matters because the dataStore delegate is an instance member, and DataStore
 * fails at runtime if two live instances open the same file in one process.
 */
@Singleton
class PreferenceManager @Inject constructor(
  @ApplicationContext private val context: Context
) : PreferenceHelper {

  companion object {
    /**
     * This is the on-disk file name, so changing it starts from an empty store and leaves earlier
     * values unread.
     */
    private const val USER_PREFERENCES_NAME = "user_preferences"
  }

  /**
   * The delegate builds the DataStore lazily on first access and then reuses it for this instance.
   */
  private val Context.dataStore by preferencesDataStore(name = USER_PREFERENCES_NAME)

  /**
   * Collectors get the current value first, then a new value after each edit to the file, even
   * when this key is unchanged.
   */
  override fun isFirstTimeInstall(): Flow<Boolean> = context.dataStore.data
    .firstTimeInstallFlow()

  override suspend fun setFirstTimeInstall(isInstall: Boolean) {
    // edit applies the transform atomically and resumes only after the write is persisted; a
    // failed write surfaces as an exception to the caller.
    context.dataStore.edit(setFirstTimeInstallAction(isInstall))
  }

  override fun isPremium(): Flow<Boolean> = context.dataStore.data.isPremiumFlow()
  override suspend fun setPremium(isPremium: Boolean) {
    context.dataStore.edit(setPremiumAction(isPremium))
  }

  override fun babyFreeCount(): Flow<Int> = context.dataStore.data.babyFreeCountFlow()
  override suspend fun setBabyFreeCount(count: Int) {
    context.dataStore.edit(setBabyFreeCountAction(count))
  }

  override fun oldFreeCount(): Flow<Int> = context.dataStore.data.oldFreeCountFlow()
  override suspend fun setOldFreeCount(count: Int) {
    context.dataStore.edit(setOldFreeCountAction(count))
  }

  override fun celebFreeCount(): Flow<Int> = context.dataStore.data.celebFreeCountFlow()
  override suspend fun setCelebFreeCount(count: Int) {
    context.dataStore.edit(setCelebFreeCountAction(count))
  }

  override fun genderFreeCount(): Flow<Int> = context.dataStore.data.genderFreeCountFlow()
  override suspend fun setGenderFreeCount(count: Int) {
    context.dataStore.edit(setGenderFreeCountAction(count))
  }

  /**
   * The fallback of 1 applies only while the key has never been written, so a fresh install emits
   * 1 until setArtFreeCount stores a value.
   */
  override fun artFreeCount(): Flow<Int> =
    context.dataStore.data.map { it[PreferenceKey.PREF_KEY_ART_FREE] ?: 1 }

  override suspend fun setArtFreeCount(count: Int) {
    context.dataStore.edit(setArtFreeCountAction(count))
  }

  override fun voiceFreeCount(): Flow<Int> = context.dataStore.data.voiceFreeCountFlow()
  override suspend fun setVoiceFreeCount(count: Int) {
    context.dataStore.edit(setVoiceFreeCountAction(count))
  }

  override fun babyRenderCount(): Flow<Int> = context.dataStore.data.babyRenderCountFlow()
  override suspend fun setBabyRenderCount(count: Int) {
    context.dataStore.edit(setBabyRenderCountAction(count))
  }

  override fun oldRenderCount(): Flow<Int> = context.dataStore.data.oldRenderCountFlow()
  override suspend fun setOldRenderCount(count: Int) {
    context.dataStore.edit(setOldRenderCountAction(count))
  }

  override fun celebRenderCount(): Flow<Int> = context.dataStore.data.celebRenderCountFlow()
  override suspend fun setCelebRenderCount(count: Int) {
    context.dataStore.edit(setCelebRenderCountAction(count))
  }

  override fun genderRenderCount(): Flow<Int> = context.dataStore.data.genderRenderCountFlow()
  override suspend fun setGenderRenderCount(count: Int) {
    context.dataStore.edit(setGenderRenderCountAction(count))
  }

  /**
   * Unlike the art free count, the art render count falls back to 0 when the key is missing.
   */
  override fun artRenderCount(): Flow<Int> =
    context.dataStore.data.map { it[PreferenceKey.PREF_KEY_ART_RENDER] ?: 0 }
  override suspend fun setArtRenderCount(count: Int) {
    context.dataStore.edit(setArtRenderCountAction(count))
  }

  override fun voiceRenderCount(): Flow<Int> = context.dataStore.data.voiceRenderCountFlow()

  override suspend fun setVoiceRenderCount(count: Int) {
    context.dataStore.edit(setVoiceRenderCountAction(count))
  }

  override fun getRatePoint(): Flow<Int> = context.dataStore.data.getRatePointFlow()

  override suspend fun setRatePoint(count: Int) {
    context.dataStore.edit(setRatePointAction(count))
  }

  //Start data sale

  override fun isSaleEnable(): Flow<Boolean> = context.dataStore.data.isSaleEnableFlow()

  /**
   * Sale state is two independent keys, so a reader may see the flag and end time from different
   * edits.
   */
  override suspend fun setSaleEnable(isEnable: Boolean) {
    context.dataStore.edit(setSaleEnableAction(isEnable))
  }

  override fun getSaleEndTime(): Flow<Long> = context.dataStore.data.getSaleEndTimeFlow()

  override suspend fun setSaleEndTime(endTime: Long) {
    context.dataStore.edit(setSaleEndTimeAction(endTime))
  }
  //End data sale

  override fun isIAPShowAlways(): Flow<Boolean> = context.dataStore.data.isIAPShowAlwaysFlow()

  override suspend fun alwaysShowIap(isIAPShowAlways: Boolean) {
    // This writes the value directly in an inline transform rather than through a set...Action
    // helper.
    context.dataStore.edit { it[PreferenceKey.PREF_KEY_IAP_ALWAYS] = isIAPShowAlways }
  }

  override fun countOpenApp(): Flow<Int> = context.dataStore.data.countOpenAppFlow()

  override suspend fun setCountOpenApp(count: Int) {
    // Passing the full new count means callers read, increment and write; two concurrent callers
    // can both write the same number.
    context.dataStore.edit(setCountOpenAppAction(count))
  }

  override fun getCharRenderCount(): Flow<Int> =
    context.dataStore.data.getCharRenderCountFlow()

  override suspend fun setCharRenderCount(count: Int) {
    context.dataStore.edit(setCharRenderCountAction(count))
  }

  override fun getCareerRenderCount(): Flow<Int> = context.dataStore.data.getCareerRenderCountFlow()

  override suspend fun setCareerRenderCount(count: Int) {
    // Like the other setters, this replaces the stored value rather than adding to it.
    context.dataStore.edit(setCareerRenderCountAction(count))
  }
}
