/*
 * Shows one drawable, passed as a resource id in the constructor, in a single image view. The
 * binding is inflated in onCreateView and filled in onViewCreated.
 */
package com.bf.babymarker.ui.iap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bf.babymarker.databinding.FragmentIappCardBinding

class ViewPagerFragment(private val image:Int) : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding:FragmentIappCardBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=FragmentIappCardBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner=this
        binding.executePendingBindings()
        // The drawable is looked up through the host activity using the id given at construction.
        binding.imageView.setImageDrawable(activity?.getDrawable(image))
    }


}
