/*
 * Schedules and cancels a daily broadcast to HomeActivity.AlarmReceiver set for noon. Both methods
 * build the same broadcast PendingIntent (request code 0, same target). So cancelAlarm removes the
 * alarm that setAlarm registered, even from another instance. The repeating alarm is inexact, so
 * delivery may drift from noon.
 */
package com.bf.babymarker.utils.schedule_noti

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.bf.babymarker.ui.home.HomeActivity
import java.util.Calendar

class ScheduleNotifyManager(private val activity: Activity) {

    private val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private lateinit var pendingIntent: PendingIntent

    fun setAlarm() {

        val intent = Intent(activity.baseContext, HomeActivity.AlarmReceiver::class.java)
        pendingIntent = PendingIntent.getBroadcast(
            activity.baseContext,
            0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // If noon has already passed today, the first trigger lies in the past and AlarmManager
        // fires it promptly, then daily.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 12 // 12 PM
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }

    fun cancelAlarm() {
        val intent = Intent(activity.baseContext, HomeActivity.AlarmReceiver::class.java)
        pendingIntent = PendingIntent.getBroadcast(
            activity.baseContext,
            0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Checks exact-alarm permission on Android 12 and later, and is true below that; setAlarm does
     * not consult it.
     */
    fun isPermissionAllow(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else true
    }
}
