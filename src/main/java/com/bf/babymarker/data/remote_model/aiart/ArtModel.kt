/*
 * Holds an id and a result string, either of which may be null.
 */
package com.bf.babymarker.data.remote_model.aiart

data class ArtModel(
    var id: String?,
    var result: String?
)
