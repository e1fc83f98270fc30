/*
 * Robolectric tests for the app listing. A two-app catalogue is seeded into the fake database
 * before each test. The Apps tab of the home screen, the popular-apps screen and the details
 * screen are then driven by clicks and checked through the intents they start. clickRow taps a row
 * and returns the started intent, which one test passes straight into the details screen, so that
 * screen's extras come from the list. The seeded JSON comes from app(), so the names, links and
 * images asserted in the first four tests trace back to that helper.
 */
package com.galvorio.tafsirabbasi.fragments.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galvorio.tafsirabbasi.RobolectricCase;
import com.galvorio.tafsirabbasi.activities.HomeActivity;
import com.galvorio.tafsirabbasi.activities.feature.allApps.AllAppsDetailsActivity;
import com.galvorio.tafsirabbasi.activities.feature.smallSurah.SmallSurahCategoryActivity;
import com.galvorio.tafsirabbasi.activities.promotion.PopularAppsActivity;
import com.galvorio.tafsirabbasi.global.GlobalVariable;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Apps tab, Popular apps and the app details screen. */
public class AllAppsFragmentTest extends RobolectricCase {

    /**
     * Play Store details prefix. app() appends the id to build the stored appUrl, and the extras
     * and the install link are compared against the same concatenation, e.g. PLAY + "tafsir".
     */
    private static final String PLAY = "https://play.google.com/store/apps/details?id=";

    @Before
    public void twoApps() throws Exception {
        // Seeds allApps/english with key "1" for Tafsir and key "2" for Duas, so the lists of two
        // in every test come from here.
        database("{\"allApps\":{\"english\":{"
                + "\"1\":" + app("Tafsir", "tafsir") + ",\"2\":" + app("Duas", "duas") + "}}}");
    }

    @Test
    public void appsTabListsTheAppsAndATapOpensTheDetailsWithTheAppsExtras() {
        HomeActivity home = start(HomeActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.more);
        idle();
        RecyclerView grid = home.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The spinner is hidden once the data has filled the grid.
        assertEquals(View.GONE, home.findViewById(R.id.spin_kit).getVisibility());

        // Row 0 of the Apps tab is Tafsir, the entry under key "1".
        Intent details = clickRow(grid, 0);
        assertEquals(AllAppsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Tafsir", details.getStringExtra(GlobalVariable.appName));
        assertEquals(PLAY + "tafsir", details.getStringExtra(GlobalVariable.appUrl));
        assertEquals("Tafsir in short", details.getStringExtra(GlobalVariable.shortDesc));
        assertEquals("Tafsir in detail", details.getStringExtra(GlobalVariable.detailedDesc));
        assertEquals("https://img.example/tafsir.png", details.getStringExtra(GlobalVariable.img1));
        // img8 is an empty string because app() writes "" for img2 through img8.
        assertEquals("", details.getStringExtra(GlobalVariable.img8));
    }

    @Test
    public void popularAppsListsNewestFirstAndOpensTheDetails() {
        PopularAppsActivity popular = start(PopularAppsActivity.class);
        RecyclerView grid = popular.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Row 0 here is Duas, while row 0 of the Apps tab was Tafsir: the popular screen lists key
        // "2" first.
        Intent details = clickRow(grid, 0);
        assertEquals(AllAppsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Duas", details.getStringExtra(GlobalVariable.appName));
    }

    @Test
    public void screensClosedBeforeTheirDataArrivesAreNoLongerFilled() {
        // Both activities are only created, then destroyed before idle(), so any data they asked
        // for arrives after destruction.
        ActivityController<PopularAppsActivity> popular = Robolectric.buildActivity(PopularAppsActivity.class).create();
        ActivityController<SmallSurahCategoryActivity> surahs = Robolectric.buildActivity(SmallSurahCategoryActivity.class).create();
        popular.destroy();
        surahs.destroy();
        idle();
        // The popular list never got an adapter, and the surah screen's spinner was never hidden.
        assertNull(((RecyclerView) popular.get().findViewById(R.id.recycler_view)).getAdapter());
        assertEquals(View.VISIBLE, surahs.get().findViewById(R.id.spin_kit).getVisibility());
    }

    @Test
    public void detailsShowTheAppAndSlidesAndInstallOpensItsLink() {
        PopularAppsActivity popular = start(PopularAppsActivity.class);
        // In the newest-first list, row 1 is Tafsir, so the details open with Tafsir's extras.
        Intent opened = clickRow(popular.findViewById(R.id.recycler_view), 1);
        AllAppsDetailsActivity details = start(AllAppsDetailsActivity.class, opened);

        assertEquals("Tafsir", details.getSupportActionBar().getTitle().toString());
        assertEquals("Tafsir", text(details, R.id.app_name));
        assertEquals("Tafsir in short", text(details, R.id.short_desc));
        assertEquals("Tafsir in detail", text(details, R.id.long_desc));
        ImageSlider slider = details.findViewById(R.id.image_slider);
        assertEquals(string(R.string.slide_1), ((TextView) slider.getChildAt(1)).getText().toString());

        // Install opens the appUrl extra with ACTION_VIEW.
        details.findViewById(R.id.install_now).performClick();
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(PLAY + "tafsir", install.getDataString());
    }

    @Test
    public void installWithoutAValidLinkOpensTheDeveloperPage() {
        // Only a name and eight empty image extras are set, with no appUrl, so install falls back
        // to the developer page.
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), AllAppsDetailsActivity.class)
                .putExtra(GlobalVariable.appName, "Tafsir");
        for (int i = 1; i <= 8; i++) {
            // Uses the literal keys "img1" to "img8", each with an empty string.
            opened.putExtra("img" + i, "");
        }
        AllAppsDetailsActivity details = start(AllAppsDetailsActivity.class, opened);
        details.findViewById(R.id.install_now).performClick();
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", install.getDataString());
    }

    private static String app(String name, String id) {
        String lower = name.toLowerCase();
        StringBuilder json = new StringBuilder("{\"appName\":\"" + name + "\",\"appIcon\":\"\",\"appUrl\":\""
                + PLAY + id + "\",\"shortDesc\":\"" + name + " in short\",\"detailedDesc\":\"" + name
                + " in detail\",\"img1\":\"https://img.example/" + lower + ".png\"");
        // Starts at 2 because img1 is already written above, which adds seven empty image fields.
        for (int i = 2; i <= 8; i++) {
            json.append(",\"img").append(i).append("\":\"\"");
        }
        return json.append('}').toString();
    }

    private static String text(AllAppsDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /**
     * Taps the row at position and returns the next intent recorded as started, so a tap that
     * starts nothing shows up in the following assertions.
     */
    private static Intent clickRow(RecyclerView grid, int position) {
        row(grid, position).performClick();
        return nextStarted();
    }
}
