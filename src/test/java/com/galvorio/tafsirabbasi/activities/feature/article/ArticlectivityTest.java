/*
 * Checks the article list built from the lecture/english data, newest key first, and checks that
 * tapping a row passes all of its fields as extras to the article screen, which then shows them.
 * The intent caught from the click is reused to start the article screen, so the list screen and
 * the article screen are tested as one flow.
 */
package com.galvorio.tafsirabbasi.activities.feature.article;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvorio.tafsirabbasi.RobolectricCase;
import com.galvorio.tafsirabbasi.global.GlobalVariable;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Articles: the list screen and the article screen. */
public class ArticlectivityTest extends RobolectricCase {

    @Test
    public void listsArticlesNewestFirstAndTheTappedOneOpensWithItsValues() throws Exception {
        // Key "1" has only a title while key "2" fills all five fields, so the row that is tapped
        // carries every extra.
        database("{\"lecture\":{\"english\":{"
                + "\"1\":{\"title\":\"Old article\"},"
                + "\"2\":{\"title\":\"Fasting\",\"description\":\"On fasting\",\"image_url\":\"http://img/f.png\","
                + "\"video_url\":\"http://video/f\",\"external_links\":\"http://ref/f\"}}}}");
        ArticleCategoryActivity articles = start(ArticleCategoryActivity.class);
        assertEquals(string(R.string.article), articles.getSupportActionBar().getTitle());
        RecyclerView list = articles.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View newest = row(list, 0);
        assertEquals("Fasting", text(newest, R.id.topic_name));
        assertEquals("Old article", text(row(list, 1), R.id.topic_name));

        // Row 0 is key "2", so the click must open the article with all five values.
        newest.performClick();
        Intent opened = nextStarted();
        assertEquals(Articlectivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Fasting", opened.getStringExtra(GlobalVariable.TITLE));
        assertEquals("On fasting", opened.getStringExtra(GlobalVariable.DESCRIPTION));
        assertEquals("http://img/f.png", opened.getStringExtra(GlobalVariable.IMAGE_URL));
        assertEquals("http://video/f", opened.getStringExtra(GlobalVariable.VIDEO_URL));
        assertEquals("http://ref/f", opened.getStringExtra(GlobalVariable.EXTERNAL_LINKS));

        View article = start(Articlectivity.class, opened).getWindow().getDecorView();
        assertEquals("Fasting", text(article, R.id.title));
        assertEquals("On fasting", text(article, R.id.long_desc));
        assertEquals("http://video/f", text(article, R.id.video_url));
        assertEquals(string(R.string.reference) + string(R.string.space) + "http://ref/f", text(article, R.id.external_url));
    }

}
