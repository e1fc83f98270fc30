/*
 * Robolectric tests for the books tab of the home screen. They cover ten listed volumes with
 * downloaded and bookmarked markers, the guards that refuse a download, the storage-permission
 * path that starts DownloadService, opening a downloaded volume after an interstitial, and the
 * last-read button. State is set through the app's own storage before HomeActivity starts: an
 * empty PDF in the external files dir marks a volume as downloaded, and a User row's bookID marks
 * a bookmark. The static helpers volumeFile, books and nextService are shared with
 * DownloadServiceTest.
 */
package com.galvorio.tafsirabbasi.fragments.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galvorio.tafsirabbasi.RobolectricCase;
import com.galvorio.tafsirabbasi.activities.HomeActivity;
import com.galvorio.tafsirabbasi.activities.PdfReaderActivity;
import com.galvorio.tafsirabbasi.database.entity.User;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.services.DownloadService;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookIndexPageFragmentTest extends RobolectricCase {
    /**
     * Expected BOOK_URL_ extra for the first volume. DownloadServiceTest checks that the same id
     * appears in the download request path.
     */
    private static final String VOLUME_1_URL = "https://drive.google.com/file/d/1r6quBoUh7fLWfgPUD8Fw8YTEVIzjHFWR/preview";

    @Test
    public void listsTenVolumesMarkingTheDownloadedAndTheBookmarked() throws Exception {
        // An empty book_3.pdf is enough, since only the file's presence is checked. Row index 2,
        // the third volume, should show exist.
        assertTrue(volumeFile("book_3").createNewFile());
        User user = new User();
        // bookID 5 maps to row index 4, the only row expected to show the bookmark.
        user.bookID = 5;
        GlobalVariable.getDatabase(RuntimeEnvironment.getApplication()).daoClass().insertUser(user);

        RecyclerView list = books(start(HomeActivity.class));
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            View row = row(list, i);
            // Names are 1-based while i is 0-based. For example, i = 2 gives "Tafsir As Sadi 3",
            // the volume with book_3.pdf.
            assertEquals("Tafsir As Sadi " + (i + 1), ((TextView) row.findViewById(R.id.book_name)).getText().toString());
            assertEquals(i == 2, row.findViewById(R.id.exist).getVisibility() == View.VISIBLE);
            assertEquals(i == 4, row.findViewById(R.id.bookmark).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void downloadRefusedWhileOneRunsAndWithoutNetwork() {
        HomeActivity home = start(HomeActivity.class);
        // The running-download flag is set directly. While it is true, a tap only toasts
        // current_file_downloading and starts no service.
        GlobalVariable.isIntentServiceRunning = true;
        row(books(home), 0).performClick();
        assertEquals(string(R.string.current_file_downloading), ShadowToast.getTextOfLatestToast());
        assertNull(nextService());

        // The flag must be cleared again, or the second tap would hit the same refusal instead of
        // the network check.
        GlobalVariable.isIntentServiceRunning = false;
        noNetwork();
        row(books(home), 0).performClick();
        assertEquals(string(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(string(R.string.no_internet), dialog.getTitleText());
        assertNull(nextService());
    }

    @Test
    public void storagePermissionResultReachesTheBooksTab() {
        HomeActivity home = start(HomeActivity.class);
        String[] storage = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

        // Request code 1, with -1 (PERMISSION_DENIED) for both storage permissions, gives a toast
        // and no service.
        home.onRequestPermissionsResult(1, storage, new int[]{-1, -1});
        assertEquals(string(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertNull(nextService());

        // 0 is PERMISSION_GRANTED. The result alone, with no preceding tap, starts DownloadService
        // and shows the download bar.
        home.onRequestPermissionsResult(1, storage, new int[]{0, 0});
        assertEquals(string(R.string.permission_granted), ShadowToast.getTextOfLatestToast());
        assertEquals(DownloadService.class.getName(), nextService().getComponent().getClassName());
        assertEquals(View.VISIBLE, home.findViewById(R.id.download_bar).getVisibility());
    }

    @Test
    public void tapOnDownloadedVolumeOpensTheReaderAfterTheInterstitial() throws Exception {
        assertTrue(volumeFile("book_1").createNewFile());
        HomeActivity home = start(HomeActivity.class);
        row(books(home), 0).performClick();
        // Nothing starts synchronously on the tap. The reader opens only after idle() lets the
        // interstitial finish.
        assertNull(nextStarted());

        idle();
        Intent reader = nextStarted();
        assertEquals(PdfReaderActivity.class.getName(), reader.getComponent().getClassName());
        // The id is passed as the string "1", and the tag "book_1" matches the file created above.
        assertEquals("1", reader.getStringExtra(GlobalVariable.BOOK_ID_));
        assertEquals("Tafsir As Sadi 1", reader.getStringExtra(GlobalVariable.BOOK_NAME_));
        assertEquals("book_1", reader.getStringExtra(GlobalVariable.BOOK_TAG_));
        assertEquals(VOLUME_1_URL, reader.getStringExtra(GlobalVariable.BOOK_URL_));
        assertEquals("Tafsir As Sadi 1", reader.getStringExtra(GlobalVariable.TOOLBAR_TITLE_));
    }

    @Test
    public void lastReadButtonResumesTheSavedVolumeAndPage() {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.fab_full_btn).performClick();
        // With no saved last read, the button only toasts not_last_read.
        assertEquals(string(R.string.not_last_read), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // Opening the reader on page 12 saves the last read. The button then must reopen the
        // reader with the same five string extras and the page.
        Intent read = new Intent(home, PdfReaderActivity.class)
                .putExtra(GlobalVariable.BOOK_ID_, "1")
                .putExtra(GlobalVariable.BOOK_NAME_, "Tafsir As Sadi 1")
                .putExtra(GlobalVariable.BOOK_TAG_, "book_1")
                .putExtra(GlobalVariable.BOOK_URL_, VOLUME_1_URL)
                .putExtra(GlobalVariable.TOOLBAR_TITLE_, "Tafsir As Sadi 1")
                .putExtra(GlobalVariable.BOOK_PAGE_, 12);
        start(PdfReaderActivity.class, read);

        home.findViewById(R.id.fab_full_btn).performClick();
        Intent resumed = nextStarted();
        assertEquals(PdfReaderActivity.class.getName(), resumed.getComponent().getClassName());
        // -1 as the default makes a missing page extra fail instead of reading as 0.
        assertEquals(12, resumed.getIntExtra(GlobalVariable.BOOK_PAGE_, -1));
        for (String extra : new String[]{GlobalVariable.BOOK_ID_, GlobalVariable.BOOK_NAME_, GlobalVariable.BOOK_TAG_,
                GlobalVariable.BOOK_URL_, GlobalVariable.TOOLBAR_TITLE_}) {
            assertEquals(read.getStringExtra(extra), resumed.getStringExtra(extra));
        }
    }

    /**
     * Volume files live at <external files dir>/<tag>.pdf, e.g. "book_1" gives book_1.pdf. The
     * download test checks the same path.
     */
    public static File volumeFile(String tag) {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), tag + ".pdf");
    }

    /**
     * Returns the list inside whatever fragment is in fragment_container. Right after HomeActivity
     * starts, that is the books tab.
     */
    public static RecyclerView books(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getView().findViewById(R.id.recycler_view);
    }

    /** The row's view after laying the list out, so every row is bound. */

    public static Intent nextService() {
        // Takes the next service intent recorded by Robolectric's shadow application, or null when
        // none was started, which the refusal tests assert.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }
}
