/*
 * Holds app-wide keys and shared state as static fields, plus one factory for the Room database.
 * The fields cover intent-extra keys, preference keys, document links, article and notification
 * field keys, ad-request codes, and a few run-time values such as the shared Unity instance. Most
 * fields are not final, so any class can reassign them, and every reader sees the change. Unity in
 * this package reads the book and notification keys when it builds the intents that open the
 * reader and notification-details screens.
 */
package com.galvorio.tafsirabbasi.global;

import android.content.Context;

import androidx.room.Room;

import com.galvorio.tafsirabbasi.database.database.DatabaseClass;

public class GlobalVariable {
    public static String BOOK_TAG= "_1";
    public static final String MY_PREFS_NAME = "";
    public static final String THEME_PREFS_SELECTED = "";
    public static final String THEME_PREFS = "";
    /**
     * The value ends in "id=", so a file id has to be appended directly after it with no
     * separator.
     */
    public static final String DRIVE_EXT="uc?export=download&id=";
    public static final String HADTH_NOTIFICATION_PREFS = "NOTIFICATION_PREFS";
    public static String ARTICLE_NOTIFICATION_PREFS="ARTICLE_NOTIFICATION_PREFS";
    public static final String NOTIFICATION_PREFS_NAME = "";

    public static final String MESSAGE_PROGRESS = "message_progress";
    public static final String PROGRESS_UPDATE = "progress_update";
    public static final String HADITH_NOTIFICATION_PREFS_SELECTED = "NOTIFICATION_PREFS_SELECTED";
    public static final String ARTICLE_NOTIFICATION_PREFS_SELECTED="ARTICLE_NOTIFICATION_PREFS_SELECTED";
    public static String BOOK_NAME = "";
    public static String BOOK_URL = "";
    /**
     * Names ending in an underscore are intent-extra keys. Unity stores the book id, name, tag,
     * url and toolbar title under them when it opens the reader, so the receiving screen must read
     * back these same keys. The _Prefs names hold different lowercase strings and are a separate
     * set.
     */
    public static String BOOK_URL_ = "BOOK_URL";
    public static String BOOK_URL_Prefs = "bookUrl";
    public static String BOOK_NAME_Prefs = "bookName";
    public static String BOOK_NAME_ = "BOOK_NAME";
    public static String BOOK_ID_ = "BOOK_ID";
    public static String BOOK_PAGE_Prefs = "bookPage";
    public static String BOOK_PAGE_ = "BOOK_PAGE";
    public static String BOOK_TAG_Prefs = "bookTag";
    public static String BOOK_TAG_ = "BOOK_TAG";
    public static String Toolbar_Title_Prefs = "toolbar_title";
    public static String BOOK_ID_Prefs = "bookID";
    public static String TOOLBAR_TITLE_ = "TOOLBAR_TITLE";
    public static String EMPTY_URL = "";
    /**
     * The document links from here on are plain non-final fields, so code can point any of them
     * somewhere else at run time.
     */
    public static String QURAN_WORDS = "https://drive.google.com/file/d/12M9gp9k8222ScN-PCdzDLM2LkKWF_yYb/preview";
    public static String TOPIC_BASED_QURAN = "https://drive.google.com/file/d/1bkxP70OscNluK4XaE82qwsG1LRwUEoQQ/preview";
    public static String BEAUTIFUL_NAMES_OF_ALLAH = "https://drive.google.com/file/d/1Zra8EDO1wlUATd5wB6fC5fjYTEZ-O-dC/preview";
    public static String IMAM_NAWAMI_40_HADITH = "https://drive.google.com/file/d/1OwhrxII63OjTWzCsqSn-Nc1--y-iQO3q/preview";
    public static String HADITH_QUDSI = "https://drive.google.com/file/d/1aTnc6ZfwsUZoICausufOhXIFZqomi07d/preview";
    public static String WAY_OF_JANNAH = "https://drive.google.com/file/d/16vNfOdli9pAvXRzEAnO_aYRen2GnqIRq/preview";
    public static String MASALA_MASAYEL = "https://drive.google.com/file/d/1WXA-mjWU0ZkUl9MFp4ykL4AJyK-16JyY/preview";
    public static String JANNAT_JAHANNAM = "https://drive.google.com/file/d/1hDqZSG0iediqfGfUtEtY8RXH-bNfAZU2/preview";
    public static String SERAT_RASUL = "https://drive.google.com/file/d/1fO88nlVUgNEmmhnNtXwv-JJHrYH5VJKt/preview";
    public static String ZAKAT_RULES= "https://drive.google.com/file/d/1aN1QwxaAY1TrtmbiwZuTTuIMYAGyzICA/preview";
    public static String HISNUL_MUSLIM = "https://drive.google.com/file/d/139-tvK4GZxMvAF0GdFbQrzHSYE61JxTT/preview";
    public static String WEBSITE_URL = "http://publisher-site.example/";
    public static String DARSE_QURAN = "https://drive.google.com/file/d/14VgTlLZ_Y0LCZ42FyxT2dmzIFVv7Q1lK/preview";
    /**
     * This one holds Bengali display text rather than a link, unlike the fields around it.
     */
    public static String TAFSIR_IBN_KATHIR_SURA = "সুরা ভিত্তিক তাফসীর ইবনে কাসীর";
    public static String SALAT_RULES_URL = "https://drive.google.com/file/d/12Hns8Dm51-eOclX4c8CgO3AO_siJiNF8/preview";
    public static String RUKON_OF_ISLAM = "https://drive.google.com/file/d/1Qb43M0WJaCaftDRQypUQdmzjWR8Po0hC/preview";
    public static String HAZZ_RULES_URL = "https://drive.google.com/file/d/1Knp0B5CuHEa7JYDAAGAoJZiRQeLigl7c/preview";
    /**
     * This is a different link from QURBANI_RULES_URL below, so the two fields open different
     * files.
     */
    public static String QURBANI_RULES= "https://drive.google.com/file/d/1e7BHbb_wYe2DUCnApJxTvwHfKDjLLGLH/preview";
    public static String EASY_FIQH= "https://drive.google.com/file/d/1mIw_O6bx7Q8PhTLHLX2HlhQ3arK3VY8R/preview";
    public static String QURBANI_RULES_URL= "https://drive.google.com/file/d/1hBbgTD6k9cjRhWHcqQlKaFRslwcMJMPG/preview";
    public static String TAUHID= "https://drive.google.com/file/d/1LsDfH6Tf2ySqG6h-Kz-outTKgOrD3GlY/preview";
    public static String QIYAMAH= "https://drive.google.com/file/d/1Ew42BwTmX2Yf1SHqRfjj-f5WPOjV0EWZ/preview";
    public static String NEW_MUSLIM_GUIDE_LINE = "https://drive.google.com/file/d/1LOn8Y5PErM-QXN9tM-2dkZrKJABqWDgC/preview";
    public static String IMPORTANT_DUA = "https://drive.google.com/file/d/16tV5WsRQi857fNmFc8CdWYaKlwVsnz4S/preview";
    public static String MORE_ISLAMIC_APPS = "MORE ISLAMIC APPS";
    public static String MORE_ISLAMIC_APPS2 = "ISLAMIC APP STORE";
    public static String EXTERNAL_LINKS = "external_links";
    public static String IMAGE_URL = "image_url";
    public static String VIDEO_URL = "video_url";
    public static String WEBSITE_URL_ADHAN = "http://api.aladhan.com/";
    public static String BASE_URL = "https://drive.google.com/";

