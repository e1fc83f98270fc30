/*
 * Loads a bundled HTML page from the app's assets into a WebView under a toolbar. The toolbar's
 * back arrow icon follows a stored night-mode flag, and any menu item closes the screen.
 */
package com.galvorio.tafsirabbasi.activities.feature;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import jalvivo.tafsirassadi.english_unity.R;

public class ZakatRulesActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zakat_rules);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.zakat));


        webView = findViewById(R.id.zakat_webview);
        webView.loadUrl("file:///android_asset/Faith - Sunnah.com - Sayings and Teachings of Prophet Muhammad (صلى الله عليه و سلم).html");


        SharedPreferences sharedPreferences = getSharedPreferences("", MODE_PRIVATE);
        boolean isNightMode = sharedPreferences.getBoolean("", false);

        // True gives the white arrow; false or a never-saved flag gives the standard one.
        if (isNightMode) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Every menu item, including up, finishes the activity; returning true marks it handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

}
