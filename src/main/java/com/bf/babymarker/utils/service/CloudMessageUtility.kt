/*
 * Wraps Firebase Cloud Messaging calls for the registration token, topic subscription and the
 * notification channel. Each call is asynchronous and only logs its outcome under TAG. The token
 * is neither returned nor stored, and callers get no success signal.
 */
package com.bf.babymarker.utils.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import com.bf.babymarker.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging

class CloudMessageUtility {
    fun getToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // Returning here avoids reading result, which throws for a failed task.
            if (!it.isSuccessful) {
                Log.w(TAG, "Fetching FCM registration token failed", it.exception)
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = it.result
            Log.d(TAG, "FCM token: $token")
        }
    }

    fun topicSubscribe(topic: String) {
        Firebase.messaging.subscribeToTopic(topic)
            .addOnCompleteListener { task ->
                var msg = "Topic Subscribed"
                // This listener runs on success and on failure. The failure listener also runs on
                // failure, so a failure is logged twice.
                if (!task.isSuccessful) {
                    msg = "Topic Subscribe failed"
                }
                Log.d(TAG, msg)
            }.addOnFailureListener {
                Log.e(TAG, "Subscribe topic: ${it.message}", it)
            }
    }

    fun topicUnsubscribe(topic: String) {
        Firebase.messaging.unsubscribeFromTopic(topic)
            .addOnCompleteListener { task ->
                var msg = "Topic Unsubscribed"
                if (!task.isSuccessful) {
                    msg = "Topic Unsubscribe failed"
                }
                Log.d(TAG, msg)
            }.addOnFailureListener {
                Log.e(TAG, "Unsubscribe topic: ${it.message}", it)
            }
    }

    fun createNotificationChannel(context: Context) {
        val name = context.getString(R.string.notification_name)
        val descriptionText = "Firebase Cloud Message"
        val importance = NotificationManager.IMPORTANCE_HIGH
        // The channel id comes from resources and must match the id used when posting. Registering
        // an existing id again only updates its name and description.
        val channel = NotificationChannel(context.getString(R.string.notification_id), name, importance).apply {
            description = descriptionText
        }
        // Register the channel with the system
        val notificationManager: NotificationManager? =
            ContextCompat.getSystemService(context, NotificationManager::class.java)
        notificationManager?.createNotificationChannel(channel)
    }
}
