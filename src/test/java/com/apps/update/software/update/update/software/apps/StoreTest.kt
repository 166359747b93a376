/*
 * Drives the details screen, the installed-app list and the store scan under Robolectric against a
 * local StoreServer, checking the text each screen shows for a store lookup, the intents its
 * buttons start, and how a scan stops and starts again. Before each test, Device is reset and
 * KT_Utilty.storeDetailsUrl is pointed at a new server that takes the package id appended to its
 * address. After each test, the server stops and the default locale is restored, because some
 * tests switch it to French. Lookups finish asynchronously, so tests wait with Device.waitFor
 * before reading the views they change.
 */
package com.apps.update.software.update.update.software.apps

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.apps.update.software.update.update.software.apps.activity.MainActivity
import com.apps.update.software.update.update.software.apps.activity.ScanAllAppsAndCheckPlayStore
import com.apps.update.software.update.update.software.apps.activity.ShowAppProperty
import com.apps.update.software.update.update.software.apps.fragement.FragmentMain
import com.apps.update.software.update.update.software.apps.fragement.InstalledApps
import com.apps.update.software.update.update.software.apps.helpers.KT_Utilty
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import store.StoreServer
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    private lateinit var store: StoreServer
    /**
     * The default locale at construction, put back in stop.
     */
    private val locale = Locale.getDefault()
    /**
     * Parsed with English month names so the parse does not depend on the default locale; installs
     * use it as their modification time, which the screens compare with the store's release date.
     */
    private val installed = SimpleDateFormat("MMMM dd,yyyy", Locale.ENGLISH).parse("March 01,2026")!!.time

    @Before
    fun start() {
        Device.reset()
        // Port 0 lets the system pick a free port, so tests never clash over one.
        store = StoreServer(0)
        // Must be set before any screen is built, because every lookup in these tests goes to this
        // address.
        KT_Utilty.storeDetailsUrl = store.detailsUrl()
    }

    @After
    fun stop() {
        store.stop()
        Locale.setDefault(locale)
    }

    /**
     * Opens ShowAppProperty with the extras it reads; type defaults to "d", and "s" is passed for
     * the system app below.
     */
    private fun details(pkg: String, type: String = "d") = Robolectric.buildActivity(ShowAppProperty::class.java,
        Intent(Device.context, ShowAppProperty::class.java).putExtra("type", type).putExtra("appName", "App")
            .putExtra("appVersion", "1.0").putExtra("appSize", "2 MB").putExtra("appPackage", pkg)).setup()

    private fun checkText(pkg: String): String {
        val b = details(pkg).get().activityShowAppPropertylBinding!!
        // The loading view goes away once the lookup has ended, which is when the update text
        // holds its result.
        Device.waitFor { b.loading.visibility == View.GONE }
        return b.updateText.text.toString()
    }

    @Test
    fun detailsCheckTheStoreForEachCase() {
        Device.install("Notes", "com.example.notes", modified = installed)
        Device.install("Maps", "com.example.maps", modified = installed)
        Device.install("Weather", "com.example.weather", modified = installed)
        Device.install("Local", "com.example.local", modified = installed)
        // The four packages produce the four result texts: a newer store release, two with no
        // newer release, and one the store does not list.
        assertEquals("New Update is available", checkText("com.example.notes"))
        assertEquals("sorry! Update not found", checkText("com.example.maps"))
        assertEquals("sorry! Update not found", checkText("com.example.weather"))
        assertEquals("sorry! not found in playstore", checkText("com.example.local"))
        // The phone's own language does not change how the dates compare.
        Locale.setDefault(Locale.FRENCH)
        assertEquals("New Update is available", checkText("com.example.notes"))
        // With the device offline, the same package gives the no-internet text instead of a lookup
        // result.
        Device.offline()
        assertEquals("sorry! check internet", checkText("com.example.notes"))
    }

    @Test
    fun detailsOpenTheAppItsStorePageAndItsUninstall() {
        Device.install("Notes", "com.example.notes", modified = installed)
        Device.uninstaller()
        val screen = details("com.example.notes").get()
        val b = screen.activityShowAppPropertylBinding!!
        assertEquals("App", b.appNameBottom.text)
        assertEquals("2 MB", b.size.text)
        // The store button becomes usable only after the lookup ends; it opens the public store
        // page, not the address held in storeDetailsUrl.
        Device.waitFor { b.btnCheck.isEnabled }
        b.btnCheck.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notes", shadowOf(screen).nextStartedActivity.dataString)
        b.launchBtn.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).nextStartedActivity.action)
        b.openBtn.performClick()
        assertEquals("com.example.notes", shadowOf(screen).nextStartedActivity.`package`)
        // Delete starts the system uninstall with a package: URI for the shown package.
        b.deleteBtn.performClick()
        val uninstall = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.action)
        assertEquals("package:com.example.notes", uninstall.dataString)

        // Type "s" marks a system app: delete only shows a toast and starts no activity.
        val system = details("com.android.clock", "s").get()
        system.activityShowAppPropertylBinding!!.deleteBtn.performClick()
        assertEquals(system.getString(R.string.uninstallsystemapp), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(system).nextStartedActivity)
    }

    @Test
    fun downloadedAppsOpenDetailsWhoseUninstallClosesThemAndReloadsTheList() {
        Device.install("Notes", "com.example.notes")
        Device.install("Maps", "com.example.maps", version = "3")
        Device.install("Radio", "com.example.radio", version = null)
        Device.install("Clock", "com.android.clock", system = true)
        Device.uninstaller()
        val main = Device.home()
        main.setFragments(R.id.fragment_installed_apps)
        // The safe cast yields null until the fragment is on screen; all four installs, including
        // the system one, are expected in the list.
        Device.waitFor { (Device.screen(main) as? InstalledApps)?.displaySystemAndDownloadAppAdapter?.itemCount == 4 }
        val list = Device.screen(main) as InstalledApps
        list.installedAppsBinding.search.setText("maps")
        Device.waitFor { list.displaySystemAndDownloadAppAdapter!!.itemCount == 1 }
        // Tapping the row's launch button starts ShowAppProperty with type "d" and the row's name,
        // version and package.
        Device.tapRow(list.installedAppsBinding.rv, 0, R.id.launchBtn)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(listOf("d", "Maps", "3", "com.example.maps"),
            listOf("type", "appName", "appVersion", "appPackage").map { opened.getStringExtra(it) })
        val screen = Robolectric.buildActivity(ShowAppProperty::class.java, opened).setup()
        screen.get().activityShowAppPropertylBinding!!.deleteBtn.performClick()
        // The system's uninstall screen covers the details while the app is removed.
        screen.pause()
        Device.remove("com.example.maps")
        Device.waitFor { screen.get().isFinishing }
        Device.waitFor { list.displaySystemAndDownloadAppAdapter!!.itemCount == 3 }
        // A reload while the previous one still runs, as when the list also comes back on screen.
        val shown = list.displaySystemAndDownloadAppAdapter
        // Two uninstall broadcasts in a row start a second reload while the first still runs; the
        // package extra is irrelevant here.
        repeat(2) { LocalBroadcastManager.getInstance(Device.context).sendBroadcast(Intent("uninstallApp").putExtra("package", "x")) }
        Device.waitFor { list.displaySystemAndDownloadAppAdapter !== shown }
        Device.settle()
        // After both reloads settle, the list still holds three rows, so overlapping reloads must
        // not duplicate or drop entries.
        assertEquals(3, list.displaySystemAndDownloadAppAdapter!!.itemCount)
    }

    /**
     * Builds the scan screen from the intent MainActivity started when its scan button was
     * clicked.
     */
    private fun scan(main: MainActivity) = Robolectric.buildActivity(ScanAllAppsAndCheckPlayStore::class.java,
        shadowOf(main).nextStartedActivity).setup()

    @Test
    fun scanFindsTheAppsWithANewerStoreRelease() {
        Locale.setDefault(Locale.FRENCH)
        Device.install("Notes", "com.example.notes", version = null, modified = installed)
        Device.install("Maps", "com.example.maps", modified = installed)
        Device.install("Local", "com.example.local", modified = installed)
        Device.install("Clock", "com.android.clock", system = true)
        Device.home()
        Device.waitFor { MainActivity.downloadAppCount == 4 }
        val main = Device.home()
        Device.settle()
        (Device.screen(main) as FragmentMain).binding.appScanBtn.performClick()
        val screen = scan(main).get()
        val b = screen.scan_binding!!
        Device.waitFor { b.showList.visibility == View.VISIBLE }
        // Of all installs, only Notes counts as an update, even though it has no version name and
        // the locale is French.
        assertEquals("1 apps update found", b.updateAppFound.text)
        assertEquals(100, b.progressBar.progress)
        assertEquals("Start", b.scanStartBtn.text)
        b.showList.performClick()
        assertEquals(View.VISIBLE, b.showAppsLayout.visibility)
        assertEquals(screen.getString(R.string.app_list), b.title.text)
        assertEquals(1, b.rv.adapter!!.itemCount)
        // A search with no match empties the list and shows the empty text; clearing the search
        // brings the row back.
        b.search.setText("xyz")
        Device.waitFor { b.rv.adapter!!.itemCount == 0 }
        assertEquals("Not found...", b.empty.text)
        b.search.setText("")
        Device.waitFor { b.rv.adapter!!.itemCount == 1 }
        Device.tapRow(b.rv, 0, R.id.launchBtn)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notes", shadowOf(screen).nextStartedActivity.dataString)

        // Start switches the button to Stop and hides the result link, and a second click restores
        // both.
        b.scanStartBtn.performClick()
        assertEquals("Stop", b.scanStartBtn.text)
        assertEquals(View.GONE, b.showList.visibility)
        b.scanStartBtn.performClick()
        assertEquals("Start", b.scanStartBtn.text)
        assertEquals(View.VISIBLE, b.showList.visibility)
    }

    @Test
    fun stopAndStartDuringAStoreLookupLeaveOneScan() {
        Device.install("Notes", "com.example.notes", modified = installed)
        Device.install("Maps", "com.example.maps", modified = installed)
        // A store that holds each request until the test lets it through, then sends it on to the stand-in.
        val asked = Semaphore(0)
        val open = CountDownLatch(1)
        val gate = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        gate.createContext("/") { exchange ->
            asked.release()
            open.await()
            // Each held request is redirected with 307 to the real details address for the same
            // id, so the app still gets a normal store answer.
            exchange.responseHeaders.set("Location", store.detailsUrl() + exchange.requestURI.rawQuery.substringAfter("id="))
            exchange.sendResponseHeaders(307, -1)
            exchange.close()
        }
        // A pool of threads lets several requests wait on the latch together without blocking each
        // other.
        gate.executor = Executors.newCachedThreadPool()
        gate.start()
        KT_Utilty.storeDetailsUrl = "http://127.0.0.1:${gate.address.port}/?id="
        try {
            val main = Device.home()
            Device.waitFor { MainActivity.downloadAppCount == 3 }
            (Device.screen(main) as FragmentMain).binding.appScanBtn.performClick()
            val b = scan(main).get().scan_binding!!
            // Waits until the first lookup is held, so the scan is in the middle of a store
            // request when it is stopped.
            assertTrue(asked.tryAcquire(10, TimeUnit.SECONDS))
            b.scanStartBtn.performClick()
            b.scanStartBtn.performClick()
            assertEquals("Stop", b.scanStartBtn.text)
            // Runs the main-thread work queued by the stop and start, so the new scan sends its
            // own request.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(asked.tryAcquire(10, TimeUnit.SECONDS))
            // Maps, which the new scan has yet to reach, is uninstalled meanwhile.
            Device.remove("com.example.maps")
            // Releasing the latch lets both the stopped scan's lookup and the new one answer; one
            // update with progress at 100 shows that only the new scan counts, and that the
            // removed Maps is not reported.
            open.countDown()
            Device.waitFor { b.showList.visibility == View.VISIBLE }
            Device.settle()
            assertEquals("1 apps update found", b.updateAppFound.text)
            assertEquals(100, b.progressBar.progress)
        } finally {
            // Counted down again in case an assertion failed first, so no handler thread stays
            // blocked before the gate stops.
            open.countDown()
            gate.stop(0)
        }
    }

    @Test
    fun backDuringAScanAsksToStop() {
        Device.install("Notes", "com.example.notes", modified = installed)
        val main = Device.home()
        (Device.screen(main) as FragmentMain).binding.appScanBtn.performClick()
        val screen = scan(main).get()
        // Back during a scan shows a confirmation dialog, and its yes button finishes the screen.
        screen.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.yes)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun scanOfflineShowsTheNoInternetText() {
        Device.offline()
        val main = Device.home()
        (Device.screen(main) as FragmentMain).binding.appScanBtn.performClick()
        val b = scan(main).get().scan_binding!!
        // Offline, the scan screen shows the no-internet view and hides the progress layout.
        assertEquals(View.VISIBLE, b.tvNo.visibility)
        assertEquals(View.GONE, b.progressLayout.visibility)
    }
}
