package com.apps.update.software.update.update.software.apps

import android.Manifest
import android.app.AppOpsManager
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.apps.update.software.update.update.software.apps.activity.MainActivity
import com.apps.update.software.update.update.software.apps.activity.ShowAppProperty
import com.apps.update.software.update.update.software.apps.db.SoftwareUpdate_DataBase
import com.apps.update.software.update.update.software.apps.fragement.*
import com.apps.update.software.update.update.software.apps.helpers.KT_Utilty
import com.apps.update.software.update.update.software.apps.helpers.Sof_ViewPagerAdapter
import com.apps.update.software.update.update.software.apps.recoveryApp.DeleteAppService
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = Device.context

    @Before
    fun reset() = Device.reset()

    @Test
    fun firstRunSavesLauncherAppsAndStartsTheRecoveryService() {
        Device.install("Notes", "com.example.notes", version = "2.1")
        Device.install("Clock", "com.android.clock", system = true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Device.home()
        val db = SoftwareUpdate_DataBase.getInstance(app).dataBase_link()
        Device.waitFor { Device.offMain { db.allFiles }.size == 3 }
        val notes = Device.offMain { db.allFiles }.single { it.appPackageName == "com.example.notes" }
        assertEquals(listOf("Notes", "2 MB", "2.1"), listOf(notes.path, notes.appSize, notes.versionName))
        Device.waitFor { MainActivity.downloadApp == 2 }
        assertEquals(DeleteAppService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun withoutTheNotificationPermissionTheServiceWaits() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = Device.home()
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission.requestedPermissions)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun backOnHomeAsksBeforeLeaving() {
        val main = Device.home()
        main.onBackPressed()
        val first = ShadowAlertDialog.getLatestAlertDialog()
        first.findViewById<View>(R.id.no).performClick()
        assertFalse(first.isShowing)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.yes).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun everyCardReachesItsScreenWithNoAdFilled() {
        Device.usageAccess(AppOpsManager.MODE_ALLOWED)
        Device.install("Clock", "com.android.clock", system = true)
        val main = Device.home()
        val home = Device.screen(main) as FragmentMain
        Device.waitFor { home.binding.banner.visibility == View.GONE }
        val cards = mapOf(
            R.id.card_system_apps to ListOfSystemApp::class.java, R.id.card_download_apps to InstalledApps::class.java,
            R.id.card_device to DeviceProperty::class.java, R.id.card_batch_uninstall to BatchAppDelete::class.java,
            R.id.card_recovery to RecoveryApps::class.java, R.id.card_usage to AppDataSpendingTime::class.java)
        for ((card, screen) in cards) {
            Device.waitFor { (Device.screen(main) as? FragmentMain)?.view?.findViewById<View>(card)?.isEnabled == true }
            Device.screen(main)!!.requireView().findViewById<View>(card).performClick()
            Device.waitFor { screen.isInstance(Device.screen(main)) }
            Device.waitFor { Device.screen(main)!!.view?.findViewById<View>(R.id.loading)?.visibility != View.VISIBLE }
            Device.settle()
            main.onBackPressed()
            Device.waitFor { Device.screen(main) is FragmentMain }
        }
    }

    @Test
    fun systemAppsListFiltersAndOpensDetails() {
        Device.install("Clock", "com.android.clock", system = true, version = "9")
        Device.install("Camera", "com.android.camera", system = true)
        Device.install("Notes", "com.example.notes")
        val controller = Device.homeController()
        val main = controller.get()
        main.setFragments(R.id.fragment_system_apps)
        Device.waitFor { (Device.screen(main) as? ListOfSystemApp)?.adapter?.itemCount == 2 }
        val list = Device.screen(main) as ListOfSystemApp
        val binding = list.systemAppBinding!!
        binding.search.setText("CLO")
        Device.waitFor { list.adapter!!.itemCount == 1 }
        binding.search.setText("xyz")
        Device.waitFor { list.adapter!!.itemCount == 0 }
        assertEquals("Not found...", binding.empty.text)
        assertEquals(View.VISIBLE, binding.empty.visibility)
        binding.search.setText("clock")
        Device.waitFor { list.adapter!!.itemCount == 1 }
        Device.tapRow(binding.rv, 0, R.id.launchBtn)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ShowAppProperty::class.java.name, opened.component!!.className)
        assertEquals(listOf("s", "Clock", "9", "2 MB", "com.android.clock"),
            listOf("type", "appName", "appVersion", "appSize", "appPackage").map { opened.getStringExtra(it) })
        controller.pause().stop().restart().resume()
        Device.waitFor { list.adapter!!.itemCount == 2 }
    }

    @Test
    fun deviceInfoShowsThePhonesDetails() {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 6L shl 30; availMem = 3L shl 30 })
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100 * 262144, 0, 0)
        val main = Device.home()
        main.setFragments(R.id.fragment_device_info)
        Device.waitFor { Device.screen(main) is DeviceProperty && Device.screen(main)!!.isResumed }
        val b = (Device.screen(main) as DeviceProperty).propertyBinding!!
        assertEquals(Build.MODEL, b.modelText.text)
        assertEquals(Build.VERSION.RELEASE, b.versionText.text)
        assertEquals("3 GB", b.ram.text)
        assertEquals("128 GB", b.romText.text)
        assertTrue(b.batteryText.text.endsWith(" mAh"))
        assertTrue(b.deviceName.text.startsWith(Build.MANUFACTURER + " " + Build.MODEL))
        assertTrue(b.resolutionText.text.matches(Regex("\\d+/\\d+")))
    }

    @Test
    fun pagerGivesTheSixScreensThenEmptyPages() {
        val main = Device.home()
        val pager = Sof_ViewPagerAdapter(main.supportFragmentManager, main)
        assertEquals(6, pager.count)
        assertEquals(listOf(ListOfSystemApp::class, InstalledApps::class, DeviceProperty::class, BatchAppDelete::class,
            RecoveryApps::class, AppDataSpendingTime::class, EmptyFragment::class, EmptyFragment::class),
            (0..7).map { pager.getItem(it)::class })
        val empty = EmptyFragment()
        main.supportFragmentManager.beginTransaction().add(empty, "empty").commitNow()
        assertTrue(empty.onCreateView(main.layoutInflater, null, null) is FrameLayout)
    }
}
