/*
 * Lists the launcher apps that are not flagged as system apps and hands each uninstall to the
 * system. onStart turns scanning on and calls batchDeleteApp, which reads the launcher activities
 * on an IO coroutine and adds one row per app to a fresh list on the main thread. Each added row
 * also gets an AppDeleteBatchAdapter over that list. A row tap comes back through shareModelOBJ
 * and opens the system uninstall screen. A package-removed broadcast then tells the adapter to
 * drop that package, and scan_allowed, cleared in onPause, stops a running scan from adding rows.
 */
package com.apps.update.software.update.update.software.apps.fragement

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.apps.update.software.update.update.software.apps.adapter.AppDeleteBatchAdapter
import com.apps.update.software.update.update.software.apps.adapter.AppPropertylModel
import com.apps.update.software.update.update.software.apps.databinding.FragmentBatchAppDeleteBinding
import com.apps.update.software.update.update.software.apps.db.Table_two
import com.apps.update.software.update.update.software.apps.helpers.Adapter_link_to_Activity
import com.apps.update.software.update.update.software.apps.helpers.KT_Utilty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Lists launcher apps that KT_Utilty.isSystemApp rejects, with size and version name. Tapping
 * a row opens the system uninstall screen. The list is rebuilt on the local "uninstallApp"
 * broadcast.
 */
class BatchAppDelete : BaseFragment(), Adapter_link_to_Activity {
    /**
     * The list the current scan fills; batchDeleteApp swaps in a new instance on each run, and
     * each adapter is built over whichever instance is current when its post runs.
     */
    private var app_arrayList: ArrayList<AppPropertylModel> = ArrayList<AppPropertylModel>()
    var fragmentBatchAppDeleteBinding: FragmentBatchAppDeleteBinding? = null
    /**
     * Scratch values rewritten for every app in the scan loop; the size stays 0 when the lookup
     * throws.
     */
    var app_size_long: Long = 0
    var app_size_string: String? = null
    private var app_older_version: String? = null
    var appDeleteBatchAdapter: AppDeleteBatchAdapter? = null
    /**
     * Checked before every launcher entry is turned into a row: onPause sets it false so a running
     * scan stops adding rows, and onStart sets it true again before rescanning.
     */
    var scan_allowed: Boolean = true
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Listens to system package broadcasts, so the adapter can drop a row without a full rescan.
     */
    var app_delete_broadCast: BroadcastReceiver? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without a parent; the returned root is attached by the fragment host.
        fragmentBatchAppDeleteBinding = FragmentBatchAppDeleteBinding.inflate(layoutInflater)


        bannerAD(fragmentBatchAppDeleteBinding!!.banner)



