package com.galvorio.tafsirabbasi.activities;

import android.app.Activity;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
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
        // Unlike the others, this title is compared with a fixed string, not a resource.
        assertEquals("Copyright", title(copyright));
        assertAssetPage(copyright, R.id.webview);
    }

    @Test
    public void tasbihSupportUsAndSalatCalendarOpenWithTheirTitlesAndUpGoesHome() {
        TasbihActivity tasbih = start(TasbihActivity.class);
        assertEquals(string(R.string.tasbih), title(tasbih));
        // Only the title of Support us is checked; it is not part of the Up check below.
        assertEquals(string(R.string.title_activity_support_us), title(start(SupportUs.class)));
        SalatCalendarActivity calendar = start(SalatCalendarActivity.class);
        assertEquals(string(R.string.title_activity_salat_calendar), title(calendar));

        // Robolectric does not carry out navigateUpTo, so the Up target is read where AppCompat reads it.
        for (AppCompatActivity page : new AppCompatActivity[] {tasbih, calendar}) {
            assertEquals(HomeActivity.class.getName(), page.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }

    private static void assertAssetPage(Activity page, int webViewId) throws IOException {
        String url = shadowOf((WebView) page.findViewById(webViewId)).getLastLoadedUrl();
        // The message is the url, so a failure shows what was loaded.
        assertTrue(url, url.startsWith("file:///android_asset/"));
        assertTrue(url, Arrays.asList(page.getAssets().list("")).contains(url.substring("file:///android_asset/".length())));
    }

    private static String title(Activity page) {
        return ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString();
    }
}
