/*
 * Holds one mutable selection value, starting at 1, that lasts through configuration changes of
 * the owning screen.
 */
package com.bf.babymarker.ui.home.fragment.result.view_model

import androidx.lifecycle.ViewModel

class ResultViewModel1: ViewModel() {
    var selected = 1
}
