/*
 * Declares one method that takes a BabyResultFragment. Implementations define what that call does.
 */
package com.bf.babymarker.ui.home.fragment.result.baby_predict;

public interface BabyResultFragment_GeneratedInjector {
  void injectBabyResultFragment(BabyResultFragment babyResultFragment);
}
