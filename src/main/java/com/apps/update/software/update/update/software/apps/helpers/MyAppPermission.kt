/*
 * Checks whether the app holds usage access, and shows a dialog that sends the user to the system
 * usage access settings. The check and the dialog are separate: the dialog never consults the
 * check. The dialog hosts a small native ad loaded into its frame. Its two buttons set the same
 * seven controls of the passed main-screen binding: confirming disables them as the user leaves
 * for Settings, and cancelling enables them again. Both helpers are static, so Java code can call
 * them on the class.
 */
package com.apps.update.software.update.update.software.apps.helpers

import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.apps.update.software.update.update.software.apps.R
import com.apps.update.software.update.update.software.apps.databinding.FragmentMainBinding

import kotlin.jvm.JvmStatic

class MyAppPermission {
    companion object {
        /**
         * Reads the app's own uid from its ApplicationInfo and asks AppOpsManager for the mode of
         * the usage-stats op under that uid and package name. Only MODE_ALLOWED yields true, so
         * MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all read as not granted. A
         * NameNotFoundException for the app's own package also yields false.
         */
        @JvmStatic
        fun isUsageAccessGranted(context: Context): Boolean {
            return try {
                context.packageManager.run {
                    val applicationInfo =
                        context.packageManager.getApplicationInfo(context.packageName, 0)
                    val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    // checkOpNoThrow returns a mode where checkOp would throw a SecurityException
                    // on a uid and package mismatch.
                    appOps.checkOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS,
                        applicationInfo.uid,
                        applicationInfo.packageName
                    ) == AppOpsManager.MODE_ALLOWED
                }
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * Builds and shows the usage-access dialog on the given activity. Any exception while
         * building it is only logged, so the dialog may simply not appear.
         */
        @JvmStatic
        fun showPermissionAppUsage(context: Activity, binding: FragmentMainBinding) {
            try {
                val mDialog = Dialog(context)
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The transparent window background lets only the inflated layout's own drawing
                // show.
                mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                mDialog.setContentView(R.layout.app_usage_permission_layout)
                val okBtn = mDialog.findViewById<TextView>(R.id.yes)
                val cancelBtn = mDialog.findViewById<TextView>(R.id.no)
                val nativeAdframe = mDialog.findViewById<FrameLayout>(R.id.native_ad)
                // The ad loads asynchronously into the frame, so the dialog is shown without
                // waiting for it.
                NativeAdSmall(context, nativeAdframe)
                // Within this file, only the cancel button sets these controls back to enabled.
                okBtn.setOnClickListener {
                    context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                    mDialog.dismiss()
                    binding.appScanBtn.isEnabled = false
                    binding.cardRecovery.isEnabled = false
                    binding.cardUsage.isEnabled = false
                    binding.cardDevice.isEnabled = false
                    binding.cardSystemApps.isEnabled = false
                    binding.cardBatchUninstall.isEnabled = false
                    binding.cardDownloadApps.isEnabled = false

                }
                cancelBtn.setOnClickListener { mDialog.dismiss()
                    binding.appScanBtn.isEnabled = true
                    binding.cardRecovery.isEnabled = true
                    binding.cardUsage.isEnabled = true
                    binding.cardDevice.isEnabled = true
                    binding.cardSystemApps.isEnabled = true
                    binding.cardBatchUninstall.isEnabled = true
                    binding.cardDownloadApps.isEnabled = true

                }

                // setLayout runs after setContentView, so the dialog spans the screen width
                // instead of wrapping its content.
                mDialog.window!!
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // With both outside-touch and back cancellation off, the yes and no buttons are
                // the only ways to close the dialog, so every close applies one of the two enable
                // states.
                mDialog.setCanceledOnTouchOutside(false)
                mDialog.setCancelable(false)
                mDialog.show()
            } catch (e: Exception) {
                Log.d(TAG, "setAppUsageDialog: ")
            }

        }

        /**
         * Creates a loader for the ad unit id in the string resource and requests one native ad. A
         * loaded view replaces whatever the frame holds. A failed load hides the frame with GONE,
         * so it takes no space in the dialog.
         */
        fun NativeAdSmall(activity: Context, frameLayout: FrameLayout) {
            // Holds the ad currently shown. It lives in this call's closure, so only ads delivered
            // to this same listener are released when replaced.
            var nativeAd: MaxAd? = null
            try {
                val nativeAdLoader = MaxNativeAdLoader(
                    activity.getString(R.string.applovinNativeAd),
                    activity
                )
                nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
                    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                        // Release the previously shown ad before replacing it
                        if (nativeAd != null) {
                            nativeAdLoader.destroy(nativeAd)
                        }
                        nativeAd = ad
                        frameLayout.removeAllViews()
                        frameLayout.addView(nativeAdView)
                    }

                    override fun onNativeAdClicked(ad: MaxAd) {
                        // Optional click callback
                    }

                    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                        frameLayout.visibility = View.GONE
                    }
                })
                nativeAdLoader.loadAd()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
