package com.galvorio.tafsirabbasi.activities.informations;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import jalvivo.tafsirassadi.english_unity.R;

public class Copyright extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the similar-apps layout, which has to contain the toolbar and webview ids looked
        // up below.
        setContentView(R.layout.activity_similar_apps);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("", false)) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24_white); // dark theme
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24);   // light theme
        }
        getSupportActionBar().setTitle("Copyright");
        webView = findViewById(R.id.webview);
        webView.loadUrl("file:///android_asset/copyrights.html");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        this.finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
