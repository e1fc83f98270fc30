/*
 * Drives the launcher screen under different SIM countries, network states and consent choices, on
 * a paused main looper whose clock moves only through idleUntil. launch sets the SIM country,
 * checks that the manifest's launcher intent names the splash, and starts it. The tests then read
 * Robolectric's record of the dialogs shown so far and the next started intent. They pin down when
 * the two-second timer to Home starts: at launch for a US SIM, after the consent choice for a
 * German one, and not within two seconds while the consent form or a later dialog waits.
 */
package com.galvorio.tafsirabbasi.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galvorio.tafsirabbasi.RobolectricCase;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashScreenActivityTest extends RobolectricCase {

    @Test
    public void launcherShowsSplashThenHomeAfterTwoSeconds() {
        // before and after bracket the moment the timer is posted; with a still clock at 100 the
        // checks run at 2099, when two seconds cannot have passed, and at 2100, when they must
        // have.
        long before = SystemClock.uptimeMillis();
        SplashScreenActivity splash = launch("us");
        long after = SystemClock.uptimeMillis();
        idleUntil(before + 1999);
        assertNull(nextStarted());

        idleUntil(after + 2000);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void euUserChoosingPersonalizedGoesHomeAndIsNotAskedAgain() {
        launch("de");
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("Personalized ads", "Non-personalized ads", "Ad-free"),
                Arrays.stream(shadowOf(form).getItems()).map(CharSequence::toString).collect(Collectors.toList()));
        // While the form is open the timer has not begun, so even two seconds start nothing.
        idleUntil(SystemClock.uptimeMillis() + 2000);
        assertNull(nextStarted());

        long before = SystemClock.uptimeMillis();
        shadowOf(form).clickOnItem(0);
        long after = SystemClock.uptimeMillis();
        idleUntil(before + 1999);
        assertNull(nextStarted());
        idleUntil(after + 2000);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The choice is kept, so this launch shows no new form: the count of shown dialogs stays
        // at 1 and Home follows after two seconds.
        launch("de");
        idleUntil(SystemClock.uptimeMillis() + 2000);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void euUserChoosingNonPersonalizedOrAdFreeGetsTheReopenDialog() {
        // Each choice runs on its own launch; 2 is Ad-free and 1 Non-personalized, in the form's
        // item order.
        for (int choice : new int[]{2, 1}) {
            launch("de");
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
            SweetAlertDialog reopen = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(reopen.isShowing());
            assertEquals(string(R.string.gdrp_header), reopen.getTitleText());
            idleUntil(SystemClock.uptimeMillis() + 2000);
            assertNull(nextStarted());
        }
    }

    @Test
    public void greekAndBritishUsersAreAskedForConsent() {
        launch("gr");
        launch("gb");
        // Each launch shows exactly one dialog, so both countries got the form.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals("Ad consent", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void euUserOfflineGetsTheInternetDialogWhoseRefreshRestartsTheSplash() {
        noNetwork();
        SplashScreenActivity splash = launch("de");
        SweetAlertDialog offline = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Internet is not connected", offline.getTitleText());
        // The confirm button id comes from the dialog library's own resources.
        offline.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(SplashScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static SplashScreenActivity launch(String simCountry) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(simCountry);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        return start(SplashScreenActivity.class, launcher);
    }

    private static void idleUntil(long uptimeMillis) {
        // Turns an absolute uptime into the time still to run, so checks can be written against
        // the moment an action began.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptimeMillis - SystemClock.uptimeMillis()));
    }
}
