/*
 * Full-screen activity that either takes a photo with CameraX or lets the user pick an image from
 * the gallery. It saves the image through FileManger and finishes with result code 1000, with the
 * saved location under the "uri" extra. Camera permission is checked on every start. When it is
 * granted, the isAllow binding flag is set and the preview and capture use cases from ImageUtils
 * are bound to this activity's lifecycle. Pinch gestures on the preview change the zoom, and the
 * switch button flips lensFacing and rebinds. Denials lead to a rationale dialog or to an offer to
 * open the app settings.
 */
package com.bf.babymarker.ui.camera

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ScaleGestureDetector
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.rotate
import com.bf.babymarker.common.extension.setSafeOnClickListener
import com.bf.babymarker.common.extension.toBitmap
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.databinding.ActivityCameraBinding
import com.bf.babymarker.ui.base.BaseActivity
import com.bf.babymarker.utils.file_manger.FileManger
import com.bf.babymarker.utils.file_utility.ImageUtils
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executors

class CameraActivity : BaseActivity() {

    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private lateinit var binding: ActivityCameraBinding
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var camera: Camera
    /**
     * Supplies the preview, capture use case and camera selector. The capture button relies on it
     * returning the same ImageCapture that bindPreview bound.
     */
    private val imageUtils = ImageUtils()

