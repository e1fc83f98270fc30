/*
 * Builds the home feature grid. onCreateView inflates info_fragment, uiSetup binds each tile by
 * id, and clickListeners attaches one handler per tile; uiSetup must run first because the
 * handlers are set on the fields it fills. A tile goes one of two ways. openScreen starts a native
 * activity without animation. openWebPage sends a title and URL to the web-page screen, first
 * showing an interstitial through GlobalVariable.unity when one is already loaded.
 */
package com.galvorio.tafsirabbasi.fragments.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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

import jalvivo.tafsirassadi.english_unity.R;

/**
 * Grid of feature tiles. Each tile opens its screen with no transition animation; the tiles whose
 * page is a web link open it in QuranWordMeaningActivity. Kalema and order-to-good have no screen
 * yet, so their listeners are empty.
 */
public class SettingsAndInfoFragment extends Fragment {

    /**
     * Set from the inflated view in onCreateView.
     */
    private Context context;

    /**
     * One field per tile, each assigned by id in uiSetup. All of them must be non-null before
     * clickListeners runs, since every one gets setOnClickListener called on it.
     */
    LinearLayout qiblaLayout;
    LinearLayout zakatLayout;
    LinearLayout duaLayout;
    LinearLayout qurahLayout;
    LinearLayout hadithLayout;
    LinearLayout surahLayout;
    LinearLayout kalemaLayout;
    LinearLayout allahNamesLayout;
    LinearLayout hajjLayout;
    LinearLayout masalaLayout;
    LinearLayout kurbaniLayout;
    LinearLayout tasbihLayout;
    LinearLayout imamNawami40Hadith;
    LinearLayout sirateRasul;
    LinearLayout quranWords;
    LinearLayout articleLayout;
    LinearLayout easyFiqhLayout;
    LinearLayout tahidLayout;
    LinearLayout orderToGoodLayout;
    LinearLayout jannatJahannamLayout;
    LinearLayout darseQuranLayout;
    LinearLayout wayToJannahLayout;
    LinearLayout qiyamahLayout;
    LinearLayout rukonOfIslamLayout;
    LinearLayout hisnulMuslimLayout;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_fragment, container, false);
        context = view.getContext();
        uiSetup(view);
        clickListeners();
        return view;
    }

    private void uiSetup(View view) {

        // Each id must exist in info_fragment. A missing id leaves its field null, and
        // clickListeners then fails when it sets that tile's listener.
        qiblaLayout = view.findViewById(R.id.qibla_layout);
        zakatLayout = view.findViewById(R.id.zakat);
        duaLayout = view.findViewById(R.id.dua);
        qurahLayout = view.findViewById(R.id.bishoy_vittik_quran_layout);
        hadithLayout = view.findViewById(R.id.bishoy_vittik_hadith_layout);
        surahLayout = view.findViewById(R.id.surah_layout);
        kalemaLayout = view.findViewById(R.id.kalema_layout);
        allahNamesLayout = view.findViewById(R.id.allah_names_layout);
        hajjLayout = view.findViewById(R.id.hazz_layout);
        masalaLayout = view.findViewById(R.id.masala_layout);
        kurbaniLayout = view.findViewById(R.id.qurbani_layout);
        tasbihLayout = view.findViewById(R.id.tasbih_layout);
        imamNawami40Hadith = view.findViewById(R.id.imam_nawawi_hadith_layout);
        sirateRasul = view.findViewById(R.id.rasululah_life_layout);
        quranWords = view.findViewById(R.id.quran_words_layout);
        articleLayout = view.findViewById(R.id.article_layout);
        easyFiqhLayout = view.findViewById(R.id.fiqh_layout);
        tahidLayout = view.findViewById(R.id.tauhid_layout);
        orderToGoodLayout = view.findViewById(R.id.order_to_good_layout);
        jannatJahannamLayout = view.findViewById(R.id.jannat_jahannam_layout);
        darseQuranLayout = view.findViewById(R.id.darse_quran_layout);
        wayToJannahLayout = view.findViewById(R.id.how_to_jannat_layout);
        qiyamahLayout = view.findViewById(R.id.kiyamah_layout);
        rukonOfIslamLayout = view.findViewById(R.id.rukon_of_islam_layout);
        hisnulMuslimLayout = view.findViewById(R.id.hisnul_muslim_layout);

    }


    /**
     * The screen tiles pair FLAG_ACTIVITY_NO_ANIMATION with overridePendingTransition(0, 0), so the
     * new screen appears without an animation.
     */
    private void clickListeners() {

        // Same steps as openScreen, written out inline: start the screen with
        // FLAG_ACTIVITY_NO_ANIMATION, then suppress the pending transition.
        qiblaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), QiblaFinderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                // getActivity() is dereferenced here, so this handler must only run while the
                // fragment is attached. Passing (0, 0) drops both the enter and the exit
                // animation.
                getActivity().overridePendingTransition(0, 0);

            }

        });

        zakatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tile-to-screen mappings live only in these handlers, so repointing a tile means
                // changing the class passed here.
                openScreen(ZakatRulesActivity.class);
            }
        });

        duaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(ToDoActivity.class);
            }
        });

        qurahLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(BishoyVittikQuranTopicsActivity.class);
            }
        });

        hadithLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Another inline copy of openScreen's steps for the hadith category screen.
                Intent intent = new Intent(getActivity(), BishoyVittikHadithCategoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);

            }
        });

        surahLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same inline launch pattern, here for the small-surah category screen.
                Intent intent = new Intent(getActivity(), SmallSurahCategoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        });

        kalemaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        allahNamesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Web tiles pair a title from a string resource with a URL constant from
                // GlobalVariable. openWebPage then decides whether an interstitial plays first.
                openWebPage(getString(R.string.allah_names), GlobalVariable.BEAUTIFUL_NAMES_OF_ALLAH);
            }
        });

        hajjLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same web-page pattern for the hazz tile, with its own string title and URL
                // constant.
                openWebPage(getString(R.string.hazz), GlobalVariable.HAZZ_RULES_URL);
            }

        });

        masalaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(MaslaMasyelActivity.class);
            }
        });

        kurbaniLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(QurbaniRulesActivity.class);
            }
        });

        tasbihLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(TasbihActivity.class);
            }
        });

        sirateRasul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(SirateRasulActivity.class);
            }
        });

        imamNawami40Hadith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same title-plus-URL pattern as the other web tiles; only the resource and
                // the constant differ.
                openWebPage(getString(R.string.nawami_hadith), GlobalVariable.IMAM_NAWAMI_40_HADITH);
            }
        });

        quranWords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(getString(R.string.quran_words), GlobalVariable.QURAN_WORDS);
            }
        });

        articleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Articles have a native category screen, so this tile uses openScreen rather than
                // a web URL.
                openScreen(ArticleCategoryActivity.class);
            }
        });

        easyFiqhLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(getString(R.string.easy_fiqh), GlobalVariable.EASY_FIQH);
            }
        });

        tahidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(getString(R.string.tauhid_words), GlobalVariable.TAUHID);
            }
        });

        orderToGoodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        jannatJahannamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same openWebPage route; the string resource becomes the toolbar title on the web
                // screen.
                openWebPage(getString(R.string.jannat_jahannam), GlobalVariable.JANNAT_JAHANNAM);
            }
        });

        darseQuranLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(getString(R.string.darse_quran), GlobalVariable.DARSE_QURAN);
            }
        });

        wayToJannahLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(getString(R.string.how_to_jannat), GlobalVariable.WAY_OF_JANNAH);
            }
        });

        qiyamahLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(getString(R.string.kiyamah), GlobalVariable.QIYAMAH);
            }
        });

        rukonOfIslamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(getString(R.string.rukon_of_islam), GlobalVariable.RUKON_OF_ISLAM);
            }
        });

        hisnulMuslimLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage(getString(R.string.hisnul_muslim), GlobalVariable.HISNUL_MUSLIM);
            }
        });

    }


    /**
     * Starts className with the toolbar title and URL as extras under GlobalVariable keys. Unlike
     * openScreen, it adds no FLAG_ACTIVITY_NO_ANIMATION and relies only on
     * overridePendingTransition(0, 0). It serves both the direct path and both ad callbacks.
     */
    private void goNextWhileAdsNotLoaded(Class className, String title, String url) {

        Intent intent = new Intent(getActivity(), className);
        intent.putExtra(GlobalVariable.toolbar_title,title);
        intent.putExtra(GlobalVariable.web_url,url);
        startActivity(intent);
        // getActivity() must be non-null here, which holds only while the fragment is attached.
        // The same applies when this runs from an ad callback.
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Shows the loaded interstitial first; the page opens when the ad completes or fails.
     */
    private void goNextWhileAdsLoaded(Class destActivity, String title, String url) {
        // destActivity, title and url are captured by the anonymous listener, so the page opened
        // after the ad is the one that was tapped.
        GlobalVariable.unity.loadInterstitialAd(getActivity(), new Unity.GlobalAdListener() {
            @Override
            public void onComplete() {
                goNextWhileAdsNotLoaded(destActivity, title, url);
            }

            // Tapping the ad itself triggers no navigation; the page opens only from onComplete or
            // onError.
            @Override
            public void onClick() {
            }

            @Override
            public void onError(String error) {
                // A failed ad still opens the page, so the tile always ends on its destination,
                // whatever the outcome of the ad.
                goNextWhileAdsNotLoaded(destActivity, title, url);
            }
        });
    }

    private void openWebPage(String title, String url) {
        // If an ad is loaded, the interstitial plays and the page opens on completion or error; if
        // not, the page opens immediately. This path requests no new ad load, so whether a later
        // tap shows an ad depends on loads started elsewhere.
        if (GlobalVariable.unity.isLoadedInterstitialAd()) {
            goNextWhileAdsLoaded(QuranWordMeaningActivity.class, title, url);
        } else {
            goNextWhileAdsNotLoaded(QuranWordMeaningActivity.class, title, url);
        }
    }

    /**
     * Takes the activity class as a raw Class and launches it with FLAG_ACTIVITY_NO_ANIMATION plus
     * zero transitions, so no animation runs in either direction.
     */
    private void openScreen(Class screen) {
        Intent intent = new Intent(getActivity(), screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
    }
}
