/*
 * View and navigation helpers shared by the screens: debounced clicks, back handling tied to the
 * current screen's lifecycle, guarded navigation, view snapshots and a loading dialog the user
 * cannot dismiss.
 */
package com.bf.babymarker.common.extension

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import com.bf.babymarker.R

/** Taps closer than this to the previous accepted one are ignored. */
private const val SAFE_CLICK_INTERVAL_MS = 600L

/**
 * Click listener that ignores repeated taps within [SAFE_CLICK_INTERVAL_MS], so a double tap
 * cannot start the same action twice.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    // Each call keeps its own time in the listener's closure, so two views never debounce each
    // other.
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Only accepted taps move lastClickTime: taps at 1000, 1400 and 1700 ms run the action at
        // 1000 and 1700, since 400 is under 600 and 700 is not.
        if (now - lastClickTime < SAFE_CLICK_INTERVAL_MS) return@setOnClickListener
        lastClickTime = now
        onSafeClick(it)
    }
}

fun setSafeOnClickListener(view: View, onSafeClick: () -> Unit) =
    view.setSafeOnClickListener { onSafeClick() }

/**
 * Runs [block] on system back instead of the default back handling, while the screen that asked for
 * it (the navigation host's current fragment, else the activity) is started.
 */
fun FragmentActivity.onBackPress(block: () -> Unit) {
    // The nested lookup reaches the fragment shown inside the navigation host; with no such
    // fragment the activity owns the callback.
    val screen: LifecycleOwner = supportFragmentManager.primaryNavigationFragment
        ?.childFragmentManager?.primaryNavigationFragment ?: this
    // The dispatcher drops the callback when that owner is destroyed, so it does not outlive the
    // screen.
    onBackPressedDispatcher.addCallback(screen, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = block()
    })
}

@JvmName("onBackPressOf")
fun onBackPress(activity: FragmentActivity, block: () -> Unit) = activity.onBackPress(block)

/**
 * Navigates only when the current destination has the action, so a second quick tap after the
 * first navigation started does not crash with an unknown action.
 */
fun NavController.navigateSafe(directions: NavDirections, extras: Navigator.Extras? = null) {
    // A null current destination also skips navigation.
    if (currentDestination?.getAction(directions.actionId) == null) return
    if (extras == null) navigate(directions) else navigate(directions, extras)
}

/** Draws the view as it is laid out now into a new bitmap of its size. */
fun View.toBitmap(): Bitmap {
    // A view that is not laid out yet has zero size, and a zero-sized bitmap cannot be created, so
    // such a view yields a blank 1 by 1 bitmap.
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/**
 * The loading dialog the feature screens show while a request runs; it cannot be cancelled, so it
 * stays up until the screen's status handler dismisses it.
 */
fun Fragment.initLoadingDialog(): Dialog = Dialog(requireContext()).apply {
    setContentView(R.layout.dialog_loading_view)
    // A transparent window background leaves only the layout's own content visible.
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    setCanceledOnTouchOutside(false)
    setCancelable(false)
}
