/*
 * Collects device facts for fragments that extend this class and sets up a banner ad. Battery
 * capacity comes from a hidden platform class reached by reflection, RAM from ActivityManager,
 * external storage from StatFs, and screen size from WindowManager display metrics. The RAM and
 * storage byte totals go through private formatters that turn them into short size labels. The
 * only shared state is the ads flag, which bannerAD reads; the helpers can be called in any order.
 */
package com.apps.update.software.update.update.software.apps.fragement

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

@Suppress("SameParameterValue")
open class BaseFragment : Fragment() {

    /**
     * Gates bannerAD: when false, the banner is hidden and auto-refresh is stopped without any
     * load.
     */
    val isAdsShow = true

    /**
     * Returns 0.0 whenever any reflective step throws, for example when the class is missing, the
     * method is inaccessible, or the result is not a Double.
     */
    fun getBatteryCapacity(context: Context?): Double {
        val mPowerProfile: Any
        var batteryCapacity = 0.0
        val POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile"

        try {
            // The PowerProfile constructor is looked up by its single Context parameter, so the
            // given context is passed straight through, null included.
            mPowerProfile =
                Class.forName(POWER_PROFILE_CLASS).getConstructor(Context::class.java)
                    .newInstance(context)

            batteryCapacity = (Class.forName(POWER_PROFILE_CLASS)
                .getMethod("getBatteryCapacity")
                .invoke(mPowerProfile)) as Double

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return batteryCapacity
    }
    /**
     * The banner is made visible only once the SDK reports it as displayed. A failed load, a
     * failed display, or any exception thrown here hides it and stops auto-refresh.
     */
    protected fun bannerAD(adView: MaxAdView) {
        try {
            if (isAdsShow) {
                adView.loadAd()
                // The listener is attached after loadAd, so its callbacks handle the results of
                // that first load.
                adView.setListener(object : MaxAdViewAdListener {
                    override fun onAdExpanded(ad: MaxAd) {}
                    override fun onAdCollapsed(ad: MaxAd) {}
                    override fun onAdLoaded(ad: MaxAd) {}
                    override fun onAdDisplayed(ad: MaxAd) {
                        adView.visibility = View.VISIBLE
                        // Auto-refresh starts only after a successful display, so a banner that
                        // never shows does not keep refreshing.
                        adView.startAutoRefresh()
                    }
                    override fun onAdHidden(ad: MaxAd) {}
                    override fun onAdClicked(ad: MaxAd) {}
                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        adView.visibility = View.GONE
                        adView.stopAutoRefresh()
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        adView.visibility = View.GONE
                        adView.stopAutoRefresh()
                    }
                })
            } else {
                adView.visibility = View.GONE
                adView.stopAutoRefresh()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            adView.visibility = View.GONE
            adView.stopAutoRefresh()
        }
    }


    fun getRamSize(context: Context): String {
        // totalMem is the device's total RAM in bytes, not the amount currently free.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val memInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memInfo)

        // The device's total RAM is passed to the size label.
        return totalRamSize(memInfo.totalMem)
    }

    // Rounds a byte count up to a common RAM size label
    private fun totalRamSize(i: Long): String {
        // Stays 0 when the byte count falls outside every listed range, so the label then reads
        // "0" with whatever unit was already chosen.
        var ramSize: Long = 0
        var lastValue: String? = null

        if (i >= 1024) {
            if (i / 1024 < 1024) {
                lastValue = " KB"
            } else {
                lastValue = " MB"
                // Totals between 200 and 256 MiB are labelled "256 MB".
                if (i / 1024 / 1024 <= 256 && i / 1024 / 1024 > 200) ramSize = 256
                else {
                    // Whole MiB are bucketed into GB labels. For example, 3,789 MiB lies in (3072,
                    // 4096] and becomes "4 GB".
                    if (i / 1024 / 1024 <= 1024 && i / 1024 / 1024 > 256) ramSize = 1
                    else if (i / 1024 / 1024 <= 2048 && i / 1024 / 1024 > 1024) ramSize = 2
                    else if (i / 1024 / 1024 <= 3072 && i / 1024 / 1024 > 2048) ramSize = 3
                    else if (i / 1024 / 1024 <= 4096 && i / 1024 / 1024 > 3072) ramSize = 4
                    else if (i / 1024 / 1024 <= 8192 && i / 1024 / 1024 > 4096) ramSize = 8
                    else if (i / 1024 / 1024 <= 16384 && i / 1024 / 1024 > 8192) ramSize = 16
                    else if (i / 1024 / 1024 <= 32768 && i / 1024 / 1024 > 16384) ramSize = 32

                    // The unit switches to GB only when a bucket matched.
                    if (ramSize != 0L) lastValue = " GB"
                }
            }
        }

        val resultBuffer = StringBuilder(ramSize.toString())

        // Inserts a comma every three digits from the right; for example, 1024 would become
        // "1,024".
        var commaOffset = resultBuffer.length - 3
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',')
            commaOffset -= 3
        }

        if (lastValue != null) {
            resultBuffer.append(lastValue)
        }

        return resultBuffer.toString()
    }


    open fun externalMemoryAvailable(): Boolean {
        return android.os.Environment.getExternalStorageState() == android.os.Environment.MEDIA_MOUNTED
    }

    open fun getTotalExternalMemorySize(): String {
        // Reports "error" instead of a size when external storage is not mounted.
        if (externalMemoryAvailable()) {
            val path = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.path)

            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong

            // The total capacity in bytes is the block size times the block count, not the free
            // space.
            return getTotalSize(blockSize * totalBlocks)
        } else {
            return "error"
        }
    }

    // Rounds a byte count up to a common storage size label
    private fun getTotalSize(i: Long): String {
        var storageSize: Long = 0
        var lastValue: String = "null"

        if (i >= 1024) {
            if (i / 1024 < 1024) lastValue = " KB"
            else if (i / 1024 / 1024 < 1024) lastValue = " MB"
            else {
                lastValue = " GB"

                // Integer division truncates to whole GiB before bucketing, so 100 GiB lies in
                // (64, 128] and yields "128 GB".
                if (i / 1024 / 1024 / 1024 <= 2 && i / 1024 / 1024 / 1024 > 1) storageSize = 2
                else if (i / 1024 / 1024 / 1024 <= 4 && i / 1024 / 1024 / 1024 > 2) storageSize = 4
                else if (i / 1024 / 1024 / 1024 <= 8 && i / 1024 / 1024 / 1024 > 4) storageSize = 8
                else if (i / 1024 / 1024 / 1024 <= 16 && i / 1024 / 1024 / 1024 > 8) storageSize = 16
                else if (i / 1024 / 1024 / 1024 <= 32 && i / 1024 / 1024 / 1024 > 16) storageSize = 32
                else if (i / 1024 / 1024 / 1024 <= 64 && i / 1024 / 1024 / 1024 > 32) storageSize = 64
                else if (i / 1024 / 1024 / 1024 <= 128 && i / 1024 / 1024 / 1024 > 64) storageSize = 128
                else if (i / 1024 / 1024 / 1024 <= 256 && i / 1024 / 1024 / 1024 > 128) storageSize = 256
            }
        }

        val resultBuffer = StringBuilder(storageSize.toString())

        var commaOffset = resultBuffer.length - 3
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',')
            commaOffset -= 3
        }
        resultBuffer.append(lastValue)

        return resultBuffer.toString()
    }

    open fun findScreenResolution(context: Context): String {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        // Formatted as width/height in pixels, such as "1080/2340".
        return outMetrics.widthPixels.toString() + "/" + outMetrics.heightPixels
    }

}
