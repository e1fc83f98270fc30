// Stand-in for the Google consent SDK's consent information: the status chosen in the consent
// form is kept in the context's SharedPreferences (UNKNOWN until chosen). The request fails without
// an active network. Without a location service the request location is unknown, so it counts as
// in the EEA.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static final String KEY_STATUS = "consent_status";
    private final Context context;
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new object on each call, unlike the SDK's singleton; the status is still shared
     * because it lives in SharedPreferences.
     */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /** No consent server here, so test devices are not treated differently. */
    public void addTestDevice(String deviceId) {
    }

    /** Every request already counts as in the EEA (location unknown). */
    public void setDebugGeography(DebugGeography geography) {
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        ConsentStatus status = ConsentStatus.valueOf(preferences.getString(KEY_STATUS, ConsentStatus.UNKNOWN.name()));
        if (isOnline(context)) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(status));
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToUpdateConsentInfo("No network"));
        }
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    static boolean isOnline(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString(KEY_STATUS, status.name()).apply();
    }
}
