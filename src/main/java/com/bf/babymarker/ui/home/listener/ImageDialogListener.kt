/*
 * Callback pair for an image dialog's camera and image selections.
 */
package com.bf.babymarker.ui.home.listener

interface ImageDialogListener {
    fun onSelectCamera()
    fun onSelectImage()
}
