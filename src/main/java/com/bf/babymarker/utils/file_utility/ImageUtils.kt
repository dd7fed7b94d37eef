/*
 * Creates each use case lazily, once, and returns the same instance on every call, so rebinding
 * after a lens switch reuses the preview's surface provider. getCamSelector builds a new selector
 * for a CameraSelector.LENS_FACING value on every call.
 */
package com.bf.babymarker.utils.file_utility

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview

/**
 * Holds the CameraX use cases of one camera screen: a preview and a still capture, built on first use and
 * rebound whenever the camera is switched.
 */
class ImageUtils {
    private val previewUseCase: Preview by lazy { Preview.Builder().build() }
    private val captureUseCase: ImageCapture by lazy {
        // Favours capture speed over image quality.
        ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()
    }

    fun getImageCapture(): ImageCapture = captureUseCase

    fun getPreview(): Preview = previewUseCase

    fun setSurface(surfaceProvider: Preview.SurfaceProvider) {
        previewUseCase.setSurfaceProvider(surfaceProvider)
    }

    fun getCamSelector(lensFacing: Int): CameraSelector =
        CameraSelector.Builder().requireLensFacing(lensFacing).build()
}
