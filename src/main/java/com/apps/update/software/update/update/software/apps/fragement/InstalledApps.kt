/*
 * Loads the launcher apps that KT_Utilty.isSystemApp rejects whenever the page starts, and again
 * when an "uninstallApp" local broadcast with a "package" extra arrives. Each load puts a fresh
 * list in app_arrayList. It reads each app's name, icon, version and size on an IO coroutine. It
 * then posts each row to the main thread, where the row is added and the adapter is rebuilt over
 * the current list. Typed text goes to the adapter's filter, and a tapped row comes back through
 * shareModelOBJ, which opens the details screen.
 */
package com.apps.update.software.update.update.software.apps.fragement

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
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

import com.apps.update.software.update.update.software.apps.activity.BaseActivity
import com.apps.update.software.update.update.software.apps.activity.ShowAppProperty
import com.apps.update.software.update.update.software.apps.adapter.AppPropertylModel
import com.apps.update.software.update.update.software.apps.adapter.Display_system_and_download_app_Adapter
import com.apps.update.software.update.update.software.apps.databinding.FragmentInstalledAppsBinding
import com.apps.update.software.update.update.software.apps.db.Table_two
import com.apps.update.software.update.update.software.apps.helpers.Adapter_link_to_Activity
import com.apps.update.software.update.update.software.apps.helpers.KT_Utilty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Lists launcher apps that KT_Utilty.isSystemApp rejects, filters them by the search
 * text and opens ShowAppProperty for a tapped row.
 */
