/*
 * Shows one fixed remote page in a WebView, with a spinner visible while a page loads, but only
 * when the network check passes; otherwise it opens the shared no-internet dialog instead. The web
 * client keeps the view on that page and reacts to a failure of the main page with a toast and a
 * warning dialog. The dialog's Refresh button restarts this activity and its Back button closes
 * it. The toolbar's up arrow icon follows a stored night-mode flag.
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

public class SirateRasulActivity extends AppCompatActivity {
    /**
     * Read by the error toast inside the web client, so it must be set before any page can load.
     */
    private Context context;
    private WebView webView;
    private SpinKitView spinKitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masla_masyel);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.rasulullah_life));

        //initialiazing..
        webView = findViewById(R.id.webview);
        spinKitView = findViewById(R.id.spin_kit);
        // Hidden until loading starts, so it stays hidden when there is no network and no page is
        // requested.
        spinKitView.setVisibility(View.GONE);
        // Assigned before loadWebview below, since the client's error handler uses this field.
        context = this;

        // Offline, the web view is never configured; only this class is handed to the shared
        // dialog.
        if (Helper.isNetworkAvailable(this)) {
            loadWebview();
        } else {
            ReusableMethods.showNoInternetDialog(context, SirateRasulActivity.class);
        }


        // The flag defaults to false when it was never saved, which gives the standard back arrow.
        SharedPreferences sharedPreferences = getSharedPreferences("", MODE_PRIVATE);
        boolean isNightMode = sharedPreferences.getBoolean("", false);

        if (isNightMode) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }
    }



    /**
     * Shows the spinner, enables JavaScript, installs the client, then starts loading the fixed
     * page; onPageFinished hides the spinner again.
     */
    private void loadWebview(){
        spinKitView.setVisibility(View.VISIBLE);

        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setJavaScriptEnabled(true);


        webView.setWebViewClient(new WebViewClient() {
            // Every navigation request is cancelled by returning true, whatever its URL, and the
            // fixed page is reloaded instead, so the view never leaves it.
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(GlobalVariable.SERAT_RASUL);
                return true;

            }

            // Called for a main-frame failure: shows a short toast, then the loading-issue dialog
            // for this activity.
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Fires once per failed resource; only a failure of the page itself counts.
                if (!request.isForMainFrame()) {
                    return;
                }
                Toast.makeText(context,
                        getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                showPDFLoadingIssueDialog(SirateRasulActivity.this, SirateRasulActivity.class);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Also runs when the reload made by shouldOverrideUrlLoading begins, so the
                // spinner shows again.
                spinKitView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                spinKitView.setVisibility(View.GONE);
            }
        });

        webView.loadUrl(GlobalVariable.SERAT_RASUL);
    }

    /**
     * The context must be an Activity, since the Refresh listener casts it; someActivity is the
     * class started on Refresh.
     */
    public void showPDFLoadingIssueDialog(Context context, Class someActivity){
        SweetAlertDialog sweetDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);

        sweetDialog.getProgressHelper().setBarColor(R.color.colorPrimaryDark);
        sweetDialog.setTitleText(context.getString(R.string.loading_issue_title));
        sweetDialog.setContentText(context.getString(R.string.loading_issue_desc));
        // Back key and outside taps do not close it, so only the two buttons dismiss it.
        sweetDialog.setCancelable(false);


        sweetDialog.setConfirmText(context.getString( R.string.refresh));
        // Refresh replaces the current activity with a new instance of the given one, without
        // animation.
        sweetDialog.setConfirmClickListener((SweetAlertDialog sDialog) -> {
            Intent intent = new Intent(context, someActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            ((Activity)context).overridePendingTransition(0, 0);
            context.startActivity(intent);
            // finish acts on this activity, not on the context argument; the two are the same in
            // the call from onReceivedError.
            finish();
        });

        sweetDialog.setCancelText(context.getString( R.string.back_prev));
        sweetDialog.setCancelClickListener((SweetAlertDialog sDialog) -> {
            finish();
        });

        sweetDialog.show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Every menu item, including the toolbar's up arrow, closes the screen, and returning true
     * marks it handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

}
