/*
 * Context helpers for toast messages and dp-to-pixel conversion, with plain-function forwards for
 * callers that cannot use extension syntax.
 */
package com.bf.babymarker.common.extension

import android.content.Context
import android.util.TypedValue
import android.widget.Toast

fun Context.toast(message: String, length: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, length).show()

fun toast(context: Context, message: String) = context.toast(message)

/** Converts density-independent pixels to pixels for this context's display. */
fun Context.toPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

/**
 * Renamed because on the JVM the extension above is already a static toPx(Context, int), which
 * this function would clash with.
 */
@JvmName("toPxOf")
fun toPx(context: Context, dp: Int): Float = context.toPx(dp)
