/*
 * Callbacks for opening purchases and toggling a scheduled notification.
 */
package com.bf.babymarker.ui.home.listener

interface TrialDialogListener {
    fun openIAP()
    fun scheduleNotify(isChecked:Boolean)
}
