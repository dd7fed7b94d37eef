/*
 * Builds styled text. createCustomSpannable wraps one string and adds optional font, color, size
 * and strikethrough spans across its whole length, and combineSpannable joins several results. The
 * Context is kept for loading font resources. A style is skipped when its argument is null or
 * false, so text alone gives an unstyled SpannableString.
 */
package com.bf.babymarker.utils

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.TypefaceSpan

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat

class SpannableStringUtil(private val context: Context) {

    fun createCustomSpannable(
        text: String,
        font: Int? = null,
        @ColorInt colorResId: Int? = null,
        sizeInPx: Float? = null,
        isStrikeThrough: Boolean = false
    ): SpannableString {
        val spannableString = SpannableString(text)

        font?.let {
            // If getFont returns null, the !! throws NullPointerException.
            val typeface = ResourcesCompat.getFont(context, it)!!
            val customTypefaceSpan = TypefaceSpan(typeface)
            // The span covers the whole string, and EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge from taking on the span.
            spannableString.setSpan(
                customTypefaceSpan,
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Despite its name, the value is used directly as a color int, as the @ColorInt annotation
        // says, not as a resource id.
        colorResId?.let {
            val colorSpan = ForegroundColorSpan(it)
            spannableString.setSpan(
                colorSpan,
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        sizeInPx?.let {
            // AbsoluteSizeSpan reads the size as px, and the fraction is truncated, so 14.7
            // becomes 14 px.
            val sizeSpan = AbsoluteSizeSpan(it.toInt())
            spannableString.setSpan(
                sizeSpan,
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (isStrikeThrough) {
            val strikeThroughSpan = StrikethroughSpan()
            spannableString.setSpan(
                strikeThroughSpan,
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }

    /**
     * Appends each part followed by one space, so "a" and "b" give "a b " with a trailing space.
     * Each part keeps its spans, and no arguments give an empty builder.
     */
    fun combineSpannable(vararg spannable: SpannableString): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder()
        for (s in spannable) {
            spannableBuilder.append(s)
            spannableBuilder.append(" ")
        }
        return spannableBuilder
    }
}
