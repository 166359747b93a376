/*
 * Shared helpers kept in a companion object, together with process-wide globals such as the
 * context and the store details URL. They format durations and byte counts for display, query the
 * package manager, hide the soft keyboard and check connectivity. checkNewUpdate and
 * isAvailableInPlaystore make blocking network calls built from storeDetailsUrl, so they must run
 * off the main thread. Both turn any caught failure into an empty or false result.
 */
package com.apps.update.software.update.update.software.apps.helpers

import android.app.Activity
import android.app.usage.UsageStats
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.util.Log
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.TimeUnit
import org.jsoup.Jsoup

class KT_Utilty {
    /**
     * Process-wide state. _context must be set through setContext before first read, or reading
     * it throws UninitializedPropertyAccessException.
     */
    companion object {

        lateinit var activity: Activity
        var positionChange = 0
        @JvmStatic
        lateinit var _context: Context
        /** The store's details page; a package id is appended. Tests and the start point it at the stand-in store. */
        var storeDetailsUrl = "https://play.google.com/store/apps/details?id="

        fun setContext(context: Context) {
            _context = context
        }


        /**
         * Asks the package manager for the package named in the usage record; a
         * NameNotFoundException, as for an uninstalled package, gives false.
         */
        fun isAppFound(usageStats: UsageStats, context: Context): Boolean {
            return try {
                context
                    .getApplicationContext().getPackageManager()
                    .getApplicationInfo(usageStats.getPackageName(), 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }

        }


        /**
         * Hours are not wrapped at a day. For example, 3_723_000 ms gives 1 h, 62 % 60 = 2 m and
         * 3723 % 60 = 3 s, so "1 h 2 m 3 s", while 90_000_000 ms gives "25 h 0 m 0 s". A negative
         * value fails require with IllegalArgumentException.
         */
        fun getAppSpendTime(millis: Long): String {
            require(millis >= 0) { "Duration must be greater than zero!" }
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60

            return "$hours"+" h "+minutes + " m " +
                    seconds +" s"
        }

        /**
         * Truncates to whole seconds, so 1_999 gives 1.
         */
        fun getAppSpendTimeLong(millis: Long): Long {
            require(millis >= 0) { "Duration must be greater than zero!" }

            return TimeUnit.MILLISECONDS.toSeconds(millis)
        }

        /**
         * Returns the byte length of the file at publicSourceDir; a null name throws
         * NullPointerException through !!, and an unknown package throws NameNotFoundException to
         * the caller.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun changeAppSize_into_long(context: Context, packageName: String?): Long {
            val packageManager = context.packageManager

            val applicationInfo =
                packageManager.getApplicationInfo(packageName!!, 0)
            val file = File(applicationInfo.publicSourceDir)
            return file.length()
        }

        fun isSystemApp(resolveInfo: ResolveInfo): Boolean {
            // Infix and binds tighter than !=, so this tests the FLAG_SYSTEM bit of the masked
            // flags.
            return resolveInfo.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0

        }


        fun changeAppSize_into_string(appSize: Long): String {
            var size = "$appSize B"
            var appSize1 = appSize
            // Each step divides by 1024 with truncation: 5_242_880 gives "5 MB", 3_221_225_472
            // gives "3 GB"; below 1024 the size stays in bytes, as in "500 B".
            if (appSize1 >= 1024) {
                size = (appSize1 / 1024).toString() + " KB"
                appSize1 /= 1024
                if (appSize1 >= 1024) {

                    size = (appSize1 / 1024).toString() + " MB"
                    appSize1 /= 1024

                    // GB is the largest unit, so 2_199_023_255_552 bytes shows as "2048 GB"; a
                    // negative size never passes the first test and stays in bytes.
                    if (appSize1 >= 1024) {
                        appSize1 /= 1024
                        size = appSize1.toString() + " GB"

                    }

                }

            }


            return size
        }


        fun keyBoard_hide(context: Context) {
            // The context must be an Activity or the cast throws ClassCastException; RecoveryApps
            // passes its host from requireContext.
            val view = (context as Activity).currentFocus
            if (view != null) {
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        //check internet connection
        fun isAvailableInternet(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // Only Wi-Fi and mobile count, so an active network of any other type, such as
            // Ethernet, gives false.
            return (networkInfo != null
                    && (networkInfo.type == ConnectivityManager.TYPE_WIFI
                    || networkInfo.type == ConnectivityManager.TYPE_MOBILE))
        }

        //get apps new update version by parsing the Play Store page
        fun checkNewUpdate(packages: String, context: Context): String {

            try {
                // ignoreHttpErrors makes an error status yield a parsed page instead of an
                // exception, so such a page still reaches the element search below.
                val document = Jsoup.connect(
                    storeDetailsUrl
                            + packages + "&hl=en"
                )
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com")
                    .ignoreHttpErrors(true)
                    .get()

                if (document != null) {
                    val element = document.getElementsByClass("TKjAsc")
                    for (ele in element) {
                        if (ele.siblingElements() != null) {
                            // This search runs over the whole document, not over ele, so the outer
                            // loop only requires that some TKjAsc element exist; the first xg1aie
                            // element with a sibling decides the result.
                            val sibElements = document.getElementsByClass("xg1aie")
                            for (sibElement in sibElements) {
                                val version = sibElement.siblingElements()
                                for (v in version) {
                                    Log.e("TAgs", v.text() + "")
                                    // Returns the text of the matched element being looped over.
                                    return sibElement.text()
                                }
                            }
                        }
                    }
                }
                Log.i(
                    "newVersion",
                    "newVersion"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached when no element matched or any exception was caught, so callers get an empty
            // string for an unknown version.
            return ""
        }

        /**
         * Makes a blocking request to storeDetailsUrl plus the id and returns true only for HTTP
         * 200; any other status or an exception yields false.
         */
        fun isAvailableInPlaystore(appid: String): Boolean {
            var status = false
            var connection: URLConnection? = null
            try {
                val httpUrl = URL("$storeDetailsUrl$appid")
                connection = httpUrl.openConnection()
                // Disables caching so the status comes from a fresh request.
                connection.useCaches = false
                connection.connect()
                val code =
                    (connection as HttpURLConnection).responseCode
                if (code == HttpURLConnection.HTTP_OK)
                    status = true
            } catch (e: Exception) {
                Log.e("isAppLiveOnPlayStore", e.toString())
            } finally {
                (connection as? HttpURLConnection)?.disconnect()
            }

            return status
        }
    }
}
