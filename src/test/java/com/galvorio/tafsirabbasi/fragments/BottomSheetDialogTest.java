/*
 * Runs the More apps sheet and the All apps screen against a MockWebServer that answers with a
 * post whose rendered HTML holds three links. The website address in GlobalVariable is a static
 * shared by all tests, so it is pointed at the server before each test and restored after it. Each
 * test queues one response, opens a screen, waits for the request and then polls, idling the main
 * looper, until the list's adapter is set or the progress view is hidden. Rows must keep only the
 * store links, in page order, and open each one with ACTION_VIEW.
 */
package com.galvorio.tafsirabbasi.fragments;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvorio.tafsirabbasi.RobolectricCase;
import com.galvorio.tafsirabbasi.activities.HomeActivity;
import com.galvorio.tafsirabbasi.activities.promotion.AllAppsActivity;
import com.galvorio.tafsirabbasi.global.GlobalVariable;

import jalvivo.tafsirassadi.english_unity.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The More apps sheet and the All apps screen, fed by the WordPress post. */
public class BottomSheetDialogTest extends RobolectricCase {

    private static final String ONE = "https://play.google.com/store/apps/details?id=com.example.one";
    private static final String TWO = "https://play.google.com/store/apps/details?id=com.example.two";
    /**
     * Of the three links, the middle one is not a store link, so only ONE and TWO should become
     * rows, in that order.
     */
    private static final String POST = "{\"content\":{\"rendered\":\"<p><a href=\\\"" + ONE + "\\\">One</a> "
            + "<a href=\\\"https://blog.example.org/news\\\">News</a> <a href=\\\"" + TWO + "\\\">Two</a></p>\"}}";

    private final MockWebServer server = new MockWebServer();
    /**
     * The value read when the test instance is built is kept so that shutDown can restore it.
     */
    private final String websiteUrl = GlobalVariable.WEBSITE_URL;

    @Before
    public void pointAtServer() throws Exception {
        server.start();
        // The server URL ends in "/", so the request path that awaitRows checks starts at the
        // server root.
        GlobalVariable.WEBSITE_URL = server.url("/").toString();
    }

    @After
    public void shutDown() throws Exception {
        server.shutdown();
        GlobalVariable.WEBSITE_URL = websiteUrl;
    }

    @Test
    public void sheetFromTheHomeMenuListsThePlayLinksAndOpensThemAndTheAllAppsScreen() throws Exception {
        server.enqueue(new MockResponse().setBody(POST));
        HomeActivity home = start(HomeActivity.class);
        // More apps is opened from the home menu, and the sheet is found by its tag "more_apps"
        // after idle lets the fragment transaction run.
        shadowOf(home).clickMenuItem(R.id.more_apps);
        idle();
        View sheet = ((BottomSheetDialog) home.getSupportFragmentManager().findFragmentByTag("more_apps")).getView();
        RecyclerView rows = awaitRows(sheet.findViewById(R.id.more_apps_recycler));
        // The progress view must be hidden once the rows are set.
        assertEquals(View.GONE, sheet.findViewById(R.id.progress).getVisibility());
        assertEquals(2, rows.getAdapter().getItemCount());
        // TWO is row 1 because the news link between the two store links is dropped.
        assertOpens(rows, 1, TWO);

        sheet.findViewById(R.id.all_apps_btn).performClick();
        assertEquals(AllAppsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void allAppsScreenListsThePlayLinksAndOpensThem() throws Exception {
        server.enqueue(new MockResponse().setBody(POST));
        AllAppsActivity all = start(AllAppsActivity.class);
        RecyclerView rows = awaitRows(all.findViewById(R.id.recycler_view));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertOpens(rows, 0, ONE);
    }

    @Test
    public void appWithNoHandlerForItsLinkIsOnlyLogged() throws Exception {
        server.enqueue(new MockResponse().setBody(POST));
        AllAppsActivity all = start(AllAppsActivity.class);
        RecyclerView rows = awaitRows(all.findViewById(R.id.recycler_view));
        // checkActivities(true) makes startActivity fail for an intent that no activity handles;
        // the click must not throw, and nothing may be recorded as started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(rows, 0).performClick();
        assertNull(nextStarted());
    }

    @Test
    public void sheetClosedBeforeTheAnswerArrivesIsLeftAlone() throws Exception {
        // The 300 ms header delay lets the close button be pressed after the request has arrived
        // but before the answer comes back.
        server.enqueue(new MockResponse().setBody(POST).setHeadersDelay(300, TimeUnit.MILLISECONDS));
        HomeActivity home = start(HomeActivity.class);
        shadowOf(home).clickMenuItem(R.id.more_apps);
        idle();
        View sheet = ((BottomSheetDialog) home.getSupportFragmentManager().findFragmentByTag("more_apps")).getView();
        server.takeRequest(5, TimeUnit.SECONDS);
        sheet.findViewById(R.id.close_more_apps).performClick();
        idle();
        View progress = sheet.findViewById(R.id.progress);
        await(() -> progress.getVisibility() == View.GONE);
        // After the sheet is closed, the progress view must still end up hidden, and no adapter
        // may be attached.
        assertNull(((RecyclerView) sheet.findViewById(R.id.more_apps_recycler)).getAdapter());
    }

    @Test
    public void failedRequestHidesTheProgressAndListsNothing() throws Exception {
        // A 500 status must also end with the progress view hidden and no adapter set.
        server.enqueue(new MockResponse().setResponseCode(500));
        HomeActivity home = start(HomeActivity.class);
        shadowOf(home).clickMenuItem(R.id.more_apps);
        idle();
        View sheet = ((BottomSheetDialog) home.getSupportFragmentManager().findFragmentByTag("more_apps")).getView();
        server.takeRequest(5, TimeUnit.SECONDS);
        View progress = sheet.findViewById(R.id.progress);
        await(() -> progress.getVisibility() == View.GONE);
        assertNull(((RecyclerView) sheet.findViewById(R.id.more_apps_recycler)).getAdapter());
    }

    private RecyclerView awaitRows(RecyclerView rows) throws Exception {
        // takeRequest waits up to 5 s and returns null on time-out, and getPath would then throw,
        // failing the test.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/wp-json/wp/v2/posts/2025", request.getPath());
        await(() -> rows.getAdapter() != null);
        return rows;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 tries with a 50 ms sleep each, about 5 s in all; idle on each round runs
        // results that the background request posted to the main thread.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void assertOpens(RecyclerView rows, int position, String link) {
        row(rows, position).performClick();
        Intent opened = nextStarted();
        // Each row opens its link as an ACTION_VIEW intent whose data is the link itself.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
    }
}
