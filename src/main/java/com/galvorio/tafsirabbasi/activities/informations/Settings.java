/*
 * Runs a settings screen with a theme switch, a daily notification switch and a clear-storage
 * card. On creation each switch is restored from SharedPreferences. Each change is written back
 * with apply() and takes effect right away: the theme through AppCompatDelegate night mode,
 * notifications by subscribing to or unsubscribing from the Firebase Cloud Messaging topic
 * "notification". The card deletes the cache and the file directory through Utils, then shows a
 * confirmation message.
 */
package com.galvorio.tafsirabbasi.activities.informations;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.global.Utils;

import jalvivo.tafsirassadi.english_unity.R;

public class Settings extends AppCompatActivity {

    CardView cleanCache;
    AlertDialog alertDialog;
    SwitchMaterial switchMaterial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getString(R.string.settings));

        switchMaterial =  findViewById(R.id.theme_switch);
        // This runs before setThemeColor attaches the listener, so restoring the saved switch
        // state here does not re-save or re-apply the theme.
        themeStatusHome();

        alertDialog = new AlertDialog.Builder(Settings.this).create();
        setThemeColor();
        dailyHadithNotification();

        cleanCache = findViewById(R.id.clear_card_view);
        cleanCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.deleteCache(Settings.this);
                Utils.deleteFileDir(Settings.this);
                Utils.generalMessage(Settings.this, getString(R.string.clear_success), getString(R.string.clear_success_desc));
            }
        });

        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

    }

    private void changeHadithNotificationMode(boolean isHadithNotificationON) {
        // Kept in its own preference file, apart from the theme flag.
        SharedPreferences.Editor editor = getSharedPreferences(GlobalVariable.HADTH_NOTIFICATION_PREFS, MODE_PRIVATE).edit();
        editor.putBoolean(GlobalVariable.HADITH_NOTIFICATION_PREFS_SELECTED, isHadithNotificationON);
        editor.apply();
    }

    private void changeThemeMode(boolean themeON) {
        SharedPreferences.Editor editor = getSharedPreferences("", MODE_PRIVATE).edit();
        editor.putBoolean("", themeON);
        editor.apply();
        // The flag is read back straight after apply(), which works because apply() updates the
        // in-memory preferences at once and writes to disk later.
        themeChangeApply();
    }

    /**
     * setDefaultNightMode sets the night mode for the whole app, and AppCompat recreates running
     * activities whose mode differs.
     */
    private void themeChangeApply() {
        if (getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24_white); // close button
            // Setting the switch to the value it already holds does not fire the listener again,
            // because CompoundButton only notifies on a real change.
            switchMaterial.setChecked(true);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24);   // close button
            switchMaterial.setChecked(false);
        }
    }

    /**
     * Syncs the icon and switch with the stored flag like themeChangeApply, but leaves the night
     * mode untouched.
     */
    private void themeStatusHome() {
        if (getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("", false)) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24_white); // close button
            switchMaterial.setChecked(true);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24);   // close button
            switchMaterial.setChecked(false);
        }
    }

    private void changeArticleNotificationMode(boolean isNotificationON) {
        SharedPreferences.Editor editor = getSharedPreferences(GlobalVariable.ARTICLE_NOTIFICATION_PREFS, MODE_PRIVATE).edit();
        editor.putBoolean(GlobalVariable.ARTICLE_NOTIFICATION_PREFS_SELECTED, isNotificationON);
        editor.apply();
    }

    /**
     * Each toggle saves isChecked and then applies it through changeThemeMode.
     */
    private void setThemeColor() {
        // Save and apply the theme whenever the switch changes
        switchMaterial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeThemeMode(isChecked);
            }
        });
    }

    private void dailyHadithNotification() {
        // The hadith switch is only held locally; no field keeps it.
        SwitchMaterial material = findViewById(R.id.hadith_switch);
        // This listener is attached before the stored state is restored below, so that setChecked
        // fires it whenever the restored value differs from the switch's initial state.
        material.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeHadithNotificationMode(isChecked);

                if (isChecked) {
                    FirebaseMessaging.getInstance().subscribeToTopic("notification");
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("notification");
                }

            }
        });

        // The default is true, so a user who never touched the switch is subscribed.
        if (getSharedPreferences(GlobalVariable.HADTH_NOTIFICATION_PREFS, Context.MODE_PRIVATE).getBoolean(GlobalVariable.HADITH_NOTIFICATION_PREFS_SELECTED, true)) {
            material.setChecked(true);
            // The subscribe or unsubscribe call repeats on every creation, even when the listener
            // just made it, so the topic state follows the stored preference.
            FirebaseMessaging.getInstance().subscribeToTopic("notification");
        } else {
            material.setChecked(false);
            FirebaseMessaging.getInstance().unsubscribeFromTopic("notification");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the home close button, ends the screen.
        this.finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
