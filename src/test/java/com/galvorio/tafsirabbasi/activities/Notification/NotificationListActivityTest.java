/*
 * Feeds a two-entry notification store to both the notifications tab of Home and the standalone
 * list screen, then checks the same list behaviour in each through one shared helper. Loading is
 * queued on the main looper, so a tab's spinner shows until the next idle. The helper lays out the
 * rows, checks their order and texts, and taps the newest row twice to see when the details screen
 * starts and with which extras.
 */
package com.galvorio.tafsirabbasi.activities.Notification;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvorio.tafsirabbasi.RobolectricCase;
import com.galvorio.tafsirabbasi.activities.HomeActivity;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.global.Unity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The notifications tab of Home and the notification list screen. */
public class NotificationListActivityTest extends RobolectricCase {

    /**
     * Entry 1 has only a title and body; entry 2 also carries an image and a link. Key 2 is
     * expected in row 0, so higher keys are listed first.
     */
    private static final String DB = "{\"notifications\":{\"english\":{"
            + "\"1\":{\"title\":\"Old\",\"body\":\"old body\"},"
            + "\"2\":{\"title\":\"New\",\"body\":\"new body\",\"feature_image\":\"http://img/new.png\","
            + "\"external_link\":\"http://link/new\"}}}}";

    @Test
    public void tabListsNewestFirstAndTapOpensDetailsDirectlyThenAfterTheAd() throws Exception {
        database(DB);
        HomeActivity home = start(HomeActivity.class);
        View tab = selectNotificationsTab(home);
        idle();
        // The books tab, shown first, has loaded an interstitial; start again without one.
        GlobalVariable.unity = new Unity(home);

        tapOpensDetailsDirectlyThenAfterTheAd(tab.findViewById(R.id.recycler_view));
    }

    @Test
    public void tabHidesTheSpinnerAndListsNothingWhenThereAreNoNotifications() {
        HomeActivity home = start(HomeActivity.class);
        View tab = selectNotificationsTab(home);
        // No database call here, so the store is empty; before the idle the load has not run and
        // the spinner is still shown.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.spin_kit).getVisibility());

        idle();
        assertEquals(View.GONE, tab.findViewById(R.id.spin_kit).getVisibility());
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void listScreenListsNewestFirstAndTapOpensDetailsDirectlyThenAfterTheAd() throws Exception {
        database(DB);
        // This screen uses the ad wrapper made by the shared setup, untouched so far, so unlike
        // the tab test it needs no fresh one.
        NotificationListActivity screen = start(NotificationListActivity.class);
        assertEquals(string(R.string.notification_list), screen.getSupportActionBar().getTitle());

        tapOpensDetailsDirectlyThenAfterTheAd(screen.findViewById(R.id.recycler_view));
    }

    private static View selectNotificationsTab(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.greetings);
        // Commits the tab switch at once so the new fragment's view exists; its data load still
        // waits for the next idle.
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    /** With no interstitial loaded the first tap opens the details at once; the next waits for the ad. */
    private static void tapOpensDetailsDirectlyThenAfterTheAd(RecyclerView list) {
        assertEquals(2, list.getAdapter().getItemCount());
        View newest = row(list, 0);
        assertEquals("New", ((TextView) newest.findViewById(R.id.notification_title)).getText().toString());
        // Row 1 is entry 1, checked by its body.
        assertEquals("old body", ((TextView) row(list, 1).findViewById(R.id.notification_body)).getText().toString());

        newest.performClick();
        assertOpensNewest(nextStarted());
        // Runs the work the first tap queued on the main looper before the second tap.
        idle();

        newest.performClick();
        // After that idle the tap starts nothing at once; the details start only once the looper
        // runs again.
        assertNull(nextStarted());
        idle();
        assertOpensNewest(nextStarted());
    }

    private static void assertOpensNewest(Intent opened) {
        // All four fields of entry 2 must reach the details intent under the GlobalVariable keys.
        assertEquals(NotificationDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("New", opened.getStringExtra(GlobalVariable.title));
        assertEquals("new body", opened.getStringExtra(GlobalVariable.body));
        assertEquals("http://img/new.png", opened.getStringExtra(GlobalVariable.feature_image));
        assertEquals("http://link/new", opened.getStringExtra(GlobalVariable.external_linK));
    }

}
