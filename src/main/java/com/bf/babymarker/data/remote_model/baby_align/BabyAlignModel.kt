/*
 * Holds a result image path and file name, which Gson fills from snake_case JSON keys; both
 * default to empty strings.
 */
package com.bf.babymarker.data.remote_model.baby_align

import com.google.gson.annotations.SerializedName

data class BabyAlignModel(
    @SerializedName("result_image_path")
    var resultImagePath: String = "",
    @SerializedName("file_name")
    var fileName: String = "",
)
