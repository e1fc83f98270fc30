/*
 * Checks the theme switch, the notification switch and the cache clearing, both on the Settings
 * screen and on the Settings tab of the home screen, plus the theme applied when the application
 * starts. Each switch's state is read back from its SharedPreferences file, and the theme is also
 * checked through AppCompatDelegate's default night mode. A new screen started after a preference
 * is written must show the stored value, which ties the saved value to what the switch shows.
 */
package com.galvorio.tafsirabbasi.activities.informations;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galvorio.tafsirabbasi.RobolectricCase;
import com.galvorio.tafsirabbasi.activities.HomeActivity;
import com.galvorio.tafsirabbasi.application.RootApp;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Settings screen, the Settings tab and the theme applied at start.
 */
public class SettingsTest extends RobolectricCase {

    @Test
    public void themeSwitchSavesAndAppliesTheDarkTheme() {
        ActivityController<Settings> settings = open(Settings.class);
        assertFalse(themeSwitch(settings.get()).isChecked());

        themeSwitch(settings.get()).performClick();
        idle();
        // Reading with a default of false means this passes only if true was written; the later
        // read with a default of true passes only if false was written.
        assertTrue(themePrefs().getBoolean("", false));
        // The switch must also change the app-wide night mode, not only store the choice.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(themeSwitch(settings.get()).isChecked());

        themeSwitch(settings.get()).performClick();
        idle();
        assertFalse(themePrefs().getBoolean("", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // Writing the preference directly and then starting a new screen checks that the switch's
        // first state comes from the stored value.
        themePrefs().edit().putBoolean("", true).commit();
        assertTrue(themeSwitch(start(Settings.class)).isChecked());
    }

    @Test
    public void themeChosenOnTheScreenStaysWhenTheTabBehindItIsRecreated() {
        // The Settings tab is opened first so that a home activity with that tab sits behind the
        // Settings screen; setting the night mode can make AppCompat recreate started activities,
        // and the saved value must still be true afterwards.
        HomeActivity home = start(HomeActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.navigation_settings);
        idle();
        themeSwitch(start(Settings.class)).performClick();
        idle();
        assertTrue(themePrefs().getBoolean("", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void notificationSwitchIsOnByDefaultAndSavesTheChoice() {
        CompoundButton hadith = start(Settings.class).findViewById(R.id.hadith_switch);
        // With nothing stored, the hadith switch starts checked.
        assertTrue(hadith.isChecked());
        hadith.performClick();
        // The read uses a default of true, so only a written false makes this pass.
        assertFalse(notificationPrefs().getBoolean("NOTIFICATION_PREFS_SELECTED", true));

        // A new screen must start unchecked after the saved false.
        assertFalse(((CompoundButton) start(Settings.class).findViewById(R.id.hadith_switch)).isChecked());
    }

    @Test
    public void clearCacheEmptiesCacheAndFilesAndConfirms() throws IOException {
        Settings settings = start(Settings.class);
        assertClearsCache(settings, settings.findViewById(R.id.clear_card_view));
    }

    @Test
    public void settingsTabSavesThemeAndNotificationAndClearsCache() throws IOException {
        HomeActivity home = start(HomeActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.navigation_settings);
        idle();
        // The tab's views are reached through the fragment in fragment_container once idle has let
        // the tab switch finish.
        View tab = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        assertClearsCache(home, tab.findViewById(R.id.clear_card_view));

        tab.findViewById(R.id.hadith_switch).performClick();
        assertFalse(notificationPrefs().getBoolean("NOTIFICATION_PREFS_SELECTED", true));
        tab.findViewById(R.id.theme_switch).performClick();
        idle();
        assertTrue(themePrefs().getBoolean("", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void appAppliesTheSavedThemeAtStart() {
        themePrefs().edit().putBoolean("", true).commit();
        ((RootApp) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    private static CompoundButton themeSwitch(Settings settings) {
        return settings.findViewById(R.id.theme_switch);
    }

    private static void assertClearsCache(Activity screen, View clear) throws IOException {
        // The file sits in a subdirectory, so an empty cache directory afterwards shows that
        // directories are removed as well as top-level files.
        File cached = new File(screen.getCacheDir(), "pages/page.bin");
        // mkdirs returns false for a directory that already exists, so this check needs a fresh
        // cache directory.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        assertTrue(new File(screen.getFilesDir(), "volume_1.pdf").createNewFile());

        clear.performClick();
        assertEquals(0, screen.getCacheDir().list().length);
        assertEquals(0, screen.getFilesDir().list().length);
        // The clear must end with a dialog titled with the clear_success string.
        assertEquals(string(R.string.clear_success), ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
    }

    private static SharedPreferences themePrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE);
    }

    private static SharedPreferences notificationPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("NOTIFICATION_PREFS", Context.MODE_PRIVATE);
    }
}
