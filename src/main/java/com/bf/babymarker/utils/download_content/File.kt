/*
 * Describes one downloadable file, whose type defaults to audio/mpeg and whose download state can
 * change.
 */
package com.bf.babymarker.utils.download_content

data class File(
    val id: String,
    val name: String,
    val url: String,
    val type:String="audio/mpeg",
    var downloadedUri: String? = null,
    var isDownloading: Boolean = false,
)