class InstalledApps : BaseFragment(), Adapter_link_to_Activity {
    /**
     * Kept in a field so that onDestroy unregisters the same receiver instance that onCreateView
     * registered.
     */
    private var broadCast: BroadcastReceiver? = null
    /**
     * The fields app_size_long, app_size_string and app_old_version are scratch values that
     * getInstalledApp reuses for every app in its loop.
     */
    var app_size_long: Long = 0
    var app_size_string: String? = null
    var app_old_version: String? = null
    lateinit var installedAppsBinding: FragmentInstalledAppsBinding
    var displaySystemAndDownloadAppAdapter: Display_system_and_download_app_Adapter? = null
    /**
     * Holds the rows of the newest load. getInstalledApp swaps in a new list, and each adapter is
     * built over whatever list this holds at that moment.
     */
    var app_arrayList: ArrayList<AppPropertylModel> = ArrayList<AppPropertylModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        installedAppsBinding = FragmentInstalledAppsBinding.inflate(layoutInflater)
        bannerAD(installedAppsBinding.banner)
        (requireActivity() as BaseActivity).initInterstitial()
        (requireActivity() as BaseActivity).reqNewInterstitial()
        broadCast = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Only broadcasts that carry a "package" extra trigger a reload. Any other
                // "uninstallApp" broadcast is ignored.
                if (intent.getStringExtra("package") != null) {
                    requireActivity().runOnUiThread {
                        // The spinner is shown before the reload. It stays up until the first
                        // posted adapter update hides it.
                        installedAppsBinding.loading.visibility = View.VISIBLE
                        getInstalledApp()
                    }
                }
            }
        }
        // Registered once for this page's life, not on each resume, and dropped in onDestroy.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(broadCast!!, IntentFilter("uninstallApp"))
        // The search icon only hides the keyboard. Filtering already happens as the text changes.
        installedAppsBinding.searchImg.setOnClickListener {
            KT_Utilty.keyBoard_hide(requireContext())
        }
        installedAppsBinding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Until the first load builds an adapter, this is null, so text typed that early
                // is not applied.
                displaySystemAndDownloadAppAdapter?.filter?.filter(s)
            }

            override fun afterTextChanged(s: Editable) {
            }

        })




        return installedAppsBinding.root
    }

    override fun onStart() {
        // Runs on every start, so returning from the details screen or from another app reloads
        // the list from the package manager.
        getInstalledApp()
        super.onStart()
    }

    private fun getInstalledApp() {
        // A new list rather than clear(), so rows still being posted by an older load land in that
        // load's list, not in this one.
        app_arrayList = ArrayList()
        // This load's own list: once a newer load has put its list in place, this one adds no
        // more rows.
        val rows = app_arrayList
        try {
            // The package queries run on Dispatchers.IO. Row additions and view changes are posted
            // back to the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                async(Dispatchers.IO) {
                    val mainIntent = Intent(Intent.ACTION_MAIN, null)
                    // ACTION_MAIN with CATEGORY_LAUNCHER matches only activities that have a
                    // launcher entry. Apps without one never appear.
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    val pkgAppsList = KT_Utilty._context.getPackageManager().queryIntentActivities(mainIntent, 0)
                    for (info in pkgAppsList) {
                        // The identity check ends an older load's work. For example, if a
                        // broadcast starts a new load midway, this loop skips all of its remaining
                        // entries.
                        if (!KT_Utilty.isSystemApp(info) && rows === app_arrayList) {
                            val appName = info.activityInfo.loadLabel(KT_Utilty._context.getPackageManager()).toString()
                            val appIcon = info.activityInfo.loadIcon(KT_Utilty._context.getPackageManager())
                            val appPackage = info.activityInfo.packageName

                            // for finding package version
                            // These fields are shared across iterations, so they are cleared first:
                            // a failed lookup never shows the previous package's values.
                            app_old_version = null
                            app_size_long = 0
                            try {
                                val pInfo = KT_Utilty._context.getPackageManager().getPackageInfo(appPackage, 0)
                                app_old_version = pInfo.versionName
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }
                            try {
                                // If this lookup throws NameNotFoundException, app_size_long keeps
                                // the 0 set above, and that zero is what gets formatted into
                                // app_size_string.
                                app_size_long = KT_Utilty.changeAppSize_into_long(KT_Utilty._context, appPackage)
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }
                            app_size_string = KT_Utilty.changeAppSize_into_string(app_size_long)
                            // The row is added later on the main thread, so it takes this app's values, not the
                            // ones the fields hold by then.
                            val app_old_version = this@InstalledApps.app_old_version
                            val app_size_string = this@InstalledApps.app_size_string
                            (KT_Utilty._context as Activity).runOnUiThread {
                                rows.add(
                                    AppPropertylModel(
                                        appName,
                                        app_size_string,
                                        appIcon,
                                        appPackage,
                                        app_old_version,
                                        "",
                                        app_old_version ?: ""
                                    )
                                )
                            }
                            // This post and the runOnUiThread above both go to the main thread's
                            // queue from this IO thread. The row queued first is therefore added
                            // before this block reads app_arrayList.
                            val handler = Handler(Looper.getMainLooper())
                            handler.post {
                                installedAppsBinding.loading.visibility = View.GONE
                                // The list is normally non-empty here, because this app's row was
                                // queued first. It can be empty when a newer load has just put a
                                // fresh list in place.
                                if (app_arrayList.isEmpty()) installedAppsBinding.empty.visibility = View.VISIBLE
                                // A new adapter is built and set after every added row, over
                                // app_arrayList as it stands then, and it is also handed the empty
                                // view.
                                displaySystemAndDownloadAppAdapter = Display_system_and_download_app_Adapter(
                                    KT_Utilty._context, app_arrayList, this@InstalledApps, installedAppsBinding.empty
                                )
                                installedAppsBinding.rv.setAdapter(displaySystemAndDownloadAppAdapter)
                            }
                        }
                    }
                }
            }.start()
        } catch (e: Exception) {
        }
    }


    override fun onResume() {
        Log.d("ContentValues", "onStart: batch fragment")
        super.onResume()
    }

    override fun onDestroy() {
        // Kept registered while details are on top; a destroyed page must not get the broadcast.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(broadCast!!)
        super.onDestroy()
    }

    override fun shareModelOBJ(appSaverDataModel: AppPropertylModel, position: Int) {
        // The icon travels through a static field on ListOfSystemApp rather than the intent,
        // because a Drawable cannot be put in an Intent extra.
        ListOfSystemApp.app_icon=appSaverDataModel.appIcon
        // The extras carry the tapped row's name, version, size and package, which ShowAppProperty
        // reads.
        val intent = Intent(requireContext(), ShowAppProperty::class.java).putExtra("type", "d")
            .putExtra("appName", appSaverDataModel.appName).putExtra("appVersion", appSaverDataModel.appVersion)
            .putExtra("appSize", appSaverDataModel.appSize).putExtra("appPackage", appSaverDataModel.appPackage)

        // Positions 0, 5, 10 and so on go through the ad call, which gets the intent. Position 3,
        // for example, starts ShowAppProperty directly.
        if (position % 5 == 0) {
            (requireActivity() as BaseActivity).showAdsApplovin(requireActivity(), intent)
        } else {
            startActivity(intent)
        }
    }

    override fun appDeleteFromPhone(deleteApp: Table_two, position: Int) {
    }


}
