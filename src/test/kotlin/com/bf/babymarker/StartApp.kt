/*
 * Keeps the app's activities in a stack of Robolectric controllers, the last being the one shown.
 * start opens the launcher activity, then for each step runs it and settles the app. settle
 * follows started activities and pops finished ones. show prints the top activity, any dialog, the
 * last toast and the texts on screen. View lookups search a showing dialog before the activity.
 */
package com.bf.babymarker

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import android.graphics.Rect
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import replacementserver.ReplacementServer

/**
 * The start command (README): runs the app as a phone would, from its launcher activity, with the
 * replacement AI server, and prints each screen it reaches. `-Dstart.steps` holds the user's input,
 * steps separated by ";": `tap:<text or view id>`, `type:<view id>=<text>`, `slide:<view id>=<value>`,
 * `scroll:<list id>=<position>`,
 * `photo:<file>` (answers the photo picker), `back`, `premium` (stores premium as the paywall would
 * after a purchase).
 * Not a test: surefire runs it only when asked for with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    /**
     * Ordered bottom to top; top reads the last entry's activity.
     */
    private val stack = ArrayDeque<ActivityController<out Activity>>()

    @Test
    fun start() {
        // Started before anything else and stopped in finally, even if a step throws.
        val server = ReplacementServer.start()
        try {
            // Providers come up before the launcher activity, as on a device.
            AppHost.startProviders()
            val app = RuntimeEnvironment.getApplication()
            // The launcher intent names its activity class, which open needs.
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            open(launcher)
            show("start")
            // Example: "tap:Start; back;" gives the steps "tap:Start" and "back". Blank pieces are
            // skipped.
            for (step in System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                run(step)
                // An emptied stack means the last activity finished, so the run ends early.
                if (stack.isEmpty()) return println("== after $step: the app closed")
                show(step)
            }
        } finally {
            server.stop()
        }
    }

    private val top get() = stack.last().get()

    /** Opens an activity over the one shown, which pauses and stops as on a phone. */
    private fun open(intent: Intent) {
        // The first activity has nothing below it, so nothing pauses.
        stack.lastOrNull()?.pause()?.stop()
        // Only explicit intents can be opened, because component is read as a class name.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup takes the new activity through create, start, resume and visible.
        stack.addLast(Robolectric.buildActivity(cls, intent).setup())
    }

    /**
     * Lets the app work, then follows the activities it started and closes the ones it finished: the
     * one below gets the closed one's result, if it asked for one, and resumes.
     */
    private fun settle() {
        // the app's own timers run as on a phone: virtual time passes with the real time waited
        repeat(60) {
            // 60 rounds of 40 ms move virtual time by 2.4 s while about as much real time passes.
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS)
            Thread.sleep(40)
        }
        // Read from the top before finished activities are popped, so a start made by an activity
        // that then finished is still seen.
        val started = shadowOf(top).nextStartedActivity
        val packageName = top.packageName
        // Pops finished activities one by one. Each one's result goes to the activity below, which
        // then restarts and resumes.
        while (stack.isNotEmpty() && top.isFinishing) {
            val done = stack.removeLast().get()
            val below = stack.lastOrNull() ?: break
            // A failed delivery, such as when the finished activity was not started for a result,
            // is ignored.
            runCatching { shadowOf(below.get()).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
            below.restart().resume()
        }
        // Drops finished activities still lower in the stack, which never resume.
        stack.removeAll { it.get().isFinishing }
        when {
            // Stops when nothing started, or when the app closed and the intent names no
            // component.
            started == null || stack.isEmpty() && started.component == null -> return
            // An activity of this app opens on top and settling repeats for it. Any other intent
            // is only printed.
            started.component?.packageName == packageName -> open(started).also { settle() }
            else -> println("  (opens another app: ${started.action} ${started.data ?: ""} ${started.type ?: ""})")
        }
    }

    /**
     * Robolectric's latest dialog, returned only while it still shows.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * The dialog's root comes first, so find prefers a dialog view over one behind it.
     */
    private fun roots(): List<View> = listOfNotNull(dialog()?.window?.decorView, top.window.decorView)

    /** The views shown; [onScreen]: only those not scrolled out of sight. */
    private fun views(root: View, onScreen: Boolean = false): Sequence<View> = sequence {
        // A hidden view hides its whole subtree. With onScreen, part of the view must also lie
        // within the window.
        if (!root.isShown || (onScreen && !root.getGlobalVisibleRect(Rect()))) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i), onScreen))
    }

    /**
     * Views with no id, or whose id has no resource name, get "".
     */
    private fun idName(v: View) = if (v.id == View.NO_ID) "" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")

    /**
     * Returns the first depth-first match by text, id name or content description, all ignoring
     * case; for example, "next" matches a button reading "Next".
     */
    private fun find(label: String): View = roots().asSequence().flatMap { views(it) }.firstOrNull {
        (it is TextView && it.text.toString().equals(label, true)) || idName(it).equals(label, true) ||
            it.contentDescription?.toString().equals(label, true)
    } ?: error("nothing to tap named \"$label\"")

    private fun run(step: String) {
        // Splits only at the first colon: "type:name=Ann:B" gives verb type and arg "name=Ann:B",
        // and a bare "back" gets an empty arg.
        val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        // For type, scroll and slide, the text before the first '=' finds the view and the rest is
        // its value. back goes through the back dispatcher. premium sets the flag on the top
        // activity's OnBoardingViewModel, which is created if the activity has none.
        when (verb) {
            "tap" -> find(arg).let { v ->
                val target = generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: error("\"$arg\" is not clickable")
                // Both the found view and the target must be enabled; otherwise nothing is
                // clicked.
                if (v.isEnabled && target.isEnabled) target.performClick() else println("  ($arg is disabled: the tap does nothing)")
            }
            "type" -> (find(arg.substringBefore('=')) as EditText).setText(arg.substringAfter('='))
            "scroll" -> (find(arg.substringBefore('=')) as RecyclerView).scrollToPosition(arg.substringAfter('=').toInt())
            "slide" -> (find(arg.substringBefore('=')) as SeekBar).progress = arg.substringAfter('=').toInt()
            "photo" -> {
                // Peeks, leaving the picker's request in place, and fails if the top activity
                // started nothing for a result.
                val request = shadowOf(top).peekNextStartedActivityForResult() ?: error("no photo picker open")
                // Answers the picker as a user's pick would, with an OK result whose data is the
                // file's uri.
                shadowOf(top).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(arg))))
            }
            "back" -> (top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            "premium" -> ViewModelProvider(top as ComponentActivity)[OnBoardingViewModel::class.java].setPremium(true)
            else -> error("unknown step \"$step\"")
        }
        // Every step settles, so the next step sees the screens it led to.
        settle()
    }

    private fun show(step: String) {
        // Settles again, so each screen is printed once the app has caught up.
        settle()
        println("== after $step: ${top.javaClass.simpleName}" + (dialog()?.let { " + ${it.javaClass.simpleName}" } ?: ""))
        // Only the latest toast is printed. reset clears it so the next show prints only a new
        // one.
        ShadowToast.getTextOfLatestToast()?.let { println("  (toast: $it)") }
        ShadowToast.reset()
        // Prints the on-screen texts of the dialog, then of the activity, using the hint for an
        // empty field.
        roots().forEach { root ->
            views(root, onScreen = true).filterIsInstance<TextView>().map { it.text.toString().ifEmpty { it.hint?.toString().orEmpty() } }
                .filter { it.isNotBlank() }.forEach { println("  | $it") }
        }
    }
}
