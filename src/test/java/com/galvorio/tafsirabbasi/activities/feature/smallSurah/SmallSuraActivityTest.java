/*
 * Walks from the short-surah category list to one category's surahs. Categories are the keys under
 * feature/small_surah, and the name of the tapped one is passed in topicName to become the next
 * screen's title and to choose its surahs.
 */
package com.galvorio.tafsirabbasi.activities.feature.smallSurah;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvorio.tafsirabbasi.RobolectricCase;
import com.galvorio.tafsirabbasi.global.GlobalVariable;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Short surahs: the categories screen and a category's surahs. */
public class SmallSuraActivityTest extends RobolectricCase {

    @Test
    public void tappedCategoryListsItsSurahs() throws Exception {
        // This data has no english level: categories sit directly under small_surah.
        database("{\"feature\":{\"small_surah\":{"
                + "\"Al-Asr\":{\"1\":{\"englishText\":\"By time\"}},"
                + "\"Al-Ikhlas\":{\"1\":{\"title\":\"Sincerity\",\"englishText\":\"Say, He is Allah, One\",\"ayatNo\":\"1\"}}}}}");
        RecyclerView topics = start(SmallSurahCategoryActivity.class).findViewById(R.id.recycler_view);
        assertEquals(2, topics.getAdapter().getItemCount());
        // Row 1 is "Al-Ikhlas" because "Al-Asr" comes first in key order.
        View ikhlas = row(topics, 1);
        assertEquals("Al-Ikhlas", text(ikhlas, R.id.topic_name));

        ikhlas.performClick();
        Intent opened = nextStarted();
        assertEquals(SmallSuraActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Al-Ikhlas", opened.getStringExtra(GlobalVariable.topicName));

        SmallSuraActivity screen = start(SmallSuraActivity.class, opened);
        assertEquals("Al-Ikhlas", screen.getSupportActionBar().getTitle());
        RecyclerView surahs = screen.findViewById(R.id.recycler_view);
        assertEquals(1, surahs.getAdapter().getItemCount());
        assertEquals("Say, He is Allah, One", text(row(surahs, 0), R.id.english_text));
        // The Al-Ikhlas entry has a title, so title_text shows "Sincerity" instead of being
        // hidden.
        assertEquals("Sincerity", text(row(surahs, 0), R.id.title_text));
    }


}
