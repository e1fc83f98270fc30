/*
 * Drives the four fixed web-page screens and the generic page viewer through loading, a missing
 * network and load errors. Each screen is started, and the test reads its action bar title and its
 * WebView's last loaded URL. The registered WebViewClient is then called by hand with
 * onPageFinished or onReceivedError to move the page through its life cycle. The error and
 * no-network dialogs either restart the same screen with the same extras or only finish it. The
 * private helpers build the viewer's intent and a request object, and hold the shared load and
 * no-error checks.
 */
package com.galvorio.tafsirabbasi.activities.feature;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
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

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Masla, Qurbani, Salat rules, Sirat and the generic page viewer. */
public class WebPagesTest extends RobolectricCase {

    @Test
    public void eachPageLoadsItsUrlUnderItsTitleWithTheSpinner() {
        // The screens, urls and titles arrays run in parallel: index i of each belongs to the same
        // screen, so changing the order of one needs the same change in the other two.
        Class<?>[] screens = {MaslaMasyelActivity.class, QurbaniRulesActivity.class,
                SalatRulesActivity.class, SirateRasulActivity.class};
        String[] urls = {GlobalVariable.MASALA_MASAYEL, GlobalVariable.QURBANI_RULES_URL,
                GlobalVariable.SALAT_RULES_URL, GlobalVariable.SERAT_RASUL};
        int[] titles = {R.string.masala, R.string.qurbani, R.string.salat, R.string.rasulullah_life};
        for (int i = 0; i < screens.length; i++) {
            AppCompatActivity page = start(screens[i].asSubclass(AppCompatActivity.class));
            assertLoads(page, string(titles[i]), urls[i]);
        }

        // The generic viewer takes its title and URL from the intent extras, so it is checked
        // against the values that wordMeaningPage puts in.
        Intent generic = wordMeaningPage();
        assertLoads(start(QuranWordMeaningActivity.class, generic), "Word meaning", GlobalVariable.QURAN_WORDS);
    }

    @Test
    public void withoutNetworkNothingLoadsAndTheDialogRefreshesTheScreen() {
        // With the network off, the screen must load no URL, hide the spinner and show the
        // no-internet dialog.
        noNetwork();
        MaslaMasyelActivity page = start(MaslaMasyelActivity.class);

        assertNull(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.spin_kit).getVisibility());
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.no_internet), dialog.getTitleText());
        // The confirm button starts the same activity class again and finishes the current one,
        // which refreshes the screen.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(MaslaMasyelActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void loadErrorShowsTheToastAndTheLoadingIssueDialog() {
        SirateRasulActivity page = start(SirateRasulActivity.class);
        WebView webView = page.findViewById(R.id.webview);
        // A main-frame request makes the error count as a failure of the page itself, which must
        // raise both the toast and the loading-issue dialog.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(true), null);

        assertEquals(string(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(string(R.string.loading_issue_title), dialog.getTitleText());
        // Cancel only finishes the screen, and a null from nextStarted shows that no refresh was
        // started.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertTrue(page.isFinishing());
        assertNull(nextStarted());

        // The confirm path needs a new screen because the first one is already finishing.
        page = start(SirateRasulActivity.class);
        webView = page.findViewById(R.id.webview);
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(true), null);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(SirateRasulActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFailedImageOrScriptLeavesTheLoadedPageAlone() {
        // An error for a sub-resource, request(false), must show neither a toast nor a dialog on
        // any of the five screens.
        Class<?>[] screens = {MaslaMasyelActivity.class, QurbaniRulesActivity.class,
                SalatRulesActivity.class, SirateRasulActivity.class};
        for (Class<?> screen : screens) {
            assertNoErrorShown(start(screen.asSubclass(AppCompatActivity.class)));
        }
        assertNoErrorShown(start(QuranWordMeaningActivity.class, wordMeaningPage()));
    }

    @Test
    public void pageViewerRefreshKeepsItsTitleAndUrl() {
        Intent generic = wordMeaningPage();
        QuranWordMeaningActivity page = start(QuranWordMeaningActivity.class, generic);
        WebView webView = page.findViewById(R.id.webview);
        // After an error and a confirm, the restart intent is passed straight back to start, to
        // show that the refreshed viewer has the same title and URL.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(true), null);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(page.isFinishing());
        assertLoads(start(QuranWordMeaningActivity.class, nextStarted()), "Word meaning", GlobalVariable.QURAN_WORDS);

        // A refresh from the no-network dialog must also copy the toolbar_title and web_url extras
        // into the new intent.
        noNetwork();
        page = start(QuranWordMeaningActivity.class, generic);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(page.isFinishing());
        Intent refreshed = nextStarted();
        assertEquals("Word meaning", refreshed.getStringExtra(GlobalVariable.toolbar_title));
        assertEquals(GlobalVariable.QURAN_WORDS, refreshed.getStringExtra(GlobalVariable.web_url));
    }

    private static Intent wordMeaningPage() {
        return new Intent(RuntimeEnvironment.getApplication(), QuranWordMeaningActivity.class)
                .putExtra(GlobalVariable.toolbar_title, "Word meaning")
                .putExtra(GlobalVariable.web_url, GlobalVariable.QURAN_WORDS);
    }

    /**
     * The check reads the latest toast and dialog, so it only holds if none was shown earlier in
     * the same test.
     */
    private static void assertNoErrorShown(AppCompatActivity page) {
        WebView webView = page.findViewById(R.id.webview);
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(false), null);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
    }

    /** A request for the page itself, or for an image or script on it. */
    private static WebResourceRequest request(boolean forMainFrame) {
        // Only getUrl and isForMainFrame depend on the flag, and the other methods describe a
        // plain GET with no redirect, no gesture and no headers.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                // The main-frame request points at the SERAT_RASUL page, and the other request
                // points at an image on another host.
                return Uri.parse(forMainFrame ? GlobalVariable.SERAT_RASUL : "https://example.org/picture.png");
            }

            @Override
            public boolean isForMainFrame() {
                return forMainFrame;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    private static void assertLoads(AppCompatActivity page, String title, String url) {
        // getTitle returns a CharSequence, so it is turned into a String before the comparison.
        assertEquals(title, page.getSupportActionBar().getTitle().toString());
        WebView webView = page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        View spinner = page.findViewById(R.id.spin_kit);
        // The spinner must stay visible while the page loads and must be gone once onPageFinished
        // is called for the same URL.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, spinner.getVisibility());
    }
}
