/*
 * Lists the launchable activities that KT_Utilty.isSystemApp accepts, with name, icon, package,
 * version and size, and lets the user filter and open them. Each onStart runs a load that queries
 * the package manager on an IO coroutine and reads each app's version and size. It then hands each
 * finished row to the main thread, which adds it to the list and puts a fresh adapter on the
 * RecyclerView. Typing in the search box runs the current adapter's filter. A tapped row comes
 * back through shareModelOBJ, which opens ShowAppProperty with that row's values, behind an ad at
 * every fifth position.
 */
package com.apps.update.software.update.update.software.apps.fragement

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.apps.update.software.update.update.software.apps.activity.BaseActivity
import com.apps.update.software.update.update.software.apps.activity.ShowAppProperty
import com.apps.update.software.update.update.software.apps.adapter.AppPropertylModel
import com.apps.update.software.update.update.software.apps.adapter.Display_system_and_download_app_Adapter
import com.apps.update.software.update.update.software.apps.databinding.FragmentListOfSystemAppBinding
import com.apps.update.software.update.update.software.apps.db.Table_two
import com.apps.update.software.update.update.software.apps.helpers.Adapter_link_to_Activity
import com.apps.update.software.update.update.software.apps.helpers.KT_Utilty
import com.apps.update.software.update.update.software.apps.helpers.KT_Utilty.Companion._context

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Passed to each adapter as its Adapter_link_to_Activity, so row events come back to shareModelOBJ
 * and appDeleteFromPhone.
 */
class ListOfSystemApp : BaseFragment() , Adapter_link_to_Activity {
    var systemAppBinding: FragmentListOfSystemAppBinding? = null
    var adapter: Display_system_and_download_app_Adapter? = null
    /**
     * The list every adapter is built over; getSystemAllApps replaces it at the start of each
     * load.
     */
    var app_arrayList: ArrayList<AppPropertylModel> = ArrayList()
    /**
     * This field and the two below are scratch values that the IO loop rewrites for each app.
     */
    var app_old_ver: String? = null
    var app_size_long: Long = 0
    var app_size_in_string: String? = null

