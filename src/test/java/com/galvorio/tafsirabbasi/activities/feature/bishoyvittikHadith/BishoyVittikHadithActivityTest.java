/*
 * Walks from the topic list to one topic's hadith and through that entry's copy and share buttons.
 * Topics are the keys under bishoyvittikHadith/english. Tapping a topic passes its name in the
 * topicName extra, and the entry screen uses that name both as its title and to choose its
 * entries.
 */
package com.galvorio.tafsirabbasi.activities.feature.bishoyvittikHadith;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvorio.tafsirabbasi.RobolectricCase;
import com.galvorio.tafsirabbasi.global.GlobalVariable;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Topic hadith: the topics screen and a topic's entries. */
public class BishoyVittikHadithActivityTest extends RobolectricCase {

    @Test
    public void tappedTopicListsItsHadithWhichCanBeCopiedAndShared() throws Exception {
        database("{\"bishoyvittikHadith\":{\"english\":{"
                + "\"Patience\":{\"1\":{\"title\":\"Sabr\",\"arabicText\":\"ar1\",\"englishText\":\"Be patient\"}},"
                + "\"Prayer\":{\"1\":{\"arabicText\":\"ar2\",\"englishText\":\"Pray on time\",\"ayatNo\":\"Muslim 2\"}}}}}");
        RecyclerView topics = start(BishoyVittikHadithCategoryActivity.class).findViewById(R.id.recycler_view);
        assertEquals(2, topics.getAdapter().getItemCount());
        // Row 1 is "Prayer" because topics appear in key order, with "Patience" before "Prayer".
        View prayer = row(topics, 1);
        assertEquals("Prayer", text(prayer, R.id.topic_name));

        prayer.performClick();
        Intent opened = nextStarted();
        assertEquals(BishoyVittikHadithActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Prayer", opened.getStringExtra(GlobalVariable.topicName));

        BishoyVittikHadithActivity screen = start(BishoyVittikHadithActivity.class, opened);
        assertEquals("Prayer", screen.getSupportActionBar().getTitle());
        RecyclerView entries = screen.findViewById(R.id.recycler_view);
        assertEquals(1, entries.getAdapter().getItemCount());
        View entry = row(entries, 0);
        assertEquals("Pray on time", text(entry, R.id.english_text));
        // The ayatNo value "Muslim 2" is shown inside brackets as "[Muslim 2]".
        assertEquals("[Muslim 2]", text(entry, R.id.ayat));
        // The Prayer entry has no title field, so its title view is hidden.
        assertEquals(View.GONE, entry.findViewById(R.id.title_text).getVisibility());

        entry.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text joins arabicText, englishText and ayatNo with blank lines, here
        // "ar2\n\nPray on time\n\nMuslim 2\n\n"; startsWith allows more text to follow.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .startsWith("ar2\n\nPray on time\n\nMuslim 2\n\n"));
        // The copy must also confirm itself with the copied toast.
        assertEquals(string(R.string.copied), ShadowToast.getTextOfLatestToast());

        entry.findViewById(R.id.share).performClick();
        // The share click starts a wrapping intent whose EXTRA_INTENT holds the ACTION_SEND intent
        // with the same text as the copy.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("ar2\n\nPray on time\n\nMuslim 2\n\n"));
    }


}
