/*
 * Robolectric tests open three screens on their own: the results screen built from a hand-made
 * intent, the quick-aim image slider, and the barometer fed by a shadow pressure sensor. Each test
 * builds its activity through Robolectric and checks the displayed text. Where the screen has a
 * back menu item, the test presses it and expects the activity to finish. The barometer test steps
 * the lifecycle by hand, so it can read the screen before any reading arrives and check that
 * pausing removes the listener.
 */
package com.brinetia.gzc_bora12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

import me.relex.circleindicator.CircleIndicator;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Uses the outputs of the distance-mode example in MainActivityTest (1000 m, 600 m, 800 m,
     * 36.87° and 16) and varies only the wind correction.
     */
    private static SonuclarActivity results(double wind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SonuclarActivity.class)
                .putExtra("hedefMesafesi", 1000.0).putExtra("rakımFarki", 600.0)
                .putExtra("yatayMesafe", 800.0).putExtra("egim", 36.87)
                .putExtra("ruzgarDuzeltmesi_cm", wind).putExtra("yukselisDuzeltmesi", 16.0);
        return Robolectric.buildActivity(SonuclarActivity.class, intent).setup().get();
    }

    @Test
    public void resultsScreenShowsTheSixValuesAndGoesBack() {
        // 15.16 is shown as 15 clicks with the positive-direction text, and the slope is shown to
        // one decimal, 36.9.
        SonuclarActivity activity = results(15.16);
        assertEquals("1000 m", text(activity, R.id.textView311));
        assertEquals("600 m", text(activity, R.id.textView321));
        assertEquals("800 m", text(activity, R.id.textView331));
        assertEquals("36.9°", text(activity, R.id.textView341));
        assertEquals("15 klik \n (Namluya doğru)", text(activity, R.id.textView351));
        assertEquals("16 klik", text(activity, R.id.textView361));
        shadowOf(activity).clickMenuItem(R.id.action_back_sonuclar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void windDirectionFollowsTheRoundedSign() {
        // -2.4 gives -2 with the negative-direction text, while -0.5 gives 0 with no direction, so
        // the direction follows the shown value rather than the raw sign.
        assertEquals("-2 klik \n (Bize doğru)", text(results(-2.4), R.id.textView351));
        assertEquals("0 klik", text(results(-0.5), R.id.textView351));
    }

    @Test
    public void quickAimSliderShowsTwoPagesWithTheirDots() {
        ImageSliderActivity activity = Robolectric.buildActivity(ImageSliderActivity.class).setup().get();
        assertEquals("Hızlı Nişan Alma", activity.getSupportActionBar().getTitle().toString());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        CircleIndicator dots = (CircleIndicator) activity.findViewById(R.id.circle);
        assertEquals(2, dots.getChildCount());

        // Jumping without animation and then idling for a second lets the pager lay out page 1
        // before its child is read; the dot for that page is then expected to be more opaque.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View page = pager.getChildAt(1);
        assertEquals(R.drawable.hizli_nisan_alma_02,
                shadowOf(((ImageView) page.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        assertTrue(((TextView) page.findViewById(R.id.tvImageDescription)).getText().toString()
                .startsWith("--- MİLYEM ---"));
        assertTrue(dots.getChildAt(1).getAlpha() > dots.getChildAt(0).getAlpha());

        shadowOf(activity).clickMenuItem(R.id.action_back_hizli_nisan_alma);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void barometerShowsSensorReadingsWhileInFrontAndTheSeekBarOffset() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // The sensor is added before the activity is created, so it is present when the activity
        // looks for pressure sensors.
        Sensor pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        shadowSensors.addSensor(pressure);

        ActivityController<BarometerActivity> controller =
                Robolectric.buildActivity(BarometerActivity.class).create();
        BarometerActivity activity = controller.get();
        // Only create has run and no reading has arrived, so the screen still shows its starting
        // value in hPa.
        assertEquals("1013.250 hPa", text(activity, R.id.tvBarometer));
        controller.start().resume();

        shadowSensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(pressure, new float[]{1002.5f}).build());
        // Readings sent after resume are shown with three decimals and the mbar unit.
        assertEquals("1002.500 mbar", text(activity, R.id.tvBarometer));
        shadowSensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(pressure, new float[]{998.125f}).build());
        assertEquals("998.125 mbar", text(activity, R.id.tvBarometer));

        ((SeekBar) activity.findViewById(R.id.seekBar999)).setProgress(0);
        // Moving the seek bar replaces the reading with its offset; progress 0 shows -25.0.
        assertEquals("-25.0", text(activity, R.id.tvBarometer));

        controller.pause();
        // After pause no listener may remain registered with the manager.
        assertFalse(shadowSensors.getListeners().iterator().hasNext());
    }
}
