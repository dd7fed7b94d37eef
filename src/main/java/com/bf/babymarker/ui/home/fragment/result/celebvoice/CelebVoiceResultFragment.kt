/*
 * Shows a voice result from the navigation argument model, streams its resultUrl with an ExoPlayer
 * and downloads the same URL in the background through WorkManager. The download is started when
 * the view is created; while the worker runs, a blocking loading dialog is shown. On success, the
 * share and save buttons are enabled, and on failure the save button retries the download. The
 * player is created and released around the start/stop or resume/pause callbacks, keeping its
 * position across releases. When the view is destroyed, the downloaded file is deleted unless the
 * user tapped save.
 */
package com.bf.babymarker.ui.home.fragment.result.celebvoice

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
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
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.data.result_model.VoiceResultModel
import com.bf.babymarker.databinding.FragmentResult4Binding
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import com.bf.babymarker.utils.FirebaseAnalytic
import com.bf.babymarker.utils.download_content.AudioDownloadWorker
import com.bf.babymarker.utils.in_app_reviews.InAppReview
import com.google.android.material.button.MaterialButton

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(Fragment::class)
class CelebVoiceResultFragment : Hilt_CelebVoiceResultFragment() {
    companion object {
        const val REQUEST_FRAGMENT = "REQUEST_FRAGMENT"
        /**
         * Log tag for the player's ready and ended messages.
         */
        const val TAG = "AUDIO_CONTROL"
    }

    private lateinit var binding: FragmentResult4Binding
    private val args: CelebVoiceResultFragmentArgs by navArgs()
    /**
     * Taken from the navigation args in onCreateView; its resultUrl is both streamed by the player
     * and handed to the download worker.
     */
    private lateinit var model: VoiceResultModel

    private var player: ExoPlayer? = null

    /**
     * Only feeds the binding's initial value; playMedia and pauseMedia change the button icon
     * directly instead.
     */
    private var isPlay = false
    private val commonViewModel : OnBoardingViewModel by viewModels()
    private var countOpenApp = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding and model must be set before downloadAudio runs, because its callbacks read
        // model.resultUrl and change binding buttons.
        binding = FragmentResult4Binding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        model = args.model
        binding.model = model
        binding.isPlay = isPlay

