/*
 * Writes the constructor's count into the PREF_KEY_ART_FREE preference when invoked, matching
 * DataStore's suspend edit transform signature.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.MutablePreferences

class ArtFreeCountUpdate(private val count: Int) : suspend (MutablePreferences) -> Unit{
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKey.PREF_KEY_ART_FREE] = count
    }
}
