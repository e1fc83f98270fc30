// Stand-in for the Unity Ads SDK: initialize() marks it ready; load() then marks a placement
// loaded (without an active network there is no fill), and show() of a loaded placement starts and
// completes it. No ads are shown here.
// Every callback is posted to the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum UnityAdsLoadError { NOT_INITIALIZED, NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    private static boolean ready;
    private static Context app;
    private static final Set<String> loaded = new HashSet<>();

    /**
     * gameId and testMode are ignored and initialization always succeeds, unlike the SDK, where it
     * can fail.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {
        ready = true;
        app = context.getApplicationContext();
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (!ready) {
            post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NOT_INITIALIZED,
                    "Unity Ads is not initialized"));
        } else if (isOnline()) {
            loaded.add(placementId);
            post(() -> listener.onUnityAdsAdLoaded(placementId));
        } else {
            post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill"));
        }
    }

    private static boolean isOnline() {
        NetworkInfo network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (loaded.remove(placementId)) {
            post(() -> {
                listener.onUnityAdsShowStart(placementId);
                listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            });
        } else {
            post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY,
                    "Placement " + placementId + " is not loaded"));
        }
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
