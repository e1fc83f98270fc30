/*
 * Wraps the Unity Ads SDK for banners, interstitials and rewarded ads. The constructor initialises
 * the SDK, and the placement ids start at fixed defaults until setAdUnit replaces them for later
 * loads. Banner methods create a 320x50 view, add it to the given container and load it. The
 * full-screen methods load and then show, and afterwards either report to a GlobalAdListener or
 * start a screen with a prepared intent. loadInterstitialAd and both loadRewardedAd overloads hold
 * the screen under a non-cancelable progress dialog until the load succeeds or fails.
 */
package com.galvorio.tafsirabbasi.global;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.LinearLayout;

import com.galvorio.tafsirabbasi.activities.Notification.NotificationDetailsActivity;
import com.galvorio.tafsirabbasi.activities.PdfReaderActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import jalvivo.tafsirassadi.english_unity.R;

public class Unity {

    /*Banner Ad*/
    public void loadBanner(Activity act,LinearLayout adContainerView){
        // The banner is built with whatever bannerId holds at this moment, so setAdUnit must run
        // first for a custom id to take effect. No listener is attached in this overload, so load
        // failures go unreported.
        BannerView bottomBanner = new BannerView(act,bannerId,
                new UnityBannerSize(320, 50));
        // Add the banner to your view hierarchy:
        adContainerView.addView(bottomBanner);
        // Finally, load a banner ad:
        bottomBanner.load();

    }
    /**
     * This overload forwards the loaded, clicked and failed events to globalAdListener. The
     * left-application and shown events are ignored.
     */
    public void loadBanner(Activity act,LinearLayout adContainerView,GlobalAdListener globalAdListener){
        BannerView bottomBanner = new BannerView(act,bannerId,
                new UnityBannerSize(320, 50));

        // Set the listener:
        bottomBanner.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {
                globalAdListener.onComplete();
            }

            @Override
            public void onBannerClick(BannerView bannerAdView) {
                globalAdListener.onClick();
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                globalAdListener.onError(errorInfo.errorMessage);
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }

            @Override
            public void onBannerShown(BannerView bannerAdView) {

            }


        });

        // Add the banner to your view hierarchy:
        adContainerView.addView(bottomBanner);

        // Finally, load a banner ad:
        bottomBanner.load();
    }

    /*Ad unit ids*/
    public void setAdUnit(String bannerId, String interstitialId, String rewardedId) {
        // All three ids are replaced together, so callers must pass every one. Only loads and
        // banners created after this call use the new values.
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.rewardedId = rewardedId;
    }

    /**
     * These default placement ids stay in use until setAdUnit is called.
     */
    private String bannerId="Banner_Android";
    private String interstitialId="Interstitial_Android";
    private String rewardedId="Rewarded_Android";
    /**
     * Only the callbacks in isLoadedInterstitialAd write this flag.
     */
    boolean isInsterestialAdsLoaded = false;

    /**
     * Each new Unity calls initialize again, using the game id from the unity_ad_id string
     * resource with test mode off. No initialization listener is passed, so success or failure is
     * not observed here.
     */
    public Unity(Activity act) {

        com.unity3d.ads.UnityAds.initialize(act,act.getString(R.string.unity_ad_id),false);
    }


    /*Book Display ad*/
    public void  LoadAndShowInterstitialAdBookIndexPageFragment(Activity act,String book_name,String bookID,String bookTag,String toolBartilte, String bookurl ){
        // The reader opens after the ad finishes or fails to show, or at once if the ad fails to
        // load; a failed load also requests a fresh background load. The reader gets the same
        // intent either way.
        Intent intent = new Intent(act, PdfReaderActivity.class);
        // The flag suppresses the transition animation when the reader opens after the ad.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(GlobalVariable.BOOK_ID_, bookID);
        intent.putExtra(GlobalVariable.BOOK_NAME_, book_name);
        intent.putExtra(GlobalVariable.BOOK_TAG_, bookTag);
        intent.putExtra(GlobalVariable.BOOK_URL_, bookurl);
        intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, toolBartilte);
        // The show call uses the placementId handed back by the load callback, not the field, so a
        // later setAdUnit cannot mismatch the two.
        com.unity3d.ads.UnityAds.load(interstitialId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                com.unity3d.ads.UnityAds.show(act, placementId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowError error, String message) {
                        act.startActivity(intent);
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState state) {
                        // The completion state is not checked, so a skipped ad opens the reader
                        // just as a fully watched one does.
                        act.startActivity(intent);
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {
                LoadInterstitialAd();
                act.startActivity(intent);
            }
        });
    }
    /*Notification Fragment display ad*/
    public void  LoadAndShowInterstitialAdNotificationFragment(Activity act,String title, String body,String feature_image,String external_link){
        // Unlike the book path, this intent has no no-animation flag. Its extras use the article
        // keys title and body plus feature_image and external_linK.
        Intent intent = new Intent(act , NotificationDetailsActivity.class);
        intent.putExtra(GlobalVariable.title, title);
        intent.putExtra(GlobalVariable.body, body);
        intent.putExtra(GlobalVariable.feature_image, feature_image);
        intent.putExtra(GlobalVariable.external_linK, external_link);
        // This follows the same load-then-show flow as the book method: the details screen opens
        // after the ad ends or fails to show, or at once if loading fails.
        com.unity3d.ads.UnityAds.load(interstitialId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                com.unity3d.ads.UnityAds.show(act, placementId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowError error, String message) {
                        act.startActivity(intent);
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState state) {
                        act.startActivity(intent);
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {
                LoadInterstitialAd();
                act.startActivity(intent);
            }
        });
    }
    /**
     * This only starts a background load. Both callbacks are empty, so its outcome is never
     * observed.
     */
    public void LoadInterstitialAd(){
        com.unity3d.ads.UnityAds.load(interstitialId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {

            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {

            }
        });
    }
    /**
     * Each call starts a fresh load whose callbacks record the outcome in isInsterestialAdsLoaded.
     * The value returned is the flag as it stands when the method returns.
     */
    public boolean isLoadedInterstitialAd(){
        com.unity3d.ads.UnityAds.load(interstitialId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                isInsterestialAdsLoaded = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {
                isInsterestialAdsLoaded=false;
            }
        });
        return isInsterestialAdsLoaded;
    }
    /**
     * The dialog is shown before the load and dismissed in both load callbacks, so it closes
     * whether or not an ad arrives. A show failure passes the SDK message to onError. onComplete
     * fires for any completion state.
     */
    public void loadInterstitialAd(Activity act,GlobalAdListener globalAdListener) {

        ProgressDialog pd = new ProgressDialog(act);
        pd.setMessage("Loading Ad...");
        pd.setCancelable(false);
        pd.show();

        com.unity3d.ads.UnityAds.load(interstitialId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {

                pd.dismiss();
                com.unity3d.ads.UnityAds.show(act, placementId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowError error, String message) {
                        globalAdListener.onError(message);
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                         globalAdListener.onClick();
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState state) {
                        globalAdListener.onComplete();
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {
                pd.dismiss();
                globalAdListener.onError(message);
            }
        });

    }

    /**
     * The dialog closes on either load outcome. All show callbacks are empty, so nothing about the
     * ad is reported back to the caller.
     */
    public void loadRewardedAd(Activity act) {

        ProgressDialog pd = new ProgressDialog(act);
        pd.setMessage("Loading Ad...");
        pd.setCancelable(false);
        pd.show();

        com.unity3d.ads.UnityAds.load(rewardedId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {

                pd.dismiss();
                com.unity3d.ads.UnityAds.show(act, placementId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowError error, String message) {
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState state) {
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {
              pd.dismiss();
            }
        });

    }
    /**
     * This mirrors loadInterstitialAd but uses rewardedId. onComplete fires for every completion
     * state, so the caller cannot tell a skipped ad from a finished one.
     */
    public void loadRewardedAd(Activity act, GlobalAdListener globalAdListener) {

        ProgressDialog pd = new ProgressDialog(act);
        pd.setMessage("Loading Ad...");
        pd.setCancelable(false);
        pd.show();

        com.unity3d.ads.UnityAds.load(rewardedId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {

                pd.dismiss();
                com.unity3d.ads.UnityAds.show(act, placementId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowError error, String message) {
                        globalAdListener.onError(message);
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                         globalAdListener.onClick();
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState state) {
                        globalAdListener.onComplete();
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {
                pd.dismiss();
                globalAdListener.onError(message);
            }
        });

    }

    /**
     * onComplete means a loaded banner on the banner path but a finished ad on the full-screen
     * paths. onError receives the SDK's message text.
     */
    public interface GlobalAdListener {
        void onComplete();
        void onClick();
        void onError(String error);
    }
}
