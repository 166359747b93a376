/*
 * Robolectric tests of app recovery, batch uninstall and usage time. Removals are simulated with
 * Device.remove, which sends the system's package broadcasts. The database, the recovery list and
 * the batch list must follow those broadcasts, and a later add broadcast takes an app back out of
 * recovery. The usage tests check the permission dialog in front of the usage screen and the
 * per-period lists built from fake UsageStats. Statics are reset before each test, and the
 * database is always read through offMain.
 */
package com.apps.update.software.update.update.software.apps

import android.Manifest
import android.app.AppOpsManager
import android.app.Dialog
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.apps.update.software.update.update.software.apps.db.SoftwareUpdate_DataBase
import com.apps.update.software.update.update.software.apps.fragement.AppDataSpendingTime
import com.apps.update.software.update.update.software.apps.fragement.BatchAppDelete
import com.apps.update.software.update.update.software.apps.fragement.FragmentMain
import com.apps.update.software.update.update.software.apps.fragement.RecoveryApps
import com.apps.update.software.update.update.software.apps.recoveryApp.DeleteAppService
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

@RunWith(RobolectricTestRunner::class)
class RecoveryTest {
    private val app get() = Device.context
    /**
     * Looked up on each access, because the reset before each test clears the singleton and a new
     * instance is built afterwards.
     */
    private val db get() = SoftwareUpdate_DataBase.getInstance(app).dataBase_link()

    @Before
    fun reset() = Device.reset()

    @Test
    fun removedAppsMoveToRecoveryAndLeaveItWhenInstalledAgain() {
        // Two user apps; as in HomeTest, the saved list reaches three rows before the removals
        // start.
        Device.install("Notes", "com.example.notes", version = "4.2")
        Device.install("Maps", "com.example.maps")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val controller = Device.homeController()
        val main = controller.get()
        Device.waitFor { Device.offMain { db.allFiles }.size == 3 }
        // Builds the service from the intent the app actually started; startCommand must put it in
        // the foreground with the recovery notification.
        val service = Robolectric.buildService(DeleteAppService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        assertEquals("Apps Recovery Service is running…",
            shadowOf(shadowOf(service).lastForegroundNotification).contentTitle)

        Device.remove("com.example.notes")
        // Each removal sends both PACKAGE_REMOVED and PACKAGE_FULLY_REMOVED, yet recovery must
        // hold the package exactly once.
        Device.waitFor { Device.offMain { db.allDeleteApps }.map { it.appPackageName } == listOf("com.example.notes") }
        val gone = Device.offMain { db.allDeleteApps }.single()
        // The recovery row keeps the label, "2 MB" from the 2048 KB apk, and the version the app
        // had before removal.
        assertEquals(listOf("Notes", "2 MB", "4.2"), listOf(gone.path, gone.appSize, gone.versionName))
        Device.remove("com.example.maps")
        Device.waitFor { Device.offMain { db.allDeleteApps }.size == 2 }

        main.setFragments(R.id.fragment_recovery_app)
        Device.waitFor { (Device.screen(main) as? RecoveryApps)?.recoveryAdapter?.itemCount == 2 }
        val list = Device.screen(main) as RecoveryApps
        // "NOT" matches Notes regardless of case, leaving one row.
        list.recoveryAppsBinding!!.search.setText("NOT")
        Device.waitFor { list.recoveryAdapter!!.itemCount == 1 }
        Device.tapRow(list.recoveryAppsBinding!!.rv, 0, R.id.launchBtn)
        // Tapping the row opens the store details page for that package.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notes", shadowOf(main).nextStartedActivity.dataString)

        // An add broadcast for a recovered package deletes its row, so only Maps is left.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.notes")))
        Device.waitFor { Device.offMain { db.allDeleteApps }.map { it.appPackageName } == listOf("com.example.maps") }

        // Leaving while the list's reload on resume is still on its way.
        controller.pause().resume()
        // Leaves with the reload still pending; settle then lets it land after the fragment is
        // gone.
        main.onBackPressed()
        Device.waitFor { Device.screen(main) is FragmentMain }
        Device.settle()
    }

    @Test
    fun batchUninstallListsFiltersAndDropsRemovedApps() {
        Device.install("Notes", "com.example.notes")
        Device.install("Maps", "com.example.maps")
        // A user app with no version name must still be listed.
        Device.install("Radio", "com.example.radio", version = null)
        Device.install("Clock", "com.android.clock", system = true)
        // Registers an activity for ACTION_UNINSTALL_PACKAGE so the uninstall intent below
        // resolves.
        Device.uninstaller()
        val controller = Device.homeController()
        val main = controller.get()
        main.setFragments(R.id.fragment_uninstall)
        Device.waitFor { (Device.screen(main) as? BatchAppDelete)?.appDeleteBatchAdapter?.itemCount == 4 }
        val batch = Device.screen(main) as BatchAppDelete
        val b = batch.fragmentBatchAppDeleteBinding!!
        val removal = Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, android.net.Uri.parse("package:com.example.maps"))
        // Counts how many times the fragment's own receiver is registered for a package removal.
        fun listening() = shadowOf(app).getReceiversForIntent(removal).count { it === batch.app_delete_broadCast }
        // Kept so the test can tell when a new adapter replaces it.
        val shown = batch.appDeleteBatchAdapter
        controller.pause().stop().restart().resume()
        // Stop and restart must rebuild the list with a new adapter while leaving the receiver
        // registered exactly once.
        Device.waitFor { batch.appDeleteBatchAdapter !== shown && batch.appDeleteBatchAdapter!!.itemCount == 4 }
        assertEquals(1, listening())
        b.search.setText("maps")
        Device.waitFor { batch.appDeleteBatchAdapter!!.itemCount == 1 }
        // Tapping the row sends the uninstall intent for that package.
        Device.tapRow(b.rv, 0, R.id.launchBtn)
        val uninstall = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.action)
        assertEquals("package:com.example.maps", uninstall.dataString)
        Device.remove("com.example.maps")
        // The removal broadcast drops Maps, so the filtered list becomes empty.
        Device.waitFor { batch.appDeleteBatchAdapter!!.itemCount == 0 }
        b.search.setText("")
        // With the filter cleared, the list has one row fewer than the original four.
        Device.waitFor { batch.appDeleteBatchAdapter!!.itemCount == 3 }

