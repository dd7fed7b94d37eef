/*
 * Asks Play's review manager for review info and, only when that request succeeds, launches the
 * in-app review flow over the given activity; a failed request is only logged.
 */
package com.bf.babymarker.utils.in_app_reviews

import android.app.Activity
import android.util.Log

import com.google.android.play.core.review.ReviewManagerFactory

class InAppReview {

    companion object {
        fun launchReviewFlow(activity: Activity) {
            val manager = ReviewManagerFactory.create(activity.applicationContext)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    // The flow's completion is not acted on, so callers get no signal back.
                    flow.addOnCompleteListener { }
                } else {
                    Log.d("Review", "Failed")
                }
            }
        }
    }
}
