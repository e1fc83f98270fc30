/*
 * Checks the Qibla compass against a Robolectric sensor manager that has no orientation sensor
 * until addOrientationSensor adds one, which must happen before the screen starts. With the
 * sensor, the screen listens while resumed and turns the compass image in answer to heading
 * events. Without it, the screen only shows a toast. The refresh button is checked to restart the
 * screen.
 */
package com.galvorio.tafsirabbasi.activities.feature;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.galvorio.tafsirabbasi.RobolectricCase;

import jalvivo.tafsirassadi.english_unity.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QiblaFinderActivityTest extends RobolectricCase {

    @Test
    public void compassTurnsAgainstTheHeadingFromTheOrientationSensor() {
        Sensor orientation = addOrientationSensor();
        QiblaFinderActivity qibla = start(QiblaFinderActivity.class);
        assertTrue(sensors().hasListener(qibla, orientation));

        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[]{89.6f, 0f, 0f}).setTimestamp(1).build());

        Animation turn = ((ImageView) qibla.findViewById(R.id.qibla_compass)).getAnimation();
        assertTrue(turn instanceof RotateAnimation);
        assertTrue(turn.getFillAfter());
        // Ends 90 degrees counter-clockwise: the point right of the centre lands above it.
        turn.initialize(100, 100, 100, 100);
        turn.setStartTime(0);
        Transformation end = new Transformation();
        // A time equal to the duration after a start of 0 gives the final state.
        turn.getTransformation(turn.getDuration(), end);
        float[] point = {100f, 50f};
        end.getMatrix().mapPoints(point);
        // The 0.5 tolerance admits the heading unrounded: turning -89.6 degrees about (50, 50)
        // gives about (50.35, 0.00).
        assertEquals(50f, point[0], 0.5f);
        assertEquals(0f, point[1], 0.5f);
    }

    @Test
    public void pausingReleasesTheSensorAndResumingTakesItAgain() {
        Sensor orientation = addOrientationSensor();
        // open keeps the controller so the test can pause and resume the same screen.
        ActivityController<QiblaFinderActivity> qibla = open(QiblaFinderActivity.class);
        qibla.pause();
        assertFalse(sensors().hasListener(qibla.get(), orientation));
        qibla.resume();
        assertTrue(sensors().hasListener(qibla.get(), orientation));
    }

    @Test
    public void refreshFinishesAndRestartsTheScreen() {
        QiblaFinderActivity qibla = start(QiblaFinderActivity.class);
        qibla.findViewById(R.id.refresh_button).performClick();
        assertTrue(qibla.isFinishing());
        assertEquals(QiblaFinderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutAnOrientationSensorOnlyTheToastShows() {
        // No sensor was added in this test, so the screen finds none.
        QiblaFinderActivity qibla = start(QiblaFinderActivity.class);
        assertEquals("not supported", ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) qibla.findViewById(R.id.qibla_compass)).getAnimation());
    }

    private static ShadowSensorManager sensors() {
        return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    /** Gives the device an orientation sensor. */
    private static Sensor addOrientationSensor() {
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors().addSensor(orientation);
        return orientation;
    }
}
