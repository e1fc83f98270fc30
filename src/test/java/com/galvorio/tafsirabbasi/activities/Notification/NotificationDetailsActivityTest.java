/*
 * Exercises the notification details screen from the extras of its starting intent. details builds
 * the base intent with a title and body, and the first test adds an image and a link. The first
 * test then reads the shown texts, copies the text to the system clipboard and shares it through a
 * chooser. The second shows that missing image and link extras hide their views.
 */
package com.galvorio.tafsirabbasi.activities.Notification;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvorio.tafsirabbasi.RobolectricCase;
import com.galvorio.tafsirabbasi.global.GlobalVariable;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NotificationDetailsActivityTest extends RobolectricCase {

    @Test
    public void showsTheNotificationAndCopiesAndSharesItsText() {
        NotificationDetailsActivity details = start(NotificationDetailsActivity.class, details()
                .putExtra(GlobalVariable.feature_image, "http://img/eid.png")
                .putExtra(GlobalVariable.external_linK, "http://link/eid"));
        assertEquals("Eid", text(details, R.id.title));
        assertEquals("Eid", details.getSupportActionBar().getTitle());
        assertEquals("Eid Mubarak", text(details, R.id.body));
        assertEquals("http://link/eid", text(details, R.id.external_link));
        assertEquals(View.VISIBLE, details.findViewById(R.id.feature_image).getVisibility());

        details.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copy is the title, a blank line, the body and another blank line, followed somewhere
        // by the package name; the assertion message is the copied text so a failure shows it.
        assertTrue(copied, copied.startsWith("Eid\n\nEid Mubarak\n\n") && copied.contains(details.getPackageName()));
        assertEquals(string(R.string.copied), ShadowToast.getTextOfLatestToast());

        details.findViewById(R.id.share).performClick();
        // Share starts a chooser; the ACTION_SEND intent it wraps sits in its EXTRA_INTENT, with
        // the title as subject.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Eid", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Eid\n\nEid Mubarak\n\n"));
    }

    @Test
    public void hidesImageAndLinkWhenTheNotificationHasNone() {
        NotificationDetailsActivity details = start(NotificationDetailsActivity.class, details());
        assertEquals(View.GONE, details.findViewById(R.id.feature_image).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.external_link).getVisibility());
    }

    /**
     * Only title and body; a test adds the image and link extras when it needs them.
     */
    private static Intent details() {
        return new Intent(RuntimeEnvironment.getApplication(), NotificationDetailsActivity.class)
                .putExtra(GlobalVariable.title, "Eid")
                .putExtra(GlobalVariable.body, "Eid Mubarak");
    }

    private static String text(NotificationDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }
}
