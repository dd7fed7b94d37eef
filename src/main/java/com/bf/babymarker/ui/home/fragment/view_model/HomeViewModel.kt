/*
 * Provides the fixed set of home-screen feature cards. Each card pairs a navigation destination id
 * with a title, an icon, a tagline and a background drawable. The list lives in the companion
 * object, so there is one shared copy that can be read without a ViewModel instance, and nothing
 * in this class changes it at runtime.
 */
package com.bf.babymarker.ui.home.fragment.view_model

import com.bf.babymarker.R
import com.bf.babymarker.data.model.Feature
import com.bf.babymarker.ui.base.BaseViewModel

/**
 * The class has no state of its own; everything it offers is in the companion object.
 */
class HomeViewModel : BaseViewModel() {

    companion object {
        /**
         * listOf gives a read-only list whose order is the order written here. Only the first two
         * cards pass the extra true argument, and the Old Effect and Baby Predict cards share the
         * same icon. Each id must match a destination in the navigation graph, and adding a
         * feature means adding a Feature entry here.
         */
        val features = listOf(
            Feature(
                R.id.careerFragment,
                "Future Career",
                R.drawable.ic_career,
                "Want to know what career is right for you?",
                R.drawable.bg_carrer,
                true
            ),
            Feature(
                R.id.characterFragment,
                "Character",
                R.drawable.ic_character,
                "You want to explore your favorite characters?",
                R.drawable.chac_bg,
                true
            ),
            Feature(
                R.id.oldEffectFragment,
                "Old Effect",
                R.drawable.home_feature1,
                "Travel to the future to see your face when you're old",
                R.drawable.oldeffect_background
            ),
            Feature(
                R.id.celebrityFragment,
                "Celebrity",
                R.drawable.home_feature2,
                "What celebrity would you look like?",
                R.drawable.celebrity_background
            ),
            Feature(
                R.id.genderBenderFragment,
                "Gender Bender",
                R.drawable.home_feature3,
                "Look at your face with the opposite sex version",
                R.drawable.gender_background
            ),
            Feature(
                R.id.celebVoiceFragment,
                "Celeb Voice",
                R.drawable.home_feature6,
                "Text-to-speech of famous people",
                R.drawable.celebvoice_background
            ),
            Feature(
                R.id.babyPredictFragment,
                "Baby Predict",
                R.drawable.home_feature1,
                "Predict your baby's face",
                R.drawable.baby_background
            ),
            Feature(
                R.id.aiArtFragment,
                "AI Art",
                R.drawable.home_feature5,
                "Turn your words into a picture in the style you like",
                R.drawable.aiart_background
            ),
        )

    }
}
