/*
 * Keeps the app's database in step with package installs and full removals. onReceive calls
 * goAsync and hands the intent to an AsyncTask, so the database work runs off the main thread.
 * onPostExecute then finishes the pending result, which ends the broadcast. A full removal moves
 * each matching Table_one row into Table_two, and an install deletes matching Table_one rows.
 * getAppSize formats a byte count for display.
 */
package com.apps.update.software.update.update.software.apps.recoveryApp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.util.Log

import com.apps.update.software.update.update.software.apps.db.SoftwareUpdate_DataBase
import com.apps.update.software.update.update.software.apps.db.Table_one
import com.apps.update.software.update.update.software.apps.db.Table_two

import java.text.DecimalFormat

import kotlin.text.trimIndent

class AppAddRemoveBroadCastReceiver : BroadcastReceiver() {
    /**
     * Written by the background task with the package name of the broadcast it is handling.
     */
    var app_pkg_name: String? = null
    var app_arrayList: List<Table_one>? = null
    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast alive after onReceive returns, and it stays pending until
        // finish is called in onPostExecute.
        val pendingResult = goAsync()
        AppEntryIntoDataBase(pendingResult, intent, context).execute()


    }// onReceive end

    inner class AppEntryIntoDataBase(
        val _pending_result: BroadcastReceiver.PendingResult,
        val _intent: Intent,
        val _context: Context
    ) : AsyncTask<String, Int, String>() {
        override fun doInBackground(vararg params: String): String {
            val sof = SoftwareUpdate_DataBase.getInstance(_context)
            // to check and update database when broadcast Receiver is running
            Log.e("TAGS", "BROADCAST RECEIVER RUNNING")
            val action = _intent.action
            val action_and_uri = "Action: ${_intent.action} ".trimIndent() +
                " URI: ${_intent.toUri(Intent.URI_INTENT_SCHEME)}".trimIndent()
            Log.e("U", "ACTION " + _intent.action)
            if (action == Intent.ACTION_PACKAGE_FULLY_REMOVED) {
                // The package name comes from the intent data, and DeleteAppService registers this
                // receiver only for the package scheme.
                app_pkg_name = getPackageName(_intent)!!
                // The list is read once before any delete, so every matching row, duplicates
                // included, triggers its own delete and Table_two insert. The row's path, package,
                // size and version are copied from the in-memory row after its delete.
                val table_one_List = sof.dataBase_link().getAllFiles()
                for (one: Table_one in table_one_List) {
                    if (one.getAppPackageName().equals(app_pkg_name)) {
                        sof.dataBase_link().deleteInstallApp(app_pkg_name!!)
                        val table_two = Table_two(
                            one.getPath(),
                            one.getAppPackageName(),
                            one.getAppSize(),
                            one.getVersionName()
                        )
                        sof.dataBase_link().insertDateAppPackage(table_two)
                    } else {
                        Log.e("TAGS", "Not present: $app_pkg_name")
                    }
                }
                Log.e("List", "###### Apps ENDS #######")
            } else if (action == Intent.ACTION_PACKAGE_ADDED) {
                // On install, rows for the package are removed from Table_one and nothing is
                // inserted into Table_two.
                app_pkg_name = getPackageName(_intent)!!
                Log.e("TAGS", "Data $app_pkg_name")
                val table_one_List = sof.dataBase_link().getAllFiles()
                for (one in table_one_List) {
                    if (one.getAppPackageName().equals(app_pkg_name)) {
                        Log.e("TAGS", "Data  Present")
                        sof.dataBase_link().deleteInstallApp(app_pkg_name!!)
                    } else {
                        Log.e("TAGS", "Data not Present")
                    }
                }
            } else {
                Log.e("TAGS", "Do Nothing")
            }
            return action_and_uri
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.e("TAGS", "OnPre")
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // finish must run once per broadcast. It runs here on the main thread, after
            // doInBackground has completed all database calls.
            _pending_result.finish()
            Log.e("TAGS", "OnPost")
        }

    }

    /**
     * For a package broadcast, the data URI looks like package:com.example.app, and its
     * scheme-specific part is the bare name com.example.app. A missing URI gives null.
     */
    fun getPackageName(intent: Intent): String? {
        val uri = intent.data
        return uri?.schemeSpecificPart
    }

    /**
     * Converts a byte count into two-decimal text, with the unit chosen by range: 1536 gives 1536
     * / 1024 = 1.50 Kb, and 5242880 gives 5.00 Mb. The last bound is computed as a Long
     * (1099511627776), so values from there up return an empty string. The decimal separator
     * follows the default locale.
     */
    fun getAppSize(length: Long): String {
        val formate = DecimalFormat("0.00")

        return if (length < 1024 * 1024) {
            formate.format(length.toFloat() / 1024) + " Kb"
        } else if (length < 1024 * 1024 * 1024) {
            formate.format(length.toFloat() / (1024 * 1024)) + " Mb"
        } else if (length < 1024 * 1024 * 1024 * 1024.toLong()) {
            formate.format(length.toFloat() / (1024 * 1024 * 1024)) + " Gb"
        } else {
            ""
        }
    }
}
