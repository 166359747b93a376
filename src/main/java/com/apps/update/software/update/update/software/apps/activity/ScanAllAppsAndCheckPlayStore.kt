/*
 * Scans the launcher apps on the device, checks each non-system one against the Play Store, and
 * lists those whose store date falls on a later day than the installed APK file's modification
 * date. initView sets up the layout and controls and starts a first scan when online, and the
 * Start/Stop button restarts or halts later scans. Each scan runs its loop on an IO coroutine,
 * adds results to the list instance it captured at its start, and posts progress and counts to the
 * main thread. The shared scanStopped flag and that list's identity decide when a scan skips its
 * remaining entries or drops its UI updates. "Show list" wraps the current list in an adapter, the
 * search box filters it, and tapping an item opens the app's store page.
 */
package com.apps.update.software.update.update.software.apps.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.apps.update.software.update.update.software.apps.R
import com.apps.update.software.update.update.software.apps.adapter.AppPropertylModel
import com.apps.update.software.update.update.software.apps.adapter.Scan_playstore_listAdapter
import com.apps.update.software.update.update.software.apps.databinding.ActivityScanAllAppsAndCheckPlayStoreBinding
import com.apps.update.software.update.update.software.apps.db.Table_two
import com.apps.update.software.update.update.software.apps.helpers.Adapter_link_to_Activity
import com.apps.update.software.update.update.software.apps.helpers.KT_Utilty

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ScanAllAppsAndCheckPlayStore() : BaseActivity(),
    Adapter_link_to_Activity {
    /**
     * Shared by the main thread and the IO loop: Stop, the confirm dialog's yes, onDestroy, a lost
     * connection and the end of a scan set it true, and only Start sets it back to false; back
     * navigation leaves without asking only while it is true.
     */
    private var scanStopped = false
    /**
     * Read once from the launching intent, under the package name followed by "totalDownloadApps",
     * defaulting to 0; it is the denominator of the progress percentage.
     */
    var total_install_app: Int? = null
    var scan_binding: ActivityScanAllAppsAndCheckPlayStoreBinding? = null
    var scanning_percentage = 0f
    var scanListAppAdapter: Scan_playstore_listAdapter? = null
    /**
     * Counts the non-system entries visited by the current scan; Start resets it to 0 together
     * with the percentage.
     */
    var app_number_count = 0
    /**
     * size_in_long, size_in_string and appOld_vrs are scratch fields overwritten for every scanned
     * app, so between scans they hold the last app's values.
     */
    var size_in_long: Long = 0
    var size_in_string: String? = null
    var appOld_vrs: String? = null
    /**
     * Results of the current scan; Start replaces the instance rather than clearing it, and each
     * scan adds only to the instance it captured.
     */
    var apps_arrayList: ArrayList<AppPropertylModel> = ArrayList<AppPropertylModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_all_apps_and_check_play_store)
        initView()
    }

    /**
     * The binding is inflated and set as the content view here; the back, show list, search and
     * start listeners are attached only when a connection is available, otherwise only the
     * no-connection view is shown.
     */
    private fun initView() {

        scan_binding = ActivityScanAllAppsAndCheckPlayStoreBinding.inflate(layoutInflater)
        setContentView(scan_binding!!.root)
        val banner = scan_binding!!.banner
        bannerAD(banner)

        // With the default 0, the percentage divides by zero in float arithmetic and does not
        // throw.
        total_install_app = intent.getIntExtra(packageName + "totalDownloadApps", 0)
        if (KT_Utilty.isAvailableInternet(this)) {

            scan_binding!!.tvNo.visibility = View.GONE
            scan_binding!!.progressLayout.visibility = View.VISIBLE
            // Runs with scanStopped still false, so a scan starts as soon as the screen opens.
            findOutUpdateAppIn_playstore()

            // Same confirmation as stop_dialogBox, built inline without its exception guard.
            scan_binding!!.backBtn.setOnClickListener {
                if (scanStopped) {
                    super.onBackPressed()
                } else {
                    val builder = AlertDialog.Builder(this)
                    val layoutInflater = getLayoutInflater()
                    val view = layoutInflater.inflate(R.layout.stop_layout, null)
                    val no = view.findViewById<TextView>(R.id.no)
                    val yes = view.findViewById<TextView>(R.id.yes)
                    builder.setView(view)
                    val dialog = builder.create()
                    dialog.show()
                    yes.setOnClickListener {
                        scanStopped = true
                        dialog.dismiss()
                        // The flag is set before leaving so the running loop skips its remaining
                        // entries.
                        super.onBackPressed()
                    }
                    no.setOnClickListener { dialog.dismiss() }
                }
            }

            // Switches the screen from progress to the list and builds the adapter over whatever
            // list instance is current at that moment.
            scan_binding!!.showList.setOnClickListener {
                scan_binding!!.title.text = getString(R.string.app_list)
                scan_binding!!.titleDis.text = getString(R.string.display_this_of_apps)
                scan_binding!!.progressLayout.visibility = View.GONE
                scan_binding!!.showAppsLayout.visibility = View.VISIBLE
                updatedAppAdapter()
            }

            scan_binding!!.search.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                // The adapter stays null until "show list" builds it.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    scanListAppAdapter?.filter?.filter(s)
                }

                override fun afterTextChanged(s: Editable) {}
            })

            scan_binding!!.scanStartBtn.setOnClickListener {
                // The branch is chosen by the trimmed button label: "Start" while online begins a
                // new scan; "Stop", or "Start" while offline, takes the else branch. For example,
                // "Start" with no connection lands in the else branch and shows the toast.
                if (scan_binding!!.scanStartBtn.text.toString()
                        .trim { it <= ' ' } == "Start" && KT_Utilty.isAvailableInternet(this)
                ) {
                    scan_binding!!.showList.visibility = View.GONE
                    scan_binding!!.updateAppFound.visibility = View.VISIBLE
                    scan_binding!!.scanStartBtn.setText("Stop")
                    scanStopped = false
                    scanning_percentage = 0F
                    app_number_count = 0
                    // A fresh list instance is created, so an adapter built earlier keeps showing
                    // the previous results, and a scan still running on the old list stops.
                    apps_arrayList = ArrayList<AppPropertylModel>()

                    findOutUpdateAppIn_playstore()
                } else {
                    // Stopping also goes through the connection check: offline, only the toast
                    // appears and the scan keeps its state.
                    if (KT_Utilty.isAvailableInternet(this)) {
                        scan_binding!!.showList.visibility = View.VISIBLE
                        scan_binding!!.updateAppFound.visibility = View.GONE
                        scan_binding!!.scanStartBtn.setText("Start")
                        scanStopped = true

                    } else {
                        Toast.makeText(
                            this,
                            "Please check your internet connection...",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        } else {
            scan_binding!!.tvNo.visibility = View.VISIBLE
            scan_binding!!.progressLayout.visibility = View.GONE
            scan_binding!!.showAppsLayout.visibility = View.GONE

        }
    }

    /**
     * Does nothing when scanStopped is already true or there is no connection; the three locals
     * are captured by the coroutine and overwritten for every app.
     */
    private fun findOutUpdateAppIn_playstore() {
        val activity: ScanAllAppsAndCheckPlayStore = this
        var appfile_string = ""
        var last_app_update = ""
        var last_modified_long: Long = 0
        if (!scanStopped) {
            if (KT_Utilty.isAvailableInternet(activity)) {

                // This scope is not tied to the activity lifecycle. The loop ends early only
                // through scanStopped, which onDestroy also sets.
                CoroutineScope(Dispatchers.Main).launch {
                    // The Deferred is never awaited, so this block simply runs the whole scan on
                    // the IO dispatcher.
                    async(Dispatchers.IO) {

                        val mIntent = Intent(Intent.ACTION_MAIN, null)
                        mIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                        // Returns one entry per launcher activity, so an app with two launcher
                        // activities is visited, counted and checked twice.
                        val pkgAppsList = activity.packageManager.queryIntentActivities(mIntent, 0)
                        // This scan's own list: once Start has put a new one in its place, a newer
                        // scan runs and this one adds, shows and finishes nothing more.
                        val found = apps_arrayList
                        for (ri in pkgAppsList) {
                            // A stopped or replaced scan keeps iterating but skips each entry,
                            // then still reaches the final post below.
                            if (scanStopped || found !== apps_arrayList) {
                                continue
                            }
                            // On a lost connection the UI reset is posted to the main dispatcher
                            // as a child coroutine, and break ends the loop right away; the final
                            // post below still runs.
                            if (!KT_Utilty.isAvailableInternet(activity)) {
                                async(Dispatchers.Main) {
                                    scanStopped = true
                                    scan_binding!!.scanStartBtn.setText("Start")
                                    Toast.makeText(
                                        activity,
                                        "Internet connection error Please check internet connection",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return@async
                                }
                                break
                            } else {
                                val isSystemApp: Boolean = KT_Utilty.isSystemApp(ri)
                                // Only entries for which isSystemApp returns false are
                                // counted, checked and shown in progress.
                                if (!isSystemApp) {
                                    app_number_count++
                                    val per = app_number_count.toFloat() / total_install_app!!
                                    scanning_percentage = per * 100
                                    // Views are changed only through the main thread, so every UI
                                    // update from this IO loop is wrapped.
                                    activity.runOnUiThread {
                                        scan_binding!!.showList.visibility = View.GONE
                                        scan_binding!!.updateAppFound.visibility = View.VISIBLE
                                        scan_binding!!.progressBar.progress =
                                            scanning_percentage.toInt()
                                    }
                                    val app_name =
                                        ri.activityInfo.loadLabel(activity.packageManager)
                                            .toString()
                                    val app_logo = ri.activityInfo.loadIcon(activity.packageManager)
                                    val app_package = ri.activityInfo.packageName
                                    // An app uninstalled while the scan runs is passed over.
                                    val appInfo = try {
                                        activity.packageManager.getApplicationInfo(
                                            app_package,
                                            0
                                        )
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        continue
                                    }
                                    // The APK file's last-modified time serves as the install
                                    // date; File.lastModified gives 0 for a file it cannot read,
                                    // which formats as the epoch date.
                                    appfile_string = appInfo.sourceDir
                                    val appfile = File(appfile_string)
                                    last_modified_long = appfile.lastModified()
                                    // Formatted in the device's default locale, and parsed back
                                    // later with the same pattern and locale, so the round trip
                                    // stays consistent.
                                    val simpleDateFormat =
                                        SimpleDateFormat("MMMM dd,yyyy")
                                    last_app_update =
                                        simpleDateFormat.format(Date(last_modified_long))

                                    // Cleared first, so a failed lookup or a missing version name
                                    // never shows the previously scanned app's values.
                                    appOld_vrs = null
                                    size_in_long = 0
                                    try {
                                        val packageInfo = activity.packageManager
                                            .getPackageInfo(app_package, 0)
                                        // versionName may be null; it becomes "" when the model is
                                        // built.
                                        appOld_vrs = packageInfo.versionName

                                    } catch (e1: PackageManager.NameNotFoundException) {
                                        e1.printStackTrace()
                                    }
                                    try {
                                        size_in_long = KT_Utilty.changeAppSize_into_long(
                                            activity,
                                            app_package
                                        )
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        e.printStackTrace()
                                    }
                                    size_in_string =
                                        KT_Utilty.changeAppSize_into_string(size_in_long)
                                    // Only apps for which this returns true go on to the date
                                    // comparison; apps for which it returns false are counted in
                                    // progress but never listed.
                                    val checkAppINPlaystore =
                                        KT_Utilty.isAvailableInPlaystore(app_package)
                                    if (checkAppINPlaystore) {
                                        // Both dates default to the current time, with storeDate
                                        // made first. If the store date fails to parse, storeDate
                                        // is not after installDate, and the app is not listed.
                                        var storeDate = Date()
                                        var installDate = Date()
                                        var exception: Exception? = null
                                        // The returned text is expected in the "MMMM dd,yyyy"
                                        // pattern, since it is parsed with English month names
                                        // below.
                                        val storeDateText =
                                            KT_Utilty.checkNewUpdate(app_package, activity)
                                        try {
                                            // The store page is asked for in English (hl=en).
                                            val simpleDateFormat =
                                                SimpleDateFormat("MMMM dd,yyyy", Locale.ENGLISH)
                                            storeDate = simpleDateFormat.parse(storeDateText)
                                        } catch (e1: Exception) {
                                            exception = e1
                                        }
                                        // The installed date is parsed only when the store date
                                        // parsed. If this parse fails, installDate stays at the
                                        // current time, so the app is listed only if the store date
                                        // lies in the future.
                                        if (exception == null) {
                                            try {
                                                val simpleDateFormat =
                                                    SimpleDateFormat("MMMM dd,yyyy")
                                                // Both dates carry only day precision, so each
                                                // parses to midnight of its day: a store date on the
                                                // same day as the APK date compares equal and is not
                                                // listed, while one a day later is.
                                                installDate = simpleDateFormat.parse(last_app_update)
                                            } catch (e1: Exception) {
                                                exception = e1
                                            }
                                        }
                                        if (exception != null) {
                                            Log.i("ff", "newVersiondddd$exception")
                                        }

                                        // Listed only when the store date is newer than the installed APK's date
                                        if (storeDate.compareTo(installDate) > 0) {
                                            // Added to this scan's captured list, so a scan
                                            // replaced in the meantime never adds to the newer
                                            // list.
                                            found.add(
                                                AppPropertylModel(
                                                    app_name,
                                                    size_in_string,
                                                    app_logo!!,
                                                    app_package,
                                                    storeDateText,
                                                    last_app_update,
                                                    appOld_vrs ?: ""
                                                )
                                            )
                                            // The count label changes only while this scan's list
                                            // is still the current one.
                                            activity.runOnUiThread {
                                                if (found === apps_arrayList) {
                                                    scan_binding!!.updateAppFound.text =
                                                        found.size.toString() + " apps update found"
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Posted after the loop ends, whether it ran to the end, was stopped or
                        // broke on a lost connection; it marks the scan finished and restores the
                        // Start label and the show list button.
                        val handler = Handler(Looper.getMainLooper())
                        handler.post(object : Runnable {
                            override fun run() {
                                if (found !== apps_arrayList) return
                                scanStopped = true
                                scan_binding!!.showList.visibility = View.VISIBLE
                                scan_binding!!.updateAppFound.visibility = View.GONE
                                scan_binding!!.scanStartBtn.setText("Start")
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * While a scan runs, the back gesture asks for confirmation instead of leaving.
     */
    override fun onBackPressed() {
        if (scanStopped) {
            super.onBackPressed()
        } else {
            stop_dialogBox()
        }
    }

    /**
     * Any exception while building or showing the dialog is swallowed, and the back press then
     * does nothing.
     */
    private fun stop_dialogBox() {
        try {
            val builder = AlertDialog.Builder(this)
            val layoutInflater = getLayoutInflater()
            val view = layoutInflater.inflate(R.layout.stop_layout, null)
            val no = view.findViewById<TextView>(R.id.no)
            val yes = view.findViewById<TextView>(R.id.yes)
            builder.setView(view)
            val dialog = builder.create()
            dialog.show()
            yes.setOnClickListener {
                scanStopped = true
                dialog.dismiss()
                super.onBackPressed()
            }
            no.setOnClickListener { dialog.dismiss() }
        } catch (ex: Exception) {
        }
    }

    /**
     * Sets the flag so the loop skips its remaining entries; a network check already under way for
     * one app still completes first.
     */
    override fun onDestroy() {
        super.onDestroy()
        scanStopped = true
    }

    /**
     * The adapter wraps the current list instance and receives the empty view; when the list is
     * empty at this point, the empty view is shown and the search bar hidden.
     */
    private fun updatedAppAdapter() {
        scan_binding!!.loading.visibility = View.GONE

        if (apps_arrayList.isEmpty()) {
            scan_binding!!.empty.visibility = View.VISIBLE
            scan_binding!!.searchLayout.visibility = View.GONE
        }

        scanListAppAdapter = Scan_playstore_listAdapter(
            this@ScanAllAppsAndCheckPlayStore, apps_arrayList
            , this@ScanAllAppsAndCheckPlayStore, scan_binding!!.empty
        )

        scan_binding!!.rv.setAdapter(scanListAppAdapter)
    }

    /**
     * Opens the store details page for the tapped model's package through ACTION_VIEW; the
     * position argument is not used.
     */
    override fun shareModelOBJ(appSaverDataModel: AppPropertylModel, position: Int) {
        val shareIntent = Intent(
            Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id="
                        + appSaverDataModel.appPackage
            )
        )
        startActivity(shareIntent)
    }

    override fun appDeleteFromPhone(deleteApp: Table_two, position: Int) {

    }
}
