/*
 * Keeps one AppLovin MAX app-open ad loaded and shows it when any of the application's activities
 * starts. Construction registers the instance for activity lifecycle callbacks and as the ad's
 * listener, then starts the first load; each hide or display failure starts the next load.
 */
package com.apps.update.software.update.update.software.apps

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd

/**
 * Loads an AppLovin app-open ad and shows it when one of the app's activities comes to the
 * foreground, unless an interstitial is on screen.
 */
class OpenAds(application: Application) : Application.ActivityLifecycleCallbacks, MaxAdListener {
    private val appOpenAd = MaxAppOpenAd(application.getString(R.string.applovinAppOpen), application)

    companion object {
        // Shared through the companion by every instance; once set true, onActivityStarted shows
        // nothing until a caller sets it back to false.
        private var isInterstitialShowing = false

        @JvmStatic
        fun setInterstitialShowing(showing: Boolean) {
            isInterstitialShowing = showing
        }
    }

    init {
        application.registerActivityLifecycleCallbacks(this)
        appOpenAd.setListener(this)
        appOpenAd.loadAd()
    }

    override fun onActivityStarted(activity: Activity) {
        // isReady is false while a load is still pending or after a load has failed, so such a
        // start simply passes without an ad.
        if (!isInterstitialShowing && appOpenAd.isReady()) appOpenAd.showAd()
    }

    override fun onAdHidden(ad: MaxAd) = appOpenAd.loadAd()
    override fun onAdLoaded(ad: MaxAd) {}
    override fun onAdDisplayed(ad: MaxAd) {}
    override fun onAdClicked(ad: MaxAd) {}
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = appOpenAd.loadAd()
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
