/*
 * Robolectric tests that open the celebrity look-alike and celeb voice screens from the home list
 * and follow them to their results against a ReplacementServer. openFromHome builds HomeActivity,
 * sets premium through OnBoardingViewModel when asked, and taps the feature's row. screen and view
 * always read the NavHost's current primary fragment, so they follow both navigation and
 * recreation. The voice test installs DeviceDownloads as the MediaStore provider, so the shared
 * audio file can be read back and its removal checked.
 */
package com.bf.babymarker.ui.home.fragment

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bf.babymarker.AppHost
import com.bf.babymarker.R
import com.bf.babymarker.ui.home.HomeActivity
import com.bf.babymarker.ui.home.fragment.celeb_voice.VoiceAdapter
import com.bf.babymarker.ui.home.fragment.result.celebrity.CelebResultFragmentArgs
import com.bf.babymarker.ui.home.fragment.result.celebvoice.CelebVoiceResultFragmentArgs
import com.bf.babymarker.ui.home.fragment.view_model.HomeViewModel
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel
import com.bf.babymarker.utils.DataMemory
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import replacementserver.ReplacementServer

/** Celebrity look-alike and celeb voice, opened from the home list as the user does. */
@RunWith(RobolectricTestRunner::class)
class CelebFeaturesTest {
    private lateinit var server: ReplacementServer
    private lateinit var controller: ActivityController<HomeActivity>
    /**
     * Reassigned after controller.recreate(), since recreation produces a new activity.
     */
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        server = ReplacementServer.start()
        AppHost.startProviders()
        DataMemory.isPremium = false
        // Both DataMemory fields are cleared so no test inherits premium state or a cropped image
        // from another test.
        DataMemory.cropImage = null
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Looked up on each access so that, after recreation, it finds the new activity's host.
     */
    private val navHost get() = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * Throws when the host shows no fragment. Callers wait for a destination and view before using
     * it.
     */
    private val screen: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

