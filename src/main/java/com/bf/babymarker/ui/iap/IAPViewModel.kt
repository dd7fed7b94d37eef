/*
 * Holds a fixed list of six drawable slides for an image slider. The list is built once per view
 * model instance and is exposed as a read-only list.
 */
package com.bf.babymarker.ui.iap

import com.bf.babymarker.R
import com.bf.babymarker.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.denzcoskun.imageslider.models.SlideModel
import javax.inject.Inject

@HiltViewModel
class IAPViewModel @Inject constructor():BaseViewModel() {
    val list= listOf(
        SlideModel(R.drawable.iap_page1),
        SlideModel(R.drawable.ap_page2),
        SlideModel(R.drawable.iap_page3),
        SlideModel(R.drawable.iap_page4),
        SlideModel(R.drawable.iap_page5),
        SlideModel(R.drawable.iap_page6),
    )
}