    /**
     * Accumulated pinch zoom, multiplied by each gesture step and kept within 0.1 to 5.0.
     */
    private var scaleFactor = 1.0f // Initial zoom factor
    /**
     * The switch button toggles this between the CameraSelector back and front constants; any
     * value other than back is switched to back.
     */
    var lensFacing = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera)
        // The flag starts false so the layout shows its no-permission state until a permission
        // check sets it.
        binding.setIsAllow(false)

        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        setupUI()
        setupListener()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the camera is rebound each time the activity comes back to the
        // foreground with permission granted.
        requestPermission()
    }



    override fun onDestroy() {
        super.onDestroy()
        stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only the flag. For example, after returning from the settings screen, onStart
        // has already rebound the camera if access was granted.
        binding.setIsAllow(
            ContextCompat.checkSelfPermission(
                this,
                CAMERA_PERMISSION
            ) == PackageManager.PERMISSION_GRANTED
        )
    }

    private fun setupUI() {
        // Hides the status and navigation bars; a swipe shows them briefly.
        val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE


        binding.btnRequest.setOnClickListener {
            requestPermission()
        }

        binding.btnBack.setOnClickListener {
            finishAfterTransition()
        }

        binding.btnLibrary.setSafeOnClickListener {
            pickImageLauncher.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        }

        binding.btnCapture.setSafeOnClickListener {
            // The permission can be revoked while the screen is open, so the capture path checks
            // it again before using the camera.
            if (ContextCompat.checkSelfPermission(this,CAMERA_PERMISSION)!=PackageManager.PERMISSION_GRANTED){
                toast("Please allow camera to continue")
                requestPermission()
                return@setSafeOnClickListener
            }
            imageUtils.getImageCapture().let {
                // The callback runs on a fresh single-thread executor, not the main thread. This
                // is why the error toast is posted with runOnUiThread.
                it.takePicture(
                    Executors.newSingleThreadExecutor(),
                    object : ImageCapture.OnImageCapturedCallback() {
                        override fun onCaptureSuccess(image: ImageProxy) {
                            super.onCaptureSuccess(image)
                            val imageMedia = image.image
                            // The frame is turned by the rotation the camera reports. The second
                            // argument tells rotate whether the back lens was in use.
                            val bitmapImage =
                                imageMedia?.toBitmap()?.rotate(
                                    image.imageInfo.rotationDegrees,
                                    lensFacing == CameraSelector.LENS_FACING_BACK
                                )

                            // The stored image's location is returned under "uri" with result code
                            // 1000, the same code the gallery path uses.
                            val uri = FileManger.storeImage(bitmapImage!!,this@CameraActivity,100)
                            setResult(
                                1000,
                                Intent().apply {
                                    putExtra("uri",uri)
                                }
                            )
                            finishAfterTransition()
                        }

                        override fun onError(exception: ImageCaptureException) {
                            super.onError(exception)
                            runOnUiThread {
                                toast("Failed to take image")
                            }
                        }
                    }
                )
            }
        }
        binding.btnChangeCam.setSafeOnClickListener {
            // Only changing lensFacing is not enough; startCamera rebinds so the new selector
            // takes effect.
            lensFacing =
                if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
            startCamera()
        }
    }

    private fun setupListener() {
        val listener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Zoom compounds across gesture steps: 1.0 then a step of 1.2 gives 1.2, and a
                // following step of 0.5 gives 0.6.
                scaleFactor *= detector.scaleFactor
                scaleFactor = scaleFactor.coerceIn(0.1f, 5.0f)  // Limit zoom range
                updateZoom()
                return true
            }
        }
        scaleGestureDetector = ScaleGestureDetector(this,listener)
    }

    private fun updateZoom() {
        // Requires camera to have been assigned by a successful bindPreview; the lateinit field is
        // unset before that.
        camera.cameraControl.setZoomRatio(scaleFactor)
    }

    private fun startCamera() {
        // The provider future may still be resolving. The listener runs bindPreview on the main
        // executor once the future completes, and right away if it already has.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            bindPreview(cameraProvider!!)
        }, ContextCompat.getMainExecutor(this))
        // The result of the gesture detector is returned, so the preview consumes the touches it
        // handles.
        binding.preview.setOnTouchListener { view, event ->
            view.performClick()
            scaleGestureDetector.onTouchEvent(event)
        }
    }

    private fun stopCamera() {
        cameraProviderFuture.get().unbindAll()
    }

    @SuppressLint("RestrictedApi")
    private fun bindPreview(cameraProvider: ProcessCameraProvider) {
        // The surface must be handed to ImageUtils before getPreview so the preview draws into
        // this view.
        val surfaceProvider = binding.preview.surfaceProvider
        imageUtils.setSurface(surfaceProvider)
        val preview = imageUtils.getPreview()
        val cameraSelector = imageUtils.getCamSelector(lensFacing)
        val imageCapture = imageUtils.getImageCapture()
        try {
            // All earlier use cases are unbound first, so a lens switch replaces the old binding
            // instead of adding to it. Any binding failure closes the activity.
            cameraProvider.unbindAll()
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
        } catch (e: Exception) {
            finish()
        }

    }

    private fun requestPermission() {
        // If access is granted, the camera starts at once. Otherwise the user is asked, through a
        // dialog first when the platform says a rationale should be shown.
        when (ContextCompat.checkSelfPermission(this, CAMERA_PERMISSION)) {
            PackageManager.PERMISSION_GRANTED -> {
                binding.setIsAllow(true)
                startCamera()
            }

            else -> {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        CAMERA_PERMISSION
                    )
                ) {
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(resources.getString(R.string.camera_permission_dialog))
                    builder.setTitle("Request Permission").setCancelable(false)
                        .setPositiveButton(
                            "Ok"
                        ) { _, _ -> requestCameraPermission.launch(CAMERA_PERMISSION) }
                        .setNegativeButton(
                            "Cancel"
                        ) { dialog, _ -> dialog.dismiss() }
                    builder.show()
                } else {
                    requestCameraPermission.launch(CAMERA_PERMISSION)
                }
            }
        }
    }

    /**
     * Launchers are created as property initializers because registerForActivityResult must be
     * called before the activity reaches the started state.
     */
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                binding.setIsAllow(true)
                startCamera()
                toast("Thanks for your cooperation")
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    CAMERA_PERMISSION
                )
            ) {
                val builder = AlertDialog.Builder(this)
                builder.setMessage(resources.getString(R.string.camera_setting_message))
                builder.setTitle("Request Permission").setCancelable(false)
                    .setPositiveButton(
                        "Setting"
                    ) { dialog, _ ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // A "package" URI with this app's name opens its own details page in the
                        // system settings.
                        val packageUri = Uri.fromParts("package", packageName, null)
                        intent.data = packageUri
                        startActivity(intent)
                        dialog.dismiss()
                    }
                    .setNegativeButton(
                        "Cancel"
                    ) { dialog, _ -> dialog.dismiss() }
                builder.show()
            }
        }

    /**
     * A null uri means the picker was dismissed, and the activity stays open. Otherwise, the
     * picked image is copied through FileManger as a png, and its absolute path is returned with
     * code 1000.
     */
    private val pickImageLauncher =
        this.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let {
                Intent().apply {
                    val imageUri = FileManger.saveImageToExternalDir(uri, this@CameraActivity, "png")
                    putExtra("uri", imageUri?.absolutePath)
                    setResult(1000, this)
                    finish()
                }
            }
        }

    companion object {
        /**
         * Shared by every permission check, request and rationale query in this activity.
         */
        const val CAMERA_PERMISSION = android.Manifest.permission.CAMERA
    }
}