    companion object {
        /**
         * Held in the companion, and so shared by every instance, because shareModelOBJ passes the
         * icon this way rather than in the Intent extras.
         */
        var app_icon: Drawable? = null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Inflated without the container; the binding is kept in a field because tasks posted
        // during the load reach the views through it.
        systemAppBinding = FragmentListOfSystemAppBinding.inflate(layoutInflater)

        bannerAD(systemAppBinding!!.banner)

        (requireActivity() as BaseActivity).initInterstitial()
        (requireActivity() as BaseActivity).reqNewInterstitial()

        // This only hides the keyboard; filtering already runs on each text change.
        systemAppBinding!!.searchImg.setOnClickListener {
            KT_Utilty.keyBoard_hide(requireContext())
        }
        systemAppBinding!!.search.addTextChangedListener(object : TextWatcher {


            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Text typed before the first row's adapter exists is not filtered.
                if (adapter != null) {
                    adapter!!.filter.filter(s)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })
        return systemAppBinding!!.root
    }

    /**
     * The load runs on every start, so coming back to the screen re-queries all apps before
     * super.onStart.
     */
    override fun onStart() {

        getSystemAllApps()
        super.onStart()
    }

    private fun getSystemAllApps() {
        // Each load starts from an empty list, so returning to this screen does not repeat rows.
        app_arrayList = ArrayList()
        // This load's own list: once a newer load has put its list in place, this one adds no
        // more rows.
        val rows = app_arrayList
        try {

            // The launch runs on Main, but the query and per-app work run in the IO async block;
            // its Deferred is never awaited, and results reach the UI only through posted tasks.
            CoroutineScope(Dispatchers.Main).launch {
                async(Dispatchers.IO) {
                    // all system Apps
                    val intent = Intent(Intent.ACTION_MAIN, null)
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)

                    // ACTION_MAIN with CATEGORY_LAUNCHER returns one entry per launcher activity,
                    // so an app with two such activities gives two rows.
                    val allApps = _context.packageManager.queryIntentActivities(intent, 0)
                    for (ri in allApps) {
                        // Only entries accepted by isSystemApp are listed.
                        if (!KT_Utilty.isSystemApp(ri) || rows !== app_arrayList) {
                            continue
                        }
                        // Label and icon are loaded here on the IO thread so the main thread is
                        // not blocked by them.
                        val app_name = ri.activityInfo.loadLabel(_context.packageManager).toString()
                        val app_icon = ri.activityInfo.loadIcon(_context.packageManager)
                        val app_pckg = ri.activityInfo.packageName
                        // app_old_ver and app_size_long are fields shared by all iterations, so
                        // they are cleared first: a failed lookup never shows the previous app's.
                        app_old_ver = null
                        app_size_long = 0
                        try {
                            val packageInfo =
                                    _context.packageManager.getPackageInfo(app_pckg, 0)
                            app_old_ver = packageInfo.versionName

                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                        try {
                            // If this lookup fails, app_size_long stays 0 and that 0 is what gets
                            // formatted.
                            app_size_long =
                                    KT_Utilty.changeAppSize_into_long(_context, app_pckg)

                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                        app_size_in_string =
                                KT_Utilty.changeAppSize_into_string(app_size_long)

                        // The row is added later on the main thread, so it takes this app's values, not the
                        // ones the fields hold by then.
                        val app_old_ver = this@ListOfSystemApp.app_old_ver
                        val app_size_in_string = this@ListOfSystemApp.app_size_in_string
                        (_context as Activity).runOnUiThread {
                            rows.add(
                                    AppPropertylModel(
                                            app_name,
                                            app_size_in_string,
                                            app_icon,
                                            app_pckg,
                                            app_old_ver,
                                            "",
                                            app_old_ver ?: ""
                                    )
                            )


                        }

                        // Posted after this app's add, so the new adapter already sees the row; a
                        // new adapter replaces the old one for every listed app.
                        Handler(Looper.getMainLooper()).post {
                            systemAppBinding!!.loading.visibility = View.GONE

                            // After an add this list is rarely empty, unless a newer load has
                            // swapped in a fresh list.
                            if (app_arrayList.isEmpty()) {

                                systemAppBinding!!.empty.visibility = View.VISIBLE
                            }

                            adapter = Display_system_and_download_app_Adapter(
                                    _context,
                                    app_arrayList,
                                    this@ListOfSystemApp,
                                    systemAppBinding!!.empty
                            )
                            systemAppBinding!!.rv.adapter = adapter
                        }

                    }
                    // Posted after every add, so the spinner also stops when no app is listed.
                    Handler(Looper.getMainLooper()).post {
                        systemAppBinding!!.loading.visibility = View.GONE
                        if (app_arrayList.isEmpty()) systemAppBinding!!.empty.visibility = View.VISIBLE
                    }

                }
            }.start()

        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Receives the tapped row and its position from the adapter, and copies the row's fields into
     * the extras ShowAppProperty reads, with type "s".
     */
    override fun shareModelOBJ(appSaverDataModel: AppPropertylModel, position: Int) {

        app_icon = appSaverDataModel.appIcon
        val intent = Intent(_context, ShowAppProperty::class.java).putExtra("type", "s")
                .putExtra("appName", appSaverDataModel.appName)
                .putExtra("appVersion", appSaverDataModel.appVersion)
                .putExtra("appSize", appSaverDataModel.appSize)
                .putExtra("appPackage", appSaverDataModel.appPackage)

        // Positions 0, 5 and 10 pass the intent to showAdsApplovin, while positions 1 through 4
        // start the activity directly.
        if (position % 5 == 0) {
            (requireActivity() as BaseActivity).showAdsApplovin(requireActivity(), intent)
        } else {
            startActivity(intent)
        }
    }

    /**
     * This screen only lists apps, so a delete callback from the adapter has no effect here.
     */
    override fun appDeleteFromPhone(deleteApp: Table_two, position: Int) {
    }


}
