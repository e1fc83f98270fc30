/*
 * Shows the support-us layout and installs its toolbar as the action bar, with no up button, title
 * or menu handling set here.
 */
package com.galvorio.tafsirabbasi.activities.informations;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import jalvivo.tafsirassadi.english_unity.R;

public class SupportUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

}
