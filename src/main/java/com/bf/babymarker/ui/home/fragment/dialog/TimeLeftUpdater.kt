/*
 * Turns a stored reset time into an HH:MM:SS countdown to its next daily occurrence and hands the
 * text to onUpdate. startUpdating builds a self-reposting runnable on the main looper that reports
 * every second until stopUpdating removes it. update reports just once, for callers that run their
 * own timer. Both paths share timeLeftUntilNextDay, which reads the clock on every call.
 */
package com.bf.babymarker.ui.home.fragment.dialog

import android.os.Handler
import android.os.Looper
import com.bf.babymarker.common.extension.dateTimeToIntervalSince1960
import com.bf.babymarker.common.extension.toLocalDateTime
import java.util.Calendar
import java.util.TimeZone

class TimeLeftUpdater(private val nextTrial: Long, private val onUpdate: (String) -> Unit) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Only updateRunnable assigns this, so stopUpdating requires startUpdating to have run first.
     */
    private lateinit var runnable: Runnable

    fun startUpdating() {
        updateRunnable()
        handler.post(runnable)
    }

    private fun updateRunnable() {
        runnable = object : Runnable {
            override fun run() {
                val timeLeft = timeLeftUntilNextDay()
                onUpdate(timeLeft)
                // Reposting itself keeps the tick going about once a second until its callbacks
                // are removed.
                handler.postDelayed(this, 1000)
            }
        }
    }

    fun stopUpdating() {
        handler.removeCallbacks(runnable)  // Stop the countdown
    }

    fun update() {
        val timeLeft = timeLeftUntilNextDay()
        onUpdate(timeLeft)
    }

    private fun timeLeftUntilNextDay(): String {
        // now uses the same interval function as the stored nextTrial. For example, if nextTrial
        // lies 100 seconds in the past, the floorMod below yields 86300, shown as 23:58:20.
        val now = dateTimeToIntervalSince1960(Calendar.getInstance(TimeZone.getDefault()).toLocalDateTime())
        // The reset comes back daily at nextTrial's time of day, so a past nextTrial counts to its
        // next daily return.
        val selectedTime = Math.floorMod(nextTrial - now, 24 * 60 * 60L)
        // selectedTime is in seconds; 3725 gives 3725000 ms, so 1 hour, 2 minutes, 5 seconds,
        // "01:02:05".
        val hours = (selectedTime * 1000 / (1000 * 60 * 60)).toInt()
        val minutes = (selectedTime * 1000 % (1000 * 60 * 60) / (1000 * 60)).toInt()
        val seconds = (selectedTime * 1000 % (1000 * 60) / 1000).toInt()
        // floorMod keeps selectedTime in 0 to 86399, so hours stays within 00 to 23 and two digits
        // are always enough.
        return String.format(
            "%02d:%02d:%02d", hours, minutes, seconds
        )

    }
}
