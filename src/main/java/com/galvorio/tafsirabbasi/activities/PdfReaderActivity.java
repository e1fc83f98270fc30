/*
 * Opens a downloaded PDF volume described by intent extras and keeps the reading position in
 * SharedPreferences. onCreate copies the extras into fields first, because saveLastRead writes
 * those fields together with the page. The position is saved once at the start page and again on
 * every page change the viewer reports. The bookmark menu item toggles a User row, keyed by the
 * numeric book id, in the Room database.
 */
package com.galvorio.tafsirabbasi.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.galvorio.tafsirabbasi.database.dao.DaoClass;
import com.galvorio.tafsirabbasi.database.entity.User;
import com.galvorio.tafsirabbasi.global.GlobalVariable;

import jalvivo.tafsirassadi.english_unity.R;

import java.io.File;

/**
 * Shows a downloaded volume, "<external files dir>/<BOOK_TAG_>.pdf", from page BOOK_PAGE_. The
 * volume and the page on screen are saved as the last read, which the books tab reopens.
 */
public class PdfReaderActivity extends AppCompatActivity {
    /**
     * These are filled from intent extras in onCreate. saveLastRead and the bookmark toggle both
     * read them, so they must be set before either runs.
     */
    String bookID, bookName, bookTag, bookUrl, toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A stored boolean preference picks between two arrow drawables; when it is absent, the
        // default false selects the regular back arrow.
        if (getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("", false)) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }

        bookID = getIntent().getStringExtra(GlobalVariable.BOOK_ID_);
        bookName = getIntent().getStringExtra(GlobalVariable.BOOK_NAME_);
        bookTag = getIntent().getStringExtra(GlobalVariable.BOOK_TAG_);
        bookUrl = getIntent().getStringExtra(GlobalVariable.BOOK_URL_);
        toolbarTitle = getIntent().getStringExtra(GlobalVariable.TOOLBAR_TITLE_);
        // A missing page extra means page 0, the first page.
        int page = getIntent().getIntExtra(GlobalVariable.BOOK_PAGE_, 0);
        getSupportActionBar().setTitle(toolbarTitle);
        // The position is saved before loading, so the volume counts as last read even if the file
        // then fails to open.
        saveLastRead(page);

        PDFView pdfView = findViewById(R.id.pdfView);
        // onPageChange fires as the user moves through the document, so every page reached is
        // written back. A load error only shows a toast and leaves the activity open.
        pdfView.fromFile(new File(getExternalFilesDir(null), bookTag + ".pdf"))
                .defaultPage(page)
                .onPageChange((currentPage, pageCount) -> saveLastRead(currentPage))
                .onError(t -> Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show())
                .load();
    }

    private void saveLastRead(int page) {
        SharedPreferences.Editor editor = getSharedPreferences("", MODE_PRIVATE).edit();
        editor.putString(GlobalVariable.BOOK_ID_Prefs, bookID);
        editor.putString(GlobalVariable.BOOK_NAME_Prefs, bookName);
        editor.putString(GlobalVariable.BOOK_TAG_Prefs, bookTag);
        editor.putString(GlobalVariable.BOOK_URL_Prefs, bookUrl);
        editor.putString(GlobalVariable.Toolbar_Title_Prefs, toolbarTitle);
        editor.putInt(GlobalVariable.BOOK_PAGE_Prefs, page);
        editor.apply();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * The bookmark action adds this volume to the bookmarks, or removes it when it is there.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than bookmark, including the Up arrow, closes the reader.
        if (item.getItemId() != R.id.bookmark) {
            finish();
            return true;
        }
        DaoClass dao = GlobalVariable.getDatabase(this).daoClass();
        User user = new User();
        // bookID must parse as an integer; it is the primary key of the User table.
        user.bookID = Integer.parseInt(bookID);
        if (dao.getUserById(user.bookID)) {
            // Room deletes by primary key, so a User with only bookID set is enough to remove the
            // row.
            dao.deleteUser(user);
            Toast.makeText(this, getString(R.string.book_removed), Toast.LENGTH_SHORT).show();
        } else {
            user.name = bookName;
            user.tag = bookTag;
            user.url = bookUrl;
            dao.insertUser(user);
            Toast.makeText(this, getString(R.string.book_saved), Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
