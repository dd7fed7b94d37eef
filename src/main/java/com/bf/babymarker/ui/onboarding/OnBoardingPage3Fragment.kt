/*
 * Shows the third and last onboarding page. onCreateView sets the lateinit binding that
 * onViewCreated relies on, and onViewCreated then writes the title3 and subtitle3 string resources
 * into the two text views.
 */
package com.bf.babymarker.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bf.babymarker.R
import com.bf.babymarker.databinding.FragmentPage3Binding

class OnBoardingPage3Fragment : Fragment() {
    private lateinit var binding: FragmentPage3Binding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPage3Binding.inflate(inflater, container, false)

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = requireActivity().resources.getText(R.string.title3)
        // The texts are set again each time the view is recreated, for example after the pager
        // drops and rebuilds this page.
        binding.tvSubTitle.text = requireActivity().resources.getText(R.string.subtitle3)
    }

}
