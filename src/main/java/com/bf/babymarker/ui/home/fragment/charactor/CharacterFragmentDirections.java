/*
 * Gives the one navigation action out of the character screen, to its result screen. It carries no
 * arguments, so the result screen gets an empty argument bundle.
 */
package com.bf.babymarker.ui.home.fragment.charactor;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bf.babymarker.R;

/**
 * Navigation actions from the character screen.
 */
public class CharacterFragmentDirections {
    private CharacterFragmentDirections() {
    }

    public static NavDirections actionCharacterFragmentToCharacterResultFragment() {
        return new ActionOnlyNavDirections(R.id.action_characterFragment_to_characterResultFragment);
    }
}
