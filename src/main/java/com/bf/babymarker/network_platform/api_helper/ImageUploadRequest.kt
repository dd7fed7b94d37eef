/*
 * Pairs a target and a source image string; the names mirror the image_target and image_source
 * fields in ICareerHelper.career.
 */
package com.bf.babymarker.network_platform.api_helper

data class ImageUploadRequest(
    val image_target: String,
    val image_source: String
)
