/*
 * Maps each data-binding variable name to a fixed int id; the ids run 0 through 10, with _all
 * taking 0.
 */
package com.bf.babymarker;

public class BR {
    public static final int _all = 0;
    public static final int art = 1;
    public static final int feature = 2;
    public static final int gender = 3;
    public static final int iap_choice = 4;
    public static final int isAllow = 5;
    public static final int isPlay = 6;
    public static final int model = 7;
    public static final int subPlan = 8;
    public static final int viewModel = 9;
    public static final int voice = 10;
}
