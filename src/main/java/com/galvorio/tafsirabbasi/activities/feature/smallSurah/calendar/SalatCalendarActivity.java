/*
 * Sets up a calendar screen by inflating its layout and installing the toolbar as the action bar.
 * It keeps the display awake while the window is shown, and picks the up-arrow icon from a stored
 * theme flag.
 */
package com.galvorio.tafsirabbasi.activities.feature.smallSurah.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import jalvivo.tafsirassadi.english_unity.R;

public class SalatCalendarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salat_calendar);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // This must run before getSupportActionBar() is used below, since the action bar only
        // exists once the toolbar is installed.
        setSupportActionBar(toolbar);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The flag defaults to false when it was never written, so a fresh install gets the
        // light-theme arrow.
        if (getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("", false)) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24); // dark theme
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);   // light theme
        }


    }
}
