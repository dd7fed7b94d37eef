/*
 * Single callback telling a caller that its ad step has finished.
 */
package com.bf.babymarker.utils.iron_source

interface IAdHelperListener {
    fun adHelperOnCompleted()
}
