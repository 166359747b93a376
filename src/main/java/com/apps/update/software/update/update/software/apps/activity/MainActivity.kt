/*
 * Runs the app's main screen: it inflates the layout, drives the notification-permission flow and
 * starts DeleteAppService, while a background coroutine scans launcher apps. On Android 13 and
 * above, the request's answer comes back through notificationPermissionLauncher, which starts the
 * service on a grant or shows a rationale or settings dialog on a denial; below 13 the service
 * starts directly. The scan sets the shared downloadAppCount and, only while the saved first-run
 * flag reads "false", stores each app's label, package, size and version in the database. Back
 * presses on the main fragment open an exit dialog instead of leaving.
 */
package com.apps.update.software.update.update.software.apps.activity

import android.Manifest
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.Navigation
import com.apps.update.software.update.update.software.apps.R
import com.apps.update.software.update.update.software.apps.databinding.ActivityMainBinding
import com.apps.update.software.update.update.software.apps.db.SoftwareUpdate_DataBase
import com.apps.update.software.update.update.software.apps.db.Table_one
import com.apps.update.software.update.update.software.apps.helpers.KT_Utilty
import com.apps.update.software.update.update.software.apps.recoveryApp.DeleteAppService
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    var binding: ActivityMainBinding? = null
    var hasNotificationPermissionGranted = false
    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires; each launch() delivers its answer to this
     * lambda later, on the main thread.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        hasNotificationPermissionGranted = isGranted
        // After a denial, a false from shouldShowRequestPermissionRationale means the system will
        // no longer show the prompt, so the app's settings page is the only route left.
        if (!isGranted) {

            // Check if Android version is 13 (TIRAMISU) or above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    showNotificationPermissionRationale()
                } else {
                    showSettingDialog()
                }
            }
        } else {
            Log.e("TAGS", "Notification Permission Granted")
            // A grant starts the service, including an immediate grant when the permission is
            // already held.
            showNotification()
        }
    }


    companion object {
        /**
         * Counts launcher activities for which KT_Utilty.isSystemApp returns false. It lives
         * in the companion object, so it is shared across activity instances.
         */
        var downloadAppCount: Int = 0

    }


    /**
     * Sends the user to this app's system details page, where the permission must be switched on
     * by hand; Cancel only closes the dialog and nothing is retried.
     */
    private fun showSettingDialog() {
        MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3)
          .setTitle("Notification Permission")
          .setMessage("Notification permission is required, Please allow notification permission from setting")
          .setPositiveButton("Ok") { _, _ ->
              val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
              val uri: Uri = Uri.parse("package:" + getPackageName())
              intent.data = uri
              startActivity(intent)
          }
          .setNegativeButton("Cancel", null)
          .show()

    }

    /**
     * Ok requests the permission again, and its result returns to the launcher callback, so a
     * second denial goes through the rationale-or-settings choice once more.
     */
    private fun showNotificationPermissionRationale() {
        MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3)
          .setTitle("Alert")
          .setMessage("Notification permission is required, to show notification")
          .setPositiveButton("Ok") { _, _ ->
              // Check if Android version is 13 (TIRAMISU) or above
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                  // POST_NOTIFICATIONS is a runtime permission only from API 33, so the request is
                  // guarded the same way as in the callback.
                  notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
              }
          }
          .setNegativeButton("Cancel", null)
          .show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout and permission flow are set up first; firstTimeRun only starts background
        // work and returns, so onCreate is not held up by the package scan.
        initialization()
        firstTimeRun()
        KT_Utilty.setContext(this)
    }

    private fun firstTimeRun() {
        val db = SoftwareUpdate_DataBase.getInstance(this)
        val one_time: SharedPreferences =
            getSharedPreferences(packageName, MODE_PRIVATE)
        // The flag is kept as a string; with no stored value it reads "false", so a fresh install
        // takes the first-run branch. The key is the package name plus a suffix, in the
        // preferences file named after the package.
        val firstStart = one_time.getString(packageName + "oneTime_save_thisApp", "false")
        val table_ones = ArrayList<Table_one?>()

        CoroutineScope(Dispatchers.Main).launch {


            // Package queries and database inserts run on the IO dispatcher, off the main thread.
            async(Dispatchers.IO) {
                // ACTION_MAIN with CATEGORY_LAUNCHER yields one ResolveInfo per launcher activity,
                // so an app with two launcher icons is seen twice, both in the count and in the
                // inserts.
                val p = Intent(Intent.ACTION_MAIN, null)
                p.addCategory(Intent.CATEGORY_LAUNCHER)
                val allApps =
                    this@MainActivity.packageManager.queryIntentActivities(p, 0)

                // Counted afresh at each creation, so the shared count is this start's number.
                var count = 0
                for (ri in allApps) {

                    if (!KT_Utilty.isSystemApp(ri)) count += 1

                    // On a first run every launcher entry is inserted; the flag is only
                    // rewritten to "true" after the loop, once every entry is saved.
                    if (firstStart == "false") {
                        // getPackageInfo throws NameNotFoundException if a package is removed
                        // between the query and this lookup; that entry is then skipped and the
                        // loop goes on.
                        try {
                            val app_name = ri.activityInfo.loadLabel(packageManager).toString()
                            val package_name = ri.activityInfo.packageName
                            val version = packageManager.getPackageInfo(package_name, 0).versionName
                            val app_size =
                                KT_Utilty.changeAppSize_into_long(
                                    this@MainActivity,
                                    package_name
                                )
                            val size =
                                KT_Utilty.changeAppSize_into_string(app_size)

                            try {
                                db.dataBase_link()
                                    .insertAllAppsPackage(
                                        Table_one(
                                            app_name,
                                            package_name,
                                            size,
                                            version
                                        )
                                    )

                            } catch (a: PackageManager.NameNotFoundException) {
                                a.printStackTrace()
                                Log.d(TAG, "initialization: " + a.printStackTrace())
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }


                    }

                }
                if (firstStart == "false") {
                    val editor = one_time.edit()
                    editor.putString(packageName + "oneTime_save_thisApp", "true")
                    editor.apply()
                }
                // Written once, after the whole loop, so code that reads it earlier sees the
                // previous value (0 in a new process). Example: 40 launcher entries of which 12
                // are not system apps give 12.
                downloadAppCount = count
            }

        }.start()

    }


    // show Notification
    public fun showNotification() {

        // Starts the service only if it is not already running, since both the permission callback
        // and initialization can reach this method during the same start. From API 26
        // startForegroundService is used, which obliges the service to call startForeground soon
        // after; any exception while starting is printed and swallowed.
        try {
            if (!isMyServiceRunning(DeleteAppService::class.java)) {
                val intent = Intent(this, DeleteAppService::class.java)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent)
                } else {
                    startService(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private fun initialization() {
        // binding must be set before setContentView, and setFragments runs only once the content
        // view exists.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setFragments()



        // The request is launched on every creation; when the permission is already held, the
        // result comes back granted without a prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // Below API 33 posting notifications needs no runtime grant, so it counts as granted.
            hasNotificationPermissionGranted = true
        }


        // This check runs right after launch() and before the user answers. On a first Android 13+
        // run, the service starts here only if the permission was already held, or else once it is
        // granted; below Android 13 it starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (this.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                showNotification()
            }
        } else {
            Log.e("TAGS", "BELOW")
            showNotification()
        }

    }

    /**
     * Compares the fully qualified class name against every running service; Int.MAX_VALUE places
     * no cap on the list. From API 26 getRunningServices returns only this app's own services,
     * which is enough for checking DeleteAppService.
     */
    fun isMyServiceRunning(cls: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (cls.name == service.service.className) {
                return true
            }
        }
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // currentDestination is asserted non-null, so a back press while the nav controller has no
        // destination throws.
        val id =
            Navigation.findNavController(
                this,
                R.id.feature_container
            ).currentDestination!!
                .id
        // On the main fragment the exit dialog replaces the default back action; on any other
        // destination back pops normally.
        if (id == R.id.fragment_main) {
            onExit()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Builds the exit dialog from R.layout.exit and passes its ad frame to NativeAdSmall. Yes
     * closes every activity in the task with finishAffinity, and No only dismisses. If anything
     * throws while building it, a debug line is logged and no dialog appears.
     */
    fun onExit() {
        try {
            val builder = AlertDialog.Builder(this)
            val inflater: LayoutInflater = this.getLayoutInflater()
            val dialogView: View = inflater.inflate(R.layout.exit, null)
            val yes = dialogView.findViewById<TextView>(R.id.yes)
            val native_adds = dialogView.findViewById<FrameLayout>(R.id.natvie_ad)
            NativeAdSmall(this, native_adds)
            val no = dialogView.findViewById<TextView>(R.id.no)
            builder.setView(dialogView)
            val dialog = builder.create()
            dialog.show()
            // Listeners are attached after show(), which works because clicks are handled later on
            // the main thread.
            yes.setOnClickListener {
                dialog.dismiss()
                finishAffinity()
            }
            no.setOnClickListener { dialog.dismiss() }
        } catch (e: java.lang.Exception) {
            Log.d(TAG, "setAppUsageDialog: ")
        }
    }

}
