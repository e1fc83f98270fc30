package com.galvorio.tafsirabbasi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvorio.tafsirabbasi.global.ConnectionClass;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.global.Unity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the app's tests: the process-wide statics start as in a fresh process, the
 * database is empty, and the ad wrapper exists as the splash screen leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricCase {
    /**
     * This is static because start and open are static. closeScreens empties it after every test.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Robolectric can keep these statics across tests, so each one is reset before every test.
     */
    @Before
    public void freshProcess() {
        ConnectionClass.premium = false;
        GlobalVariable.isIntentServiceRunning = false;
        GlobalVariable.downloadFileID = "-1";
        System.clearProperty("firebase.database");
        // The wrapper is built on a bare Activity that is never set up, so it exists before any
        // screen reads it.
        GlobalVariable.unity = new Unity(Robolectric.buildActivity(Activity.class).get());
    }

    /** Points the database stand-in at a file holding json. */
    protected static void database(String json) throws Exception {
        // Each call makes a new file, and it is deleted only when the JVM exits, not when the test
        // ends.
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Screens read this when they load, so it has to be set before start or open.
        System.setProperty("firebase.database", file.getPath());
    }

    /**
     * Closes the screens a test opened: AppCompat keeps every open screen in a static list, and a
     * night-mode change in a later test would recreate them.
     */
    @After
    public void closeScreens() {
        // The steps follow the lifecycle from a resumed screen. A screen a test left paused must
        // be resumed first.
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        opened.clear();
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        return open(activity).get();
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return open(activity, intent).get();
    }

    /** Opens a screen; its controller follows it through recreation. */
    protected static <T extends Activity> ActivityController<T> open(Class<T> activity) {
        return open(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    protected static <T extends Activity> ActivityController<T> open(Class<T> activity, Intent intent) {
        // setup() takes the screen through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        opened.add(controller);
        // This runs only work that is due now. Delayed tasks such as the splash timer still wait
        // for the clock.
        idle();
        return controller;
    }

    /** Takes the device offline. */
    protected static void noNetwork() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected static void idle() {
        // Runs the tasks that are due without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity started last by the app, or null. */
    protected static Intent nextStarted() {
        // Each intent is removed when read, so a second call returns the next start or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The row at position, with the list laid out first so that its rows exist. */
    protected static View row(RecyclerView list, int position) {
        // The 20000-pixel height lets the list bind many rows; a position that still finds no
        // bound row gives null and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        // The id must name a TextView in this view; otherwise this fails with a cast error or a
        // NullPointerException.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
