/*
 * Compound view that shows a minutes:seconds string as four single-character boxes. Each box is
 * sized to a square share of the screen width once, at construction.
 */
package com.bf.babymarker.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.bf.babymarker.databinding.CustomeTimerBinding

class CustomTimer(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding: CustomeTimerBinding = CustomeTimerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        setupUI()
    }

    private fun setupUI() {
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels // Get screen width
        // Each box is 12% of the screen width, truncated. For example, a 1080 px wide screen gives
        // 129 px squares.
        val boxSize = (screenWidth * 0.12).toInt()

        binding.min1Layout.layoutParams.width = boxSize
        binding.min1Layout.layoutParams.height = boxSize
        binding.min2Layout.layoutParams.width = boxSize
        binding.min2Layout.layoutParams.height = boxSize
        binding.sec1Layout.layoutParams.width = boxSize
        binding.sec1Layout.layoutParams.height = boxSize
        binding.sec2Layout.layoutParams.width = boxSize
        binding.sec2Layout.layoutParams.height = boxSize
    }

    /**
     * The minute digits come from the text before the first colon and the second digits from the
     * text after the last one. So "05:09" shows 0 5 0 9. A missing character shows 0, so "5:9"
     * shows 5 0 9 0. A string with no colon fills both pairs from the same text.
     */
    fun updateTimer(time: String) {
        val temp = time.split(":")
        binding.min1.text = temp.first().getOrNull(0)?.toString() ?: "0"
        binding.min2.text = temp.first().getOrNull(1)?.toString() ?: "0"
        binding.sec1.text = temp.last().getOrNull(0)?.toString() ?: "0"
        binding.sec2.text = temp.last().getOrNull(1)?.toString() ?: "0"
    }
}
