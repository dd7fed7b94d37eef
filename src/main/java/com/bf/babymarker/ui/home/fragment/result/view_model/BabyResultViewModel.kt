/*
 * Builds the border variants for a baby result: createList fills background with eleven models
 * that share the same parent and baby images and differ only in the border drawable. background
 * stays null until createList runs, and each call replaces the whole list.
 */
package com.bf.babymarker.ui.home.fragment.result.view_model

import androidx.lifecycle.ViewModel
import com.bf.babymarker.R
import com.bf.babymarker.data.result_model.BabyResultModel
import com.bf.babymarker.utils.config

class BabyResultViewModel: ViewModel() {

    var background: List<BabyResultModel>? = null

    fun createList(baseModel: BabyResultModel){
        // Both parent image paths get config.babyAlign() prepended, while the baby image is passed
        // on unchanged.
        val fatherImage = config.babyAlign() + baseModel.fatherImage
        val motherImage = config.babyAlign() + baseModel.motherImage
        val babyImage = baseModel.babyImage
        // Index 0 has a null border and true as its last argument, and indices 1 to 10 map to
        // border_1 through border_10.
        background = listOf(
            BabyResultModel(fatherImage, motherImage, babyImage, null, true),
            BabyResultModel(fatherImage, motherImage, babyImage, R.drawable.border_1),
            BabyResultModel(fatherImage, motherImage, babyImage, R.drawable.border_2),
            BabyResultModel(fatherImage, motherImage, babyImage, R.drawable.border_3),
            BabyResultModel(fatherImage, motherImage, babyImage, R.drawable.border_4),
            BabyResultModel(fatherImage, motherImage, babyImage, R.drawable.border_5),
            BabyResultModel(fatherImage, motherImage, babyImage, R.drawable.border_6),
            BabyResultModel(fatherImage, motherImage, babyImage, R.drawable.border_7),
            BabyResultModel(fatherImage, motherImage, babyImage, R.drawable.border_8),
            BabyResultModel(fatherImage, motherImage, babyImage, R.drawable.border_9),
            BabyResultModel(fatherImage, motherImage, babyImage, R.drawable.border_10),
        )
    }
}
