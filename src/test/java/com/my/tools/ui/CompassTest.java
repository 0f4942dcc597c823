/*
 * Checks the compass screen by feeding fake sensor readings into Robolectric's sensor manager. It
 * registers both sensors, opens the Compass tab and sends one accelerometer and one magnetometer
 * event. It then reads the fragment's heading texts, its direction label, the dial animation and
 * lastAzimuth. A second magnetometer event with the horizontal field reversed must move the
 * heading by half a turn.
 */
package com.my.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.animation.RotateAnimation;

import androidx.test.core.app.ApplicationProvider;

import app.fragments.CompassFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Compass tab: accelerometer and magnetometer readings turn into heading, direction and dial. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    @Test
    public void fieldReadingsGiveTheHeadingItsDirectionAndTheDialTurn() {
        SensorManager sensors = (SensorManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are added before the activity is built, because the fragment can only
        // register for sensors the manager already returns, and sendSensorEventToListeners reaches
        // registered listeners only.
        shadowSensors.addSensor(accelerometer);
        shadowSensors.addSensor(magnetometer);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab("Compass");
        // Runs the posted tab switch so currentFragment holds the compass fragment and its
        // listeners are registered before any event is sent.
        shadowOf(Looper.getMainLooper()).idle();
        CompassFragment compass = (CompassFragment) main.currentFragment;

        // lying flat, magnetic north to the device's left: the top points east
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.81f}).build());
        // The heading is checked only once both readings have arrived: gravity straight down the z
        // axis and a horizontal field along -x.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{-20f, 0f, -40f}).build());
        assertEquals("90°", compass.binding.angleText.getText().toString());
        assertEquals("90°", compass.binding.angleSmallText.getText().toString());
        assertEquals("East", compass.binding.tvDirection.getText().toString());
        assertTrue(compass.binding.compass.getAnimation() instanceof RotateAnimation);
        // The dial angle is the opposite of the shown heading: a heading of 90° gives -90.
        assertEquals(-90f, compass.lastAzimuth, 0.01f);

        // magnetic north to the right: the top points west, shown as 270°
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{20f, 0f, -40f}).build());
        assertEquals("270°", compass.binding.angleText.getText().toString());
        assertEquals("West", compass.binding.tvDirection.getText().toString());
        // The shown 270° gives 90 here, which is -270 plus one full turn, so the stored angle
        // stays within half a turn either way.
        assertEquals(90f, compass.lastAzimuth, 0.01f);
    }
}
