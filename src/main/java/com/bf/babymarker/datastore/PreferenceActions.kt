/*
 * Builds edit transforms for the app's preferences. Each builder captures its argument and returns
 * a suspend lambda, or an object of the same type, that writes the value when DataStore.edit runs
 * it. Calling a builder changes nothing stored; the returned action must be passed to edit.
 * Several actions can be applied in one edit by invoking them in turn on the same
 * MutablePreferences.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Edit transforms handed to DataStore.edit: each writes one key with the given value.
 */
internal typealias PreferenceAction = suspend (MutablePreferences) -> Unit

/**
 * The lambda keeps isInstall; the key is written only when edit invokes it.
 */
internal fun setFirstTimeInstallAction(isInstall: Boolean): PreferenceAction =
    { it[PreferenceKey.PREF_KEY_FIRST_TIME_INSTALL] = isInstall }
/**
 * The write is left to setPremiumEdit, so its effect depends on that function and not on this
 * line.
 */
internal fun setPremiumAction(isPremium: Boolean): PreferenceAction = { setPremiumEdit(it, isPremium) }
internal fun setBabyFreeCountAction(count: Int): PreferenceAction = { it[PreferenceKey.PREF_KEY_BABY_FREE] = count }
internal fun setOldFreeCountAction(count: Int): PreferenceAction = { it[PreferenceKey.PREF_KEY_OLD_FREE] = count }
internal fun setCelebFreeCountAction(count: Int): PreferenceAction = { it[PreferenceKey.PREF_KEY_CELEB_FREE] = count }
internal fun setGenderFreeCountAction(count: Int): PreferenceAction = { it[PreferenceKey.PREF_KEY_GENDER_FREE] = count }
/**
 * ArtFreeCountUpdate is returned directly, so it must itself be a PreferenceAction taking the
 * MutablePreferences.
 */
internal fun setArtFreeCountAction(count: Int): PreferenceAction = ArtFreeCountUpdate(count)
internal fun setVoiceFreeCountAction(count: Int): PreferenceAction = { setVoiceFreeCountEdit(it, count) }
internal fun setBabyRenderCountAction(count: Int): PreferenceAction = { it[PreferenceKey.PREF_KEY_BABY_RENDER] = count }
internal fun setOldRenderCountAction(count: Int): PreferenceAction = { setOldRenderCountEdit(it, count) }
internal fun setCelebRenderCountAction(count: Int): PreferenceAction = { it[PreferenceKey.PREF_KEY_CELEB_RENDER] = count }
internal fun setGenderRenderCountAction(count: Int): PreferenceAction = { it[PreferenceKey.PREF_KEY_GENDER_RENDER] = count }
internal fun setArtRenderCountAction(count: Int): PreferenceAction = { it[PreferenceKey.PREF_KEY_ART_RENDER] = count }
internal fun setVoiceRenderCountAction(count: Int): PreferenceAction = { setVoiceRenderCountEdit(it, count) }
internal fun setRatePointAction(count: Int): PreferenceAction = { setRatePointEdit(it, count) }
internal fun setSaleEnableAction(isEnable: Boolean): PreferenceAction = { setSaleEnableEdit(it, isEnable) }
/**
 * endTime is passed on unchanged as a Long to setSaleEndTimeEdit.
 */
internal fun setSaleEndTimeAction(endTime: Long): PreferenceAction = { setSaleEndTimeEdit(it, endTime) }
internal fun setCountOpenAppAction(count: Int): PreferenceAction = { it[PreferenceKey.PREF_KEY_COUNT_OPEN_APP] = count }
internal fun setCharRenderCountAction(count: Int): PreferenceAction = { it[PreferenceKey.PREF_KEY_CHAR_RENDER] = count }
/**
 * Like the other plain setters, this stores count as given, with no bounds check; zero or a
 * negative value is written unchanged.
 */
internal fun setCareerRenderCountAction(count: Int): PreferenceAction = { it[PreferenceKey.PREF_KEY_CAREER_RENDER] = count }
