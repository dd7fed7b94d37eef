/*
 * Base view model that holds a premium flag, false until a subclass sets the protected mutable
 * copy, and passes path deletion on to FileManger.
 */
package com.bf.babymarker.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bf.babymarker.utils.file_manger.FileManger

abstract class BaseViewModel : ViewModel() {

    protected val _isPremium = MutableLiveData(false)
    val isPremium: LiveData<Boolean> = _isPremium
    fun deletePath(){
        FileManger.deletePath()
    }


}
