/*
 * Walks from the Quran topic list to one topic's verses. Only the topics under english are listed.
 * Tapping a topic passes its name in topicName, which the verses screen shows as its title and
 * uses to choose its verses.
 */
package com.galvorio.tafsirabbasi.activities.feature.bishoyvittikQuran;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvorio.tafsirabbasi.RobolectricCase;
import com.galvorio.tafsirabbasi.global.GlobalVariable;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Topic Quran: the topics screen and a topic's verses. */
public class BishoyVittikQuranActivityTest extends RobolectricCase {

    @Test
    public void tappedTopicListsItsEnglishVerses() throws Exception {
        // A bangla topic has the same name "Patience", and the single verse expected later shows
        // that the bangla verse is not mixed in.
        database("{\"bishoyvittikQuran\":{"
                + "\"english\":{\"Mercy\":{\"1\":{\"englishText\":\"My mercy\"}},"
                + "\"Patience\":{\"1\":{\"englishText\":\"Seek help through patience\",\"ayatNo\":\"2:45\"}}},"
                + "\"bangla\":{\"Patience\":{\"1\":{\"englishText\":\"Bangla verse\"}}}}}");
        RecyclerView topics = start(BishoyVittikQuranTopicsActivity.class).findViewById(R.id.recycler_view);
        assertEquals(2, topics.getAdapter().getItemCount());
        // Row 1 is "Patience" because "Mercy" comes first in key order.
        View patience = row(topics, 1);
        assertEquals("Patience", text(patience, R.id.topic_name));

        patience.performClick();
        Intent opened = nextStarted();
        assertEquals(BishoyVittikQuranActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Patience", opened.getStringExtra(GlobalVariable.topicName));

        BishoyVittikQuranActivity screen = start(BishoyVittikQuranActivity.class, opened);
        assertEquals("Patience", screen.getSupportActionBar().getTitle());
        RecyclerView verses = screen.findViewById(R.id.recycler_view);
        assertEquals(1, verses.getAdapter().getItemCount());
        assertEquals("Seek help through patience", text(row(verses, 0), R.id.english_text));
        // The ayatNo value "2:45" is shown inside brackets as "[2:45]".
        assertEquals("[2:45]", text(row(verses, 0), R.id.ayat));
    }


}
