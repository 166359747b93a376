/*
 * Lists the deleted-app records kept in the app database, lets the user filter them, and opens an
 * entry's store page. getDeleteApps reads allDeleteApps on the IO dispatcher. It then posts to the
 * main looper to hide the loading view and put a fresh DeleteAppRecoveryAdapter on the
 * RecyclerView. Typing in the search field feeds the adapter's filter once an adapter exists. The
 * adapter reports taps back through Adapter_link_to_Activity, and appDeleteFromPhone opens the
 * store listing for that row's package.
 */
package com.apps.update.software.update.update.software.apps.fragement

import android.content.ContentValues
import android.content.Intent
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
import com.apps.update.software.update.update.software.apps.adapter.AppPropertylModel
import com.apps.update.software.update.update.software.apps.adapter.DeleteAppRecoveryAdapter
import com.apps.update.software.update.update.software.apps.databinding.FragmentRecoveryAppsBinding
import com.apps.update.software.update.update.software.apps.db.SoftwareUpdate_DataBase
import com.apps.update.software.update.update.software.apps.db.Table_two
import com.apps.update.software.update.update.software.apps.helpers.Adapter_link_to_Activity
import com.apps.update.software.update.update.software.apps.helpers.KT_Utilty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RecoveryApps :BaseFragment(),  Adapter_link_to_Activity {
    /**
     * Assigned in onCreateView; every later use dereferences it with !!, so it must be set before
     * getDeleteApps or the listeners run.
     */
    var recoveryAppsBinding: FragmentRecoveryAppsBinding?=null
    /**
     * Stays null until the first database read finishes, and is replaced by a new instance on
     * every reload.
     */
    var recoveryAdapter: DeleteAppRecoveryAdapter?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //inflate layout
        recoveryAppsBinding = FragmentRecoveryAppsBinding.inflate(layoutInflater)
        bannerAD(recoveryAppsBinding!!.banner)
        // The list loads here and again from onResume, which follows onCreateView on first
        // display.
        getDeleteApps()
        recoveryAppsBinding!!.searchImg.setOnClickListener {
            KT_Utilty.keyBoard_hide(requireContext())
        }
        recoveryAppsBinding!!.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (recoveryAdapter !=null){
                    // Each change refilters with the whole current text; an adapter built by a
                    // later reload starts unfiltered, because the typed text is not reapplied to
                    // it.
                    recoveryAdapter!!.filter.filter(s)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        return recoveryAppsBinding!!.root
    }

    private fun getDeleteApps() {
        CoroutineScope(Dispatchers.Main).launch {
            async(Dispatchers.IO) {
                val softwareUpdateDataBase =
                    SoftwareUpdate_DataBase.getInstance(KT_Utilty._context)
                val list = softwareUpdateDataBase.dataBase_link().allDeleteApps

                // The query ran on an IO thread and views may only be touched from the main
                // thread, so the result is handed back through a main-looper post.
                Handler(Looper.getMainLooper()).post {
                    recoveryAppsBinding!!.loading.visibility=View.GONE
                    // The context MainActivity set, since this page may have been left before
                    // this runs.
                    recoveryAdapter = DeleteAppRecoveryAdapter(
                        KT_Utilty._context, list, this@RecoveryApps, recoveryAppsBinding!!.empty
                    )
                    recoveryAppsBinding!!.rv.adapter = recoveryAdapter

                }
            }
        }.start()
    }


    override fun onResume() {
        super.onResume()
        getDeleteApps()

    }

    override fun onStart() {
        super.onStart()
        Log.d(ContentValues.TAG, "onStart: recovery fragment")
    }

    override fun shareModelOBJ(appSaverDataModel: AppPropertylModel, position: Int) {

    }

    /**
     * The URL is fixed here rather than read from KT_Utilty.storeDetailsUrl, so changing that
     * field does not change this link.
     */
    override fun appDeleteFromPhone(deleteApp: Table_two, position: Int) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + deleteApp.appPackageName)
            )
        )
    }

}
