/*
 * Full-screen alert dialog offering an unlock action, a notification switch and a live countdown
 * to the next trial reset. onCreate sets up the window and content, then calls setupUI and
 * startCountdown, which find their views in that content. Button taps and switch changes log an
 * analytics event before calling TrialDialogListener or dismissing. startCountdown only builds the
 * ticking runnable. onStart posts it and onStop removes it, so the countdown drives
 * TimeLeftUpdater.update just while the dialog is visible, instead of using TimeLeftUpdater's own
 * startUpdating.
 */
package com.bf.babymarker.ui.home.fragment.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.bf.babymarker.R
import com.bf.babymarker.common.extension.setSafeOnClickListener
import com.bf.babymarker.ui.home.listener.TrialDialogListener
import com.bf.babymarker.utils.FirebaseAnalytic
import com.google.android.material.switchmaterial.SwitchMaterial

class TrialDialog(context: Context, private val listener: TrialDialogListener) : AlertDialog(context) {

    /**
     * Bound to the main looper, so every countdown tick and text update runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var countdownRunnable: Runnable
    private lateinit var timeLeftUpdater: TimeLeftUpdater

    init {
        setTitle("Time Left Countdown")
        setCancelable(false)
        // Allow dismissal on touch outside
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set background drawable and padding manually
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(
                context, R.drawable.trial_dialog_background
            )
        )
        window?.decorView?.setPadding(0, 0, 0, 0)
        setContentView(R.layout.dialog_free_notify)
        setupUI()
        startCountdown()
    }

    private fun setupUI() {
        // The preference file and its key share one name. The switch starts unchecked when nothing
        // has been saved.
        val sharedPreferences = context.getSharedPreferences("IS_REMINDER_ENABLE", Context.MODE_PRIVATE)
        val isEnable = sharedPreferences.getBoolean("IS_REMINDER_ENABLE", false)
        val btnUnlock = findViewById<ConstraintLayout>(R.id.btnUnlock)
        val btnClose = findViewById<TextView>(R.id.btnClose)
        val btnSwitch = findViewById<SwitchMaterial>(R.id.btnSwitch)
        // Setting isChecked before the change listener is attached keeps this initial state from
        // being logged or passed to scheduleNotify.
        btnSwitch.isChecked = isEnable
        btnClose.setSafeOnClickListener {
            FirebaseAnalytic.getEvent("limited_pop_up_tap_dismiss")
            dismiss()
        }
        btnUnlock.setSafeOnClickListener {
            FirebaseAnalytic.getEvent("limited_pop_up_tap_unlock")
            listener.openIAP()
        }
        btnSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                FirebaseAnalytic.getEvent("limited_pop_up_turn_on_notify_me")
            } else {
                FirebaseAnalytic.getEvent("limited_pop_up_turn_off_notify_me")
            }
            // Each change is handed to the listener. This dialog itself never writes
            // IS_REMINDER_ENABLE back to preferences.
            listener.scheduleNotify(isChecked)
        }
    }

    private fun startCountdown() {
        val textView = findViewById<TextView>(R.id.dialog_time)
        val sharedPreferences = context.getSharedPreferences("NEXT_TRIAL_RESET_DAY", Context.MODE_PRIVATE)
        // A missing value reads as 0, which TimeLeftUpdater still folds into a countdown between 0
        // and 24 hours.
        val nextTrial = sharedPreferences.getLong("NEXT_TRIAL_RESET_DAY", 0)
        // The callback writes straight into dialog_time. That is allowed because update is only
        // called from countdownRunnable on the main-looper handler.
        timeLeftUpdater = TimeLeftUpdater(nextTrial) { timeLeft ->
            textView.text = timeLeft
        }
        // Posted while the dialog is shown, from onStart to onStop.
        countdownRunnable = object : Runnable {
            override fun run() {
                timeLeftUpdater.update()
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Posting without delay shows the current time left as soon as the dialog appears, after which
     * the runnable repeats every second.
     */
    override fun onStart() {
        super.onStart()
        handler.post(countdownRunnable)  // Start the countdown
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(countdownRunnable)  // Stop the countdown
    }
}
