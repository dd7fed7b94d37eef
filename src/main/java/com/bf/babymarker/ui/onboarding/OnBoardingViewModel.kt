/*
 * A Hilt view model that hands out preference-backed values for onboarding and premium state and
 * writes changes back through PreferenceManager. Each setter starts a coroutine in viewModelScope
 * and returns before the write finishes. Counter setters read the current stored value with
 * first(), derive a new number, and store it. totalRender is a plain field that holds a cached sum
 * and changes only when calculateTotalRender runs.
 */
package com.bf.babymarker.ui.onboarding

import androidx.lifecycle.viewModelScope
import com.bf.babymarker.datastore.PreferenceManager
import com.bf.babymarker.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val preferenceManager: PreferenceManager
) : BaseViewModel() {

    /**
     * Each of these properties is fetched from PreferenceManager once, when the view model is
     * built, and the same object is kept for the view model's lifetime.
     */
    val isFirstTimeInstall = preferenceManager.isFirstTimeInstall()
    fun setFirstTimeInstall(isInstall: Boolean) {
        // The write runs in viewModelScope, so it is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            preferenceManager.setFirstTimeInstall(isInstall)
        }
    }

    /**
     * Unlike the properties above, this queries PreferenceManager again on every call.
     */
    fun isVip() = preferenceManager.isPremium()
    fun setPremium(premium: Boolean) {
        viewModelScope.launch {
            preferenceManager.setPremium(premium)
            // This is posted only after setPremium has returned, so observers hear of the change
            // after the store has been asked to save it.
            _isPremium.postValue(premium)
        }
    }

    val artFreeCount = preferenceManager.artFreeCount()

    val babyRender = preferenceManager.babyRenderCount()
    val oldRender = preferenceManager.oldRenderCount()
    val celebRender = preferenceManager.celebRenderCount()
    val genderRender = preferenceManager.genderRenderCount()
    val artRender = preferenceManager.artRenderCount()
    val voiceRender = preferenceManager.voiceRenderCount()
    val charRender = preferenceManager.getCharRenderCount()
    val careerRender = preferenceManager.getCareerRenderCount()

    val saleEndTime = preferenceManager.getSaleEndTime()
    val countOpenApp = preferenceManager.countOpenApp()

    // Each use shifts the stored count by count (1 for a render, -1 to give one back), never below 0.
    fun setBabyImageRender(count: Int = 1) {
        viewModelScope.launch {
            // first() takes a single current value from the flow and stops collecting, so the
            // write is based on that snapshot.
            val currentCount = preferenceManager.babyRenderCount().first()
            preferenceManager.setBabyRenderCount(
                max(currentCount + count, 0)
            )
        }
    }

    /**
     * Same rule as setBabyImageRender. For example, a stored 3 with count = -1 becomes 2. A stored
     * 1 with count = -5 is clamped to 0.
     */
    fun setOldImageRender(count: Int = 1) {
        viewModelScope.launch {
            val currentCount = preferenceManager.oldRenderCount().first()
            preferenceManager.setOldRenderCount(
                max(currentCount + count, 0)
            )
        }
    }

    fun setCelebImageRender(count: Int = 1) {
        viewModelScope.launch {
            val currentCount = preferenceManager.celebRenderCount().first()
            preferenceManager.setCelebRenderCount(
                max(currentCount + count, 0)
            )
        }
    }

    /**
     * Same read-add-clamp rule as setBabyImageRender, applied to the gender count.
     */
    fun setGenderImageRender(count: Int = 1) {
        viewModelScope.launch {
            val currentCount = preferenceManager.genderRenderCount().first()
            preferenceManager.setGenderRenderCount(
                max(currentCount + count, 0)
            )
        }
    }


    /**
     * With a stored 0 and count = -1, max(-1, 0) keeps the art count at 0.
     */
    fun setArtImageRender(count: Int = 1) {
        viewModelScope.launch {
            val currentCount = preferenceManager.artRenderCount().first()
            preferenceManager.setArtRenderCount(
                max(currentCount + count, 0)
            )
        }
    }

    fun setVoiceImageRender(count: Int = 1) {
        viewModelScope.launch {
            val currentCount = preferenceManager.voiceRenderCount().first()
            preferenceManager.setVoiceRenderCount(
                max(currentCount + count, 0)
            )
        }
    }

    /**
     * Unlike the render setters, this result is not clamped, so a stored 2 with count = -5 is
     * written as -3.
     */
    fun setRatePoint(
        count: Int = 1
    ) {
        viewModelScope.launch {
            val currentCount = preferenceManager.getRatePoint().first()
            preferenceManager.setRatePoint(
                currentCount + count
            )
        }
    }

    /**
     * Stays 0 until calculateTotalRender has run, and it does not follow later count changes. The
     * baby count is never part of the sum.
     */
    var totalRender: Int = 0
    /**
     * Suspends until totalRender holds the sum of the old, celeb, gender, art and voice counts (the
     * counts resetAll gives back).
     */
    suspend fun calculateTotalRender(){
        // Each first() suspends in turn, so the five reads happen one after another rather than as
        // a single snapshot.
        totalRender = oldRender.first() + celebRender.first() + genderRender.first() + artRender.first() + voiceRender.first()
    }

    fun setSaleEnable(isEnable: Boolean) {
        viewModelScope.launch {
            preferenceManager.setSaleEnable(isEnable)
        }
    }

    fun setSaleEndTime(endTime: Long) {
        viewModelScope.launch {
            preferenceManager.setSaleEndTime(endTime)
        }
    }

    /**
     * The given value replaces the stored one. Any incrementing must be done by the caller.
     */
    fun setCountOpenApp(countOpenApp: Int) {
        viewModelScope.launch {
            preferenceManager.setCountOpenApp(countOpenApp)
        }
    }

    /**
     * Like the image render setters, this adds 1 to the stored value, including when it is 0.
     */
    fun increaseCharRender() {
        viewModelScope.launch {
            // Reads through the charRender property captured at construction rather than calling
            // PreferenceManager again.
            val currentCount = charRender.first()
            preferenceManager.setCharRenderCount(
                currentCount + 1
            )
        }
    }

    fun increaseCareerRender() {
        viewModelScope.launch {
            // A stored 4 becomes 5. No lower or upper bound is applied.
            val currentCount = careerRender.first()
            preferenceManager.setCareerRenderCount(
                currentCount + 1
            )
        }
    }

    fun showIapAlways(isShowIapAlways: Boolean) {
        viewModelScope.launch {
            preferenceManager.alwaysShowIap(isShowIapAlways)
        }
    }

    /**
     * Writes the five counts in sequence inside one coroutine. After this runs, each of these
     * counts is 0, so their free renders are available again. The char and career counts are not
     * touched here.
     */
    fun resetAll() {
        // Each of the five writes is a separate call, so an observer of one count may see it at 0
        // before the later counts are reset.
        viewModelScope.launch {
            preferenceManager.setArtRenderCount(0)
            preferenceManager.setOldRenderCount(0)
            preferenceManager.setCelebRenderCount(0)
            preferenceManager.setVoiceRenderCount(0)
            preferenceManager.setGenderRenderCount(0)
        }
    }
}
