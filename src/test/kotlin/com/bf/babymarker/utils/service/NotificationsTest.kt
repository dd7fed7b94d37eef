/*
 * Drives two notification paths on Robolectric, and each must end in a notification on the app's
 * channel whose tap opens HomeActivity. One test broadcasts an FCM receive intent, takes the
 * MESSAGING_EVENT service start from the shadow application, runs FirebaseCloudService on it and
 * checks the title. The other clicks the switch in home's trial dialog, checks that a daily alarm
 * is scheduled, fires it, then starts home again: the switch must be on, and clicking it must
 * leave no alarm. assertPostedOpensHome holds the checks both tests share.
 */
package com.bf.babymarker.utils.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.bf.babymarker.AppHost
import com.bf.babymarker.R
import com.bf.babymarker.ui.home.HomeActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * These are custom getters, so every use looks up the application, the NotificationManager and
     * its shadow again instead of keeping them from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(NotificationManager::class.java)
    private val notifications get() = shadowOf(manager)

    private fun startHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /** The notification posted last: on the app's channel, opening home. */
    private fun assertPostedOpensHome(title: String) {
        // Polls until some notification exists, then checks only the latest one, so an earlier
        // notification in the same test cannot satisfy these assertions.
        AppHost.waitUntil { notifications.allNotifications.isNotEmpty() }
        val posted = notifications.allNotifications.last()
        assertEquals(title, posted.extras.getString(Notification.EXTRA_TITLE))
        assertNotNull(manager.getNotificationChannel(posted.channelId))
        assertEquals(app.getString(R.string.notification_id), posted.channelId)
        // The content PendingIntent's saved intent must name HomeActivity as its component; a null
        // component fails the comparison instead of throwing.
        assertEquals(HomeActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun anFcmMessagePostsANotificationThatOpensHome() {
        AppHost.startProviders()
        startHome()
        // A notification message as Google Play services hands it to the app.
        app.sendBroadcast(
            Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                .putExtra("from", "/topics/babymaker").putExtra("google.message_id", "m1").putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", "New styles").putExtra("gcm.notification.body", "Try them today")
        )
        // FCM starts the app's messaging service, which the manifest names.
        var service: Intent? = null
        AppHost.waitUntil {
            // generateSequence pulls started services from the shadow until it returns null and
            // stops at the first MESSAGING_EVENT intent; any starts before that one are consumed
            // and dropped.
            service = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.action == MESSAGING_EVENT }
            service != null
        }
        assertEquals(FirebaseCloudService::class.java.name, service!!.component?.className)
        Robolectric.buildService(FirebaseCloudService::class.java, service).create().startCommand(0, 1)
        assertPostedOpensHome("New styles")
    }

    @Test
    fun notifyMeSetsTheDailyReminderWhichPostsANotificationAndStaysOn() {
        AppHost.startProviders()
        val home = startHome()
        home.trialDialog!!.show()
        home.trialDialog!!.findViewById<SwitchMaterial>(R.id.btnSwitch).performClick()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Reads the earliest scheduled alarm without removing it; it must repeat every
        // AlarmManager.INTERVAL_DAY, which is 86,400,000 ms.
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        alarms.fireAlarm(alarm)
        assertPostedOpensHome(app.getString(R.string.app_name))

        // The next start of home presets the switch as it was left; turning it off ends the alarm.
        val again = startHome()
        again.trialDialog!!.show()
        val switch = again.trialDialog!!.findViewById<SwitchMaterial>(R.id.btnSwitch)
        assertTrue(switch.isChecked)
        switch.performClick()
        assertNull(alarms.peekNextScheduledAlarm())
    }

    private companion object {
        const val MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
    }
}
