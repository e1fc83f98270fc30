/*
 * Checks Home's three entry points: the bottom bar, whose five tabs each swap a fragment into
 * fragment_container; the options menu, whose items start a screen or show the more-apps sheet;
 * and the banner container, filled or left empty by the premium flag. Each test builds a fresh
 * Home through the shared start helper, which idles the looper once. It then reads results from
 * the fragment manager, the queue of started intents or the view tree.
 */
package com.galvorio.tafsirabbasi.activities;

import android.content.Intent;
import android.view.Menu;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galvorio.tafsirabbasi.RobolectricCase;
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
import com.unity3d.services.banners.BannerView;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends RobolectricCase {

    @Test
    public void bottomNavigationHostsTheFiveTabsBooksFirst() {
        HomeActivity home = start(HomeActivity.class);
        assertTrue(shownFragment(home) instanceof BookIndexPageFragment);

        BottomNavigationView bottomBar = home.findViewById(R.id.bottomBar);
        Menu tabs = bottomBar.getMenu();
        // titles and fragments pair by index with the menu's items, so their order must follow the
        // menu.
        String[] titles = {"Books", "Notifications", "Features", "Apps", "Settings"};
        Class<?>[] fragments = {BookIndexPageFragment.class, NotificationFragment.class,
                SettingsAndInfoFragment.class, AllAppsFragment.class, AppSettingsFragment.class};
        assertEquals(titles.length, tabs.size());
        // Going from the last tab down makes every call switch to a different tab, and the final
        // step returns to Books, the tab checked above before any selection.
        for (int i = tabs.size() - 1; i >= 0; i--) {
            assertEquals(titles[i], tabs.getItem(i).getTitle().toString());
            bottomBar.setSelectedItemId(tabs.getItem(i).getItemId());
            // The fragment swap is committed on the main looper, so it is not visible until this
            // idle.
            idle();
            assertEquals(fragments[i], shownFragment(home).getClass());
        }
    }

    @Test
    public void menuOpensEachScreenAndTheMoreAppsSheet() {
        HomeActivity home = start(HomeActivity.class);
        // items and screens pair by index; nextStarted takes each click's intent off the started
        // queue, so every check sees only the screen that click opened.
        int[] items = {R.id.bookmarks, R.id.greetings, R.id.salat_to_start, R.id.today, R.id.more,
                R.id.settings, R.id.gift, R.id.copyright};
        Class<?>[] screens = {BookmarkedActivity.class, NotificationListActivity.class, SalatRulesActivity.class,
                SalatCalendarActivity.class, PopularAppsActivity.class, Settings.class, SupportUs.class, Copyright.class};
        for (int i = 0; i < items.length; i++) {
            assertTrue(shadowOf(home).clickMenuItem(items[i]));
            Intent opened = nextStarted();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }

        // This item starts no screen; the sheet is a fragment tagged more_apps, committed only
        // after the idle.
        shadowOf(home).clickMenuItem(R.id.more_apps);
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("more_apps") instanceof BottomSheetDialog);
    }

    @Test
    public void bannerOnlyForUsersWhoAreNotPremium() {
        LinearLayout banner = start(HomeActivity.class).findViewById(R.id.container);
        assertTrue(banner.getChildAt(0) instanceof BannerView);

        // Home reads the flag when it starts, so it must be set before the second start; the
        // shared setup sets it back to false before every test.
        ConnectionClass.premium = true;
        banner = start(HomeActivity.class).findViewById(R.id.container);
        assertEquals(0, banner.getChildCount());
    }

    private static Fragment shownFragment(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