        // Runs on every view creation, so coming back to this screen enqueues a fresh download
        // under a new file name.
        lifecycleScope.launch {
            downloadAudio()
        }
        return binding.root
    }

    /**
     * The user cannot dismiss this dialog; only the download callbacks and the save handler close
     * it.
     */
    private fun initLoadingDialog(): Dialog {
        return Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_loading_view)
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalytic.getEvent("celeb_voice_results_show")
        // The download was enqueued in onCreateView, but its LiveData callbacks only arrive once
        // the view lifecycle is started, so the dialog exists before running() can show it.
        dialog = initLoadingDialog()
        setupUI()
        requestPermission()
        commonViewModel.setVoiceImageRender()
        lifecycleScope.launch {
            countOpenApp = commonViewModel.countOpenApp.first()
            // Prompt for an in-app review on every fifth app open
            if ((countOpenApp-1)%5 == 0 && !DataMemory.isRate) {
                DataMemory.isRate = true
                InAppReview.launchReviewFlow(requireActivity())
            }
        }
    }

    private fun setupUI() {
        binding.topAppBar.setNavigationOnClickListener {
            // Navigation errors are swallowed, so a failed navigateUp leaves the screen as is.
            runCatching {
                findNavController().navigateUp()
            }

        }

        binding.topAppBar.setOnMenuItemClickListener { item ->
            runCatching {
                // Pops back through celebVoiceFragment inclusively, landing on the screen before
                // it.
                findNavController().popBackStack(R.id.celebVoiceFragment, true)
            }
            true
        }

        // The image is sized to half the display height.
        binding.imageView.layoutParams.height =
            resources.displayMetrics.heightPixels / 2

        binding.btnPlayPause.setOnClickListener {
            // Taps do nothing while player is null, between releasePlayer and the next initPlayer.
            player?.let {
                if (it.isPlaying) pauseMedia()
                else playMedia()
            }
        }

        binding.btnShare.setSafeOnClickListener {
            FirebaseAnalytic.getEvent("celeb_voice_results_share")
            try {
                // fileUri stays null until a download succeeds; the button is enabled only then.
                val uri = fileUri?.toUri()
                val share = Intent(Intent.ACTION_SEND)
                share.type = "audio/*"
                share.putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the receiving app read the content URI returned by the worker.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(share, "Share Audio"))
            } catch (e: Exception) {
                context?.toast("Failed to share image")
            }

        }
    }

    private val requestStoragePermission =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
        }

    /**
     * URI string reported by the worker under key_file_uri; used for sharing and for deletion in
     * onDestroyView.
     */
    private var fileUri: String? = null
    internal var dialog: Dialog? = null
    /**
     * After the first save tap this is true, so later taps confirm at once without the two-second
     * wait.
     */
    internal var isFileSave = false


    internal fun downloadAudio() {
        FirebaseAnalytic.getEvent("celeb_voice_results_save")
        // Minute precision, so two downloads started in the same minute get the same name.
        val timestamp = SimpleDateFormat("dd_MM_yyyy_HHmm", Locale.getDefault()).format(Date())
        // The name, url and type of this object are sent to the worker as key_file_name,
        // key_file_url and key_file_type.
        val file = com.bf.babymarker.utils.download_content.File("1", "Audio_file_$timestamp", model.resultUrl)
        startDownloadingFile(
            file,
            success = { uri ->
                dialog?.dismiss()
                fileUri = uri
                changeButtonState(true, binding.btnShare)
                changeButtonState(true, binding.btnSave)
                binding.btnSave.setSafeOnClickListener {
                    // Saving writes nothing here: the worker has already stored the file, and
                    // clearing isDeleteFile only keeps onDestroyView from deleting it.
                    if(isFileSave) {
                        context?.toast("File saved at Download/AudioDownloader", Toast.LENGTH_LONG)
                        isDeleteFile = false
                    } else {
                        // The first tap waits 2000 ms on the calling thread before confirming.
                        runBlocking {
                            delay(2000)
                            dialog?.dismiss()
                            context?.toast("File saved at Download/AudioDownloader", Toast.LENGTH_LONG)
                            isFileSave = true
                            isDeleteFile = false
                        }
                    }

                }
            },
            failed = {
                dialog?.dismiss()
                requireContext().toast("Failed to download audio file")
                changeButtonState(false, binding.btnShare)
                binding.btnSave.setSafeOnClickListener {
                    // Retrying calls downloadAudio again, which enqueues new work and adds another
                    // observer.
                    downloadAudio()
                }
            },
            running = {
                dialog?.show()
            }
        )
    }

    /**
     * Runs the download worker once and routes its state changes to the three callbacks.
     */
    private fun startDownloadingFile(
        file: com.bf.babymarker.utils.download_content.File,
        success: (String) -> Unit,
        failed: (String) -> Unit,
        running: () -> Unit
    ) {
        val data = Data.Builder().apply {
            putString("key_file_name", file.name)
            putString("key_file_url", file.url)
            putString("key_file_type", file.type)
        }
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresStorageNotLow(true)
        val oneFileDownloadWorker =
            OneTimeWorkRequest.Builder(AudioDownloadWorker::class.java)
                .setConstraints(constraints.build())
                .setInputData(data.build())
                .build()
        val workManager = WorkManager.getInstance(requireContext())
        // The name includes the current millisecond, so KEEP finds no existing work and every call
        // starts a new download.
        workManager.enqueueUniqueWork(
            "oneFileDownloadWork_${System.currentTimeMillis()}",
            ExistingWorkPolicy.KEEP,
            oneFileDownloadWorker
        )

        val listener = Observer { workInfo: WorkInfo? ->
            if (workInfo == null) return@Observer
            when (workInfo.state) {
                WorkInfo.State.SUCCEEDED -> {
                    // A missing output URI becomes an empty string, which is still stored as
                    // fileUri.
                    success(workInfo.outputData.getString("key_file_uri") ?: "")
                }

                WorkInfo.State.FAILED -> {
                    failed("Downloading failed!")
                }

                WorkInfo.State.RUNNING -> {
                    running()
                }

                else -> {
                }
            }
        }
        val liveData = workManager.getWorkInfoByIdLiveData(oneFileDownloadWorker.id)
        // Bound to the view lifecycle, so callbacks stop when the view is destroyed even if the
        // work goes on.
        liveData.observe(
            viewLifecycleOwner, listener
        )
    }

    /**
     * Saved by releasePlayer and passed back to setMediaItems, so playback resumes where it
     * stopped; both are 0 on first start.
     */
    private var playbackPosition: Long = 0
    private var mediaItemIndex = 0
    private var playWhenReady = true
    private fun initPlayer() {
        try {
            // Frees any player still held before a new one replaces it.
            player?.release()
        } catch (e: Exception){

        }
        player = ExoPlayer.Builder(requireContext()).build().also { player ->
            binding.playerView.player = player
            val mediaItem = MediaItem.Builder()
                .setUri(model.resultUrl)
                .setMimeType(MimeTypes.AUDIO_WAV)
                .build()
            player.setMediaItems(listOf(mediaItem), mediaItemIndex, playbackPosition)
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // Rewinding and clearing playWhenReady leaves the player paused at the start,
                    // so the next play tap replays from the beginning.
                    if (playbackState == Player.STATE_ENDED) {
                        binding.btnPlayPause.setImageResource(R.drawable.ic_play)
                        this@CelebVoiceResultFragment.player?.seekTo(0)
                        this@CelebVoiceResultFragment.player?.playWhenReady = false
                        Log.d(TAG, "Audio end")
                    }

                    if (playbackState == Player.STATE_READY) {
                        Log.d(TAG, "Audio ready")
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    // Any playback error only shows a toast; the player is kept.
                    requireContext().toast("Oops, can't start to play media")
                }
            })
            player.prepare()
        }

    }

    /**
     * Starts true, so the downloaded file is deleted unless the save button was tapped.
     */
    internal var isDeleteFile = true
    override fun onDestroyView() {
        super.onDestroyView()
        if(isDeleteFile) {
            // Deletes through the content resolver using the URI the worker returned.
            fileUri?.let { url ->
                requireContext().contentResolver.delete(url.toUri(), null, null)
            }
        }

    }

    private fun playMedia() {
        binding.btnPlayPause.setImageResource(R.drawable.ic_pause)
        player?.play()
    }

    private fun pauseMedia() {
        binding.btnPlayPause.setImageResource(R.drawable.ic_play)
        player?.pause()
    }

    private fun requestPermission() {
    }

    override fun onStart() {
        super.onStart()
        // Above API 23 the player lives from onStart to onStop. For example, on API 30, onStart
        // creates it and onResume skips because player is no longer null.
        if (Util.SDK_INT > 23) {
            initPlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // At API 23 or lower the player lives from onResume to onPause; the null check also covers
        // a player missing after onStart.
        if (Util.SDK_INT <= 23 || player == null) {
            initPlayer()
        }
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        // Draws the layout behind the system bars and hides them on every resume; a swipe shows
        // them briefly.
        WindowCompat.setDecorFitsSystemWindows(
            requireActivity().window,
            false
        )
        WindowInsetsControllerCompat(
            requireActivity().window,
            binding.playerView
        ).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }


    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    private fun releasePlayer() {
        player?.let { exoPlayer ->
            playbackPosition = exoPlayer.currentPosition
            mediaItemIndex = exoPlayer.currentMediaItemIndex
            playWhenReady = exoPlayer.playWhenReady
            exoPlayer.release()
        }
        player = null
    }

    /**
     * Enabled buttons get white stroke, text and icon; disabled ones get btn_disable for all
     * three.
     */
    private fun changeButtonState(isEnable: Boolean, button: MaterialButton) {
        button.isEnabled = isEnable
        val color = if (isEnable) R.color.white else R.color.btn_disable
        button.strokeColor =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(), color
                )
            )
        button.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(), color
                )
            )
        )
        button.iconTint =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(), color
                )
            )
    }
}
