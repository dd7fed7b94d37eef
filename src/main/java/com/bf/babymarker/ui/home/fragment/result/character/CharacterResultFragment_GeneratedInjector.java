/*
 * Interface with one method that takes a CharacterResultFragment instance.
 */
package com.bf.babymarker.ui.home.fragment.result.character;

public interface CharacterResultFragment_GeneratedInjector {
  void injectCharacterResultFragment(CharacterResultFragment characterResultFragment);

}
