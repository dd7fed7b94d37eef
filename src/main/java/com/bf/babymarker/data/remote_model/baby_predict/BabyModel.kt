/*
 * Holds a single nullable result image path, which Gson fills from the snake_case key
 * result_image_path.
 */
package com.bf.babymarker.data.remote_model.baby_predict

import com.google.gson.annotations.SerializedName

data class BabyModel(
    @SerializedName("result_image_path")
    var resultImagePath: String?
)
