/*
 * A base activity that finds the screen's navigation controller and places full-screen ads in
 * front of navigation, alongside banner and native ads. Subclasses call setFragments() first to
 * resolve navController, and initInterstitial() or requestNewInterstitialAdmob() to start loading
 * an interstitial. The interstitial methods then either navigate or start an activity at once, or
 * show the ad and wait for its hidden or failed callback before doing so. Callers cannot pass a
 * callback; navigation happens inside each method. The shared OpenAds interstitial flag is raised
 * while an ad is on screen and cleared when it closes.
 */
package com.apps.update.software.update.update.software.apps.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.apps.update.software.update.update.software.apps.OpenAds
import com.apps.update.software.update.update.software.apps.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

open class BaseActivity : AppCompatActivity() {
    val isAdsShow = true
    var interstitialAdApplovin: MaxInterstitialAd? = null
    lateinit var adRequest: AdRequest
    private var nativeAdLoader : MaxNativeAdLoader? =null
    private var nativeAd : MaxAd?=null
    var isClickedFragment = 1
    var isClickedActivity = 1
    lateinit var navController: NavController
    var interstitialAdAdmob : InterstitialAd?=null


    var navHostFragmentHome: NavHostFragment? = null


    /**
     * Looks up the NavHostFragment in R.id.feature_container and keeps its controller. The `!!`
     * throws if the container holds no NavHostFragment, so call this after the layout is set and
     * before any method that navigates.
     */
    fun setFragments(){
        navHostFragmentHome =
            supportFragmentManager.findFragmentById(R.id.feature_container) as NavHostFragment?
        navController = navHostFragmentHome?.navController!!
    }

    /**
     * Navigates straight to the destination with no ad.
     */
    fun setFragments(fragmentID : Int){
        navController.navigate(fragmentID)

    }




    /**
     * Builds the AppLovin interstitial from the R.string.applovinInterstitial unit and the
     * activity. Its listener reloads after the ad is hidden, fails to load or fails to display.
     * The call at the end starts the first load. Later calls to setInterstitial replace this
     * listener with their own.
     */
    open fun initInterstitial()
    {
        interstitialAdApplovin = MaxInterstitialAd(resources.getString(R.string.applovinInterstitial),this)
        interstitialAdApplovin!!.setListener(object : MaxAdViewAdListener{
            override fun onAdExpanded(ad: MaxAd) {
                Log.e("TAGS_ADS","ADS EXPANDED")
            }

            override fun onAdCollapsed(ad: MaxAd) {
                Log.e("TAGS_ADS","ADS COLLAPSED")
            }

            override fun onAdLoaded(ad: MaxAd) {
                Log.e("TAGS_ADS","ADS LOADED")

            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.e("TAGS_ADS","ADS DISPLAYED")

            }

            override fun onAdHidden(ad: MaxAd) {
                Log.e("TAGS_ADS","ADS HIDDEN")
                reqNewInterstitial()
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.e("TAGS_ADS","ADS CLICKED")

            }

            // Each load failure asks for another load at once, with no delay or limit on retries.
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.e("TAGS_ADS","ADS AD FAILED")
                reqNewInterstitial()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Log.e("TAGS_ADS","ADS DISPLAYED FAILED")
                reqNewInterstitial()

            }


        })



