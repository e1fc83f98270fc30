/*
 * Shows one fixed web page, addressed by GlobalVariable.QURBANI_RULES_URL, in a WebView with a
 * loading spinner. onCreate configures the toolbar and views, then loads the page if a network
 * connection exists and shows a no-internet dialog otherwise. The WebViewClient set in loadWebview
 * redirects every page-initiated navigation back to the same address and toggles the spinner
 * around each load. A main-frame error leads to a toast and a dialog that can relaunch this screen
 * or close it.
 */
package com.galvorio.tafsirabbasi.activities.feature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.ybq.android.spinkit.SpinKitView;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.global.Helper;
import com.galvorio.tafsirabbasi.global.ReusableMethods;

import jalvivo.tafsirassadi.english_unity.R;

public class QurbaniRulesActivity extends AppCompatActivity {

    private WebView webView;
    private SpinKitView spinKitView;
    private Context context;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qurbani_rules);

        //bind toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installs the toolbar as the action bar; the getSupportActionBar calls that follow rely
        // on this having run first.
        setSupportActionBar(toolbar);

        //keep the open screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Toolbar
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // back navigation
        //noinspection ConstantConditions
        getSupportActionBar().setTitle(getString(R.string.qurbani));


        //bind ui
        webView = findViewById(R.id.webview);
        spinKitView = findViewById(R.id.spin_kit);
        // The spinner is hidden until loadWebview starts a load, so it stays off in the offline
        // case.
        spinKitView.setVisibility(View.GONE);

        // Must be set before the connectivity check, because the no-internet dialog takes it and
        // the client's error toast uses it later.
        context = this;

        // check for internet
        if (Helper.isNetworkAvailable(this)) {
            loadWebview();
        } else {
            // Without a connection, loadWebview is skipped, no client is installed and nothing
            // loads.
            ReusableMethods.showNoInternetDialog(context, QurbaniRulesActivity.class);
        }

        // SHARED PREFERENCES
        SharedPreferences sharedPreferences = getSharedPreferences("", Context.MODE_PRIVATE);
        // A flag that was never stored reads as false and keeps the standard back arrow; true
        // switches to the white arrow.
        final boolean checkBoxValue = sharedPreferences.getBoolean("", false);
        if (checkBoxValue) {
            //noinspection ConstantConditions
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);

        } else {
            //noinspection ConstantConditions
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }
        // END SHARED PREFERENCES
    }

    /**
     * Shows the spinner, enables JavaScript and sets the client, then starts the load; setting the
     * client before loadUrl means the first page's callbacks already reach it.
     */
    private void loadWebview() {

        spinKitView.setVisibility(View.VISIBLE);

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels the navigation the page asked for, and the fixed rules
                // page is loaded in its place, so tapping a link only reloads the same page.
                view.loadUrl(GlobalVariable.QURBANI_RULES_URL);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Fires once per failed resource; only a failure of the page itself counts.
                if (!request.isForMainFrame()) {
                    return;
                }
                // Reached only for main-frame failures; the toast comes first, then a dialog that
                // can't be dismissed without choosing an action.
                Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                showPDFLoadingIssueDialog(QurbaniRulesActivity.this, QurbaniRulesActivity.class);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Fires for every load, including the forced reloads, so the spinner reappears
                // each time until onPageFinished hides it.
                spinKitView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                spinKitView.setVisibility(View.GONE);
            }
        });

        webView.loadUrl(GlobalVariable.QURBANI_RULES_URL);

    }


    /**
     * Shows a warning dialog with cancelling turned off, offering refresh or back. The confirm
     * handler casts context to Activity, so callers pass an Activity; destinationClass is the
     * screen that gets started.
     */
    public void showPDFLoadingIssueDialog(final Context context, final Class destinationClass) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);

        pDialog.getProgressHelper().setBarColor(R.color.colorPrimaryDark);
        pDialog.setTitleText(context.getString(R.string.loading_issue_title));
        pDialog.setContentText(context.getString(R.string.loading_issue_desc));
        pDialog.setCancelable(false);
        pDialog.setConfirmText(context.getString(R.string.refresh));
        pDialog.setConfirmClickListener(sDialog -> {
            // Replaces this screen with a new instance.
            Intent intent = new Intent(context, destinationClass);
            // Together with the zero transition below, this flag keeps the relaunch free of any
            // animation.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            ((Activity) context).overridePendingTransition(0, 0);
            context.startActivity(intent);
            // Ends this instance so the new one replaces it instead of stacking above it.
            finish();
        });
        pDialog.setCancelText(context.getString(R.string.back_prev));
        pDialog.setCancelClickListener(sDialog -> {

            // Back leaves the screen instead of returning to the failed page.
            finish();
        });
        pDialog.show();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including the toolbar's up arrow, closes the screen; true marks the event as
        // handled.
        finish();

        return true;
    }
}
