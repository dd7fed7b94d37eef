/*
 * Shows the first onboarding page. onCreateView inflates the page layout into the binding, and
 * onViewCreated fills its title and subtitle from the title1 and subtitle1 string resources.
 * Android calls onViewCreated only after onCreateView has returned a view, so the lateinit binding
 * is always set by then.
 */
package com.bf.babymarker.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bf.babymarker.R
import com.bf.babymarker.databinding.FragmentPage1Binding

class OnBoardingPage1Fragment : Fragment() {
    private lateinit var binding: FragmentPage1Binding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPage1Binding.inflate(inflater, container, false)

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getText returns a CharSequence, so any styling spans in the string resource stay on the
        // text.
        binding.tvTitle.text = requireActivity().resources.getText(R.string.title1)
        binding.tvSubTitle.text = requireActivity().resources.getText(R.string.subtitle1)
    }

}