    /** Starts home, makes the user premium when asked (as a purchase does), and taps the feature's row. */
    private fun openFromHome(destination: Int, premium: Boolean) {
        // The activity is built here rather than in setUp, so each test can choose premium before
        // any row is tapped.
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = controller.get()
        if (premium) {
            ViewModelProvider(home)[OnBoardingViewModel::class.java].setPremium(true)
            // Waits until the activity's own isPremium LiveData reports true before tapping, so
            // the feature screen starts as premium.
            AppHost.waitUntil { home.isPremium.value == true }
        }
        val list = home.findViewById<RecyclerView>(R.id.collection_view)
        val row = HomeViewModel.features.indexOfFirst { it.destination == destination }
        // the list is laid out at the next frames; taps come a moment after the screen shows
        AppHost.waitUntil { list.scrollToPosition(row); frames(); list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        AppHost.waitUntil { navHost.navController.currentDestination?.id == destination && screen.view != null }
    }

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

    private fun <T : View> view(id: Int): T = screen.requireView().findViewById(id)

    @Test
    fun aPhotoEndsOnItsNearestCelebrityWithTheServersScore() {
        openFromHome(R.id.celebrityFragment, premium = true)
        view<View>(R.id.btnPhoto).performClick()
        var options: DialogFragment? = null
        // Captures the dialog through also() once its view exists, so Library is not clicked
        // before the sheet is inflated.
        AppHost.waitUntil { (screen.childFragmentManager.findFragmentByTag("IMAGE_DIALOG") as DialogFragment?)?.also { options = it }?.view != null }
        options!!.requireView().findViewById<View>(R.id.btnLibrary).performClick()
        // the photo: the server's reference face of "Celebrity C"
        val photo = File(home.cacheDir, "face.png").apply { writeBytes(URL(server.baseUrl() + "files/celeb-c.png").readBytes()) }
        val picker = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val generate = view<View>(R.id.btnGenerate)
        // Generate turns on only once the photo has been accepted, so it is clicked only then.
        AppHost.waitUntil { generate.isEnabled }
        generate.performClick()

        AppHost.waitUntil { navHost.navController.currentDestination?.id == R.id.celebResultFragment && screen.view != null }
        // The result's model is read back through the generated navigation args class from the
        // fragment's arguments.
        val model = CelebResultFragmentArgs.fromBundle(screen.requireArguments()).model
        assertEquals("Celebrity C", model.name)
        // prob is on a 0 to 100 scale here, and the value is the failure message.
        assertTrue("${model.prob}", model.prob > 95f)
        var shown: View? = null
        // The result item is the fragment placed in R.id.container. Its view is captured once it
        // exists.
        AppHost.waitUntil { screen.childFragmentManager.findFragmentById(R.id.container)?.view?.also { shown = it } != null }
        AppHost.waitUntil { shown!!.findViewById<TextView>(R.id.tvCeleb).text.toString() == model.name }
        // The percentage line is celeb_result_1 formatted with the whole part of prob, so 97.8
        // shows as "97".
        assertEquals(home.getString(R.string.celeb_result_1, model.prob.toInt().toString()),
            shown!!.findViewById<TextView>(R.id.tvPercentage).text.toString())
    }

    @Test
    fun aTextInAVoiceIsDownloadedPlayedAndDroppedWhenNotSaved() {
        // Registered under MediaStore.AUTHORITY, so contentResolver calls on MediaStore URIs reach
        // this test provider instead of the device store.
        Robolectric.setupContentProvider(DeviceDownloads::class.java, MediaStore.AUTHORITY)
        openFromHome(R.id.celebVoiceFragment, premium = true)
        // The sheet of all voices, open while the phone is turned, comes back with every voice, and a pick reaches the screen.
        view<View>(R.id.see_all).performClick()
        // The voice sheet is a dialog under the tag "voice_dialog" in the screen's child fragment
        // manager.
        AppHost.waitUntil { screen.childFragmentManager.findFragmentByTag("voice_dialog")?.view != null }
        controller.recreate()
        home = controller.get()
        // After recreation the sheet is restored as a new fragment under the same tag, so the grid
        // is looked up again.
        AppHost.waitUntil { screen.childFragmentManager.findFragmentByTag("voice_dialog")?.view != null }
        val grid = screen.childFragmentManager.findFragmentByTag("voice_dialog")!!.requireView().findViewById<RecyclerView>(R.id.bottom_sheet_rcview)
        // Position 5 is the sixth voice, which the screen's own list must then mark as
        // "BILL_GATES".
        AppHost.waitUntil { grid.scrollToPosition(5); frames(); grid.findViewHolderForAdapterPosition(5) != null }
        grid.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        AppHost.waitUntil { (view<RecyclerView>(R.id.voices).adapter as VoiceAdapter).selectedStyle == "BILL_GATES" }
        val voices = view<RecyclerView>(R.id.voices)
        AppHost.waitUntil { voices.scrollToPosition(3); frames(); voices.findViewHolderForAdapterPosition(3) != null }
        voices.findViewHolderForAdapterPosition(3)!!.itemView.performClick() // BARACK_OBAMA
        view<EditText>(R.id.tbDescription).setText("Hello there")
        view<View>(R.id.btnGenerate).performClick()

        AppHost.waitUntil { navHost.navController.currentDestination?.id == R.id.celebVoiceResultFragment && screen.view != null }
        val model = CelebVoiceResultFragmentArgs.fromBundle(screen.requireArguments()).model
        // The result carries the chosen voice's key as its title.
        assertEquals("BARACK_OBAMA", model.title)
        val share = view<View>(R.id.btnShare)
        // Share waits until the audio has been downloaded, up to 20 seconds.
        AppHost.waitUntil(20_000) { share.isEnabled }
        share.performClick()
        // Share starts a chooser. Its EXTRA_INTENT holds the send intent, whose EXTRA_STREAM is
        // the URI of the copied audio.
        val sent = shadowOf(home).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val file = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        val audio = URL(model.resultUrl).readBytes()
        // The shared file must match the server's audio byte for byte.
        assertArrayEquals(audio, home.contentResolver.openInputStream(file)!!.use { it.readBytes() })

        // The short clip may end between two looks, so the player's own report of playing is kept.
        var played = false
        view<PlayerView>(R.id.player_view).player!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { played = played || isPlaying }
        })
        // The listener is added before Play, so the first change to playing is not missed.
        view<View>(R.id.btnPlayPause).performClick()
        AppHost.waitUntil(20_000) { played }

        // Turned twice, the phone saves the text screen under the result twice; back there, the text is kept.
        repeat(2) { controller.recreate() }
        home = controller.get()
        // navigateUp returns from the result to the text screen that was saved across both
        // recreations.
        navHost.navController.navigateUp()
        AppHost.waitUntil { screen.view?.findViewById<View>(R.id.voices) != null }
        assertEquals("Hello there", view<EditText>(R.id.tbDescription).text.toString())
        // DeviceDownloads.query returns null once the backing file is gone, so this proves the
        // unsaved download was removed.
        assertNull(home.contentResolver.query(file, null, null, null, null))
    }

    /** The device's Downloads collection of MediaStore, one file per row. */
    class DeviceDownloads : ContentProvider() {
        private fun file(uri: Uri) = File(context!!.filesDir, "media" + uri.path)
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            Uri.withAppendedPath(uri, "${System.nanoTime()}").also { file(it).apply { parentFile!!.mkdirs() }.createNewFile() }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? =
            if (file(uri).exists()) MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf(1)) } else null
        /**
         * Reports 1 deleted row when the file was removed and 0 otherwise.
         */
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = if (file(uri).delete()) 1 else 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun anEmptyTextKeepsGenerateDisabled() {
        openFromHome(R.id.celebVoiceFragment, premium = false)
        val text = view<EditText>(R.id.tbDescription)
        val generate = view<View>(R.id.btnGenerate)
        // Generate is off with the starting empty text, turns on for "Hi" and turns off again once
        // the text is cleared. setText runs the watchers at once.
        assertFalse(generate.isEnabled)
        text.setText("Hi")
        assertTrue(generate.isEnabled)
        text.setText("")
        assertFalse(generate.isEnabled)
    }
}
