/*
 * Maps short JSON keys onto per-feature integer counts through Gson's SerializedName annotations
 * placed on the backing fields.
 */
package com.bf.babymarker.data.firebase_model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep these values.
 */
data class RemoteConfigModel(
    @field:SerializedName("baby")  var babyCount: Int = 0,
    @field:SerializedName("old") var oldCount: Int = 3,
    @field:SerializedName("celebrity") var celebCount: Int = 999,
    @field:SerializedName("gender") var genderCount: Int = 3,
    @field:SerializedName("art") var artCount: Int = 5,
    @field:SerializedName("voice") var voiceCount: Int = 999,
    @field:SerializedName("char") var charCount: Int = 1,
    @field:SerializedName("career") var careerCount: Int = 1
)
