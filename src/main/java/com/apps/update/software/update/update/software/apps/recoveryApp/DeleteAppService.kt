/*
 * Runs as a foreground service that keeps AppAddRemoveBroadCastReceiver registered for package
 * install and full-removal broadcasts. Each start with an intent builds a notification that opens
 * StartingAppClass, ensures its channel exists, promotes the service to the foreground and swaps
 * in a fresh receiver. onDestroy unregisters the receiver. Both onDestroy and onTaskRemoved start
 * the service again when ActivityManager no longer lists it as running. START_STICKY asks the
 * system to recreate the service after its process is killed.
 */
package com.apps.update.software.update.update.software.apps.recoveryApp

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat

import com.apps.update.software.update.update.software.apps.R
import com.apps.update.software.update.update.software.apps.activity.StartingAppClass

class DeleteAppService : Service() {
    /**
     * Rebuilt on each start that has an intent, and captured by the notification built in the same
     * call.
     */
    var contentIntent: PendingIntent? = null
    /**
     * The one receiver this service has registered. Both onStartCommand and onDestroy unregister
     * through it, so at most one is registered at a time.
     */
    private var registeredReceiver: BroadcastReceiver? = null
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {


        // A sticky restart by the system can deliver a null intent. In that case nothing below
        // runs, so that start neither calls startForeground nor registers a receiver.
        if (intent != null) {
            Log.e("TAG", " service onStartCommand is called ")
            // From API 31 a PendingIntent must declare its mutability. The request code is 0 when
            // the extra is absent. A tap on the notification opens the app at its launcher screen.
            val launch = Intent(applicationContext, StartingAppClass::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                contentIntent = PendingIntent.getActivity(
                    applicationContext,
                    intent.getIntExtra("REQUEST_CODE", 0),
                    launch,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                // Below API 31 the flags depend on the level. API 23 to 30 cancels any earlier
                // matching PendingIntent and creates a new one, while older levels update the
                // extras of the existing one.
                val pendingFlags =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_CANCEL_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                contentIntent = PendingIntent.getActivity(
                    applicationContext,
                    intent.getIntExtra("REQUEST_CODE", 0),
                    launch,
                    pendingFlags
                )
            }
            val notificationManager = applicationContext.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // The channel id default must match the channel created below. The channel only has to
            // exist when startForeground posts the notification, so building the notification
            // first is fine.
            val notification = NotificationCompat.Builder(this, "default")
                .setContentTitle("Apps Recovery Service is running…")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setColor(applicationContext.getColor(R.color.green))
                .setContentIntent(contentIntent)
                .setWhen(System.currentTimeMillis())
                .build()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    "default", "Apps Recovery Service is running…",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                // The channel has no sound and no lights but does vibrate. Once a channel is
                // created, the system keeps these settings, and later creates with the same id do
                // not change them.
                notificationChannel.setSound(null, null)
                notificationChannel.enableLights(false)
                notificationChannel.lightColor = getColor(R.color.green)
                notificationChannel.enableVibration(true)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // Id 1 is reused on every start, so each call replaces the same notification instead
            // of adding another.
            startForeground(1, notification)
            val intentFilter = IntentFilter()
            intentFilter.addCategory(Intent.CATEGORY_DEFAULT)
            intentFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED)
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
            // Package broadcasts carry a package: URI as data, so the filter needs this scheme to
            // match them.
            intentFilter.addDataScheme("package")
            val broadCastReceiver: BroadcastReceiver = AppAddRemoveBroadCastReceiver()
            // Each non-null start registers a new receiver in place of the one before, which is
            // kept here for onDestroy to unregister.
            registeredReceiver?.let { unregisterReceiver(it) }
            registerReceiver(broadCastReceiver, intentFilter)
            registeredReceiver = broadCastReceiver
        }


        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which the
     * catch only prints.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            registeredReceiver?.let { unregisterReceiver(it) }
            registeredReceiver = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A new start goes through onStartCommand with a non-null intent, so it registers a
        // receiver and enters the foreground again.
        if (!isServiceRunning(DeleteAppService::class.java)) {
            val serviceIntent = Intent(this, DeleteAppService::class.java)
            startService(serviceIntent)
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    /**
     * Compares the class names of the services ActivityManager reports. On newer API levels,
     * getRunningServices reports only the caller's own services, which covers this lookup of the
     * service's own class.
     */
    private fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(
            ACTIVITY_SERVICE
        ) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Called when the user removes the app's task, and applies the same restart check as
     * onDestroy.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Log.e("TAGS", "onTaskRemoved")
        if (!isServiceRunning(DeleteAppService::class.java)) {
            val serviceIntent = Intent(this, DeleteAppService::class.java)
            startService(serviceIntent)
        }
    }
}
