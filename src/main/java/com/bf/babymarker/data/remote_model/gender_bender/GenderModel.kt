/*
 * Holds a result image path, which Gson fills from a snake_case key, and a baby string; both
 * default to empty.
 */
package com.bf.babymarker.data.remote_model.gender_bender

import com.google.gson.annotations.SerializedName

data class GenderModel(
    @SerializedName("result_image_path")
    var resultImagePath: String = "",
    val baby: String = ""
)
