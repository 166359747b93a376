/*
 * Robolectric tests of the launch sequence: the splash screen hands off to the terms screen after
 * three seconds, accepting the terms opens home and stores a flag, and disagreeing closes the app.
 * The main looper's clock is advanced by hand, so the delay is checked at exact times. The second
 * test relies on the flag stored by the first accept within the same test.
 */
package com.apps.update.software.update.update.software.apps

import android.content.Context
import android.os.Looper
import com.apps.update.software.update.update.software.apps.activity.MainActivity
import com.apps.update.software.update.update.software.apps.activity.Privacy_terms
import com.apps.update.software.update.update.software.apps.activity.StartingAppClass
import com.apps.update.software.update.update.software.apps.helpers.SofApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun splashOpensTermsAfterThreeSeconds() {
        // The manifest's application class is the one Robolectric creates.
        assertTrue(Device.context is SofApplication)
        val splash = Robolectric.buildActivity(StartingAppClass::class.java).setup().get()
        // At 2900 ms nothing has started yet; 100 ms later, at exactly 3000 ms, the terms screen
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(Privacy_terms::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun acceptingOpensHomeAndLaterLaunchesSkipTheTerms() {
        val terms = Robolectric.buildActivity(Privacy_terms::class.java).setup().get()
        // Accepting opens home and stores the string "true" under the package name plus
        // "first_time", in preferences named after the package.
        terms.binding.accept.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(terms).nextStartedActivity.component!!.className)
        val prefs = terms.getSharedPreferences(terms.packageName, Context.MODE_PRIVATE)
        assertEquals("true", prefs.getString(terms.packageName + "first_time", null))

        // A second terms screen finds the stored flag, forwards straight to home and finishes.
        val again = Robolectric.buildActivity(Privacy_terms::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun disagreeingClosesTheApp() {
        val terms = Robolectric.buildActivity(Privacy_terms::class.java).setup().get()
        // Disagreeing finishes the screen and starts nothing.
        terms.binding.disagree.performClick()
        assertTrue(terms.isFinishing)
        assertNull(shadowOf(terms).nextStartedActivity)
    }
}
