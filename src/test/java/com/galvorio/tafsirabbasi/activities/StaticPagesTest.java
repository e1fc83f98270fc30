package com.galvorio.tafsirabbasi.activities;

import android.app.Activity;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.galvorio.tafsirabbasi.RobolectricCase;
import com.galvorio.tafsirabbasi.activities.feature.TasbihActivity;
import com.galvorio.tafsirabbasi.activities.feature.ZakatRulesActivity;
import com.galvorio.tafsirabbasi.activities.feature.smallSurah.calendar.SalatCalendarActivity;
import com.galvorio.tafsirabbasi.activities.informations.Copyright;
import com.galvorio.tafsirabbasi.activities.informations.SupportUs;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Zakat and Copyright from assets; Tasbih, Support us and Salat calendar. */
public class StaticPagesTest extends RobolectricCase {

    @Test
    public void zakatAndCopyrightLoadTheirAssetPages() throws IOException {
        ZakatRulesActivity zakat = start(ZakatRulesActivity.class);
        assertEquals(string(R.string.zakat), title(zakat));
        assertAssetPage(zakat, R.id.zakat_webview);

        Copyright copyright = start(Copyright.class);
        assertEquals("Copyright", title(copyright));
        assertAssetPage(copyright, R.id.webview);
    }

    @Test
    public void tasbihSupportUsAndSalatCalendarOpenWithTheirTitles() {
        assertEquals(string(R.string.tasbih), title(start(TasbihActivity.class)));
        assertEquals(string(R.string.app_name), title(start(SupportUs.class)));
        assertEquals(string(R.string.app_name), title(start(SalatCalendarActivity.class)));
    }

    private static void assertAssetPage(Activity page, int webViewId) throws IOException {
        String url = shadowOf((WebView) page.findViewById(webViewId)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/"));
        assertTrue(url, Arrays.asList(page.getAssets().list("")).contains(url.substring("file:///android_asset/".length())));
    }

    private static String title(Activity page) {
        return ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString();
    }
}
