/*
 * Robolectric tests of the ad wrapper held in GlobalVariable.unity, each run from the SupportUs
 * screen. They check that a banner is added to a given container, that a failed ad still lets the
 * book and notification screens open, and that interstitial and rewarded ads report completion
 * once their progress dialog is closed. The listener records each callback as a string in events,
 * so both the order and the count of callbacks are checked by comparing lists.
 */
package com.galvorio.tafsirabbasi.global;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.LinearLayout;

import com.galvorio.tafsirabbasi.RobolectricCase;
import com.galvorio.tafsirabbasi.activities.Notification.NotificationDetailsActivity;
import com.galvorio.tafsirabbasi.activities.PdfReaderActivity;
import com.galvorio.tafsirabbasi.activities.informations.SupportUs;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UnityTest extends RobolectricCase {

    /**
     * JUnit builds a new instance per test, so the list starts empty in each test.
     */
    private final List<String> events = new ArrayList<>();
    private final Unity.GlobalAdListener listener = new Unity.GlobalAdListener() {
        @Override
        public void onComplete() {
            events.add("complete");
        }

        @Override
        public void onClick() {
            events.add("click");
        }

        @Override
        public void onError(String error) {
            // The "error " prefix keeps failures distinct from other events. None of these tests
            // expects one.
            events.add("error " + error);
        }
    };

    @Test
    public void bannerIsAddedAndReportsLoaded() {
        Activity activity = start(SupportUs.class);
        LinearLayout container = new LinearLayout(activity);
        GlobalVariable.unity.loadBanner(activity, container, listener);
        // The banner view is added synchronously, but completion is only reported after idle().
        assertTrue(container.getChildAt(0) instanceof BannerView);
        idle();
        assertEquals(List.of("complete"), events);
    }

    @Test
    public void withoutAnAdTheBookAndTheNotificationStillOpen() {
        Activity activity = start(SupportUs.class);
        noNetwork();
        // With no network the ad fails. After idle() the reader still opens, with the fourth
        // argument as BOOK_TAG_.
        GlobalVariable.unity.LoadAndShowInterstitialAdBookIndexPageFragment(activity, "Volume 1", "1", "vol1", "Tafsir", "book.pdf");
        idle();
        Intent reader = nextStarted();
        assertEquals(PdfReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("vol1", reader.getStringExtra(GlobalVariable.BOOK_TAG_));

        // The second argument ends up as the body extra of the details screen.
        GlobalVariable.unity.LoadAndShowInterstitialAdNotificationFragment(activity, "Eid", "Eid prayer times", "", "");
        idle();
        Intent details = nextStarted();
        assertEquals(NotificationDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Eid prayer times", details.getStringExtra(GlobalVariable.body));
    }

    @Test
    public void interstitialAndRewardedAreShownToTheEndBehindAClosedProgressDialog() {
        Activity activity = start(SupportUs.class);
        GlobalVariable.unity.loadInterstitialAd(activity, listener);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The progress dialog is shown synchronously. After idle() it is closed and exactly one
        // completion has been recorded.
        assertTrue(progress.isShowing());
        idle();
        assertFalse(progress.isShowing());
        assertEquals(List.of("complete"), events);

        GlobalVariable.unity.loadRewardedAd(activity, listener);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Events accumulate across both ads, so the rewarded ad adds a second "complete".
        assertEquals(List.of("complete", "complete"), events);
    }
}
