/*
 * Declares an empty public class with no fields or methods.
 */
package com.bf.babymarker;

public class DataBindingTriggerClass {
}
