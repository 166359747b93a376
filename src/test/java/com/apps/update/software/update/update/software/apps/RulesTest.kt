/*
 * Checks the number-to-label rules of KT_Utilty, DeviceProperty and AppUsageTimingAdapter under
 * Robolectric by running boundary inputs through each and comparing the whole list of results at
 * once, so one failure shows every label. The RAM and storage cases reset the shadowed
 * ActivityManager or StatFs before each call, because the page reads them again on every call.
 */
package com.apps.update.software.update.update.software.apps

import android.app.ActivityManager
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.apps.update.software.update.update.software.apps.adapter.AppTimingUsageModel
import com.apps.update.software.update.update.software.apps.adapter.AppUsageTimingAdapter
import com.apps.update.software.update.update.software.apps.fragement.DeviceProperty
import com.apps.update.software.update.update.software.apps.helpers.KT_Utilty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /**
     * One MiB, 1,048,576 bytes; the sizes below are written as multiples of it.
     */
    private val mib = 1L shl 20

    @Test
    fun appSizeLabelsDivideBy1024AndKeepBytesBelowOneKilobyte() {
        // mib - 1 is 1,048,575 bytes, about 1023.999 KB, and is expected as "1023 KB", so the
        // label truncates rather than rounds; 3072 MiB is expected as "3 GB".
        assertEquals(listOf("1023 B", "1 KB", "1023 KB", "5 MB", "3 GB"),
            listOf(1023L, 1024L, mib - 1, 5 * mib, 3072 * mib).map { KT_Utilty.changeAppSize_into_string(it) })
    }

    @Test
    fun spendTimeCountsWholeHoursMinutesAndSeconds() {
        // 3,725,000 ms is 3725 s, which is 1 h (3600 s), 2 m (120 s) and 5 s; 90,000,000 ms is 25
        // h, so hours do not wrap into days.
        assertEquals(listOf("0 h 0 m 0 s", "1 h 2 m 5 s", "25 h 0 m 0 s"),
            listOf(0L, 3_725_000L, 90_000_000L).map { KT_Utilty.getAppSpendTime(it) })
        // 1,500 ms gives 1, so partial seconds are dropped.
        assertEquals(1L, KT_Utilty.getAppSpendTimeLong(1_500))
        assertThrows(IllegalArgumentException::class.java) { KT_Utilty.getAppSpendTime(-1) }
    }

    @Test
    fun ramAndStorageLabelsRoundToCommonSizes() {
        val page = DeviceProperty()
        val am = Device.context.getSystemService(ActivityManager::class.java)
        // Expected labels: 500 bytes gives a bare "0", 500 KiB gives "0 KB", 100 MiB gives "0 MB",
        // 230 MiB gives "256 MB", 3000 MiB gives "3 GB" and 20480 MiB gives "32 GB".
        val ram = listOf(500L, 500 * 1024L, 100 * mib, 230 * mib, 3000 * mib, 20480 * mib).map {
            shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = it; availMem = 0 })
            page.getRamSize(Device.context)
        }
        assertEquals(listOf("0", "0 KB", "0 MB", "256 MB", "3 GB", "32 GB"), ram)

        assertEquals("error", page.getTotalExternalMemorySize())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val storage = listOf(500 * mib, 1024 * mib, 2048 * mib).map {
            // The size is given in 4096-byte blocks, so 500 MiB registers as 128,000 blocks, with
            // no free or available blocks.
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), (it / 4096).toInt(), 0, 0)
            page.getTotalExternalMemorySize()
        }
        // 500 MiB gives "0 MB", 1 GiB gives "0 GB" and 2 GiB gives "2 GB".
        assertEquals(listOf("0 MB", "0 GB", "2 GB"), storage)
    }

    @Test
    fun usageBarTakesOneStepPerBand() {
        val durations = listOf(0f, 0.5f, 1.5f, 5f, 25f, 95f, 150f)
        // The rows differ only in their usage duration, so any difference in the bar comes from
        // that field alone.
        val adapter = AppUsageTimingAdapter(Device.context, ArrayList(durations.map {
            AppTimingUsageModel(ColorDrawable(), "App", "com.example", it, "1 h 0 m 0 s", "2 MB")
        }), TextView(Device.context))
        val parent = FrameLayout(Device.context)
        // Each position gets a new holder bound to it, and its bar's progress is read straight
        // after binding.
        val bars = durations.indices.map { i ->
            adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, i) }.app_progress_bar.progress
        }
        // 0.5 rounds up to 1, 1.5 goes to 5, 5 goes to 10, 25 and 95 stay as they are, and 150 is
        // capped at 100.
        assertEquals(listOf(0, 1, 5, 10, 25, 95, 100), bars)
    }
}
