/*
 * Starts the PDF reader with a fixed set of book extras from volume5 and checks what the reader
 * keeps. That is the last-read record in shared preferences and the bookmark rows in the app
 * database. The first test shows that each start rewrites the saved page, and the second that the
 * bookmark menu item toggles the row for the volume.
 */
package com.galvorio.tafsirabbasi.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.galvorio.tafsirabbasi.RobolectricCase;
import com.galvorio.tafsirabbasi.database.dao.DaoClass;
import com.galvorio.tafsirabbasi.global.GlobalVariable;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PdfReaderActivityTest extends RobolectricCase {
    /**
     * Passed in unchanged and expected back verbatim from the preferences.
     */
    private static final String URL = "https://drive.google.com/file/d/108hzk1nyIHkiLh--2N52gHUbnMVoN3BH/preview";

    @Test
    public void opensTheVolumeTitledAndSavesItAsLastRead() {
        PdfReaderActivity reader = start(PdfReaderActivity.class, volume5().putExtra(GlobalVariable.BOOK_PAGE_, 7));
        assertEquals("Volume five", reader.getSupportActionBar().getTitle().toString());
        // The reader writes every field of the opened volume to this preferences file, page
        // included.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE);
        assertEquals("5", prefs.getString(GlobalVariable.BOOK_ID_Prefs, null));
        assertEquals("Tafsir As Sadi 5", prefs.getString(GlobalVariable.BOOK_NAME_Prefs, null));
        assertEquals("book_5", prefs.getString(GlobalVariable.BOOK_TAG_Prefs, null));
        assertEquals(URL, prefs.getString(GlobalVariable.BOOK_URL_Prefs, null));
        assertEquals("Volume five", prefs.getString(GlobalVariable.Toolbar_Title_Prefs, null));
        assertEquals(7, prefs.getInt(GlobalVariable.BOOK_PAGE_Prefs, -1));

        // Without a page extra the saved page becomes 0, replacing the 7 from the first start.
        start(PdfReaderActivity.class, volume5());
        assertEquals(0, prefs.getInt(GlobalVariable.BOOK_PAGE_Prefs, -1));
    }

    @Test
    public void bookmarkActionAddsThenRemovesTheVolume() {
        PdfReaderActivity reader = start(PdfReaderActivity.class, volume5());
        // The same database the reader writes, reached through the GlobalVariable accessor.
        DaoClass dao = GlobalVariable.getDatabase(reader).daoClass();

        assertTrue(shadowOf(reader).clickMenuItem(R.id.bookmark));
        assertEquals(string(R.string.book_saved), ShadowToast.getTextOfLatestToast());
        // The id arrives as the string "5" yet is looked up by the number 5; the store starts
        // empty in each test, so get(0) is this volume's row.
        assertTrue(dao.getUserById(5));
        assertEquals("book_5", dao.getUsers().get(0).tag);

        // A second click on the same item removes the row again.
        shadowOf(reader).clickMenuItem(R.id.bookmark);
        assertEquals(string(R.string.book_removed), ShadowToast.getTextOfLatestToast());
        assertFalse(dao.getUserById(5));
    }

    private static Intent volume5() {
        return new Intent(RuntimeEnvironment.getApplication(), PdfReaderActivity.class)
                .putExtra(GlobalVariable.BOOK_ID_, "5")
                .putExtra(GlobalVariable.BOOK_NAME_, "Tafsir As Sadi 5")
                .putExtra(GlobalVariable.BOOK_TAG_, "book_5")
                .putExtra(GlobalVariable.BOOK_URL_, URL)
                .putExtra(GlobalVariable.TOOLBAR_TITLE_, "Volume five");
    }
}
