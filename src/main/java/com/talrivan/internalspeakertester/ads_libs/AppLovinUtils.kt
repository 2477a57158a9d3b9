/*
 * Wraps the AppLovin MAX SDK behind one object that shows banner and native ads and forwards
 * interstitial requests to a MaxInterstitialAdsHandler. setUp must run first, because it
 * initializes the SDK, creates the interstitial handler and opens the preferences that isPremium
 * reads. Each banner and native method checks the premium flag and hides its containers instead of
 * loading when it is set. Ad unit IDs come from appLovinIds at the moment each loader or handler
 * is created.
 */
package com.talrivan.internalspeakertester.ads_libs

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.NativeCustomAdViewBinding

object AppLovinUtils {
    /**
     * Stays null until setUp, so every interstitial call made earlier does nothing and never
     * invokes its callback.
     */
    private var interstitialAdsHandler: MaxInterstitialAdsHandler? = null
    /**
     * Stays null until setUp, in which case isPremium reports false and ads are loaded.
     */
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Interstitial IDs are copied into the handler during setUp, so they must be assigned before
     * it runs; banner and native IDs are read on every load.
     */
    val appLovinIds: AdLovinIDs = AdLovinIDs()
    /**
     * All messages, including normal events, are logged at error level.
     */
    private fun log(msg: String, e: Throwable? = null) = Log.e("appLovinUtils", msg, e)

    var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * The last full-screen native ad, kept so the next showNativeFullScreen call can destroy it
     * before loading another.
     */
    private var fullScreenAd: MaxAd? = null

    /**
     * The three count thresholds are passed unchanged to MaxInterstitialAdsHandler.getInstance,
     * which decides how they are applied.
     */
    fun setUp(
        context: Context,
        targetClick: Int = 4,
        targetScreenCount: Int = 2,
        targetTabChangeCount: Int = 2,
        testMediation: Boolean = false

    ) {
        log("setUp -> targetClick: $targetClick, targetScreenCount: $targetScreenCount")

        // The mediation provider is set on the SDK instance before initializeSdk is called.
        AppLovinSdk.getInstance(context).mediationProvider = "max"
        // The completion callback is empty, so nothing here waits for initialization to finish
        // before loading ads.
        AppLovinSdk.initializeSdk(context) { configuration: AppLovinSdkConfiguration? -> }

        interstitialAdsHandler = MaxInterstitialAdsHandler.getInstance(appLovinIds.interstitialId, appLovinIds.interstitialIdSplash, targetClick, targetScreenCount, targetTabChangeCount)

        sharedPreferences = context.getSharedPreferences("iap_app_rock", Context.MODE_PRIVATE)

        (context as? Activity)?.let { interstitialAdsHandler?.loadInterstitial(it) }
    }

    /**
     * Shows both containers, then loads into adContainer, replacing its children on success and
     * hiding both views on failure; premium users get both hidden immediately.
     */
    fun showNativeFullScreen(context: Context, adContainer: FrameLayout, rlAds: RelativeLayout) {
        val isPremium = isPremium()
        if (isPremium) {
            adContainer.visibility = View.GONE
            rlAds.visibility = View.GONE
            return
        } else {
            adContainer.visibility = View.VISIBLE
            rlAds.visibility = View.VISIBLE
        }


        // The loader and ad of an earlier call are destroyed before the loader is replaced.
        fullScreenAd?.let { nativeAdLoader?.destroy(it) }
        // The reference is cleared before the loader is destroyed, so a failed new load leaves no
        // stale ad to destroy next time.
        fullScreenAd = null
        nativeAdLoader?.destroy()
        nativeAdLoader = MaxNativeAdLoader(appLovinIds.nativeId, context)
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                super.onNativeAdLoaded(nativeAdView, ad)

                log("onNativeAdLoaded  $nativeAdView")
                fullScreenAd = ad

                adContainer.removeAllViews()
                adContainer.addView(nativeAdView)


            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                super.onNativeAdLoadFailed(adUnitId, error)

                log("onNativeAdLoadFailed  $adUnitId")
                // The views stay hidden until a later call makes them visible again.
                adContainer.visibility = View.GONE
                rlAds.visibility = View.GONE
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                super.onNativeAdClicked(ad)
                log("onNativeAdClicked  $ad")
            }

