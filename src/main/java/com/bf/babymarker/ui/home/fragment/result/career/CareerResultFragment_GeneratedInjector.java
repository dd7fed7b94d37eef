/*
 * Declares one method that takes a CareerResultFragment. Implementations define what that call
 * does.
 */
package com.bf.babymarker.ui.home.fragment.result.career;

public interface CareerResultFragment_GeneratedInjector {
  void injectCareerResultFragment(CareerResultFragment careerResultFragment);
}
