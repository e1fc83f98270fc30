/*
 * Hosts the main screen: a toolbar, a bottom bar whose selections swap one fragment in
 * fragment_container, and an options menu whose items each start another activity. The first
 * display and every tab change go through showFragment, which replaces whatever is in the
 * container, so only one tab fragment is shown at a time. A banner is attached to the container
 * view only when ConnectionClass.premium is false. Permission results that reach the activity are
 * forwarded to every fragment the manager holds.
 */
package com.galvorio.tafsirabbasi.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galvorio.tafsirabbasi.activities.Notification.NotificationListActivity;
import com.galvorio.tafsirabbasi.activities.feature.SalatRulesActivity;
import com.galvorio.tafsirabbasi.activities.feature.smallSurah.calendar.SalatCalendarActivity;
import com.galvorio.tafsirabbasi.activities.informations.BookmarkedActivity;
import com.galvorio.tafsirabbasi.activities.informations.Copyright;
import com.galvorio.tafsirabbasi.activities.informations.Settings;
import com.galvorio.tafsirabbasi.activities.informations.SupportUs;
import com.galvorio.tafsirabbasi.activities.promotion.PopularAppsActivity;
import com.galvorio.tafsirabbasi.fragments.BottomSheetDialog;
import com.galvorio.tafsirabbasi.fragments.home.AllAppsFragment;
import com.galvorio.tafsirabbasi.fragments.home.AppSettingsFragment;
import com.galvorio.tafsirabbasi.fragments.home.BookIndexPageFragment;
import com.galvorio.tafsirabbasi.fragments.home.NotificationFragment;
import com.galvorio.tafsirabbasi.fragments.home.SettingsAndInfoFragment;
import com.galvorio.tafsirabbasi.global.ConnectionClass;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.global.Utils;

import jalvivo.tafsirassadi.english_unity.R;

/**
 * The home screen: five tabs in a bottom navigation bar, the books tab first, and an options menu
 * that opens the other screens. Users who are not premium see a banner ad above the tabs.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar was called on
        // the line above.
        getSupportActionBar().setTitle(getString(R.string.title_activity_home));

        BottomNavigationView bottomBar = findViewById(R.id.bottomBar);
        // Each selection builds a new fragment instance, so a tab's state is not kept when the
        // user switches away and back. Returning true marks the item as selected in the bar.
        bottomBar.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.greetings:
                    showFragment(new NotificationFragment());
                    return true;
                case R.id.navigation_dashboard:
                    showFragment(new SettingsAndInfoFragment());
                    return true;
                case R.id.more:
                    showFragment(new AllAppsFragment());
                    return true;
                case R.id.navigation_settings:
                    showFragment(new AppSettingsFragment());
                    return true;
                // Any id not listed above, including the books item, falls back to the book index.
                default:
                    showFragment(new BookIndexPageFragment());
                    return true;
            }
        });
        // After a rotation or a process restore, the fragment manager re-adds the previous
        // fragment itself. Replacing it here would discard the tab the user was on, so the book
        // index is shown only on a fresh start.
        if (savedInstanceState == null) {
            showFragment(new BookIndexPageFragment());
        }

        // For premium users no ad is requested at all.
        if (!ConnectionClass.premium) {
            GlobalVariable.unity.loadBanner(this, findViewById(R.id.container));
        }
    }

    /**
     * replace removes whatever fragment is in fragment_container before adding the new one. The
     * transaction is not put on the back stack, so Back does not return to an earlier tab.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every handled item returns true so menu handling stops there. The activities open
        // through Utils.pageTransition, without an animation.
        switch (item.getItemId()) {
            case R.id.bookmarks:
                Utils.pageTransition(this, BookmarkedActivity.class);
                return true;
            case R.id.greetings:
                Utils.pageTransition(this, NotificationListActivity.class);
                return true;
            case R.id.salat_to_start:
                Utils.pageTransition(this, SalatRulesActivity.class);
                return true;
            case R.id.today:
                Utils.pageTransition(this, SalatCalendarActivity.class);
                return true;
            case R.id.more:
                Utils.pageTransition(this, PopularAppsActivity.class);
                return true;
            case R.id.more_apps:
                // The tag names the sheet inside the fragment manager while it is shown.
                new BottomSheetDialog().show(getSupportFragmentManager(), "more_apps");
                return true;
            case R.id.settings:
                Utils.pageTransition(this, Settings.class);
                return true;
            case R.id.gift:
                Utils.pageTransition(this, SupportUs.class);
                return true;
            case R.id.copyright:
                Utils.pageTransition(this, Copyright.class);
                return true;
            // Items not listed go to the default handling.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The books tab asks for storage permission through the activity, so the result is handed on
     * to the fragments here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every added fragment receives the result, not only the one that asked, so each fragment
        // must check requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