            override fun onNativeAdExpired(ad: MaxAd) {
                super.onNativeAdExpired(ad)

                log("onNativeAdExpired  $ad")
            }
        }
        )
        nativeAdLoader?.loadAd()
    }

    /**
     * Builds a fresh loader on each call without keeping a reference to it, so nothing here
     * destroys earlier ads.
     */
    fun showNativeAd(adContainer: FrameLayout, isFullScreen: Boolean? = false) {

        val isPremium = isPremium()
        if (isPremium) {
            adContainer.visibility = View.GONE
            return
        } else {
            adContainer.visibility = View.VISIBLE
        }
        val adLoader = MaxNativeAdLoader(appLovinIds.nativeId, adContainer.context)


        adLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // Both false and null take this branch, so only an explicit true keeps the
                // container's existing height.
                if (isFullScreen != true) {
                    val layoutParams = adContainer.layoutParams
                    // 300 dp becomes pixels via px, e.g. 600 px at density 2.0.
                    layoutParams.height = 300.px
                    adContainer.layoutParams = layoutParams
                }

                adContainer.removeAllViews()
                adContainer.addView(nativeAdView)


            }

            // Only logs the failure; the container stays visible and may be empty.
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                log("$adUnitId  $error")
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                log("$ad")

            }
        }
        )
        adLoader.loadAd()
    }

    /**
     * Fills the custom native layout from the ad's asset fields and replaces adLayout's children
     * with it.
     */
    private fun populateAds(nativeAd: MaxAd, adLayout: FrameLayout) {
        val binding = NativeCustomAdViewBinding.inflate(LayoutInflater.from(adLayout.context))

        val ad = nativeAd.nativeAd
        binding.tvBody.text = ad?.body
        binding.tvHeadline.text = ad?.title
        binding.tvAdvertiser.text = ad?.advertiser
        binding.btnAction.text = ad?.callToAction
        // The store label is filled with the call-to-action text, the same value as the button.
        binding.tvStore.text = ad?.callToAction

        // Prefer the icon drawable, fall back to its URI
        if (ad?.icon?.drawable == null) {
            binding.ivIcon.setImageURI(ad?.icon?.uri)
        } else {
            binding.ivIcon.setImageDrawable(ad?.icon?.drawable)
        }


        binding.mediaContent.setImageURI(ad?.mainImage?.uri)


        // The close button only hides the container; the ad view stays attached.
        binding.ivClose.setOnClickListener {
            adLayout.visibility = View.GONE

        }
        adLayout.apply {
            removeAllViews()
            addView(binding.root)
        }
    }

    /**
     * Maps view IDs in native_custom_ad_view_app to each native asset slot so the SDK can render
     * into that layout.
     */
    private fun createNativeAdView(context: Context): MaxNativeAdView {
        val binder: MaxNativeAdViewBinder =
            MaxNativeAdViewBinder.Builder(R.layout.native_custom_ad_view_app)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setStarRatingContentViewGroupId(R.id.star_rating_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build()

        return MaxNativeAdView(binder, context);


    }

    private fun isPremium(): Boolean {
        // Returns false when setUp has not run or the key is absent.
        return sharedPreferences?.getBoolean("is_premium", false) ?: false
    }

    /**
     * Like the methods below, this delegates to the handler and does nothing before setUp.
     */
    fun loadInterstitial(context: Activity) {

        interstitialAdsHandler?.loadInterstitial(context)

    }

    fun loadInterstitialSplash(context: Activity, callback: (() -> Unit)? = null) {

        interstitialAdsHandler?.loadInterstitialSplash(context, callback)

    }

    /**
     * If setUp has not run, the callback is never invoked, so callers must not rely on it to
     * continue.
     */
    fun showInterstitial(activity: Activity, callback: ((isLoaded: Boolean) -> Unit)? = null) {
        interstitialAdsHandler?.showInterstitial(activity, callback)
    }

    fun screenOpenCount(activity: Activity, callback: ((isLoaded: Boolean) -> Unit)? = null) {
        interstitialAdsHandler?.screenOpenCount(activity, callback)
    }

    fun tabChangeCount(activity: Activity, callback: ((isLoaded: Boolean) -> Unit)? = null) {
        interstitialAdsHandler?.tabChangeCount(activity, callback)
    }

    /**
     * Creates a new MaxAdView on each call and adds it to adContainer once it first loads.
     */
    fun loadBanner(adContainer: FrameLayout) {
        val isPremium = isPremium()
        if (isPremium) {
            adContainer.visibility = View.GONE
            return
        } else {
            adContainer.visibility = View.VISIBLE
        }
        val adView = MaxAdView(appLovinIds.bannerId, adContainer.context)


        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // Stretch to the width of the screen for banners to be fully functional
                val heightPx: Int = 50.px

                // Full width by 50 dp, e.g. 50 × 3.0 = 150 px on a density 3.0 screen.
                adView.layoutParams = FrameLayout.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    heightPx
                )

                // A refreshed banner calls back again with the view already in the container.
                if (adView.parent == null) adContainer.addView(adView)
            }

            // All other events are ignored; a failed load leaves the container visible but empty.
            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {}
            override fun onAdClicked(ad: MaxAd?) {}
            override fun onAdExpanded(ad: MaxAd?) {}
            override fun onAdCollapsed(ad: MaxAd?) {}
            override fun onAdDisplayed(ad: MaxAd?) {}
            override fun onAdHidden(ad: MaxAd?) {}
            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {}
        })

        adView.loadAd()

    }

    /**
     * Converts dp to pixels with the system display density, truncating toward zero, e.g. 50 at
     * density 2.625 gives 131.25, which becomes 131.
     */
    val Int.px: Int
        get() = (this * Resources.getSystem().displayMetrics.density).toInt()

}
