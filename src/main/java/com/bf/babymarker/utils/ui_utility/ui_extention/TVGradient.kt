/*
 * Paints a TextView's glyphs with a linear gradient instead of a flat colour. Each overload sets a
 * text colour, then puts a LinearGradient shader on the view's Paint. The gradient runs from the
 * top-left corner to a point one text-width across and one text-size down. The overloads differ
 * only in taking two colours or an array, and one view or a list.
 */
package com.bf.babymarker.utils.ui_utility.ui_extention

import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.Log
import android.widget.TextView

object TVGradient {

    fun change(tv: TextView, startColor: Int, endColor: Int) {
        tv.setTextColor(startColor)
        // For text measuring 200px at textSize 40 the gradient spans (0,0) to (200,40). CLAMP
        // holds the end colours past that span. The width is measured once here, so later text
        // changes keep the old span.
        val shader: Shader = LinearGradient(
            0f,
            0f,
            tv.paint.measureText(tv.text.toString()),
            tv.textSize,
            intArrayOf(startColor, endColor),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        tv.paint.shader = shader
    }

    fun change(tv: TextView, colors: IntArray) {
        try {
            // An empty array throws here. That exception is caught and logged, leaving the view
            // unchanged.
            tv.setTextColor(colors[0])
            // Null positions space the colours evenly. LinearGradient rejects fewer than two
            // colours, and that error is also only logged.
            val shader: Shader = LinearGradient(
                0f,
                0f,
                tv.paint.measureText(tv.text.toString()),
                tv.textSize,
                colors,
                null,
                Shader.TileMode.CLAMP
            )
            tv.paint.shader = shader
        } catch (e: Exception) {
            Log.e("TVGradient", e.toString())
        }
    }

    fun change(tvs: List<TextView>, colors: IntArray) {
        try {
            // A failure on one view ends the loop. Views already handled keep their shader, and
            // later ones are skipped.
            tvs.forEach {
                it.setTextColor(colors[0])
                val shader: Shader = LinearGradient(
                    0f,
                    0f,
                    it.paint.measureText(it.text.toString()),
                    it.textSize,
                    colors,
                    null,
                    Shader.TileMode.CLAMP
                )
                it.paint.shader = shader
            }
        } catch (e: Exception) {
            Log.e("TVGradient", e.toString())
        }
    }

    fun change(tvs: List<TextView>, startColor: Int, endColor: Int) {
        try {
            tvs.forEach {
                it.setTextColor(startColor)
                val shader: Shader = LinearGradient(
                    0f,
                    0f,
                    it.paint.measureText(it.text.toString()),
                    it.textSize,
                    intArrayOf(startColor, endColor),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )
                it.paint.shader = shader
            }
        } catch (e: Exception) {
            Log.e("TVGradient", e.toString())
        }
    }
}