        // reload the app list when an uninstall is reported
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                batchDeleteApp()
            }
        }

        app_delete_broadCast = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The filter also matches ACTION_PACKAGE_ADDED, but only a full removal is acted
                // on.
                if (Intent.ACTION_PACKAGE_FULLY_REMOVED == intent.action) {
                    (KT_Utilty._context as Activity).runOnUiThread {
                        // The package is the scheme-specific part of the data URI, so
                        // "package:com.example.app" gives "com.example.app".
                        val name = getAppPackage(intent)
                        appDeleteBatchAdapter!!.refreshAdapter(name!!)
                    }
                }
            }
        }

        // Both are registered once for this page's life, not on each resume, and dropped in
        // onDestroy. A local "uninstallApp" broadcast triggers a full rescan.
        LocalBroadcastManager.getInstance(KT_Utilty._context).registerReceiver(broadcastReceiver!!, IntentFilter("uninstallApp"))
        val filter = IntentFilter()
        filter.addCategory(Intent.CATEGORY_DEFAULT)
        filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED)
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addDataScheme("package")

        // Registered on KT_Utilty._context rather than the fragment, so onDestroy must unregister
        // it from that same context.
        KT_Utilty._context.registerReceiver(app_delete_broadCast, filter)

        /*    close keyboard when hide keyboard Image click*/
        fragmentBatchAppDeleteBinding!!.searchImg.setOnClickListener {
            KT_Utilty.keyBoard_hide(requireContext())
        }
        //   filter the list as the search text changes
        fragmentBatchAppDeleteBinding!!.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Each change goes to the adapter's filter; until the first scan has built an adapter,
            // typing filters nothing.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (appDeleteBatchAdapter != null) {
                    appDeleteBatchAdapter!!.filter!!.filter(s)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        return fragmentBatchAppDeleteBinding!!.getRoot()
    }


    /**
     * Cleared before the pause so the IO loop stops adding rows once the page is hidden.
     */
    override fun onPause() {
        scan_allowed = false
        super.onPause()
    }

    /**
     * Rebuilds the list from scratch: the IO coroutine turns each non-system launcher activity
     * into a row, and the rows are added on the main thread. The loading and empty views are
     * updated by posts after each row and at the end.
     */
    private fun batchDeleteApp() {
        app_arrayList = ArrayList()
        // This scan's own list: once a newer scan has put its list in place, this one adds no
        // more rows.
        val rows = app_arrayList
        try {
            CoroutineScope(Dispatchers.Main).launch {
                async (Dispatchers.IO){
                    val mainIntent = Intent(Intent.ACTION_MAIN, null)
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    val activities: List<ResolveInfo> =
                        KT_Utilty._context.getPackageManager().queryIntentActivities(mainIntent, 0)

                    // Each ResolveInfo is one launcher activity, so an app with two launcher
                    // activities gives two rows.
                    for (av in activities) {

                        val isSystemApp: Boolean =
                            KT_Utilty.isSystemApp(av)
                        // All three must hold: not a system app, scanning still allowed, and this
                        // scan's list still the current one.
                        if (!isSystemApp && scan_allowed && rows === app_arrayList) {


                            val app_name: String =
                                av.activityInfo.loadLabel(KT_Utilty._context.getPackageManager())
                                    .toString()


                            val app_icon: Drawable = av.activityInfo.loadIcon(KT_Utilty._context.getPackageManager())
                            val app_package = av.activityInfo.packageName


                            // Shared fields, cleared first so a failed lookup never shows the
                            // previous app's values.
                            app_older_version = null
                            app_size_long = 0
                            try {
                                // Flags 0 is enough here because only versionName is read, and
                                // versionName may itself be null.
                                val info = KT_Utilty._context.getPackageManager().getPackageInfo(app_package, 0)
                                app_older_version = info.versionName
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                // A NameNotFoundException, such as for an app removed during the
                                // scan, leaves the size at 0 before it is turned into text.
                                app_size_long = KT_Utilty.changeAppSize_into_long(
                                    KT_Utilty._context,
                                    app_package
                                )
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }
                            app_size_string = KT_Utilty.changeAppSize_into_string(app_size_long)

                            // The row is added later on the main thread, so it takes this app's values, not the
                            // ones the fields hold by then.
                            val app_older_version = this@BatchAppDelete.app_older_version
                            val app_size_string = this@BatchAppDelete.app_size_string
                            (KT_Utilty._context as Activity).runOnUiThread {
                                // A null version name goes into the model as is in one place and
                                // as "" in the last place.
                                rows.add(
                                    AppPropertylModel(
                                        app_name,
                                        app_size_string,
                                        app_icon,
                                        app_package

                                        , app_older_version, "", app_older_version ?: ""
                                    )
                                )

                            }

                            // runOnUiThread, called from this IO thread, queues the add on the
                            // main looper first, so this post always sees the list with this app's
                            // row already in it.
                            Handler(Looper.getMainLooper()).post {
                                fragmentBatchAppDeleteBinding!!.loading.setVisibility(View.GONE)
                                if (app_arrayList.isEmpty()) {
                                    fragmentBatchAppDeleteBinding!!.empty.visibility = View.VISIBLE
                                }
                                try {

                                    // A new adapter is built after every row over the same list,
                                    // so the list shown grows as the scan runs.
                                    appDeleteBatchAdapter = AppDeleteBatchAdapter(
                                        KT_Utilty._context,
                                        app_arrayList,
                                        this@BatchAppDelete,
                                        fragmentBatchAppDeleteBinding!!.empty

                                    )
                                    fragmentBatchAppDeleteBinding!!.rv.adapter = appDeleteBatchAdapter
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                    // Posted after every add, so the spinner also stops when no app is listed.
                    Handler(Looper.getMainLooper()).post {
                        fragmentBatchAppDeleteBinding!!.loading.setVisibility(View.GONE)
                        if (app_arrayList.isEmpty()) fragmentBatchAppDeleteBinding!!.empty.visibility = View.VISIBLE
                    }
                }
            }.start()
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on every start, so coming back to the page always rescans the installed apps.
     */
    override fun onStart() {
        super.onStart()
        scan_allowed = true
        batchDeleteApp()
        Log.d(TAG, "onStart: batch fragment")
    }


    /**
     * Both receivers were registered once in onCreateView, so they are unregistered once here.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(KT_Utilty._context).unregisterReceiver(broadcastReceiver!!)
        KT_Utilty._context.unregisterReceiver(app_delete_broadCast)
        super.onDestroy()
    }

    /**
     * Returns null when the intent has no data URI.
     */
    fun getAppPackage(intent: Intent): String? {
        return intent.data?.schemeSpecificPart
    }

    /**
     * The row tap callback; only the package name is used, and the position is ignored.
     */
    override fun shareModelOBJ(appSaverDataModel: AppPropertylModel, position: Int) {
        delete_app(appSaverDataModel.appPackage)
    }

    /**
     * Opens the system uninstall screen for the package; when no activity resolves the intent, the
     * tap does nothing.
     */
    private fun delete_app(app_packageName: String) {

        val intent = Intent(Intent.ACTION_UNINSTALL_PACKAGE)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.fromParts("package", app_packageName, null)

        if (intent.resolveActivity(KT_Utilty._context.getPackageManager()) != null) {
            startActivity(intent)
        }
    }

    /**
     * Empty, because this page only needs the tap callback.
     */
    override fun appDeleteFromPhone(deleteApp: Table_two, position: Int) {
    }
}
