/*
 * Declares one method that takes a CelebVoiceResultFragment. Implementations define what that call
 * does.
 */
package com.bf.babymarker.ui.home.fragment.result.celebvoice;

public interface CelebVoiceResultFragment_GeneratedInjector {
  void injectCelebVoiceResultFragment(CelebVoiceResultFragment celebVoiceResultFragment);
}
