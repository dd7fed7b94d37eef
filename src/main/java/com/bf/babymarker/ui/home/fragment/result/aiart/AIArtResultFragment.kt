/*
 * Shows an AI-generated picture passed in through navigation arguments, and lets the user generate
 * another one from the description field plus the style, save it with a background download, or
 * share it. Each generation goes through AiArtViewModel.queryArt. Its status LiveData drives the
 * loading dialog, the Glide load of the returned URL, and the enabled state and colours of the
 * share and regenerate buttons. Premium status and render counts come from OnBoardingViewModel.
 * Non-premium users go through an ad or, past the free count, through a purchase screen whose
 * result can restart generation. Glide callbacks post their UI changes to a main-looper Handler,
 * which onDestroyView clears.
 */
package com.bf.babymarker.ui.home.fragment.result.aiart

import android.app.AlertDialog
import android.app.Dialog
import android.app.DownloadManager
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.setSafeOnClickListener
import com.bf.babymarker.common.extension.toBitmap
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.data.result_model.AIArtResultModel
import com.bf.babymarker.databinding.FragmentResult3Binding
import com.bf.babymarker.network_platform.NetworkResult
import com.bf.babymarker.ui.base.BaseFragment
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.home.fragment.view_model.AiArtViewModel
import com.bf.babymarker.ui.iap.IAPActivity
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.FirebaseAnalytic
import com.bf.babymarker.utils.config
import com.bf.babymarker.utils.download_content.AudioDownloadWorker
import com.bf.babymarker.utils.download_content.File
import com.bf.babymarker.utils.file_manger.FileManger
import com.bf.babymarker.utils.remote_data.RemoteModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Hilt generates Hilt_AIArtResultFragment from this annotation, and the annotation's argument
 * names BaseFragment as the class that generated parent extends.
 */
@AndroidEntryPoint(BaseFragment::class)
class AIArtResultFragment : Hilt_AIArtResultFragment() {

    /**
     * viewModels() scopes both view models to this fragment; this one supplies the VIP flag, the
     * render counters and setArtImageRender.
     */
    internal val commonViewModel: OnBoardingViewModel by viewModels()
    internal val viewModel: AiArtViewModel by viewModels()

    /**
     * Set in onCreateView and read by every listener and posted callback, so none of them may run
     * before that or after the view is destroyed.
     */
    internal lateinit var binding: FragmentResult3Binding
    private val args: AIArtResultFragmentArgs by navArgs()
    /**
     * Replaced by a fresh instance on every Loading status, so the dismiss calls in Success and
     * Error close the most recent one.
     */
    private lateinit var dialog: Dialog

    /**
     * Navigation argument copied in onCreateView; its style is appended to every new query, while
     * binding.model is replaced by each successful result.
     */
    internal lateinit var model: AIArtResultModel
    /**
     * isPremium is refreshed in generateContent and onResume and is also set from the purchase
     * result; freeCount and imageRender are refreshed on each generateContent call.
     */
    private var isPremium: Boolean = false
    private var freeCount: Int = 0
    private var imageRender: Int = 0

