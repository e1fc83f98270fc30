// Stand-in for the Google consent SDK's consent form: an AlertDialog listing the options the
// builder enabled (personalized ads, non-personalized ads, ad-free, in that order). The chosen
// ads status is saved; ad-free leaves the status UNKNOWN and reports userPrefersAdFree. Loading
// fails without an active network.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;
    private final List<String> labels = new ArrayList<>();
    private final List<ConsentStatus> choices = new ArrayList<>();

    private ConsentForm(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        if (builder.personalized) {
            addChoice("Personalized ads", ConsentStatus.PERSONALIZED);
        }
        if (builder.nonPersonalized) {
            addChoice("Non-personalized ads", ConsentStatus.NON_PERSONALIZED);
        }
        if (builder.adFree) {
            addChoice("Ad-free", ConsentStatus.UNKNOWN);
        }
    }

    private void addChoice(String label, ConsentStatus status) {
        labels.add(label);
        choices.add(status);
    }

    public void load() {
        if (ConsentInformation.isOnline(context)) {
            new Handler(Looper.getMainLooper()).post(listener::onConsentFormLoaded);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormError("No network"));
        }
    }

    /**
     * Shows the dialog even if load() was never called or failed, whereas the consent SDK's form
     * reports an error through onConsentFormError when it is not loaded.
     */
    public void show() {
        listener.onConsentFormOpened();
        new AlertDialog.Builder(context)
                .setTitle("Ad consent")
                .setCancelable(false)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> choose(choices.get(which)))
                .show();
    }

    private void choose(ConsentStatus status) {
        boolean adFree = status == ConsentStatus.UNKNOWN;
        if (!adFree) {
            ConsentInformation.getInstance(context).setConsentStatus(status);
        }
        listener.onConsentFormClosed(status, adFree);
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;
        private boolean personalized;
        private boolean nonPersonalized;
        private boolean adFree;

        /** The privacy policy is not shown by the stand-in form. */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public Builder withAdFreeOption() {
            adFree = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
