/*
 * Selectable voice entry with the same fields as Arts; selected is mutable and starts false.
 */
package com.bf.babymarker.data.model

import java.io.Serializable

data class Voices(
    val title: String,
    val thumbnail: Int,
    var selected: Boolean = false
) : Serializable
