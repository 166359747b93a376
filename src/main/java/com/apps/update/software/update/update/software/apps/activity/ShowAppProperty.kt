/*
 * Shows the details of one installed app, passed in through intent extras, and lets the user open
 * its store page, launch it or uninstall it. onCreate runs initView first, because it creates the
 * binding and wires the buttons, and only then runs setIntentData, which fills the views and
 * starts setAllAppsList. setAllAppsList checks for an update off the main thread. It compares the
 * APK file's last-modified day with a store date from KT_Utilty.checkNewUpdate and posts one of
 * several messages back to the views. pakg_name and intent_type are set from the extras and then
 * read by the button handlers, the uninstall receiver and the update check.
 */
package com.apps.update.software.update.update.software.apps.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.apps.update.software.update.update.software.apps.R
import com.apps.update.software.update.update.software.apps.databinding.ActivityShowAppPropertylBinding
import com.apps.update.software.update.update.software.apps.fragement.ListOfSystemApp
import com.apps.update.software.update.update.software.apps.helpers.KT_Utilty

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ShowAppProperty : BaseActivity() {
    /**
     * Created in initView; every later access uses !!, so initView must run before anything
     * touches the views.
     */
    var activityShowAppPropertylBinding: ActivityShowAppPropertylBinding? = null
    /**
     * Package name from the "appPackage" extra; the store links, launch, uninstall, receiver
     * filter and update lookup all key on it.
     */
    var pakg_name: String? = null
    /**
     * Only the value "s" is tested: it blocks uninstall and shows a toast instead.
     */
    var intent_type: String? = null
    /**
     * Null until delete is first tapped on an app whose type isn't "s"; onDestroy unregisters it.
     */
    var rescanAPPs_broadcast: BroadcastReceiver? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_app_propertyl)
        initView()
        setIntentData()
    }

    private fun setIntentData() {
        val appName = intent.getStringExtra("appName")
        intent_type = intent.getStringExtra("type")
        val appVersion = intent.getStringExtra("appVersion")
        val appSize = intent.getStringExtra("appSize")
        pakg_name = intent.getStringExtra("appPackage")
        // The icon comes from a static field on ListOfSystemApp rather than from the extras, so it
        // is whatever that field held when this screen opened.
        activityShowAppPropertylBinding!!.appIcon.setImageDrawable(ListOfSystemApp.app_icon)
        activityShowAppPropertylBinding!!.size.text = appSize
        activityShowAppPropertylBinding!!.version.text = appVersion
        activityShowAppPropertylBinding!!.appNameBottom.text = appName
        // A selected TextView is what lets marquee ellipsizing scroll a long name.
        activityShowAppPropertylBinding!!.appNameBottom.isSelected = true
        activityShowAppPropertylBinding!!.updateText.isSelected = true
        // Runs last, once the basic fields are shown, so the update check can't block them.
        setAllAppsList()
    }

    private fun initView() {
        activityShowAppPropertylBinding = ActivityShowAppPropertylBinding.inflate(layoutInflater)
        setContentView(
            activityShowAppPropertylBinding!!.root
        )
        bannerAD(activityShowAppPropertylBinding!!.banner)

        activityShowAppPropertylBinding!!.backBtn.setOnClickListener { onBackPressed() }
        // Builds the store details URL from pakg_name at tap time; a missing extra yields
        // "id=null".
        activityShowAppPropertylBinding!!.launchBtn.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$pakg_name")
                )
            )
        }
        activityShowAppPropertylBinding!!.openBtn.setOnClickListener {
            // OPEN THE APP From here
            // pakg_name!! throws if the appPackage extra was absent.
            val launchIntent =
                packageManager.getLaunchIntentForPackage(pakg_name!!)
            // launchIntent is null when the package has no launcher activity
            if (launchIntent != null) {
                // The launcher category is added to the intent before it is started.
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                startActivity(launchIntent)
            }
        }
        activityShowAppPropertylBinding!!.deleteBtn.setOnClickListener {
            // For type "s" the uninstall screen is never opened, so the receiver below is never
            // registered.
            if (intent_type == "s") {
                Toast.makeText(
                    this@ShowAppProperty,
                    R.string.uninstallsystemapp,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The receiver only exists after a delete tap on a non-system app. It is
                // registered at once, since the removal is broadcast while the uninstall screen
                // still covers this one, and only once, however often delete is tapped.
                if (rescanAPPs_broadcast == null) {
                    rescanAPPs_broadcast = object : BroadcastReceiver() {
                        override fun onReceive(context: Context, intent: Intent) {
                            // Another package's removal leaves this screen as it is.
                            if (intent.data?.schemeSpecificPart != pakg_name) return
                            // This shadows the received intent; the local broadcast carries the
                            // removed package under "package" for any listener in this app.
                            val intent = Intent("uninstallApp")
                            intent.putExtra("package", pakg_name)
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                            // Closes this screen, since the app it describes is gone.
                            onBackPressed()
                        }
                    }
                    val filter = IntentFilter()
                    filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
                    // Package broadcasts carry a "package:" URI, so without this scheme the filter
                    // would match nothing.
                    filter.addDataScheme("package")
                    registerReceiver(rescanAPPs_broadcast, filter)
                }
                deleteAppPackage()
            }
        }
    }

    private fun deleteAppPackage() {
        val intent = Intent(Intent.ACTION_UNINSTALL_PACKAGE)
        // NEW_TASK lets the system uninstall screen run in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.setData(Uri.fromParts("package", pakg_name, null))
        // Starting only when an activity resolves avoids an ActivityNotFoundException on devices
        // without an uninstall handler.
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
    }

    override fun onDestroy() {
        try {
            // Throws when delete was never tapped, because the receiver is null or unregistered;
            // the empty catch swallows that.
            unregisterReceiver(rescanAPPs_broadcast)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    private fun setAllAppsList() {
        // Without internet the else branch runs at once on the main thread, and no package lookup
        // is done.
        if (KT_Utilty.isAvailableInternet(this)) {
            // Tied to this screen: once it is destroyed, no result is posted to its views.
            lifecycleScope.launch {

                // The package scan and the store lookup both run here on the IO pool; results go
                // back to the views through Main-dispatched children.
                async(Dispatchers.IO) {
                    val mainIntent = Intent(Intent.ACTION_MAIN, null)
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    // Only packages with a launcher activity appear, so any other package never
                    // matches and the loading view stays as it was.
                    val resolved = packageManager.queryIntentActivities(mainIntent, 0)
                    for (resolveInfo in resolved) {
                        val appPackage = resolveInfo.activityInfo.packageName
                        // The check runs once for each launcher activity the package has, and
                        // pakg_name being null matches nothing.
                        if (appPackage.equals(pakg_name)) {
                            val app = packageManager.getApplicationInfo(appPackage, 0)
                            val appFile = app.sourceDir
                            // The APK file's modification time stands in for the install/update
                            // date.
                            val apkModified = File(appFile).lastModified()

                            // English, as the store's date is parsed below: a full month name,
                            // two-digit day, a comma with no space, then a four-digit year.
                            val formatter = SimpleDateFormat("MMMM dd,yyyy", Locale.ENGLISH)
                            // Formatting to a day and parsing back drops the time of day. So an
                            // APK written at 23:00 and a store date on that same day parse to
                            // equal Dates, and no update is reported.
                            val lastUpdate = formatter.format(apkModified)
                            // The store date is fetched only when this returns true; otherwise the
                            // "not found in playstore" message is shown.
                            if (KT_Utilty.isAvailableInPlaystore(appPackage)) {
                                var storeDate = Date()
                                var installDate: Date = Date()

                                val storeDate_string = KT_Utilty.checkNewUpdate(appPackage,this@ShowAppProperty)
                                try {
                                    storeDate =
                                        SimpleDateFormat("MMMM dd,yyyy", Locale.ENGLISH).parse(
                                            storeDate_string
                                        )!!
                                    try {
                                        installDate =
                                            SimpleDateFormat("MMMM dd,yyyy", Locale.ENGLISH).parse(
                                                lastUpdate
                                            )!!
                                    } catch (e: Exception) {
                                        Log.i("ff", "newVersiondddd" + e)
                                    }
                                } catch (e: Exception) {
                                    Log.i("ff", "newVersiondddd" + e)
                                }
                                // If a parse fails, that date keeps its Date() default from above.
                                // Since installDate's default is created after storeDate's, a
                                // failed store-date parse never reports an update.
                                if (storeDate.compareTo(installDate) > 0) {

                                    // Main dispatch is needed because this block runs on IO and
                                    // views may only be touched from the main thread.
                                    async(Dispatchers.Main) {
                                        activityShowAppPropertylBinding!!.btnCheck.setEnabled(true)
                                        activityShowAppPropertylBinding!!.loading.visibility =
                                            View.GONE
                                        activityShowAppPropertylBinding!!.updateText.setSelected(
                                            true
                                        )
                                        activityShowAppPropertylBinding!!.updateText.setText("New Update is available")
                                        // The button stays inert until this branch sets its
                                        // listener, and it opens the same store URL as launchBtn.
                                        activityShowAppPropertylBinding!!.btnCheck.setOnClickListener {

                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id=$pakg_name")
                                                )
                                            )
                                        }

                                    }
                                } else {
                                    async(Dispatchers.Main) {
                                        activityShowAppPropertylBinding!!.loading.visibility =
                                            View.GONE
                                        activityShowAppPropertylBinding!!.updateText.setSelected(
                                            true
                                        )
                                        activityShowAppPropertylBinding!!.updateText.setText("sorry! Update not found")
                                        // Disabling also covers a button enabled by an earlier
                                        // result.
                                        activityShowAppPropertylBinding!!.btnCheck.setEnabled(false)
                                    }
                                }
                            } else {
                                async(Dispatchers.Main) {
                                    activityShowAppPropertylBinding!!.loading.visibility =
                                        View.GONE
                                    // Unlike the other results, this one leaves updateText's
                                    // selected state as it was.
                                    activityShowAppPropertylBinding!!.updateText.setText("sorry! not found in playstore")
                                    activityShowAppPropertylBinding!!.btnCheck.setEnabled(false)
                                }
                            }
                        }
                    }
                }
            }
        } else {
                            // Same end state as the offline-style results above: loading hidden
                            // and the check button disabled.
                            activityShowAppPropertylBinding!!.loading.visibility = View.GONE
                            activityShowAppPropertylBinding!!.updateText.setSelected(true)
                            activityShowAppPropertylBinding!!.updateText.setText("sorry! check internet")
                            activityShowAppPropertylBinding!!.btnCheck.setEnabled(false)
                        }
                    }
                }
