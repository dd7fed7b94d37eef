/*
 * Gives each subclass one pending share action and the permission request that guards it. A
 * subclass must call setShareContent before onShareImage, or the tap does nothing.
 */
package com.bf.babymarker.ui.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bf.babymarker.common.extension.toast

/**
 * Base of the result screens: they hand their save or share action to [setShareContent] and run it
 * with [onShareImage], which first asks for the storage permission where the system still needs
 * it to write a picture (before Android 10).
 */
abstract class BaseFragment : Fragment() {

    /** Called when the result image has finished loading, whether it loaded or failed. */
    var onImageDone: () -> Unit = {}

    private var shareContent: (() -> Unit)? = null

    /**
     * Registered in a field initializer because the launcher must exist before the fragment is
     * created. On grant the same pending action runs; on denial only a toast is shown.
     */
    private val storagePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) shareContent?.invoke()
            else requireContext().toast("Please allow storage access to save the image")
        }

    fun setShareContent(callback: () -> Unit) {
        shareContent = callback
    }

    fun onShareImage() {
        // From Android 10 on, no check is made and the action runs at once. On older versions it
        // runs now only if the permission is already held; otherwise it waits for the permission
        // answer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            storagePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            shareContent?.invoke()
        }
    }
}
