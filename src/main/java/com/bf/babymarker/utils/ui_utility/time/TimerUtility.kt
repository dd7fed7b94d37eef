/*
 * Keeps one process-wide countdown and one listener. initialize cancels any earlier timer, swaps
 * in the new listener and builds a timer that ticks every second but stays idle until onStart
 * runs. onStop cancels it.
 */
package com.bf.babymarker.utils.ui_utility.time

import android.os.CountDownTimer
import java.time.Duration

object TimerUtility {

    private var timeCounter: CountDownTimer? = null
    private var listener: TimerListener? = null

    fun onStart() {
        timeCounter?.start()
    }

    fun onStop() {
        timeCounter?.cancel()
    }

    fun removeListener() {
        listener = null
    }

    fun initialize(duration: Duration, listener: TimerListener) {
        // Cancelling first keeps a replaced timer from ticking on unseen.
        onStop()
        removeListener()
        this.listener = listener
        // Callbacks read the current listener, so removeListener() silences a running timer
        timeCounter = object : CountDownTimer(duration.toMillis(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                TimerUtility.listener?.onTimeTick(millisUntilFinished)
            }

            override fun onFinish() {
                TimerUtility.listener?.onTimeFinish()
            }
        }
    }
}
