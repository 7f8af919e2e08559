/*
 * Shows air pressure in a single TextView, pressureText, which three sources overwrite in turn.
 * onCreate looks up the pressure sensor and writes fixed altitude and pressure text. The seek bar
 * listener set up in CustomSeekbar then replaces that text with the bar's offset value. While the
 * activity is resumed, the sensor listener replaces it again with each reading. The listener is
 * registered in onResume and removed in onPause, so readings arrive only between those two calls.
 */
package com.brinetia.gzc_bora12;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.SeekBar;
import android.widget.TextView;

public class BarometerActivity extends AppCompatActivity {

    private SensorManager sensorManager;
    private Sensor pressureSensor;
    private TextView pressureText;

    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // A pressure sensor reports in hPa, which equals mbar, in values[0]; "%.3f" keeps
            // three decimals, so 1013.25 shows as "1013.250 mbar".
            float pressureInMbar = event.values[0];
            pressureText.setText(String.format("%.3f mbar", pressureInMbar));
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barometer);

        pressureText = (TextView) findViewById(R.id.tvBarometer);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);

        // 1013.25 mbar -> Deniz seviyesini temsil eder.

        // get altitude value
        SensorManager.getAltitude(1013.25f, 1013.25f);
        double altitude = SensorManager.getAltitude(1.0f, 0.5f);

        pressureText.setText(String.format("%.3f metre", altitude));
        // This second call replaces the altitude text, so "1013.250 hPa" stays until the first
        // sensor event or seek bar move.
        pressureText.setText(String.format("%.3f hPa", 1013.25f));

        CustomSeekbar();
    }

    private void CustomSeekbar() {
        SeekBar seekBar;
        Toolbar toolbar;

        seekBar = (SeekBar)findViewById(R.id.seekBar999);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                double dProgress = progress;
                // Shifts progress down by 25, so progress 30 shows "5.0" and progress 0 shows
                // "-25.0".
                pressureText.setText(String.valueOf(dProgress - 25.0));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SENSOR_DELAY_UI asks for a rate suited to screen updates; the matching unregister in
        // onPause stops readings while the activity is paused.
        sensorManager.registerListener(sensorEventListener, pressureSensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(sensorEventListener);
    }
}
