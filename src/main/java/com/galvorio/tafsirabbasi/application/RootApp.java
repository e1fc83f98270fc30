package com.galvorio.tafsirabbasi.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The Application. It applies the saved dark-theme flag at start and tracks whether one of the
 * app's activities is in the foreground.
 */
public class RootApp extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Counts the app's activities that are between onResume and onPause. Lifecycle callbacks run
     * on the main thread, so the count needs no locking.
     */
    private static int resumedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        // Same preferences file and key as the theme switch in Settings.
        boolean darkTheme = getSharedPreferences("", MODE_PRIVATE).getBoolean("", false);
        // Set before any activity is created, so the first screen opens in the saved mode.
        AppCompatDelegate.setDefaultNightMode(darkTheme ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Briefly false while one app activity hands over to another, since the old one pauses before
     * the new one resumes.
     */
    public static boolean isActivityVisible() {
        return resumedActivities > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivities++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
