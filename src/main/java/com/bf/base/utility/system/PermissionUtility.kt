/*
 * Requests Android runtime permissions through an ActivityResultRegistry and reports the result to
 * a PermissionListener. instance() is the only place that sets the registry, listener and
 * activity. requestPermission registers a launcher under the caller's key and launches it at once.
 * The result callback then calls permissionGranted, or requiredShowDialog for a denial without a
 * rationale flag. isPermissionAllow checks the current grant state without prompting.
 */
package com.bf.base.utility.system

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionUtility {

    companion object {
        const val CAMERA_PERMISSION = Manifest.permission.CAMERA
        const val WRITE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
        const val READ_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE


        const val READ_MEDIA = Manifest.permission.READ_MEDIA_IMAGES
        const val READ_MEDIA_VIDEO = Manifest.permission.READ_MEDIA_VIDEO
        const val READ_MEDIA_AUDIO = Manifest.permission.READ_MEDIA_AUDIO


        /**
         * These keys are passed as registerKey and returned to the listener, so one listener can
         * tell requests apart.
         */
        const val STORAGE_PERMISSION_KEY = "storage_permission"
        const val CAMERA_PERMISSION_KEY = "camera_permission"
        const val AUDIO_PERMISSION_KEY = "audio_permission"

        /**
         * Build through this factory. activity is lateinit, so a bare PermissionUtility() throws
         * on first use of either method.
         */
        fun instance(registry: ActivityResultRegistry, listener: PermissionListener,activity: Activity): PermissionUtility {
            val utility = PermissionUtility()
            utility.listener = listener
            utility.registry = registry
            utility.activity=activity
            return utility
        }
    }

    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    private var listener: PermissionListener? = null
    private var registry: ActivityResultRegistry? = null
    private lateinit var activity: Activity



    fun requestPermission(registerKey: String, permission: String) {
        requestPermissionLauncher = registry?.register(
            registerKey,
            ActivityResultContracts.RequestPermission(),
        ) {
            if (it) listener?.permissionGranted(registerKey) else {
                // A denied permission with no rationale flag, such as after "don't ask again",
                // asks the caller to show its own dialog. A denial where the system still wants a
                // rationale produces no callback.
                if(!ActivityCompat.shouldShowRequestPermissionRationale(activity,permission)){
                    listener?.requiredShowDialog(registerKey)
                }
            }
        }
        requestPermissionLauncher?.launch(permission)
    }


    /**
     * A grant gives success(true). Anything else gives a failure, so the Boolean is never false
     * and callers must test isSuccess.
     */
    fun isPermissionAllow(permission: String): Result<Boolean> {
        return if (ContextCompat.checkSelfPermission(
                activity,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) Result.success(true) else Result.failure(Exception("Permission denied"))
    }

}
