/*
 * Prepares Robolectric's application the way a device process starts, then lets a caller drive the
 * main looper until a condition holds.
 */
package com.bf.babymarker

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What a device does for the app that Robolectric leaves to the test. */
object AppHost {
    /**
     * Creates the content providers the manifest declares, as a device does when the process starts.
     * Like a device, the process is named after the package (the manifest names none) and its network
     * is validated: Robolectric leaves both out, and WorkManager then runs no work in this process, or
     * none that needs a network.
     */
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        // Keeps a process name already set; only a null name is replaced by the package name.
        app.applicationInfo.processName = app.applicationInfo.processName ?: app.packageName
        val net = app.getSystemService(ConnectivityManager::class.java)
        // Marks the active network as Wi-Fi, with internet and validated capabilities.
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        // Creates providers in descending initOrder, so higher values come first, as Android does.
        info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** Runs the main looper until [done] holds, letting background work (DataStore, network) finish. */
    fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        // Example: the default 30_000 ms sets the deadline 30_000_000_000 ns after now.
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (true) {
            // Runs all main-looper tasks due now before checking, so done sees their effects.
            ShadowLooper.idleMainLooper()
            if (done()) return
            // Throws IllegalStateException "timed out" only after a failed check, so done always
            // gets one last look.
            check(System.nanoTime() < end) { "timed out" }
            // The real sleep gives background threads time to post their results to the looper.
            Thread.sleep(20)
        }
    }
}
