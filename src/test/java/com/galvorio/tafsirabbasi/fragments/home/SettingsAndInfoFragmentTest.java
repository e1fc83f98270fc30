/*
 * Robolectric tests for the features tab, where each tile opens either its own activity or
 * QuranWordMeaningActivity with a toolbar title and a URL extra. The tiles are described by
 * parallel arrays: SCREEN_TILES[i] must open SCREENS[i], and WEB_TILES[i] pairs with WEB_TITLES[i]
 * and WEB_URLS[i]. A tile added to one array needs an entry at the same index in its partner
 * arrays. One test swaps in an ad wrapper with nothing loaded to get immediate navigation, while
 * the other keeps the interstitial loaded by the books tab and checks that its loading dialog
 * comes first.
 */
package com.galvorio.tafsirabbasi.fragments.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.galvorio.tafsirabbasi.RobolectricCase;
import com.galvorio.tafsirabbasi.activities.HomeActivity;
import com.galvorio.tafsirabbasi.activities.feature.MaslaMasyelActivity;
import com.galvorio.tafsirabbasi.activities.feature.QiblaFinderActivity;
import com.galvorio.tafsirabbasi.activities.feature.QuranWordMeaningActivity;
import com.galvorio.tafsirabbasi.activities.feature.QurbaniRulesActivity;
import com.galvorio.tafsirabbasi.activities.feature.SirateRasulActivity;
import com.galvorio.tafsirabbasi.activities.feature.TasbihActivity;
import com.galvorio.tafsirabbasi.activities.feature.ToDoActivity;
import com.galvorio.tafsirabbasi.activities.feature.ZakatRulesActivity;
import com.galvorio.tafsirabbasi.activities.feature.article.ArticleCategoryActivity;
import com.galvorio.tafsirabbasi.activities.feature.bishoyvittikHadith.BishoyVittikHadithCategoryActivity;
import com.galvorio.tafsirabbasi.activities.feature.bishoyvittikQuran.BishoyVittikQuranTopicsActivity;
import com.galvorio.tafsirabbasi.activities.feature.smallSurah.SmallSurahCategoryActivity;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.global.Unity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingsAndInfoFragmentTest extends RobolectricCase {

    private static final int[] SCREEN_TILES = {R.id.qibla_layout, R.id.zakat, R.id.dua,
            R.id.bishoy_vittik_quran_layout, R.id.bishoy_vittik_hadith_layout, R.id.surah_layout,
            R.id.masala_layout, R.id.qurbani_layout, R.id.tasbih_layout, R.id.rasululah_life_layout,
            R.id.article_layout};
    private static final Class<?>[] SCREENS = {QiblaFinderActivity.class, ZakatRulesActivity.class,
            ToDoActivity.class, BishoyVittikQuranTopicsActivity.class, BishoyVittikHadithCategoryActivity.class,
            SmallSurahCategoryActivity.class, MaslaMasyelActivity.class, QurbaniRulesActivity.class,
            TasbihActivity.class, SirateRasulActivity.class, ArticleCategoryActivity.class};
    /**
     * Twelve web tiles. Index 3, quran_words_layout, is the one the interstitial test uses.
     */
    private static final int[] WEB_TILES = {R.id.allah_names_layout, R.id.hazz_layout,
            R.id.imam_nawawi_hadith_layout, R.id.quran_words_layout, R.id.fiqh_layout, R.id.tauhid_layout,
            R.id.jannat_jahannam_layout, R.id.darse_quran_layout, R.id.how_to_jannat_layout,
            R.id.kiyamah_layout, R.id.rukon_of_islam_layout, R.id.hisnul_muslim_layout};
    private static final int[] WEB_TITLES = {R.string.allah_names, R.string.hazz, R.string.nawami_hadith,
            R.string.quran_words, R.string.easy_fiqh, R.string.tauhid_words, R.string.jannat_jahannam,
            R.string.darse_quran, R.string.how_to_jannat, R.string.kiyamah, R.string.rukon_of_islam,
            R.string.hisnul_muslim};
    private static final String[] WEB_URLS = {GlobalVariable.BEAUTIFUL_NAMES_OF_ALLAH, GlobalVariable.HAZZ_RULES_URL,
            GlobalVariable.IMAM_NAWAMI_40_HADITH, GlobalVariable.QURAN_WORDS, GlobalVariable.EASY_FIQH,
            GlobalVariable.TAUHID, GlobalVariable.JANNAT_JAHANNAM, GlobalVariable.DARSE_QURAN,
            GlobalVariable.WAY_OF_JANNAH, GlobalVariable.QIYAMAH, GlobalVariable.RUKON_OF_ISLAM,
            GlobalVariable.HISNUL_MUSLIM};

    @Test
    public void everyTileOpensItsScreenWhenNoInterstitialIsLoaded() {
        HomeActivity home = start(HomeActivity.class);
        View tab = featuresTab(home);
        // A fresh wrapper has no interstitial loaded, and the looper is not idled between taps.
        GlobalVariable.unity = new Unity(home);

        // Each tap's intent is consumed right away, so the next assertion sees only the following
        // tile's launch.
        for (int i = 0; i < SCREEN_TILES.length; i++) {
            tab.findViewById(SCREEN_TILES[i]).performClick();
            assertEquals(SCREENS[i].getName(), nextStarted().getComponent().getClassName());
        }
        // The tile index selects the expected title and URL from the parallel arrays.
        for (int i = 0; i < WEB_TILES.length; i++) {
            tab.findViewById(WEB_TILES[i]).performClick();
            assertOpensWebPage(nextStarted(), i);
        }
    }

    @Test
    public void webTileOpensItsPageAfterTheLoadedInterstitial() {
        // The books tab, shown first, has loaded an interstitial.
        View tab = featuresTab(start(HomeActivity.class));

        tab.findViewById(R.id.quran_words_layout).performClick();
        // While the interstitial is loading, its dialog is showing and nothing is launched yet.
        assertNull(nextStarted());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // Idling lets the ad finish, which closes the dialog and then starts the web page.
        idle();
        assertFalse(loading.isShowing());
        // Index 3 is quran_words_layout in WEB_TILES, so it selects quran_words and QURAN_WORDS.
        assertOpensWebPage(nextStarted(), 3);
    }

    /**
     * Selects the dashboard item and idles so the fragment is committed. It then returns that
     * fragment's root view, where the tiles are looked up.
     */
    private static View featuresTab(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.navigation_dashboard);
        idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    private static void assertOpensWebPage(Intent opened, int tile) {
        assertEquals(QuranWordMeaningActivity.class.getName(), opened.getComponent().getClassName());
        // The resource is resolved to text because the extra holds the title string, not its id.
        assertEquals(string(WEB_TITLES[tile]), opened.getStringExtra(GlobalVariable.toolbar_title));
        assertEquals(WEB_URLS[tile], opened.getStringExtra(GlobalVariable.web_url));
    }
}