    /**
     * The two request codes differ, so a result callback can tell the location request apart from
     * the GPS request.
     */
    public static final int LOCATION_REQUEST = 1000;
    public static final int GPS_REQUEST = 1001;

    public static String topicName = "topicName";
    public static String appName = "appName";
    public static String appIcon = "appIcon";
    public static String appUrl = "appUrl";

    public static String img1 = "img1";
    public static String img2 = "img2";
    public static String img3 = "img3";
    public static String img4 = "img4";
    public static String img5 = "img5";
    public static String img6 = "img6";
    public static String img7 = "img7";
    public static String img8 = "img8";

    /*Download Book*/
    public static String downloadFileID = "-1";

    public static String TITLE = "title";
    public static String DESCRIPTION = "desc";

    /*Article*/
    public static String title = "title";
    public static String shortDesc = "shortDesc";
    public static String detailedDesc= "detailedDesc";
    /**
     * This value differs from messageBody. Unity's notification path stores the body under this
     * key, so the details screen has to use the same field.
     */
    public static String body= "boyd";
    public static String web_url= "web_url";
    public static String toolbar_title= "toolbar_title";

    /*Notification*/
    public static String messageTitle= "title";
    public static String messageBody= "body";
    public static String feature_image= "feature_image";
    public static String external_linK= "external_linK";

    public static int postID = 2025;
    /**
     * The array starts empty; code that indexes it before assigning a real array will get an
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] pages = {};
    /**
     * The field stays null until some code stores a Unity here. Callers must assign it before
     * calling through it.
     */
    public static Unity unity;
    public static boolean isIntentServiceRunning;
    public static boolean isLastRead;


    /**
     * A new DatabaseClass instance is built on every call rather than cached.
     * allowMainThreadQueries lets queries run on the UI thread without Room throwing.
     * fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
     * version changes and no migration exists, so stored data is lost on such an upgrade. Every
     * caller opens the same named database file.
     */
    public static DatabaseClass getDatabase(Context context) {
        return Room.databaseBuilder(context, DatabaseClass.class,
                        "BishoyvittikQuranOHadithDatabase")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();

    }
}
