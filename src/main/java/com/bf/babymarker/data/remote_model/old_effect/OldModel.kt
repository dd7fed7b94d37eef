/*
 * Holds a file name and a nullable result image path, the latter filled from a snake_case JSON
 * key.
 */
package com.bf.babymarker.data.remote_model.old_effect

import com.google.gson.annotations.SerializedName

data class OldModel(
    val fileName: String?,
    @SerializedName("result_image_path")
    var resultImagePath: String?

)
