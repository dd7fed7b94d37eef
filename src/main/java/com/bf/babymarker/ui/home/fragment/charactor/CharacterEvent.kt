/*
 * States the character screen observes: idle, loading, a result string, or an error message.
 */
package com.bf.babymarker.ui.home.fragment.charactor

sealed class CharacterEvent {
    object None : CharacterEvent()

    object Loading : CharacterEvent()

    data class Success(val data: String) : CharacterEvent()

    data class Error(val message: String) : CharacterEvent()
}
