/*
 * Gender choice with two values, MALE and FEMALE.
 */
package com.bf.babymarker.ui.home.fragment.career

enum class GENDER {
    MALE,
    FEMALE
}
