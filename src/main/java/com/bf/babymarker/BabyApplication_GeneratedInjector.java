/*
 * Single-method interface that SingletonC implements so Dagger can inject a BabyApplication's
 * members.
 */
package com.bf.babymarker;

public interface BabyApplication_GeneratedInjector {
  void injectBabyApplication(BabyApplication babyApplication);
}
