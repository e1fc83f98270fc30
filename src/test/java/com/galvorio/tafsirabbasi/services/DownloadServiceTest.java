/*
 * Robolectric tests that run DownloadService against a local MockWebServer. Before each test,
 * BASE_URL is pointed at the server and a local-broadcast receiver collects the progress of each
 * Download message. After each test, the old BASE_URL is restored. One test starts from a tap on
 * the books tab and checks the request path, the saved bytes, the progress and the UI. The other
 * runs the service directly against a 404 and against a body cut off mid-stream. run() calls
 * onHandleIntent on the test thread, so each download has ended when run returns.
 */
package com.galvorio.tafsirabbasi.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvorio.tafsirabbasi.RobolectricCase;
import com.galvorio.tafsirabbasi.activities.HomeActivity;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.models.models.Download;

import jalvivo.tafsirassadi.english_unity.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.galvorio.tafsirabbasi.fragments.home.BookIndexPageFragmentTest.books;
import static com.galvorio.tafsirabbasi.fragments.home.BookIndexPageFragmentTest.nextService;
import static com.galvorio.tafsirabbasi.fragments.home.BookIndexPageFragmentTest.volumeFile;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DownloadServiceTest extends RobolectricCase {
    private final MockWebServer server = new MockWebServer();
    /**
     * Filled by the receiver below. LocalBroadcastManager delivers through the main looper, so
     * values appear only after idle().
     */
    private final List<Integer> progress = new ArrayList<>();
    /**
     * Read at construction, before serveAndListen replaces it, so shutDown can restore it for
     * later tests.
     */
    private final String baseUrl = GlobalVariable.BASE_URL;

    @Before
    public void serveAndListen() throws Exception {
        server.start();
        // server.url("/") ends in a slash, so each request path is "/" followed by the book's
        // relative URL.
        GlobalVariable.BASE_URL = server.url("/").toString();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                progress.add(intent.<Download>getParcelableExtra("download").getProgress());
            }
        }, new IntentFilter(GlobalVariable.MESSAGE_PROGRESS));
    }

    @After
    public void shutDown() throws Exception {
        GlobalVariable.BASE_URL = baseUrl;
        server.shutdown();
    }

    @Test
    public void tappedVolumeDownloadsAndTheTabShowsItDone() throws Exception {
        // 3 MiB plus 5 bytes gives more than one progress broadcast. The last byte is set to 7 so
        // that a file missing its tail does not match.
        byte[] pdf = new byte[3 * 1024 * 1024 + 5];
        pdf[pdf.length - 1] = 7;
        server.enqueue(new MockResponse().setBody(new Buffer().write(pdf)));
        HomeActivity home = start(HomeActivity.class);
        RecyclerView list = books(home);

        row(list, 0).performClick();
        Intent intent = nextService();
        assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
        assertEquals(View.VISIBLE, home.findViewById(R.id.download_bar).getVisibility());
        assertEquals("Tafsir As Sadi 1", ((TextView) home.findViewById(R.id.book_name)).getText().toString());

        // The service runs only after the tap's UI changes are checked. The path shows that volume
        // 1's id was turned into a download URL.
        run(intent);
        assertEquals("/uc?export=download&id=1r6quBoUh7fLWfgPUD8Fw8YTEVIzjHFWR",
                server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertArrayEquals(pdf, Files.readAllBytes(volumeFile("book_1").toPath()));
        // The service clears the running flag when it finishes.
        assertFalse(GlobalVariable.isIntentServiceRunning);
        // Idling delivers the queued broadcasts. Only after that does the bar hide, the toast show
        // and row 0 gain its exist marker.
        idle();
        assertTrue(progress.size() > 1);
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertEquals("100%", ((TextView) home.findViewById(R.id.progress_text)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.download_bar).getVisibility());
        assertEquals(string(R.string.download_completed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.exist).getVisibility());
    }

    @Test
    public void failedOrCutOffDownloadLeavesNoFile() throws Exception {
        // Two responses are queued and consumed in order by the loop's two runs: first a 404, then
        // a body that disconnects partway.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[1024 * 1024]))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        // With no tap to choose a volume, the tag and URL globals the service reads are set
        // directly.
        GlobalVariable.BOOK_TAG = "book_2";
        GlobalVariable.BOOK_URL = "uc?export=download&id=2";

        for (int i = 0; i < 2; i++) {
            run(new Intent(RuntimeEnvironment.getApplication(), DownloadService.class));
            assertEquals("/uc?export=download&id=2", server.takeRequest(5, TimeUnit.SECONDS).getPath());
            assertFalse(volumeFile("book_2").exists());
            assertFalse(GlobalVariable.isIntentServiceRunning);
        }
        idle();
        // Neither failure may broadcast a completed progress of 100.
        assertFalse(progress.contains(100));
    }

    private static void run(Intent intent) {
        // create() runs the service's onCreate. Calling onHandleIntent directly keeps the download
        // on this thread.
        Robolectric.buildService(DownloadService.class, intent).create().get().onHandleIntent(intent);
    }
}
