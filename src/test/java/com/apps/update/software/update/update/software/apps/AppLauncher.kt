package com.apps.update.software.update.update.software.apps

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.apps.update.software.update.update.software.apps.activity.StartingAppClass
import com.apps.update.software.update.update.software.apps.helpers.KT_Utilty
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import store.StoreServer
import java.time.Duration

/**
 * The app's start, run as a phone would under Robolectric (not part of the default test run):
 * the manifest creates SofApplication, StartingAppClass opens, the 3-second splash runs, and
 * each screen the app then starts is opened in turn; what each shows is printed. The store is
 * the stand-in in stubs/store.
 * Run: mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        KT_Utilty.storeDetailsUrl = StoreServer(0).detailsUrl()
        var activity: Activity = Robolectric.buildActivity(StartingAppClass::class.java).setup().get()
        show(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        var next = shadowOf(activity).nextStartedActivity
        while (next != null) {
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            show(activity)
            next = shadowOf(activity).nextStartedActivity
        }
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) println("  ${v.text}")
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
    }
}