    /**
     * Created in onCreateView; the Glide listeners post to it, and onDestroyView removes its
     * pending posts.
     */
    internal lateinit var handler: Handler
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResult3Binding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        dialog = initLoadingDialog()
        model = args.model
        binding.model = model
        // The handler must exist before onViewCreated calls setupUI, because the Glide listeners
        // attached there post to it.
        handler = Handler(Looper.getMainLooper())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListener()
        // Runs after setupUI has started the Glide load of the passed-in image, and is called with
        // no argument.
        commonViewModel.setArtImageRender()
    }

    /**
     * Maps each NetworkResult onto the UI. Loading shows the dialog and disables both buttons;
     * Success loads the new image; Error re-enables only regenerate; NoRequest does nothing.
     */
    private fun setupListener() {
        viewModel.status.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResult.Success -> {
                    dialog.dismiss()
                    try {
                        // A null result is turned into an IllegalArgumentException, so it takes
                        // the same catch path as a failed parse.
                        var result = it.response.data?.result

                        if (result == null) {
                            throw IllegalArgumentException("Sorry, we failed to generate your idea. Please try again")
                        } else {
                            // A result without http anywhere in it gets the art base prepended.
                            // For example, abc.png becomes config.artBase() followed by abc.png,
                            // while a full URL is used as is.
                            if (!result.contains("http")) {
                                result = config.artBase() + result
                            }
                            // Save then writes the picture now shown, not the first one.
                            binding.model = AIArtResultModel(binding.tbDescription.text.toString(), result, model.style)

                            // The spinner stays visible until one of the two listener callbacks
                            // below hides it.
                            binding.spinKit.visibility = View.VISIBLE

                            Glide.with(requireContext())
                                .load(result)
                                .dontTransform()
                                .centerCrop()
                                .transition(DrawableTransitionOptions.withCrossFade(1000))
                                .listener(object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>,
                                        isFirstResource: Boolean,
                                    ): Boolean {
                                        // Posting through the handler runs these view updates on
                                        // the main looper, and lets onDestroyView cancel them if
                                        // the view goes away first.
                                        handler.post {
                                            onImageDone()
                                            binding.btnReGenerate.isEnabled = true
                                            binding.btnReGenerate.setBackgroundColor(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.white
                                                )
                                            )

                                            binding.spinKit.visibility = View.GONE

                                            Glide.with(requireContext())
                                                .load(R.drawable.ic_error)
                                                .into(binding.imageView)
                                        }
                                        // Returning false leaves Glide to handle the failure on
                                        // the target as usual; the error drawable loaded above
                                        // then replaces the image.
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable,
                                        model: Any,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean,
                                    ): Boolean {
                                        // Share becomes usable only after a successful load, 500
                                        // ms later, together with the white restyling of both
                                        // buttons.
                                        handler.postDelayed({
                                            binding.spinKit.visibility = View.GONE
                                            binding.btnShare.isEnabled = true
                                            binding.btnShare.strokeColor = ColorStateList.valueOf(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.white
                                                )
                                            )
                                            binding.btnShare.setTextColor(
                                                ColorStateList.valueOf(
                                                    ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.white
                                                    )
                                                )
                                            )
                                            binding.btnShare.iconTint = ColorStateList.valueOf(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.white
                                                )
                                            )
                                            binding.btnReGenerate.isEnabled = true
                                            binding.btnReGenerate.setBackgroundColor(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.white
                                                )
                                            )
                                        }, 500)
                                        // Returning false lets Glide put the drawable into
                                        // imageView itself, with the 1000 ms cross-fade.
                                        return false
                                    }
                                })
                                .into(binding.imageView)

                          // Reached only for a non-null result, right after the load has been
                          // started; the null path goes to the catch and skips this call.
                          viewModel.setNoRequest()
                        }
                    } catch (e: IllegalArgumentException) {
                        requireContext().toast(e.message ?: "Sorry, we failed to generate your idea. Please try again")
                        // Failure passes -1 here, whereas the success paths call setArtImageRender
                        // with no argument.
                        commonViewModel.setArtImageRender(-1)

                        Glide.with(requireContext())
                            .load(R.drawable.ic_error)
                            .into(binding.imageView)
                        binding.btnReGenerate.isEnabled = true
                        binding.btnReGenerate.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        binding.spinKit.visibility = View.GONE
                    }
                }
                is NetworkResult.Error -> {
                    dialog.dismiss()
                    // Share stays disabled as Loading left it, and the old image is kept; only
                    // regenerate is made usable again.
                    requireContext().toast("Generate image failed")
                    binding.btnReGenerate.isEnabled = true
                    binding.btnReGenerate.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    FirebaseAnalytic.getEvent("generate_ai_art_failed")
                }
                is NetworkResult.Loading -> {
                    // A new dialog is built each time, since Success and Error only dismiss the
                    // previous one.
                    dialog = initLoadingDialog()
                    dialog.show()
                    binding.btnShare.isEnabled = false
                    binding.btnShare.strokeColor =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.iap_color))
                    binding.btnShare.setTextColor(
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.iap_color))
                    )
                    binding.btnShare.iconTint =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.iap_color))
                    binding.btnReGenerate.isEnabled = false
                    binding.btnReGenerate.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.btn_disable
                        )
                    )
                }
                is NetworkResult.NoRequest -> {}
              
            }
        }
    }

    /**
     * Reads premium status, the remote free count and the render counters, then either queries at
     * once, queries behind an ad, or opens the purchase offer. The query text is the description,
     * a space, then the style, so "a cat" with style "anime" gives "a cat anime".
     */
    private fun generateContent() {
        lifecycleScope.launch {
            // isVip and getArtRender each take only their first emitted value.
            // Later changes are not observed here.
            isPremium = commonViewModel.isVip().first()
            freeCount = RemoteModel.freeCount.artCount
            imageRender = commonViewModel.artRender.first()
            // totalRender, compared in the free branch below, is read after this call has run.
            commonViewModel.calculateTotalRender()
            // Worked case for non-premium users: with freeCount 3, a totalRender of 2 takes the ad
            // path, while a totalRender of 3 or more takes the purchase path.
            if (isPremium) {
                viewModel.queryArt("${binding.tbDescription.text} ${model.style}")
                commonViewModel.setArtImageRender()
            } else {
                // Free users get a limited number of renders, each behind an ad
                if (commonViewModel.totalRender < freeCount) {
                    (requireActivity() as HomeActivity).apply {
                        // The query runs only from the callback handed to setShowAdActivity;
                        // showAds is called right after registering it.
                        setShowAdActivity {
                            viewModel.queryArt("${binding.tbDescription.text} ${model.style}")
                            commonViewModel.setArtImageRender()
                        }
                        showAds()
                    }
                } else {

                    (requireActivity() as HomeActivity).apply {
                        // The purchase screen opens only from the callback handed to
                        // setShowIapActivity; the trial dialog is shown only when trialDialog is
                        // non-null.
                        setShowIapActivity {
                            val intent = Intent(requireContext(), IAPActivity::class.java)
                            intent.putExtra("SHOW_CONTINUE_WITH_ADS", false)
                            FirebaseAnalytic.getEvent("art_results_show_isPro")
                           // The answer comes back to iapResultLauncher, which can restart
                           // generation.
                           iapResultLauncher.launch(intent)
                        }
                        trialDialog?.show()
                    }
                    FirebaseAnalytic.getEvent("limited_pop_up_show")
                }
            }
        }
    }

  /**
   * Registered in a property initializer, so registration happens before the fragment is created,
   * as the Activity Result API requires. Only result code 1000 with data is handled. When the
   * isPre extra is true, generateContent runs again and re-reads isVip itself.
   */
  internal  val iapResultLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
) { result ->
    if (result.resultCode == 1000 && result.data != null) {
        isPremium = result.data!!.getBooleanExtra("isPre", false)
        if (isPremium) {
            generateContent()
            commonViewModel.setArtImageRender()
        }
    }
}

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so only the status observer's
     * dismiss calls close it.
     */
    private fun initLoadingDialog(): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_loading_view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    /**
     * Wires the toolbar and disables share and regenerate until the first image settles. It then
     * sizes the image view, loads binding.model's image, and wires save and share.
     */
    private fun setupUI() {
        binding.topAppBar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.topAppBar.setOnMenuItemClickListener {
            // The menu item sends REQUEST_TO_HOME true under REQUEST_FRAGMENT to any listener on
            // the parent fragment manager, then navigates up like the back arrow does.
            parentFragmentManager
                .setFragmentResult(REQUEST_FRAGMENT, bundleOf("REQUEST_TO_HOME" to true))
            findNavController().navigateUp()
        }
        // Every regenerate tap goes through generateContent, so the premium, ad and purchase rules
        // apply to each one.
        binding.btnReGenerate.setSafeOnClickListener {
            FirebaseAnalytic.getEvent("art_results_tap_generate_again")
            generateContent()
        }
        binding.btnShare.isEnabled = false
        binding.btnShare.strokeColor =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.iap_color))
        binding.btnShare.setTextColor(
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.iap_color))
        )
        binding.btnShare.iconTint =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.iap_color))
        binding.btnReGenerate.isEnabled = false
        binding.btnReGenerate.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.btn_disable
            )
        )

        val screenHeight = resources.displayMetrics.heightPixels
        // The image takes half the screen height; for example, a 2400 px display gives 1200 px.
        binding.imageView.layoutParams.height = screenHeight / 2
        try {
            // binding.model was set from args in onCreateView. If it were null, this would throw
            // an IllegalArgumentException whose message the catch below shows.
            val model = requireNotNull(binding.model) {
                "Sorry, we failed to generate your idea. Please try again"
            }

            Glide.with(requireContext())
                .load(model.resultImage)
                .dontTransform()
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(1000))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // On the first load, the failure handling is also delayed by 500 ms,
                        // unlike the immediate post in the query path.
                        handler.postDelayed({
                            onImageDone()
                            binding.btnReGenerate.isEnabled = true
                            binding.btnReGenerate.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )

                            binding.spinKit.visibility = View.GONE

                            Glide.with(requireContext())
                                .load(R.drawable.ic_error)
                                .into(binding.imageView)
                        }, 500)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        handler.postDelayed({
                            binding.spinKit.visibility = View.GONE
                            binding.btnShare.isEnabled = true
                            binding.btnShare.strokeColor =
                                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
                            binding.btnShare.setTextColor(
                                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
                            )
                            binding.btnShare.iconTint =
                                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
                            binding.btnReGenerate.isEnabled = true
                            binding.btnReGenerate.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                        }, 500)
                        return false
                    }
                })
                .into(binding.imageView)
        } catch (e: IllegalArgumentException) {
            // Same recovery as a failed query result: a toast, a -1 render mark, the error image,
            // a usable regenerate button and a hidden spinner.
            requireContext().toast(e.message ?: "Sorry, we failed to generate your idea. Please try again")
            commonViewModel.setArtImageRender(-1)
            Glide.with(requireContext())
                .load(R.drawable.ic_error)
                .into(binding.imageView)
            binding.btnReGenerate.isEnabled = true
            binding.btnReGenerate.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            binding.spinKit.visibility = View.GONE
            binding.btnReGenerate.isEnabled = true
            binding.btnReGenerate.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }

        // binding.model is read at tap time. Only the File's name, URL and type reach the worker's
        // input data; its first and last arguments are not passed on.
        binding.btnSave.setOnClickListener {
            FirebaseAnalytic.getEvent("art_results_tap_save")
            startDownloadingFile(
                File(
                    "1",
                    "Image file",
                    binding.model!!.resultImage,
                    "image/jpeg",
                    null
                ), {
                // The callbacks in order are success, failure and running; the running toast can
                // repeat each time the work reports RUNNING.
                initDialog()
            }, {
                requireContext().toast("Failed to download file")
            }, {
                requireContext().toast("Downloading image...")
            })
        }

        // The intent is built inside the callback given to setShareContent, and onShareImage is
        // called after it is registered.
        binding.btnShare.setOnClickListener {
            FirebaseAnalytic.getEvent("art_results_tap_share")
            setShareContent {
                // The bitmap is taken from imageView as it is shown, not fetched again from the
                // result URL.
                val bitmap = binding.imageView.toBitmap()
                // The uri returned by saveBitmapToShare goes into EXTRA_STREAM of the send intent.
                val uri = FileManger.saveBitmapToShare(
                    bitmap,
                    requireContext(),
                    true
                )
                val share = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    type = "image/jpeg"
                }
                startActivity(Intent.createChooser(share, null))
            }
            onShareImage()
        }
    }

    override fun onDestroyView() {
        // Drops every pending post from the Glide listeners, so that none of them touches the
        // binding after the view is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // runBlocking waits on the main thread for isVip's first value before onResume returns.
        // Non-premium users get a video icon on regenerate; for premium users the icon is left as
        // it is.
        runBlocking {
            isPremium = commonViewModel.isVip().first()
            if (!isPremium) {
                binding.btnReGenerate.setIconResource(R.drawable.ic_video)
            }
        }
    }

    /**
     * Shown by the save success callback; the Open button launches the system downloads view.
     */
    internal fun initDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Download file success at ImageDownloader")
            .setMessage("Open download file location")
            .setPositiveButton("Open") { _, _ ->
                val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
                startActivity(intent)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Enqueues one download work that needs a connected network and storage that is not low. Its
     * state is reported to the callbacks only while the view lifecycle is alive.
     */
    private fun startDownloadingFile(
        file: File,
        success: (uri: String) -> Unit,
        failed: (message: String) -> Unit,
        running: () -> Unit
    ) {
        val dataBuilder = Data.Builder()
        dataBuilder.putString("key_file_name", file.name)
        dataBuilder.putString("key_file_url", file.url)
        dataBuilder.putString("key_file_type", file.type)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresStorageNotLow(true)
            .build()

        val audioDownloadRequest =
            OneTimeWorkRequest.Builder(AudioDownloadWorker::class.java).setConstraints(constraints)
                .setInputData(dataBuilder.build()).build()
        val workManager = WorkManager.getInstance(requireContext())
        // The name carries the current time in milliseconds, so each tap gets its own work, and
        // KEEP only applies when two requests share the same millisecond.
        workManager.enqueueUniqueWork(
            "oneFileDownloadWork" + "_" + System.currentTimeMillis(),
            ExistingWorkPolicy.KEEP,
            audioDownloadRequest
        )
        val workInfoLiveData = workManager.getWorkInfoByIdLiveData(audioDownloadRequest.id)
        // The observer is tied to viewLifecycleOwner, so a download that finishes after the view
        // is gone reports nothing here. States other than FAILED, RUNNING and SUCCEEDED are
        // ignored.
        workInfoLiveData.observe(viewLifecycleOwner) { workInfo ->
            if (workInfo != null) when (workInfo.state) {
                WorkInfo.State.FAILED -> {
                    failed("Downloading failed!")
                }
                WorkInfo.State.RUNNING -> {
                    running()
                }
                WorkInfo.State.SUCCEEDED -> {
                    // SUCCEEDED hands on the worker's key_file_uri output, or an empty string when
                    // that key is absent.
                    val wallpaperUrl: String = workInfo.outputData.getString("key_file_uri") ?: ""
                    success(wallpaperUrl)
                }
                else -> Unit
            }
        }
    }
    companion object {
    /**
     * Key used by the toolbar menu in setupUI when it sends REQUEST_TO_HOME.
     */
    const val REQUEST_FRAGMENT = "REQUEST_FRAGMENT"
}

}
