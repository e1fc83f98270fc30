/*
 * Checks the bookmarks screen against the local database: a stored User row appears as a book in
 * the list and opens the PDF reader, and an empty table shows the not-found layout instead. The
 * row is inserted through the DAO before the screen starts, and the list is expected to show it
 * from that point.
 */
package com.galvorio.tafsirabbasi.activities.informations;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvorio.tafsirabbasi.RobolectricCase;
import com.galvorio.tafsirabbasi.activities.HomeActivity;
import com.galvorio.tafsirabbasi.activities.PdfReaderActivity;
import com.galvorio.tafsirabbasi.database.entity.User;
import com.galvorio.tafsirabbasi.global.GlobalVariable;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class BookmarkedActivityTest extends RobolectricCase {

    @Test
    public void listsTheSavedVolumeAndOpensItInTheReader() {
        User user = new User();
        // bookID is an int here but reaches the reader as the string "3" in BOOK_ID_.
        user.bookID = 3;
        user.name = "Tafsir As Sadi 3";
        user.tag = "book_3";
        user.url = "https://drive.google.com/file/d/1HOORjT4kCinqNwDEh6VyegXQt0-sPvfs/preview";
        GlobalVariable.getDatabase(RuntimeEnvironment.getApplication()).daoClass().insertUser(user);

        BookmarkedActivity bookmarks = start(BookmarkedActivity.class);
        // With at least one row, the not-found layout must be hidden.
        assertEquals(View.GONE, bookmarks.findViewById(R.id.not_found_layout).getVisibility());
        RecyclerView list = bookmarks.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals(user.name, ((TextView) row.findViewById(R.id.book_name)).getText().toString());

        row.performClick();
        // idle runs queued main-thread work, so the reader intent has been started before
        // nextStarted reads it.
        idle();
        Intent reader = nextStarted();
        assertEquals(PdfReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("3", reader.getStringExtra(GlobalVariable.BOOK_ID_));
        assertEquals(user.name, reader.getStringExtra(GlobalVariable.BOOK_NAME_));
        assertEquals(user.tag, reader.getStringExtra(GlobalVariable.BOOK_TAG_));
        assertEquals(user.url, reader.getStringExtra(GlobalVariable.BOOK_URL_));
        // The reader's toolbar title is the book name, so the name appears in two extras.
        assertEquals(user.name, reader.getStringExtra(GlobalVariable.TOOLBAR_TITLE_));
    }

    @Test
    public void emptyListShowsNotFoundWhoseButtonGoesHome() {
        // Nothing is inserted in this test; the check relies on the database holding no row from
        // another test.
        BookmarkedActivity bookmarks = start(BookmarkedActivity.class);
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.not_found_layout).getVisibility());
        assertEquals(0, ((RecyclerView) bookmarks.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // The back button on the not-found layout leads to the home screen.
        bookmarks.findViewById(R.id.back).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
