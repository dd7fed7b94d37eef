package com.bf.babymarker.data.remote_model.character

/**
 * result is the face-swapped image as a Base64 string.
 */
data class CharacterModel(
    val result: String
)
