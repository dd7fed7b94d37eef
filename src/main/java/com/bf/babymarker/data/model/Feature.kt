/*
 * Immutable feature entry; isNew is false unless passed explicitly.
 */
package com.bf.babymarker.data.model

data class Feature(
    val destination: Int,
    val title: String,
    val image: Int,
    val subTitle: String,
    val canvas: Int,
    val isNew: Boolean = false
)
