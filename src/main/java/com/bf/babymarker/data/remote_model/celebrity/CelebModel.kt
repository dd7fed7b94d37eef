/*
 * Pairs an image and a name with a probability that defaults to zero.
 */
package com.bf.babymarker.data.remote_model.celebrity

data class CelebModel(
    val image: String?,
    val name: String?,
    val prob: Float = 0f,
)