        reqNewInterstitial()
    }


     /**
      * Starts an AppLovin interstitial load. If initInterstitial has not run, the `!!` throws a
      * NullPointerException, which is caught and logged, so nothing loads.
      */
     fun reqNewInterstitial() {
       try {
           interstitialAdApplovin!!.loadAd()

       }catch (e : Exception){
           Log.e("TAG","ADS ERROR")
       }
    }



    /**
     * Shows the AppLovin banner on displayed and starts auto-refresh. It hides the view and stops
     * refresh on load or display failure, and also if loading throws. The listener is attached
     * after loadAd() is called.
     */
    protected fun bannerAD(adView : MaxAdView)
    {


        try {
            if (isAdsShow)
            {
                adView.loadAd()
                adView.setListener(object : MaxAdViewAdListener{
                    override fun onAdLoaded(ad: MaxAd) {

                    }

                    override fun onAdDisplayed(ad: MaxAd) {
                        adView.visibility = View.VISIBLE
                        adView.startAutoRefresh()

                    }

                    override fun onAdHidden(ad: MaxAd) {

                    }

                    override fun onAdClicked(ad: MaxAd) {
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        adView.visibility = View.GONE
                        adView.stopAutoRefresh()
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        adView.visibility =View.GONE
                        adView.stopAutoRefresh()
                    }

                    override fun onAdExpanded(ad: MaxAd) {

                    }

                    override fun onAdCollapsed(ad: MaxAd) {

                    }


                })



            }
            else {
                adView.visibility = View.GONE
                adView.stopAutoRefresh()
            }

        }catch (e : Exception){
            e.printStackTrace()
            adView.visibility = View.GONE
            adView.stopAutoRefresh()
        }

    }

    /**
     * With a ready ad, navigation waits until the ad is hidden or fails to show; otherwise it
     * happens at once. OpenAds is flagged true while the interstitial is on screen and false once
     * it is hidden or has failed.
     */
    fun setInterstitial(fragmentID: Int){
        if(isAdsShow) {
            try {
                // If initInterstitial has not run, the `!!` throws here. The catch below then
                // navigates at once, so no ad is needed for navigation to work.
                if (interstitialAdApplovin!!.isReady()) {
                    interstitialAdApplovin!!.showAd()
                    OpenAds.setInterstitialShowing(true)
                } else {
                    navController.navigate(fragmentID)
                }
                // The listener is set on every call, whether or not an ad was shown, and it
                // captures this fragmentID. It replaces the listener from initInterstitial, and
                // its onAdLoadFailed is empty. After the first call, a failed load is not retried
                // until the next hide, display failure or call here.
                interstitialAdApplovin!!.setListener(object : MaxAdListener{
                    override fun onAdLoaded(ad: MaxAd) {

                    }

                    override fun onAdDisplayed(ad: MaxAd) {

                    }

                    // Navigates first, clears the showing flag, then requests the next ad, so the
                    // destination appears as the ad closes.
                    override fun onAdHidden(ad: MaxAd) {
                        navController.navigate(fragmentID)
                        OpenAds.setInterstitialShowing(false)
                        reqNewInterstitial()
                    }

                    override fun onAdClicked(ad: MaxAd) {

                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {

                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        navController.navigate(fragmentID)
                        OpenAds.setInterstitialShowing(false)
                        reqNewInterstitial()
                    }

                })


                // A new load is requested on every call, even right after showAd() or after
                // navigating without an ad.
                reqNewInterstitial()
            } catch (e: Exception) {
                // Any exception in the ad path falls back to plain navigation, so the user is
                // never left on the current screen.
                navController.navigate(fragmentID)
            }
        } else{
            navController.navigate(fragmentID)
        }
    }


    /**
     * Delegates to setInterstitial when ads are on, so its navigation timing applies.
     */
    fun setFragmentWithAds(fragmentID: Int){
        if (isAdsShow){
            setInterstitial(fragmentID)
        }
        else{
            navController.navigate(fragmentID)
        }
    }

    /**
     * Same flow as the fragment overload, but the activity starts after the ad is hidden or fails
     * to show, or at once when no ad is ready.
     */
    fun setInterstitial(context : Context,intent: Intent){
        if(isAdsShow) {
            try {
                if (interstitialAdApplovin!!.isReady()) {
                    interstitialAdApplovin!!.showAd()
                    OpenAds.setInterstitialShowing(true)
                } else {
                    context.startActivity(intent)
                }
                // Captures the given context and intent. When the ad later closes or fails, that
                // intent is started from that context.
                interstitialAdApplovin!!.setListener(object : MaxAdListener{
                    override fun onAdLoaded(ad: MaxAd) {

                    }

                    override fun onAdDisplayed(ad: MaxAd) {

                    }

                    // Here the flag is cleared before the activity starts, the reverse of the
                    // fragment overload's order.
                    override fun onAdHidden(ad: MaxAd) {
                        OpenAds.setInterstitialShowing(false)
                        context.startActivity(intent)
                        reqNewInterstitial()
                    }

                    override fun onAdClicked(ad: MaxAd) {

                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {

                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        OpenAds.setInterstitialShowing(false)
                        context.startActivity(intent)
                        reqNewInterstitial()
                    }

                })

                reqNewInterstitial()
            } catch (e: Exception) {
                // Starts the activity anyway when the ad path throws.
                context.startActivity(intent)
            }
        } else{
            context.startActivity(intent)
        }
    }


    /**
     * Entry point for an activity launch behind an AppLovin interstitial. It delegates to
     * setInterstitial(context, intent).
     */
    fun showAdsApplovin(context: Context,intent: Intent ){
        if (isAdsShow){
            setInterstitial(context, intent)
        }
        else{
            context.startActivity(intent)
        }
    }



     /**
      * Loads an AdMob interstitial from R.string.interstitial with a request built on each call.
      * The load is asynchronous. On success, interstitialAdAdmob holds the ad; on failure it is
      * set to null, and setInterstitialWithAdmob treats null as "no ad ready".
      */
     fun requestNewInterstitialAdmob(){
         val  adRequest = AdRequest.Builder().build()


         InterstitialAd.load(
            this, getString(R.string.interstitial), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAdAdmob = ad
                    Log.i("TAG", "onAdLoaded")

                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.i("TAG", adError.message)
                    interstitialAdAdmob = null

                }
            }
        )
    }

    /**
     * Navigation waits for onAdDismissedFullScreenContent, or onAdFailedToShowFullScreenContent,
     * when an ad is shown; with no loaded ad it happens at once.
     */
    fun setInterstitialWithAdmob(fragmentID: Int){
        try {
            if(isAdsShow) {
                // The null check is the only readiness test. It passes once onAdLoaded has stored
                // an ad and before onAdShowedFullScreenContent clears it.
                if (interstitialAdAdmob != null) {
                    interstitialAdAdmob!!.show(this)
                    OpenAds.setInterstitialShowing(true)
                    // The callback is attached after show() and captures fragmentID, so each call
                    // sets its own destination.
                    interstitialAdAdmob!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            OpenAds.setInterstitialShowing(false)
                            navController.navigate(fragmentID)
                            requestNewInterstitialAdmob()
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Clearing the field once the ad is on screen means the same ad cannot
                            // be shown twice. The next call navigates without an ad until
                            // requestNewInterstitialAdmob loads a new one.
                            interstitialAdAdmob = null

                        }

                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            OpenAds.setInterstitialShowing(false)
                            // Navigates, then starts loading the next AdMob ad for the following
                            // call.
                            navController.navigate(fragmentID)
                            requestNewInterstitialAdmob()
                        }
                    })

                } else {
                    navController.navigate(fragmentID)
                }
            }

        } catch (e : Exception){
            navController.navigate(fragmentID)
        }

    }

    /**
     * Each call creates a new AppLovin native loader for the R.string.applovinNativeAd unit. It
     * fills frameLayout on success and hides it on failure. The loaded ad is kept in nativeAd so
     * that the next load can release it.
     */
    open fun NativeAdSmall(activity: Activity,frameLayout: FrameLayout) {
        try {
            nativeAdLoader =
                MaxNativeAdLoader(resources.getString(R.string.applovinNativeAd), this)
            if (isAdsShow) {
                nativeAdLoader!!.setNativeAdListener(object : MaxNativeAdListener() {
                    override fun onNativeAdLoaded(
                        nativeAdView: MaxNativeAdView?,
                        ad: MaxAd
                    ) {
                        // Clean up any pre-existing native ad to prevent memory leaks.
                        if (nativeAd != null) {
                            // The earlier ad is destroyed through the current loader, which may be
                            // a newer loader than the one that loaded it, since each call replaces
                            // nativeAdLoader.
                            nativeAdLoader!!.destroy(nativeAd)
                        }

                        // Save ad for cleanup.
                        nativeAd = ad

                        // Add ad view to view, showing the container a failed earlier load hid.
                        frameLayout.removeAllViews()
                        frameLayout.addView(nativeAdView)
                        frameLayout.visibility = View.VISIBLE
                    }

                    override fun onNativeAdLoadFailed(
                        adUnitId: String,
                        error: MaxError
                    ) {
                        // The container is hidden on failure; a later success shows it again.
                        frameLayout.visibility = View.GONE

                    }

                    override fun onNativeAdClicked(ad: MaxAd) {
                        // Optional click callback.
                    }
                })
                nativeAdLoader!!.loadAd()
            } else {
                frameLayout.visibility = View.GONE
            }
        }
        catch (e : Exception){
            // Exceptions are only printed, so frameLayout keeps whatever visibility it had.
            e.printStackTrace()

        }


    }





}
