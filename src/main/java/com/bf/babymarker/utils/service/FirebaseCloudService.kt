/*
 * Handles Firebase Cloud Messaging events. It logs refreshed tokens and incoming messages, and
 * turns a notification payload into a system notification that opens HomeActivity. Only messages
 * with both a title and a body are shown, so data-only messages are just logged. Errors while
 * building the notification are logged, not rethrown.
 */
package com.bf.babymarker.utils.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bf.babymarker.R
import com.bf.babymarker.ui.home.HomeActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebaseCloudService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Log.d(TAG, "Refreshed token: $token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Title: ${it.title}")
            Log.d(TAG, "Message Notification Body: ${it.body}")
        }

        // For data-only messages notification is null, so null title and body are passed and
        // nothing is shown.
        showNotification(applicationContext, remoteMessage.notification?.title, remoteMessage.notification?.body)
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    private fun showNotification(context: Context, title: String?, message: String?) {
        if (title != null && message != null) {
            Log.d(TAG, "Show notification")
            try {
                // Truncating milliseconds to Int gives a changing id, so notifications normally
                // stack. Two messages in the same millisecond share an id, and the second replaces
                // the first.
                val notifyId = System.currentTimeMillis().toInt()
                val startIntent = Intent(context, HomeActivity::class.java)
                // Every notification uses request code 0 and an intent without extras, so tapping
                // any of them just opens HomeActivity.
                val pendingIntent: PendingIntent = PendingIntent.getActivity(
                    context,
                    0, startIntent, PendingIntent.FLAG_IMMUTABLE
                )
                val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.launcher_foreground)
                val bitmapNew = Bitmap.createScaledBitmap(bitmap, 512, 512, false)

                // Home registers the channel only once it is granted the permission, and not in a
                // process FCM starts for this message: register it here too.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) CloudMessageUtility().createNotificationChannel(context)
                // channelId must equal the id the channel was registered with; on Android 8 and
                // later a notification on an unregistered channel is not shown.
                val builder = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(bitmapNew)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                val notify = NotificationManagerCompat.from(this)
                notify.notify(notifyId, builder.build())
            } catch (e: Exception) {
                Log.e(TAG, e.message, e)
            }
        }
    }

    companion object {
        /**
         * Mutable and shared by all instances; changing it redirects every later notification to
         * that channel.
         */
        var channelId: String = "1001"
    }
}
