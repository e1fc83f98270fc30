/*
 * Shows the tasbih layout under a toolbar with a back arrow whose icon follows a stored night-mode
 * flag, and keeps the screen awake while the window is visible.
 */
package com.galvorio.tafsirabbasi.activities.feature;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import jalvivo.tafsirassadi.english_unity.R;

public class TasbihActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasbih);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.tasbih));



        // When the flag is true the arrow is white; when it is false or was never saved, the
        // standard arrow is used.
        SharedPreferences sharedPreferences = getSharedPreferences("", MODE_PRIVATE);
        boolean isNightMode = sharedPreferences.getBoolean("", false);

        if (isNightMode) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }
    }

}