        Device.install("Camera", "com.example.camera")
        // Two reload requests arrive for one new app; the list must rise to 4 and stay there,
        // without duplicate rows.
        repeat(2) { LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("uninstallApp")) }
        Device.waitFor { batch.appDeleteBatchAdapter!!.itemCount == 4 }
        Device.settle()
        assertEquals(4, batch.appDeleteBatchAdapter!!.itemCount)
        main.onBackPressed()
        Device.waitFor { Device.screen(main) is FragmentMain }
        // Leaving the screen unregisters the receiver.
        assertEquals(0, listening())
    }

    @Test
    fun usageCardAsksForUsageAccessFirst() {
        // MODE_DEFAULT means usage access is not granted, so the card shows a dialog instead of
        // navigating.
        Device.usageAccess(AppOpsManager.MODE_DEFAULT)
        val main = Device.home()
        val home = Device.screen(main) as FragmentMain
        home.binding.cardUsage.performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<TextView>(R.id.no).performClick()
        assertFalse(dialog.isShowing)
        // Declining re-enables the cards, so the dialog does not leave home locked.
        assertTrue(home.binding.cardDevice.isEnabled && home.binding.cardUsage.isEnabled)
        home.binding.cardUsage.performClick()
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<TextView>(R.id.yes).performClick()
        // Accepting opens the usage access settings while home stays on screen.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(main).nextStartedActivity.action)
        assertTrue(Device.screen(main) is FragmentMain)
    }

    @Test
    fun usageTimeListsAppsForEachPeriod() {
        Device.install("Notes", "com.example.notes")
        Device.install("Maps", "com.example.maps")
        val usage = app.getSystemService(UsageStatsManager::class.java)
        val now = System.currentTimeMillis()
        fun stats(interval: Int, pkg: String, millis: Long) = shadowOf(usage).addUsageStats(interval, UsageStatsBuilder.newBuilder()
            .setPackageName(pkg).setTotalTimeInForeground(millis).setLastTimeUsed(now - 1000)
            .setFirstTimeStamp(now - 3_600_000).setLastTimeStamp(now - 1000).build())
        // 3_725_000 ms is 3725 s, which is 1 h 2 m 5 s, the text checked below.
        stats(UsageStatsManager.INTERVAL_DAILY, "com.example.notes", 3_725_000)
        // Zero foreground time keeps Maps out of the daily list, so only Notes shows.
        stats(UsageStatsManager.INTERVAL_DAILY, "com.example.maps", 0)
        // 21_600_000 ms is six hours, recorded for Maps in the weekly stats only.
        stats(UsageStatsManager.INTERVAL_WEEKLY, "com.example.maps", 21_600_000)
        Device.usageAccess(AppOpsManager.MODE_ALLOWED)
        val main = Device.home()
        (Device.screen(main) as FragmentMain).binding.cardUsage.performClick()
        Device.waitFor { (Device.screen(main) as? AppDataSpendingTime)?.usageTimingAdapter != null }
        val screen = Device.screen(main) as AppDataSpendingTime
        val b = screen.fragmentAppDataSpendingTimeBinding!!
        // tapRow measures and lays out the list first, so the row's views exist when they are
        // read.
        fun row(): View {
            Device.tapRow(b.rv, 0, R.id.appName)
            return b.rv.findViewHolderForAdapterPosition(0)!!.itemView
        }
        assertEquals(1, screen.usageTimingAdapter!!.itemCount)
        assertEquals("Notes", row().findViewById<TextView>(R.id.appName).text)
        assertEquals("Total Time Spend 1 h 2 m 5 s", row().findViewById<TextView>(R.id.total_time_spend).text)
        // Progress is 10 for Notes here and 55 for Maps on the weekly page, so the bar is not a
        // share of the top app's time.
        assertEquals(10, row().findViewById<android.widget.ProgressBar>(R.id.progressBar).progress)
        assertEquals(View.GONE, b.previous.visibility)

        val steps = listOf("Weekly", "Monthly", "Yearly")
        // next steps from Today through Weekly, Monthly and Yearly, and the label shows each step
        // while previous becomes visible.
        for (label in steps) {
            b.next.performClick()
            assertEquals(label, b.search.text)
            assertEquals(View.VISIBLE, b.previous.visibility)
            if (label == "Weekly") {
                // The weekly page loads in the background, so the test waits for the Maps row to
                // replace the daily data.
                Device.waitFor { screen.usageTimingAdapter!!.itemCount == 1 && row().findViewById<TextView>(R.id.appName).text == "Maps" }
                assertEquals(55, row().findViewById<android.widget.ProgressBar>(R.id.progressBar).progress)
            }
        }
        // next hides at Yearly, and previous walks back to Today, where it hides and next shows
        // again.
        assertEquals(View.GONE, b.next.visibility)
        for (label in listOf("Monthly", "Weekly", "Today")) {
            b.previous.performClick()
            assertEquals(label, b.search.text)
        }
        assertEquals(View.GONE, b.previous.visibility)
        assertEquals(View.VISIBLE, b.next.visibility)
    }
}
