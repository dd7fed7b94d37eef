/*
 * Shows the second onboarding page. The view is inflated into the binding first, and once it
 * exists the title and subtitle are filled from the title2 and subtitle2 string resources.
 */
package com.bf.babymarker.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bf.babymarker.R
import com.bf.babymarker.databinding.FragmentPage2Binding

class OnBoardingPage2Fragment : Fragment() {
    private lateinit var binding: FragmentPage2Binding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPage2Binding.inflate(inflater, container, false)

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = requireActivity().resources.getText(R.string.title2)
        binding.tvSubTitle.text = requireActivity().resources.getText(R.string.subtitle2)
    }

}
