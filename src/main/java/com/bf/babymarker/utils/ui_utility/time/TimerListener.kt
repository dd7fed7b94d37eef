/*
 * Callbacks for a countdown: each remaining-time tick, then the finish.
 */
package com.bf.babymarker.utils.ui_utility.time

interface TimerListener {
    fun onTimeTick(millisUntilFinished: Long)
    fun onTimeFinish()
}
