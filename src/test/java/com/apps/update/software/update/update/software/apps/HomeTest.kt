/*
 * Robolectric tests of the home screen's behaviour: the first-run database fill and recovery
 * service start, the exit dialog, navigation from each card, filtering and details on the system
 * app list, the device info values, failing interstitials, and the pager adapter. Each test drives
 * MainActivity through the Device helpers, which install fake apps, wait on the main looper and
 * read Room off the main thread. Statics are cleared before every test so each one starts with a
 * new database instance and a zero download counter.
 */
package com.apps.update.software.update.update.software.apps

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.apps.update.software.update.update.software.apps.activity.MainActivity
import com.apps.update.software.update.update.software.apps.activity.ShowAppProperty
import com.apps.update.software.update.update.software.apps.db.SoftwareUpdate_DataBase
import com.apps.update.software.update.update.software.apps.fragement.*
import com.apps.update.software.update.update.software.apps.helpers.KT_Utilty
import com.apps.update.software.update.update.software.apps.helpers.Sof_ViewPagerAdapter
import com.apps.update.software.update.update.software.apps.recoveryApp.DeleteAppService
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Read through Device on each access, so it always gives the application of the test that is
     * running.
     */
    private val app get() = Device.context

    /**
     * Runs before each test, because the database singleton, the download counter and
     * LocalBroadcastManager would otherwise carry rows and receivers over from the previous test.
     */
    @Before
    fun reset() = Device.reset()

    @Test
    fun firstRunSavesLauncherAppsAndStartsTheRecoveryService() {
        // One user app and one system app; the database row count checked below includes more than
        // these two, so it is compared with 3 rather than 2.
        Device.install("Notes", "com.example.notes", version = "2.1")
        Device.install("Clock", "com.android.clock", system = true)
        // Granted up front so the recovery service starts without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Device.home()
        val db = SoftwareUpdate_DataBase.getInstance(app).dataBase_link()
        // Polls until the background save has written all three rows, reading through offMain each
        // time.
        Device.waitFor { Device.offMain { db.allFiles }.size == 3 }
        val notes = Device.offMain { db.allFiles }.single { it.appPackageName == "com.example.notes" }
        // The apk was written at the default 2048 KB and is stored as "2 MB"; path holds the label
        // and versionName holds the version given at install.
        assertEquals(listOf("Notes", "2 MB", "2.1"), listOf(notes.path, notes.appSize, notes.versionName))
        // The counter is filled in asynchronously, so the test waits for it to reach 2 before it
        // checks the service.
        Device.waitFor { MainActivity.downloadAppCount == 2 }
        // nextStartedService consumes the recorded start, so this checks the first service the app
        // launched.
        assertEquals(DeleteAppService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun theServiceWaitsForTheNotificationPermissionOnAndroid13AndUp() {
        // Denied, so the activity has to ask for the permission before it can start the service.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = Device.home()
        val request = shadowOf(main).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        // Nothing may start while the request is still unanswered.
        assertNull(shadowOf(app).nextStartedService)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Feeds the grant back the way the system would after the user accepts.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(DeleteAppService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // Below Android 13 notifications need no runtime permission, so none is ever granted.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // SDK_INT is a static that Robolectric keeps for the whole run, so it is saved here and
        // restored in the finally block even if home() throws.
        val sdk = Build.VERSION.SDK_INT
        // S_V2 is API 32, one level below Android 13, so the permission is still denied but is not
        // required.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S_V2)
        try {
            Device.home()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals(DeleteAppService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun backOnHomeAsksBeforeLeaving() {
        val main = Device.home()
        // The first back press opens the confirmation dialog instead of finishing.
        main.onBackPressed()
        val first = ShadowAlertDialog.getLatestAlertDialog()
        // Choosing "no" must close the dialog and leave the activity running.
        first.findViewById<View>(R.id.no).performClick()
        assertFalse(first.isShowing)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        // A second back press opens a new dialog, and choosing "yes" finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.yes).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun everyCardReachesItsScreenWithNoAdFilled() {
        // Allowed, so the usage card opens its screen rather than the permission dialog checked in
        // RecoveryTest.
        Device.usageAccess(AppOpsManager.MODE_ALLOWED)
        // No system app is installed: that list stays empty and still stops its spinner.
        val main = Device.home()
        val home = Device.screen(main) as FragmentMain
        // With no ad filled the banner ends up GONE; the test waits for that before tapping any
        // card.
        Device.waitFor { home.binding.banner.visibility == View.GONE }
        val cards = mapOf(
            R.id.card_system_apps to ListOfSystemApp::class.java, R.id.card_download_apps to InstalledApps::class.java,
            R.id.card_device to DeviceProperty::class.java, R.id.card_batch_uninstall to BatchAppDelete::class.java,
            R.id.card_recovery to RecoveryApps::class.java, R.id.card_usage to AppDataSpendingTime::class.java)
        for ((card, screen) in cards) {
            // Cards can be disabled while a navigation is in progress, so each tap waits until the
            // card is enabled on a freshly shown home fragment.
            Device.waitFor { (Device.screen(main) as? FragmentMain)?.view?.findViewById<View>(card)?.isEnabled == true }
            Device.screen(main)!!.requireView().findViewById<View>(card).performClick()
            // Waits until the nav host shows the screen mapped to this card.
            Device.waitFor { screen.isInstance(Device.screen(main)) }
            // Returns once the screen has no loading view or its spinner is no longer visible,
            // which covers the empty system app list.
            Device.waitFor { Device.screen(main)!!.view?.findViewById<View>(R.id.loading)?.visibility != View.VISIBLE }
            // Lets late background loads finish before leaving, so a load that completes after the
            // screen is gone is still exercised.
            Device.settle()
            main.onBackPressed()
            Device.waitFor { Device.screen(main) is FragmentMain }
        }
    }

    @Test
    fun systemAppsListFiltersAndOpensDetails() {
        // Two system apps, one of them with no version name, and one user app that the system list
        // must leave out.
        Device.install("Clock", "com.android.clock", system = true, version = "9")
        Device.install("Camera", "com.android.camera", system = true, version = null)
        Device.install("Notes", "com.example.notes")
        val controller = Device.homeController()
        val main = controller.get()
        main.setFragments(R.id.fragment_system_apps)
        // Only the two system apps are listed.
        Device.waitFor { (Device.screen(main) as? ListOfSystemApp)?.adapter?.itemCount == 2 }
        val list = Device.screen(main) as ListOfSystemApp
        val binding = list.systemAppBinding!!
        // Upper-case "CLO" still matches Clock, so the filter ignores case.
        binding.search.setText("CLO")
        Device.waitFor { list.adapter!!.itemCount == 1 }
        // A query with no match empties the list and shows the "Not found..." text.
        binding.search.setText("xyz")
        Device.waitFor { list.adapter!!.itemCount == 0 }
        assertEquals("Not found...", binding.empty.text)
        assertEquals(View.VISIBLE, binding.empty.visibility)
        binding.search.setText("clock")
        Device.waitFor { list.adapter!!.itemCount == 1 }
        // Lays out the one remaining row and taps its launch button.
        Device.tapRow(binding.rv, 0, R.id.launchBtn)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ShowAppProperty::class.java.name, opened.component!!.className)
        // The details screen gets type "s", the label, version "9", "2 MB" from the default 2048
        // KB apk, and the package name.
        assertEquals(listOf("s", "Clock", "9", "2 MB", "com.android.clock"),
            listOf("type", "appName", "appVersion", "appSize", "appPackage").map { opened.getStringExtra(it) })
        // After stop and restart the list shows both system apps again, even though the search
        // field still holds "clock".
        controller.pause().stop().restart().resume()
        Device.waitFor { list.adapter!!.itemCount == 2 }
    }

    @Test
    fun deviceInfoShowsThePhonesDetails() {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 6 shl 30 is 6 GiB of total RAM, which the screen is expected to show as "8 GB" rather
        // than the raw total.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 6L shl 30; availMem = 3L shl 30 })
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Registers 100 * 262144 blocks for external storage, which the screen is expected to show
        // as "128 GB".
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100 * 262144, 0, 0)
        val main = Device.home()
        main.setFragments(R.id.fragment_device_info)
        // The binding is read only once the fragment has resumed, after its fields are filled in.
        Device.waitFor { Device.screen(main) is DeviceProperty && Device.screen(main)!!.isResumed }
        val b = (Device.screen(main) as DeviceProperty).propertyBinding!!
        assertEquals(Build.MODEL, b.modelText.text)
        assertEquals(Build.VERSION.RELEASE, b.versionText.text)
        assertEquals("8 GB", b.ram.text)
        assertEquals("128 GB", b.romText.text)
        assertTrue(b.batteryText.text.endsWith(" mAh"))
        assertEquals("${Build.MANUFACTURER} ${Build.MODEL} ${Build.VERSION.RELEASE} VANILLA_ICE_CREAM", b.deviceName.text)
        // Resolution is shown as two whole numbers separated by a slash.
        assertTrue(b.resolutionText.text.matches(Regex("\\d+/\\d+")))
    }

    /** An AppLovin interstitial that is ready but fails when shown, as the SDK reports it afterwards. */
    private fun failingInterstitial(main: MainActivity) = object : MaxInterstitialAd("unit", main) {
        // Holds the listener the app sets, so showAd can report the failure to it.
        var shownTo: MaxAdListener? = null
        override fun setListener(listener: MaxAdListener) { shownTo = listener }
        override fun isReady() = true
        override fun showAd() {
            // Posted rather than called directly, so the failure arrives after showAd has
            // returned, as the SDK delivers it.
            Handler(Looper.getMainLooper()).post { shownTo!!.onAdDisplayFailed(object : MaxAd {}, object : MaxError {}) }
        }
    }

    @Test
    fun interstitialsThatFailToShowStillLeadOn() {
        Device.install("Clock", "com.android.clock", system = true)
        val main = Device.home()
        // Installed before the card tap, so the navigation has to carry on after the ad fails.
        main.interstitialAdApplovin = failingInterstitial(main)
        (Device.screen(main) as FragmentMain).binding.cardSystemApps.performClick()
        Device.waitFor { (Device.screen(main) as? ListOfSystemApp)?.adapter?.itemCount == 1 }
        val list = Device.screen(main) as ListOfSystemApp
        // A new failing ad is set before the row tap, so the second show also fails.
        main.interstitialAdApplovin = failingInterstitial(main)
        Device.tapRow(list.systemAppBinding!!.rv, 0, R.id.launchBtn)
        // peek leaves the recorded start in place while the loop polls for ShowAppProperty.
        Device.waitFor { shadowOf(main).peekNextStartedActivity()?.component?.className == ShowAppProperty::class.java.name }
        main.onBackPressed()
        Device.waitFor { Device.screen(main) is FragmentMain }
        // An AdMob interstitial that fails the same way, posting the failure to the callback the
        // app registered.
        main.interstitialAdAdmob = object : InterstitialAd() {
            var callback: FullScreenContentCallback? = null
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback) { this.callback = callback }
            override fun show(activity: Activity) {
                Handler(Looper.getMainLooper()).post { callback!!.onAdFailedToShowFullScreenContent(AdError("not shown")) }
            }
        }
        (Device.screen(main) as FragmentMain).binding.cardDownloadApps.performClick()
        // The downloaded-apps card must still reach its screen after the AdMob failure.
        Device.waitFor { Device.screen(main) is InstalledApps }
    }

    @Test
    fun pagerGivesTheSixScreensThenEmptyPages() {
        val main = Device.home()
        val pager = Sof_ViewPagerAdapter(main.supportFragmentManager, main)
        // The adapter reports six pages.
        assertEquals(6, pager.count)
        // Positions 6 and 7 lie past the count but still return EmptyFragment instead of throwing.
        assertEquals(listOf(ListOfSystemApp::class, InstalledApps::class, DeviceProperty::class, BatchAppDelete::class,
            RecoveryApps::class, AppDataSpendingTime::class, EmptyFragment::class, EmptyFragment::class),
            (0..7).map { pager.getItem(it)::class })
        val empty = EmptyFragment()
        // commitNow attaches the fragment at once, so onCreateView runs with a host context.
        main.supportFragmentManager.beginTransaction().add(empty, "empty").commitNow()
        assertTrue(empty.onCreateView(main.layoutInflater, null, null) is FrameLayout)
    }
}
