/*
 * Possible states of a career image request, held in the view model's state flow.
 */
package com.bf.babymarker.ui.home.fragment.career

sealed class CareerEvent {
    object None : CareerEvent()
    object Loading : CareerEvent()
    data class Error(val message: String) : CareerEvent()
    data class Success(val data: String) : CareerEvent()
}
