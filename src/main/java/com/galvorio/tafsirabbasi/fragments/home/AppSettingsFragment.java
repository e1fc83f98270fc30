/*
 * Provides the settings screen, which has a night-mode switch, a hadith-notification switch and a
 * cache-clearing card. Each switch is backed by a boolean in SharedPreferences. The night-mode
 * switch writes its value and applies it through AppCompatDelegate. The hadith switch stores its
 * value and subscribes to or unsubscribes from the Firebase Messaging topic "notification".
 * onCreateView fills the switches from the stored values before or while attaching their
 * listeners, and that order decides whether listeners fire during setup.
 */
package com.galvorio.tafsirabbasi.fragments.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.global.Utils;

import jalvivo.tafsirassadi.english_unity.R;

public class AppSettingsFragment extends Fragment {
    SwitchMaterial switchMaterial;
    CardView cleanCache;
    AlertDialog alertDialog;
    View rootView;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_settings_fragment, container, false);
        // Kept as a field because the preference helpers and the click listener run later and need
        // a Context.
        context = view.getContext();
        rootView = view;
        switchMaterial = view.findViewById(R.id.theme_switch);
        //Set theme switch from saved preference
        themeStatusHome();
        //Initialising Dialog
        alertDialog = new AlertDialog.Builder(view.getContext()).create();

        //Enable theme Switch
        setThemeColor();

        // Unlike the theme switch, this method attaches its listener before restoring the state,
        // so the restore can trigger the listener.
        dailyHadithNotification();

        //Clear cache plugin
        cleanCache = rootView.findViewById(R.id.clear_card_view);

        cleanCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two Utils helpers run first, and the success message is then shown
                // unconditionally.
                Utils.deleteCache(context);
                Utils.deleteFileDir(context);

                //Clear Cache Success Notification
                Utils.generalMessage(context, getString(R.string.clear_success), getString(R.string.clear_success_desc));
            }
        });

        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        return view;
    }

    private void changeHadithNotificationMode(boolean val, Context con) {
        SharedPreferences sharedPreferences = con.getSharedPreferences(GlobalVariable.HADTH_NOTIFICATION_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(GlobalVariable.HADITH_NOTIFICATION_PREFS_SELECTED, val);
        editor.apply();
    }

    /**
     * Saves the new value with apply(), which updates memory at once, so themeChangeApply reads it
     * straight back.
     */
    private void changeThemeMode(boolean val) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("", val);
        editor.apply();
        themeChangeApply();
    }

    /**
     * setDefaultNightMode changes the mode for the whole app and can recreate running activities.
     * Setting the switch to the same checked state does not fire its listener again.
     */
    private void themeChangeApply() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        boolean nightModeOn = sharedPreferences.getBoolean("", false);
        if (nightModeOn) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            switchMaterial.setChecked(true);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            switchMaterial.setChecked(false);
        }
    }

    /**
     * Reads the same preferences file and key that changeThemeMode writes. The default is false,
     * so a fresh install shows light mode.
     */
    private void themeStatusHome() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        boolean nightModeOn = sharedPreferences.getBoolean("", false);
        if (nightModeOn) {
            switchMaterial.setChecked(true);
        } else {
            switchMaterial.setChecked(false);
        }
    }

    /**
     * Stores the article-notification choice under its own preferences file and key, separate from
     * the hadith setting.
     */
    private void changeArticleNotificationMode(boolean val) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(GlobalVariable.ARTICLE_NOTIFICATION_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(GlobalVariable.ARTICLE_NOTIFICATION_PREFS_SELECTED, val);
        editor.apply();
    }

    private void setThemeColor() {
        switchMaterial.setOnCheckedChangeListener((buttonView, isChecked) ->
                changeThemeMode(isChecked));
    }

    private void dailyHadithNotification() {
        // This local switch shadows the theme-switch field, so the listener and restore below
        // affect only the hadith switch.
        SwitchMaterial switchMaterial = rootView.findViewById(R.id.hadith_switch);

        // Each toggle saves the choice first and then subscribes to or unsubscribes from the
        // "notification" topic to match it.
        switchMaterial.setOnCheckedChangeListener((buttonView, isChecked) -> {
            changeHadithNotificationMode(isChecked, context);
            if (isChecked) {
                FirebaseMessaging.getInstance().subscribeToTopic("notification");
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("notification");
            }
        });

        SharedPreferences sharedPreferences = rootView.getContext().getSharedPreferences(GlobalVariable.HADTH_NOTIFICATION_PREFS, Context.MODE_PRIVATE);
        // The default is true, so on first run the switch turns on and the device subscribes to
        // the topic.
        boolean hadithNotificationOn = sharedPreferences.getBoolean(GlobalVariable.HADITH_NOTIFICATION_PREFS_SELECTED, true);
        if (hadithNotificationOn) {
            // setChecked(true) fires the listener only if the switch was unchecked, and the call
            // below subscribes again regardless. The topic state therefore always matches the
            // stored value after setup.
            switchMaterial.setChecked(true);
            FirebaseMessaging.getInstance().subscribeToTopic("notification");
        } else {
            switchMaterial.setChecked(false);
            FirebaseMessaging.getInstance().unsubscribeFromTopic("notification");
        }
    }
}
