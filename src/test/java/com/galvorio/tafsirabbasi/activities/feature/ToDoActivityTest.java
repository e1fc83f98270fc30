/*
 * Checks that the dua screen lists only the English entries from the JSON passed to database,
 * newest key first, and fills every field of a row from its entry.
 */
package com.galvorio.tafsirabbasi.activities.feature;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvorio.tafsirabbasi.RobolectricCase;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ToDoActivityTest extends RobolectricCase {

    @Test
    public void listsTheEnglishDuasNewestFirst() throws Exception {
        // Keys "1" and "2" sit under english and one entry sits under bangla, so the count of 2
        // checked below shows that the bangla branch is left out.
        database("{\"dua\":{\"english\":{"
                + "\"1\":{\"name\":\"Before sleep\",\"englishTranslation\":\"In Your name I die and live\"},"
                + "\"2\":{\"name\":\"Leaving home\",\"arabicText\":\"bismillah\",\"englishTranslation\":\"In the name of Allah\","
                + "\"importance\":\"Protection\"}},"
                + "\"bangla\":{\"1\":{\"name\":\"Bangla dua\"}}}}");
        ToDoActivity screen = start(ToDoActivity.class);
        // The action bar title comes from the dua string resource, not from the data.
        assertEquals(string(R.string.dua), screen.getSupportActionBar().getTitle());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 0 holds key "2", so the higher key comes first in the list.
        View newest = row(list, 0);
        assertEquals("Leaving home", text(newest, R.id.name));
        assertEquals("bismillah", text(newest, R.id.arabic_text));
        assertEquals("In the name of Allah", text(newest, R.id.english_translation));
        assertEquals("Protection", text(newest, R.id.importance));
        assertEquals("Before sleep", text(row(list, 1), R.id.name));
    }

}
