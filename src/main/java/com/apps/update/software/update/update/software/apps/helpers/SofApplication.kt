/*
 * Initializes the two ad SDKs and the app-open ad helper when the process starts, after MultiDex
 * has been installed.
 */
package com.apps.update.software.update.update.software.apps.helpers

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.multidex.MultiDex

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.apps.update.software.update.update.software.apps.OpenAds
import com.google.android.gms.ads.MobileAds

class SofApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // The mediation provider is set on the instance before initializeSdk, so initialization
        // uses it.
        AppLovinSdk.getInstance(this).setMediationProvider("max")
        AppLovinSdk.initializeSdk(
            this
        ) { configuration: AppLovinSdkConfiguration? ->
            Log.d("TAG", "ADS INIT ")
        }
        MobileAds.initialize(this) { initializationStatus ->
            Log.e(
                "TAG",
                "Loaded Ads"
            )
        }
        OpenAds(this)
    }

    /**
     * attachBaseContext runs before onCreate, so the secondary dex files are loaded before any SDK
     * class is touched.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
