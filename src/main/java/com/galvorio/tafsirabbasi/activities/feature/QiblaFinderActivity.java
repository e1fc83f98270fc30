/*
 * Turns a compass image to follow the device's heading, using readings from the orientation
 * sensor. onCreate binds the image and a refresh button, then registers this activity as the
 * sensor listener. onStart and onResume register it again, and onPause unregisters it. Each
 * reading starts a short rotation animation, and each one begins at the angle the previous one
 * ended on, which is kept in currentDegree. The refresh button restarts the screen.
 */
package com.galvorio.tafsirabbasi.activities.feature;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import jalvivo.tafsirassadi.english_unity.R;

public class QiblaFinderActivity extends AppCompatActivity implements SensorEventListener {

    //sensor
    private SensorManager sensorManager;
    private Sensor sensor;

    //UI Bind
    ImageView compass;
    Button refreshBtn;

    //Vars
    private float currentDegree = 0f;

    private Context context;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qibla_finder);

        //bind toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //keep the open screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Toolbar
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // back navigation
        //noinspection ConstantConditions
        getSupportActionBar().setTitle(getString(R.string.qibla));


        // functions
        uiBinds();
        // uiBinds has to come first, because eventListener sets a listener on refreshBtn and the
        // sensor callbacks rotate compass, and both fields are null until bound.
        eventListener();
        sensorListner();

        // SHARED PREFERENCES
        SharedPreferences sharedPreferences = getSharedPreferences("", Context.MODE_PRIVATE);
        final boolean checkBoxValue = sharedPreferences.getBoolean("", false);
        if (checkBoxValue) {
            //noinspection ConstantConditions
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);

        } else {
            //noinspection ConstantConditions
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }
        // END SHARED PREFERENCES
    }

    private void uiBinds() {
        compass = findViewById(R.id.qibla_compass);
        refreshBtn = findViewById(R.id.refresh_button);
    }

    private void eventListener() {
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this screen and starts a new one with no transition. The fresh instance
                // starts currentDegree at 0 again and registers its own listener.
                finish();
                Intent intent = new Intent(QiblaFinderActivity.this, QiblaFinderActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
    }


    private void sensorListner() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // For this sensor type, values[0] is the azimuth in degrees. sensorManager is assigned
        // even when no such sensor exists, so the unregister call in onPause still has an object
        // to act on.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor != null) {
            // Registered from onCreate, onStart and onResume alike, and unregistered in onPause.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
        } else {
            // Appears each time this method runs on a device without the sensor, which covers
            // onCreate, onStart and onResume.
            Toast.makeText(this, "not supported", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // Example: an azimuth of 90.4 rounds to 90. With currentDegree at 0, the image animates
        // from 0 to -90 degrees around its own centre (pivot 0.5, 0.5), turning the opposite way
        // to the device. currentDegree then becomes -90, so the next reading animates from there
        // without a jump.
        float degree = Math.round(event.values[0]);
        RotateAnimation rotateAnimation = new RotateAnimation(currentDegree, -degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
        rotateAnimation.setDuration(500);
        // Keeps the image at the end angle once the 500 ms run is over; without this it would snap
        // back to its layout pose after every reading.
        rotateAnimation.setFillAfter(true);
        compass.setAnimation(rotateAnimation);
        currentDegree = -degree;

    }

    /**
     * Accuracy changes are ignored; only heading values affect the image.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onStart() {
        super.onStart();

        sensorListner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorListner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops readings while the screen is not in front; onResume registers the listener again
        // when the user returns.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item, including the toolbar's up arrow, closes the screen; returning true
        // marks the event as handled.
        finish();

        return true;
    }
}
