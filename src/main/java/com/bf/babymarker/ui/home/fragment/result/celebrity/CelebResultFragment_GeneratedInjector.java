/*
 * Declares one method that takes a CelebResultFragment. Implementations define what that call
 * does.
 */
package com.bf.babymarker.ui.home.fragment.result.celebrity;

public interface CelebResultFragment_GeneratedInjector {
  void injectCelebResultFragment(CelebResultFragment celebResultFragment);
}
