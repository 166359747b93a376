package com.apps.update.software.update.update.software.apps

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.apps.update.software.update.update.software.apps.activity.MainActivity
import com.apps.update.software.update.update.software.apps.db.SoftwareUpdate_DataBase
import com.apps.update.software.update.update.software.apps.fragement.FragmentMain
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The phone's part in the tests: installed apps given through Robolectric's package manager. */
object Device {
    val context get() = RuntimeEnvironment.getApplication()
    private val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    /** Installs an app with a launcher entry and an apk file of [kb] KB modified at [modified]. */
    fun install(label: String, pkg: String, system: Boolean = false, version: String? = "1.0", kb: Int = 2048,
                modified: Long = System.currentTimeMillis()): PackageInfo {
        val apk = Files.createTempFile(pkg, ".apk").toFile()
        apk.writeBytes(ByteArray(kb * 1024))
        apk.setLastModified(modified)
        val app = ApplicationInfo().apply {
            packageName = pkg; name = label; nonLocalizedLabel = label
            sourceDir = apk.path; publicSourceDir = apk.path
            flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
        }
        val info = PackageInfo().apply { packageName = pkg; versionName = version; applicationInfo = app }
        shadowOf(context.packageManager).installPackage(info)
        shadowOf(context.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = pkg; name = "$pkg.Main"; nonLocalizedLabel = label; applicationInfo = app
            }
        })
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(launcher).setPackage(pkg), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = app }
        })
        return info
    }

    /** The system's uninstaller, which answers ACTION_UNINSTALL_PACKAGE. */
    fun uninstaller() {
        val cn = ComponentName("com.android.packageinstaller", "com.android.packageinstaller.UninstallerActivity")
        shadowOf(context.packageManager).addActivityIfNotPresent(cn)
        shadowOf(context.packageManager).addIntentFilterForActivity(cn,
            IntentFilter(Intent.ACTION_UNINSTALL_PACKAGE).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package") })
    }

    /** Takes an app off the phone, as an uninstall does, with the system's broadcast. */
    fun remove(pkg: String) {
        shadowOf(context.packageManager).removePackage(pkg)
        shadowOf(context.packageManager).removeResolveInfosForIntent(launcher, pkg)
        for (action in listOf(Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_FULLY_REMOVED))
            context.sendBroadcast(Intent(action, Uri.parse("package:$pkg")))
    }

    fun usageAccess(mode: Int) = shadowOf(context.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, context.applicationInfo.uid, context.packageName, mode)

    fun offline() = shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    /** This app's own apk gets a size too, as it has on a phone. */
    fun ownApk() {
        val apk = File.createTempFile("self", ".apk").apply { writeBytes(ByteArray(4096)) }
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.apply {
            sourceDir = apk.path; publicSourceDir = apk.path
        }
    }

    /** Clears what the app keeps in statics, since Robolectric keeps them from one test to the next. */
    fun reset() {
        SoftwareUpdate_DataBase::class.java.getDeclaredField("sof_instance").apply { isAccessible = true }.set(null, null)
        MainActivity.downloadAppCount = 0
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Starts the home screen as the terms screen does, once its start destination shows. */
    fun home(): MainActivity = homeController().get()

    fun homeController(): ActivityController<MainActivity> {
        ownApk()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        waitFor { main.navController.currentDestination?.id == R.id.fragment_main && screen(main) is FragmentMain }
        return controller
    }

    /** The fragment the nav host shows. */
    fun screen(main: MainActivity): Fragment? = main.navHostFragmentHome!!.childFragmentManager.primaryNavigationFragment

    /** Lays out a list and taps the view [id] in row [position]. */
    fun tapRow(rv: RecyclerView, position: Int, id: Int) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    /** Runs the main looper until [done] holds, letting the app's IO coroutines finish meanwhile. */
    fun waitFor(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** Lets a screen finish its background loads, as a user looking at it would, for about a second. */
    fun settle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }

    /** Room refuses the main thread, so the tests read the database from another one. */
    fun <T> offMain(block: () -> T): T {
        var result: T? = null
        val t = Thread { result = block() }
        t.start(); t.join()
        return result!!
    }
}
