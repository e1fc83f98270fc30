/*
 * Drives the app from its launcher entry to the second screen on Robolectric's paused main looper,
 * then reports what that screen shows. start builds each activity from the intent the app itself
 * produced, resolving the class through activityClass, so the manifest and the splash decide what
 * runs. Once both screens are set up, the decor view is laid out at the configured device's pixel
 * size, walked by printTexts and drawn into a bitmap saved as a PNG.
 */
package com.galvorio.tafsirabbasi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here; not a test (it asserts nothing and is left out
 * of the default test run). It starts the manifest's launcher activity, lets the splash timer run,
 * opens the screen the splash starts (Home), prints its title and texts, and saves a screenshot.
 * Run: mvn test -Dtest=AppStart -Dfirebase.database=stubs/firebase-database.json
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        // Moves the paused main looper two seconds ahead so the splash's delayed start of the next
        // screen runs; if nothing was started by then, the next line yields null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        AppCompatActivity home = (AppCompatActivity) Robolectric.buildActivity(activityClass(next), next).setup().get();
        ShadowLooper.idleMainLooper();

        View root = home.getWindow().getDecorView();
        // 1080 by 1920 is the configured 360dp by 640dp at the xxhdpi factor of 3, so the layout
        // matches the qualifiers in @Config.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("Screen: " + home.getClass().getSimpleName());
        System.out.println("Title: " + home.getSupportActionBar().getTitle());
        printTexts(root);

        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File screenshot = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + screenshot);
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Needs an intent with an explicit component; the unchecked cast holds as long as that
        // class is an Activity.
        return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped with all its children, so only text a user could
        // see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses print too, empty texts are left out, and children
        // are visited in order, depth first.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
