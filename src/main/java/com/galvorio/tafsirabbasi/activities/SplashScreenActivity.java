/*
 * Runs the launch screen. It goes fullscreen, then either sends the user to HomeActivity after a
 * two-second delay or, when isEuUser matches the SIM or locale country, settles ad consent first.
 * The consent path asks the consent SDK for the stored status. An unknown status loads and shows a
 * consent form, personalised consent continues home, and a non-personalised or other outcome
 * raises a bottom dialog that can rerun the consent check or close the app. A failed status
 * request or form load shows a dialog that offers to relaunch this screen or exit the process.
 * onCreate also creates the shared Unity ad helper in GlobalVariable.
 */
package com.galvorio.tafsirabbasi.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.global.Unity;

import jalvivo.tafsirassadi.english_unity.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Set by displayconsentform; onConsentLoadClick and onConsentShowClick need it to be non-null.
     */
    ConsentForm form;
    /**
     * Registered with the consent SDK as a test device before every status request.
     */
    String deviceID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spash_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        hideToolbar();
        // Navigation to HomeActivity is always posted through a Handler, so it runs only after
        // onCreate returns and after the Unity helper below exists.
        if (isEuUser(this)) {
            getconcentStatus();
        } else {
            gotoHomePage();
        }
        // Created on every launch of this screen, including a Refresh relaunch, and shared through
        // GlobalVariable with the notification list.
        GlobalVariable.unity = new Unity(this);
    }

    /**
     * Country check for the consent flow. For example, a SIM country of "de" becomes "DE" and
     * matches. With no telephony service or no SIM value, the default locale's country is used
     * instead. The list holds the EU members plus GB, CH, NO, IS and LI.
     */
    public static boolean isEuUser(final Context context) {
        final List<String> europeanUnionCountries = Arrays.asList("BE", "GR", "LT", "PT", "BG", "ES", "LU", "RO", "CZ", "FR", "HU", "SI", "DK", "HR", "MT", "SK", "DE", "IT", "NL", "FI", "EE", "CY", "AT", "SE", "IE", "LV", "PL", "GB",
                "CH", "NO", "IS", "LI");

        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = null;
        if (telephonyManager != null) {
            countryCodeValue = telephonyManager.getSimCountryIso();
        }
        if (countryCodeValue == null) {
            countryCodeValue = Locale.getDefault().getCountry();
        }
        return europeanUnionCountries.contains(countryCodeValue.toUpperCase());
    }

    private void getconcentStatus() {

        // The test-device and debug-geography settings are applied on each call, before the status
        // request they affect.
        ConsentInformation.getInstance(this).addTestDevice(deviceID);
        ConsentInformation.getInstance(this).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);

        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};
        // The result decides between going home, showing the form or showing the reopen dialog; a
        // failure shows the connection dialog.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // A request from outside the EEA needs no consent and goes straight home.
                boolean inEEA = ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown();
                if (inEEA) {
                    switch (consentStatus) {
                        case UNKNOWN:
                            displayconsentform();
                            break;
                        case PERSONALIZED:
                            gotoHomePage();
                            break;
                        case NON_PERSONALIZED:
                            // Non-personalised consent does not continue on its own; the user must
                            // reopen consent or close the app.
                            gdrpReOpen();
                            break;
                    }
                } else {
                    gotoHomePage();
                }

            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                showInternetConnectionAlertDialog();
            }
        });
    }

    private void displayconsentform() {

        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://publisher.example/privacy-policy/");

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Building only prepares the form. load fetches it and onConsentFormLoaded then shows it,
        // so show must wait until loading finishes.
        form = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        form.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // An ad-free preference or an unknown status allows no personalised ads
                        // either, so it gets the same reopen dialog as non-personalised.
                        switch (consentStatus) {
                            case PERSONALIZED:
                                gotoHomePage();
                                break;
                            case NON_PERSONALIZED:
                            default:
                                gdrpReOpen();
                                break;
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // A form that fails to load is handled as a connectivity problem.
                        showInternetConnectionAlertDialog();
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();
        form.load();
    }

    /**
     * Both need displayconsentform to have built form first; otherwise form is null.
     */
    public void onConsentLoadClick() {
          form.load();
    }
    public void onConsentShowClick() {
        form.show();
    }
    /**
     * Not cancelable, so back or taps outside cannot dismiss it. Open reruns the status request,
     * which shows this dialog again if the stored status is still non-personalised. Close App
     * finishes only this activity.
     */
    void gdrpReOpen(){
        final SweetAlertDialog gDRPReOpen = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        gDRPReOpen.getProgressHelper().setBarColor(R.color.colorPrimaryDark);
        Window gdprwindow = gDRPReOpen.getWindow();
        WindowManager.LayoutParams wlp = gdprwindow.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // Clears only the dim bit and leaves the other window flags as they were, so the screen
        // behind stays undimmed while the dialog sits at the bottom.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        gdprwindow.setAttributes(wlp);
        gDRPReOpen.setTitleText(getString(R.string.gdrp_header));
        gDRPReOpen.setContentText(getString(R.string.grdp_body));
        gDRPReOpen.setConfirmText("Open");
        gDRPReOpen.setCancelable(false);
        gDRPReOpen.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(final SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
                getconcentStatus();
            }


        }).setCancelButton("Close App", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
                finish();
            }
        });
        gDRPReOpen.show();
    }
    /**
     * Hides the status bar with both the window flag and the system UI visibility flag.
     */
    void hideToolbar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }
    void showInternetConnectionAlertDialog() {

        final SweetAlertDialog InternetConnection = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        InternetConnection.getProgressHelper().setBarColor(R.color.colorPrimaryDark);
        Window internetw = InternetConnection.getWindow();
        WindowManager.LayoutParams wlp = internetw.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        internetw.setAttributes(wlp);
        InternetConnection.setTitleText("Internet is not connected");
        InternetConnection.setContentText("Please connect to internet and refresh.");
        InternetConnection.setConfirmText("Refresh");
        InternetConnection.setCancelable(false);
        InternetConnection.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(final SweetAlertDialog sDialog) {

                sDialog.dismissWithAnimation();
                // Refresh replaces this activity with a fresh copy.
                Intent intent = new Intent(SplashScreenActivity.this, SplashScreenActivity.class);
                startActivity(intent);
                finish();
            }


        }).setCancelButton("Close App", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
                // Close App first brings up the launcher, then finishes every activity in this
                // task affinity and this one, and finally ends the process.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startMain);
                finishAffinity();
                finish();
                System.exit(0);

            }
        });

        InternetConnection.show();
    }

    /**
     * The no-argument Handler posts to the calling thread's looper and runs the switch 2000 ms
     * later. finish removes the splash so that back from home does not return to it.
     */
    void gotoHomePage() {
        int SPLASH_TIME_OUT = 2000;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent homeIntent = new Intent(SplashScreenActivity.this, HomeActivity.class);
                startActivity(homeIntent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
