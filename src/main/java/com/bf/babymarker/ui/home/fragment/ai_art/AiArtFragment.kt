/*
 * Lets the user type a description, pick an art style and request an AI image, then opens the
 * result screen with the returned URL. Generation is gated: premium users query directly, while
 * free users query only while their render total is under a remotely configured limit, and
 * otherwise see a trial dialog that can open the purchase screen. The view model's status LiveData
 * drives the loading dialog and navigation, and non-premium successes navigate only after an ad
 * callback. Fragment results from the style sheet and from the result screen feed back into the
 * selected style and the prompt.
 */
package com.bf.babymarker.ui.home.fragment.ai_art

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.initLoadingDialog
import com.bf.babymarker.common.extension.setSafeOnClickListener
import com.bf.babymarker.common.extension.toast
import com.bf.babymarker.common.space_decorate.SpaceByItemDecoration
import com.bf.babymarker.data.result_model.AIArtResultModel
import com.bf.babymarker.databinding.FragmentHomeAiartBinding
import com.bf.babymarker.network_platform.NetworkResult
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.home.fragment.view_model.AiArtViewModel
import com.bf.babymarker.ui.home.fragment.view_model.HomeViewModel
import com.bf.babymarker.ui.iap.IAPActivity
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.FirebaseAnalytic
import com.bf.babymarker.utils.config
import com.bf.babymarker.utils.remote_data.RemoteModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AiArtFragment : Hilt_AiArtFragment() {
  /**
   * Set by the purchase result and refreshed on each resume; it decides whether generation skips
   * the free-count check and the ad.
   */
  private var isPremium = false

  /**
   * Reloaded from remote config on every generate tap, so a changed limit applies without
   * recreating the fragment.
   */
  private var freeCount = 0
  private var imageRender = 0

  private var selectedStyle: String? = null

  private lateinit var binding: FragmentHomeAiartBinding
  /**
   * A new dialog is created on every Loading state, so only the latest one is dismissed; the Error
   * branch checks initialization because Error can arrive before any Loading.
   */
  private lateinit var dialog: Dialog

  private val viewModel: AiArtViewModel by viewModels()
  private val commonViewModel: OnBoardingViewModel by viewModels()

  /**
   * Only result code 1000 with data counts; if the "isPre" extra is true, generation is retried
   * with the text still in the field.
   */
  private val iapResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == 1000 && result.data != null) {
      isPremium = result.data!!.getBooleanExtra("isPre", false)
      if (isPremium) {
        generateContent()
      }
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = FragmentHomeAiartBinding.inflate(inflater, container, false)
    binding.lifecycleOwner = this.viewLifecycleOwner
    // The navigation argument indexes the static features list, so a position outside it throws
    // here.
    val feature = HomeViewModel.features[AiArtFragmentArgs.fromBundle(requireArguments()).position]
    binding.feature = feature
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupUI()
    setupListener()
    FirebaseAnalytic.getEvent("art_creator_show")
    // The result screen either sends REQUEST_TO_HOME true, which deletes the stored path and pops
    // back, or a non-empty REQUEST_REGENERATE prompt, which refills the field and generates again.
    parentFragmentManager.setFragmentResultListener("REQUEST_FRAGMENT", viewLifecycleOwner) { _, bundle ->
      val prompt = bundle.getString("REQUEST_REGENERATE")
      val isHome = bundle.getBoolean("REQUEST_TO_HOME")
      if(isHome) {
        viewModel.deletePath()
        findNavController().navigateUp()
      } else if (prompt!!.isNotEmpty()){
        binding.tbDescription.setText(prompt)
        generateContent()
      }


    }
  }


  private fun setupListener() {
    viewModel.status.observe(viewLifecycleOwner) {
      when (it) {
        is NetworkResult.Error -> {
          if (::dialog.isInitialized) dialog.dismiss()
          // Resetting to NoRequest keeps LiveData from replaying the error toast to a new observer
          // when the view is recreated.
          viewModel.setNoRequest()
          requireContext().toast("Generate image failed")
          FirebaseAnalytic.getEvent("generate_ai_art_failed")
        }

        is NetworkResult.Loading -> {
          dialog = initLoadingDialog()
          dialog.show()
        }

        is NetworkResult.Success -> {
          dialog.dismiss()
          // A relative result such as "img/a.png" becomes config.artBase() + "img/a.png"; any
          // value containing "http" is used as is, and a missing result becomes the base alone.
          var url = it.response.data?.result.orEmpty()
          if (!url.contains("http")) {
            url = config.artBase() + url
          }
          val feature = HomeViewModel.features[AiArtFragmentArgs.fromBundle(requireArguments()).position]
          val result = AIArtResultModel(binding.tbDescription.text.toString(), url, adapter.selectedStyle).apply {
            this.feature = feature.title
          }
          val action = AiArtFragmentDirections.actionAiArtFragmentToAIArtResultFragment(result)
          // Premium users navigate at once; status is reset after navigating so the Success is not
          // replayed when this view returns.
          if (isPremium) {
            findNavController().navigate(action)
            viewModel.setNoRequest()
          } else {
            (requireActivity() as HomeActivity).setShowAdActivity {
              lifecycleScope.launch {
                lifecycle.withStarted {
                  viewModel.setNoRequest()
                  findNavController().navigate(action)
                }
              }
            }
            (requireActivity() as HomeActivity).showAds()
            // With no consentHelper on the activity, navigation is also launched here instead of
            // waiting for the ad callback.
            if ((requireActivity() as HomeActivity).consentHelper == null) {
              lifecycleScope.launch {
                lifecycle.withStarted {
                  viewModel.setNoRequest()
                  findNavController().navigate(action)
                }
              }
            }
          }
        }
        is NetworkResult.NoRequest -> {}
      }
    }
  }

  override fun onResume() {
    super.onResume()
    lifecycleScope.launch {
      // Takes the first value of the VIP flow asynchronously, so a generate tap made right after
      // resuming can still see the earlier value.
      isPremium = commonViewModel.isVip().first()
    }
    Log.d("Adapter", adapter.selectedStyle.toString())
  }

  private lateinit var adapter: ArtAdapter

  private fun setupUI() {
    binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    val height = resources.displayMetrics.heightPixels
    binding.appBarLayout.layoutParams.height = height / 3
    // The adapter and the "see all" sheet share viewModel.arts, so a position returned by the
    // sheet indexes the same list.
    adapter = ArtAdapter(viewModel.arts)
    val padding = resources.getDimensionPixelSize(R.dimen.art_padding_horizontal)
    binding.arts.adapter = adapter
    binding.arts.setHasFixedSize(true)
    binding.arts.addItemDecoration(SpaceByItemDecoration(padding))

    // The listener is bound to this fragment's view lifecycle, so it is removed when the view is
    // destroyed; it is set with each view, so a sheet the system creates again still reaches it.
    childFragmentManager.setFragmentResultListener("art_request", viewLifecycleOwner) { _, bundle ->
      val position = bundle.getInt("new")
      // The sheet sends the chosen index under "new"; the adapter updates its selectedStyle, which
      // generation reads later.
      adapter.changeSelectedStyle(position)
    }
    binding.seeAll.setOnClickListener {
      DialogBottomSheet.getInstance(viewModel.arts).show(childFragmentManager, "ART_DIALOG")
    }

    binding.tvClear.setOnClickListener {
      binding.tbDescription.text?.clear()
    }
    binding.btnGenerate.setSafeOnClickListener {
      generateContent()
    }
    // Disabled until the description reaches an allowed length, checked in afterTextChanged.
    binding.btnGenerate.isEnabled = false
    binding.btnGenerate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.btn_disable))

    binding.tvHint.setOnClickListener {
      FirebaseAnalytic.getEvent("art_creator_tap_hint")
      binding.tbDescription.setText(viewModel.hint.random())
    }

    binding.tbDescription.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }

      override fun afterTextChanged(s: Editable?) {
        val desLength = s.toString().length
        // Lengths 1 to 499 enable the button; an empty field or 500 or more characters disables
        // it, e.g. 500 characters turns it grey.
        if (desLength in 1..499) {
          binding.btnGenerate.isEnabled = true
          binding.btnGenerate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
          binding.btnGenerate.isEnabled = false
          binding.btnGenerate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.btn_disable))
        }
      }
    })
  }

  /**
   * Runs in lifecycleScope because the render count and limit come from suspending flows.
   */
  private fun generateContent() {
    FirebaseAnalytic.getEvent("art_creator_tap_generate")
    lifecycleScope.launch {
      freeCount = RemoteModel.freeCount.artCount
      imageRender = commonViewModel.artRender.first().toInt()
      // Totals are recalculated before totalRender is compared, so the check uses the current
      // count.
      commonViewModel.calculateTotalRender()
      selectedStyle = adapter.selectedStyle
      if (isPremium) {
        // The query is the description, a space and the style, e.g. "a cat" with "Anime" sends "a
        // cat Anime".
        viewModel.queryArt("${binding.tbDescription.text} ${adapter.selectedStyle}")
      } else {
        // With freeCount 3, a totalRender of 2 still queries, while 3 shows the trial dialog.
        if (commonViewModel.totalRender < freeCount) {
          viewModel.queryArt("${binding.tbDescription.text} ${adapter.selectedStyle}")
        } else {
          (requireActivity() as HomeActivity).apply {
            // The activity runs this callback from its trial dialog; the purchase screen opens
            // without its continue-with-ads option, and its result returns to iapResultLauncher.
            setShowIapActivity {
              val intent = Intent(requireContext(), IAPActivity::class.java).apply {
                putExtra("SHOW_CONTINUE_WITH_ADS", false)
              }
              iapResultLauncher.launch(intent)
            }
            trialDialog?.show()
            FirebaseAnalytic.getEvent("limited_pop_up_show")
          }
        }
      }
    }
  }
}
