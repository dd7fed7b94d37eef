/*
 * Interface with one method that takes a ResultFragment instance.
 */
package com.bf.babymarker.ui.home.fragment.result.old_gender;

public interface ResultFragment_GeneratedInjector {
  void injectResultFragment(ResultFragment resultFragment);

}
