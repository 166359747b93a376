/*
 * Lists how long each installed app was in the foreground, using a daily, weekly, monthly or
 * yearly usage-stats bucket that the user picks with next and previous buttons. The label text on
 * screen holds the current choice, and each button reads it, steps one bucket along and calls
 * findAppUsage. findAppUsage runs the UsageStatsManager query on an IO coroutine, keeps one entry
 * per package and hands that map to calculateTime, which builds the rows. The finished list comes
 * back on the main thread to onPostExecuteData, which installs a new adapter. The binding must be
 * set before findAppUsage runs, so onCreateView inflates it first.
 */
package com.apps.update.software.update.update.software.apps.fragement

import android.annotation.SuppressLint
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.apps.update.software.update.update.software.apps.adapter.AppTimingUsageModel
import com.apps.update.software.update.update.software.apps.adapter.AppUsageTimingAdapter
import com.apps.update.software.update.update.software.apps.databinding.FragmentAppDataSpendingTimeBinding
import com.apps.update.software.update.update.software.apps.helpers.KT_Utilty

import java.text.SimpleDateFormat
import java.util.TreeMap
import java.util.stream.Collectors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppDataSpendingTime : BaseFragment() {
    var fragmentAppDataSpendingTimeBinding: FragmentAppDataSpendingTimeBinding? = null
    var usageTimingAdapter: AppUsageTimingAdapter? = null
    var app_pkg_name: String? = null
    var date_format: SimpleDateFormat? = null
    var time_in_string: String? = null
    var t_timeApp: Long = 0
    var app_launch_time: Long = 0
    var last_app: Long = 0
    /** The running query; a newer tab's query cancels it, so its list never replaces the newer one. */
    var usageQuery: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentAppDataSpendingTimeBinding = FragmentAppDataSpendingTimeBinding.inflate(layoutInflater)
        bannerAD(fragmentAppDataSpendingTimeBinding!!.banner)
        // INTERVAL_DAILY matches the "Today" label the screen starts on.
        findAppUsage(UsageStatsManager.INTERVAL_DAILY)
        // Next walks Today, Weekly, Monthly, Yearly and hides itself at Yearly so the chain cannot
        // go past its end. Label text that matches no branch makes the click do nothing.
        fragmentAppDataSpendingTimeBinding!!.next.setOnClickListener {  view->
            val search = fragmentAppDataSpendingTimeBinding!!.search.getText().toString().trim { it <= ' ' }
            if (search == "Today") {
                findAppUsage(UsageStatsManager.INTERVAL_WEEKLY)
                fragmentAppDataSpendingTimeBinding!!.search.setText("Weekly")
                fragmentAppDataSpendingTimeBinding!!.next.visibility = View.VISIBLE
                fragmentAppDataSpendingTimeBinding!!.previous.visibility = View.VISIBLE
            } else if (search == "Weekly") {
                findAppUsage(UsageStatsManager.INTERVAL_MONTHLY)
                fragmentAppDataSpendingTimeBinding!!.search.setText("Monthly")
                fragmentAppDataSpendingTimeBinding!!.next.visibility = View.VISIBLE
                fragmentAppDataSpendingTimeBinding!!.previous.visibility = View.VISIBLE
            } else if (search == "Monthly") {
                findAppUsage(UsageStatsManager.INTERVAL_YEARLY)
                fragmentAppDataSpendingTimeBinding!!.search.setText("Yearly")
                fragmentAppDataSpendingTimeBinding!!.next.visibility = View.GONE
                fragmentAppDataSpendingTimeBinding!!.previous.visibility = View.VISIBLE
            }
        }
        // Previous walks the same chain backwards and hides itself on reaching Today. From Today
        // no branch matches.
        fragmentAppDataSpendingTimeBinding!!.previous.setOnClickListener { view ->
            val search = fragmentAppDataSpendingTimeBinding!!.search.getText().toString().trim { it <= ' ' }
            if (search == "Weekly") {
                findAppUsage(UsageStatsManager.INTERVAL_DAILY)
                fragmentAppDataSpendingTimeBinding!!.search.setText("Today")
                fragmentAppDataSpendingTimeBinding!!.next.visibility = View.VISIBLE
                fragmentAppDataSpendingTimeBinding!!.previous.visibility = View.GONE
            } else if (search == "Monthly") {
                findAppUsage(UsageStatsManager.INTERVAL_WEEKLY)
                fragmentAppDataSpendingTimeBinding!!.search.setText("Weekly")
                fragmentAppDataSpendingTimeBinding!!.next.visibility = View.VISIBLE
                fragmentAppDataSpendingTimeBinding!!.previous.visibility = View.VISIBLE
            } else if (search == "Yearly") {
                findAppUsage(UsageStatsManager.INTERVAL_MONTHLY)
                fragmentAppDataSpendingTimeBinding!!.search.setText("Monthly")
                fragmentAppDataSpendingTimeBinding!!.next.visibility = View.VISIBLE
                fragmentAppDataSpendingTimeBinding!!.previous.visibility = View.VISIBLE
            }
        }
        return fragmentAppDataSpendingTimeBinding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Shows the spinner and hides the list and search row until onPostExecuteData reverses this.
     * The list starts empty, so a query with no stats still reaches the adapter, and the adapter
     * is given the empty view.
     */
    fun findAppUsage(interval: Int) {
        fragmentAppDataSpendingTimeBinding!!.loading.setVisibility(View.VISIBLE)
        fragmentAppDataSpendingTimeBinding!!.rv.setVisibility(View.GONE)
        fragmentAppDataSpendingTimeBinding!!.searchLayout.setVisibility(View.GONE)
        var list: ArrayList<AppTimingUsageModel> = java.util.ArrayList()
        usageQuery?.cancel()
        usageQuery = CoroutineScope(Dispatchers.IO).launch {
            val usageStatsManager =
                KT_Utilty._context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            // Only the bucket interval changes between the tabs. The time window is always the
            // last 24 hours.
            var queryUsageStats = usageStatsManager.queryUsageStats(
                interval,
                System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS,
                System.currentTimeMillis())
            try {
                // Streams need API 24. On older devices, entries with zero foreground time stay in
                // the list and are dropped later by the zero check in calculateTime.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    queryUsageStats = queryUsageStats.stream()
                        .filter { appUsage ->
                            appUsage.totalTimeInForeground > 0
                        }
                        .collect(Collectors.toList())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (queryUsageStats.size > 0) {
                // Keyed by package name, so a package that appears in several buckets keeps only
                // the entry seen last. The TreeMap also orders entries by name, which fixes the
                // order of ties in the later sort.
                val sortedMap: MutableMap<String, UsageStats> =
                    TreeMap()
                for (usageStats in queryUsageStats) {
                    sortedMap[usageStats.packageName] = usageStats
                }
                list = calculateTime(sortedMap)
            }
            // Views may only be changed on the main thread, so the list is handed back there.
            withContext(Dispatchers.Main) {
                onPostExecuteData(list)
            }
        }
    }

    fun onPostExecuteData(list: ArrayList<AppTimingUsageModel>) {
        fragmentAppDataSpendingTimeBinding!!.loading.setVisibility(View.GONE)
        fragmentAppDataSpendingTimeBinding!!.rv.setVisibility(View.VISIBLE)
        fragmentAppDataSpendingTimeBinding!!.searchLayout.visibility = View.VISIBLE
        // A fresh adapter is built for each result rather than updating the old one, so the
        // previous tab's rows are replaced in full.
        usageTimingAdapter = AppUsageTimingAdapter(
            KT_Utilty._context,
            list,
            fragmentAppDataSpendingTimeBinding!!.empty
        )
        fragmentAppDataSpendingTimeBinding?.rv!!.setAdapter(usageTimingAdapter)
        usageTimingAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("SimpleDateFormat")
    fun calculateTime(mySortedMap: Map<String, UsageStats>): ArrayList<AppTimingUsageModel> {
        val list: ArrayList<AppTimingUsageModel> = java.util.ArrayList()
        val myUsageStatsList = ArrayList(mySortedMap.values)
        // The comparator sorts ascending by foreground time, so the least-used app comes first.
        // The sort is stable, so equal times keep the package-name order from the TreeMap.
        myUsageStatsList.sortWith { z1: UsageStats, z2: UsageStats ->
            java.lang.Long
                .compare(z1.totalTimeInForeground, z2.totalTimeInForeground)
        }
        for (stats in myUsageStatsList) {
            try {
                // The fallback name is the last dot-separated part of the package name; for
                // example, com.example.notes gives notes. It is replaced by the installed app's
                // label when isAppFound passes.
                val packageParts = stats.packageName.split("\\.".toRegex()).toTypedArray()
                var app_name = packageParts[packageParts.size - 1].trim { it <= ' ' }
                var app_icon:Drawable? = null
                if (KT_Utilty.isAppFound(stats, KT_Utilty._context)) {
                    date_format = SimpleDateFormat("h:mm: a")
                    app_pkg_name = stats.packageName
                    last_app = stats.lastTimeUsed
                    time_in_string = date_format!!.format(last_app)
                    // getApplicationInfo throws NameNotFoundException for a package that is not
                    // installed, and the outer catch then skips that entry.
                    val info = KT_Utilty._context.packageManager
                        .getApplicationInfo(stats.packageName, 0)
                    app_icon = KT_Utilty._context.packageManager.getApplicationIcon(info)
                    app_name = KT_Utilty._context.packageManager.getApplicationLabel(info).toString()
                }
                // A local, not the shared field, since queries for two tabs can run at once.
                val t_timeApp = stats.totalTimeInForeground
                app_launch_time = stats.lastTimeUsed
                // An app with zero foreground time produces no row, which also covers devices
                // where the stream filter did not run.
                if (t_timeApp != 0L) {
                    val time = KT_Utilty.getAppSpendTime(t_timeApp)
                    // The value from getAppSpendTimeLong is divided by 43200 and multiplied by
                    // 100. For example, 21600 gives 50.0, and anything above 43200 gives more than
                    // 100.
                    val progress =
                        (KT_Utilty.getAppSpendTimeLong(t_timeApp).toFloat() / 43200
                                * 100)
                    try {
                        // The size lookup has its own try, so a NameNotFoundException here drops
                        // only this row.
                        val packageSize = KT_Utilty.changeAppSize_into_long(
                            KT_Utilty._context,
                            stats.packageName
                        )
                        val app_size = KT_Utilty.changeAppSize_into_string(packageSize)
                        list.add(
                            AppTimingUsageModel(
                                appIcon = app_icon!!,
                                appName = app_name,
                                appPackageName = stats.packageName,
                                usageDuration = progress,
                                spendTime = time,
                                size = app_size

                            )
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        // The list can be empty when no entry passed the checks, and the adapter then gets no
        // rows.
        return list
    }
}
