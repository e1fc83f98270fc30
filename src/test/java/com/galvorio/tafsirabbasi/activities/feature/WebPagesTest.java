package com.galvorio.tafsirabbasi.activities.feature;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galvorio.tafsirabbasi.RobolectricCase;
import com.galvorio.tafsirabbasi.global.GlobalVariable;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Masla, Qurbani, Salat rules, Sirat and the generic page viewer. */
public class WebPagesTest extends RobolectricCase {

    @Test
    public void eachPageLoadsItsUrlUnderItsTitleWithTheSpinner() {
        Class<?>[] screens = {MaslaMasyelActivity.class, QurbaniRulesActivity.class,
                SalatRulesActivity.class, SirateRasulActivity.class};
        String[] urls = {GlobalVariable.MASALA_MASAYEL, GlobalVariable.QURBANI_RULES_URL,
                GlobalVariable.SALAT_RULES_URL, GlobalVariable.SERAT_RASUL};
        int[] titles = {R.string.masala, R.string.qurbani, R.string.salat, R.string.rasulullah_life};
        for (int i = 0; i < screens.length; i++) {
            AppCompatActivity page = start(screens[i].asSubclass(AppCompatActivity.class));
            assertLoads(page, string(titles[i]), urls[i]);
        }

        Intent generic = wordMeaningPage();
        assertLoads(start(QuranWordMeaningActivity.class, generic), "Word meaning", GlobalVariable.QURAN_WORDS);
    }

    @Test
    public void withoutNetworkNothingLoadsAndTheDialogRefreshesTheScreen() {
        noNetwork();
        MaslaMasyelActivity page = start(MaslaMasyelActivity.class);

        assertNull(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.spin_kit).getVisibility());
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.no_internet), dialog.getTitleText());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(MaslaMasyelActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loadErrorShowsTheToastAndTheLoadingIssueDialog() {
        SirateRasulActivity page = start(SirateRasulActivity.class);
        WebView webView = page.findViewById(R.id.webview);
        shadowOf(webView).getWebViewClient().onReceivedError(webView, null, null);

        assertEquals(string(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(string(R.string.loading_issue_title), dialog.getTitleText());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(SirateRasulActivity.class.getName(), nextStarted().getComponent().getClassName());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageViewerRefreshKeepsItsTitleAndUrl() {
        Intent generic = wordMeaningPage();
        QuranWordMeaningActivity page = start(QuranWordMeaningActivity.class, generic);
        WebView webView = page.findViewById(R.id.webview);
        shadowOf(webView).getWebViewClient().onReceivedError(webView, null, null);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertLoads(start(QuranWordMeaningActivity.class, nextStarted()), "Word meaning", GlobalVariable.QURAN_WORDS);

        noNetwork();
        start(QuranWordMeaningActivity.class, generic);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent refreshed = nextStarted();
        assertEquals("Word meaning", refreshed.getStringExtra(GlobalVariable.toolbar_title));
        assertEquals(GlobalVariable.QURAN_WORDS, refreshed.getStringExtra(GlobalVariable.web_url));
    }

    private static Intent wordMeaningPage() {
        return new Intent(RuntimeEnvironment.getApplication(), QuranWordMeaningActivity.class)
                .putExtra(GlobalVariable.toolbar_title, "Word meaning")
                .putExtra(GlobalVariable.web_url, GlobalVariable.QURAN_WORDS);
    }

    private static void noNetwork() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void assertLoads(AppCompatActivity page, String title, String url) {
        assertEquals(title, page.getSupportActionBar().getTitle().toString());
        WebView webView = page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        View spinner = page.findViewById(R.id.spin_kit);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, spinner.getVisibility());
    }
}
