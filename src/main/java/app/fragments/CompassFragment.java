/*
 * Compass screen that turns accelerometer and magnetometer readings into a heading. It shows the
 * heading as degrees and a compass-point name and rotates the compass image to match. It also
 * shows latitude and longitude when location permission and a provider are available.
 * bindListeners looks up the sensor and location services and picks a provider once. onResume
 * registers this fragment for both sensors and for location updates, and onPause removes both. The
 * latest reading of each sensor is kept in fields, so an event from either sensor recomputes the
 * heading from both.
 */
package app.fragments;

import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import base.BaseFragment;
import app.binding.CompassBinding;
import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

public final class CompassFragment extends BaseFragment<CompassBinding> implements SensorEventListener {
    public static final int placeholderCode = 0;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    public LocationManager locationManager;
    public String bestProvider;
    /**
     * Angle the compass image was last rotated to, starting at 0. It is the start of the next
     * animation, so each turn continues from where the previous one ended.
     */
    public float lastAzimuth;
    /**
     * Latest accelerometer and magnetometer readings. Each stays a zero array until the first
     * event of its type arrives.
     */
    public float[] accelerometerValues = new float[3];
    public float[] magneticValues = new float[3];
    /**
     * Output buffers reused on every sensor event: a 3x3 rotation matrix, and azimuth, pitch and
     * roll in radians.
     */
    public final float[] orientationAngles = new float[3];
    public final float[] rotationMatrix = new float[9];

    /**
     * Shows each new fix on the card and reacts to provider status changes. It is registered in
     * onResume and removed in onPause.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Intrinsics.checkNotNullParameter(location, "location");
            CompassFragment compassFragment = CompassFragment.this;
            // Each update replaces the coordinates shown on the card.
            compassFragment.showLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int i, Bundle extras) {
            Intrinsics.checkNotNullParameter(provider, "provider");
            Intrinsics.checkNotNullParameter(extras, "extras");
            // OUT_OF_SERVICE hides the card. Any other status re-reads the last known fix, or
            // hides the card if permission is gone.
            if (i != LocationProvider.OUT_OF_SERVICE) {
                CompassFragment compassFragment = CompassFragment.this;
                if (!compassFragment.hasLocationPermission()) {
                    CompassBinding binding = CompassFragment.this.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.cardContainer.setVisibility(View.GONE);
                    return;
                }
                CompassFragment compassFragment2 = CompassFragment.this;
                LocationManager locationManager2 = compassFragment2.locationManager;
                Intrinsics.checkNotNull(locationManager2);
                String str = CompassFragment.this.bestProvider;
                Intrinsics.checkNotNull(str);
                compassFragment2.showLocation(locationManager2.getLastKnownLocation(str));
            } else {
                CompassBinding binding = CompassFragment.this.binding;
                Intrinsics.checkNotNull(binding);
                binding.cardContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            Intrinsics.checkNotNullParameter(provider, "provider");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Intrinsics.checkNotNullParameter(provider, "provider");
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering this listener removes both sensors at once, so onSensorChanged stops while
        // the screen is paused.
        SensorManager sensorManager2 = this.sensorManager;
        if (sensorManager2 != null) {
            sensorManager2.unregisterListener(this);
        }
        // Removal is only attempted when permission is held, the same condition onResume checks
        // before registering.
        if (this.locationManager != null && hasLocationPermission()) {
            LocationManager locationManager2 = this.locationManager;
            Intrinsics.checkNotNull(locationManager2);
            locationManager2.removeUpdates(this.locationListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorManager sensorManager2 = this.sensorManager;
        if (sensorManager2 != null) {
            // Both sensors report to this same listener.
            sensorManager2.registerListener(this, this.accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
        SensorManager sensorManager3 = this.sensorManager;
        if (sensorManager3 != null) {
            sensorManager3.registerListener(this, this.magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Shows the last known fix at once. It then asks for updates no more often than every 2000
        // ms, and only after a move of at least 10 metres.
        if (hasLocationPermission() && this.bestProvider != null) {
            LocationManager locationManager2 = this.locationManager;
            Intrinsics.checkNotNull(locationManager2);
            String str = this.bestProvider;
            Intrinsics.checkNotNull(str);
            showLocation(locationManager2.getLastKnownLocation(str));
            LocationManager locationManager3 = this.locationManager;
            Intrinsics.checkNotNull(locationManager3);
            String str2 = this.bestProvider;
            Intrinsics.checkNotNull(str2);
            locationManager3.requestLocationUpdates(str2, 2000L, 10.0f, this.locationListener);
            return;
        }
        // Without permission or a provider, the card is hidden and no updates are requested.
        CompassBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.cardContainer.setVisibility(View.GONE);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        int i;
        Intrinsics.checkNotNullParameter(sensorEvent, "event");
        // Type 1 is the accelerometer and type 2 the magnetic field sensor, the values of
        // Sensor.TYPE_ACCELEROMETER and TYPE_MAGNETIC_FIELD.
        if (sensorEvent.sensor.getType() == 1) {
            float[] fArr = sensorEvent.values;
            Intrinsics.checkNotNullExpressionValue(fArr, "event.values");
            this.accelerometerValues = fArr;
        }
        if (sensorEvent.sensor.getType() == 2) {
            float[] fArr2 = sensorEvent.values;
            Intrinsics.checkNotNullExpressionValue(fArr2, "event.values");
            this.magneticValues = fArr2;
        }
        // Combines the latest gravity and magnetic readings into a rotation matrix. The
        // inclination matrix is not needed, so null is passed for it.
        SensorManager.getRotationMatrix(this.rotationMatrix, null, this.accelerometerValues, this.magneticValues);
        SensorManager.getOrientation(this.rotationMatrix, this.orientationAngles);
        // orientationAngles[0] is the azimuth in radians, from -π to π, so degrees spans about
        // -180 to 180.
        float degrees = (float) Math.toDegrees(this.orientationAngles[0]);
        String str = null;
        // Maps the heading to a 0 to 359 display. Values that truncate to 0 or more are shown as
        // is. The rest become 360 minus their magnitude, so -90.7 truncates to -90 and shows 270°.
        if ((int) degrees >= 0) {
            int degreesInt = (int) degrees;
            CompassBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.angleText.setText(String.valueOf(Math.abs(degreesInt)) + "°");
            CompassBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.angleSmallText.setText(String.valueOf(Math.abs(degreesInt)) + "°");
            // i holds the displayed heading for the sector lookup below. For example 45.9
            // truncates to 45, shows 45° and is named North East.
            i = Math.abs(degreesInt);
        } else {
            int degreesInt = (int) degrees;
            CompassBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.angleText.setText(String.valueOf(360 - Math.abs(degreesInt)) + "°");
            CompassBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.angleSmallText.setText(String.valueOf(360 - Math.abs(degreesInt)) + "°");
            // For example -135.2 truncates to -135 and gives 225, which is named South West.
            i = 360 - Math.abs(degreesInt);
        }
        // The ranges split the circle into eight named sectors of about 45 degrees each, centred
        // on the compass points. For example 270 falls in 248 to 292 and is named West.
        if (i >= 0 && i < 23) {
            str = "North";
        } else if (23 <= i && i < 65) {
            str = "North East";
        } else if (65 <= i && i < 113) {
            str = "East";
        } else if (113 <= i && i < 158) {
            str = "South East";
        } else if (158 <= i && i < 203) {
            str = "South";
        } else if (203 <= i && i < 248) {
            str = "South West ";
        } else if (248 <= i && i < 293) {
            str = "West";
        } else if (293 <= i && i < 361) {
            str = "North West";
        } else {
            str = "UNKNOW";
        }
        CompassBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        TextView textView = binding3.tvDirection;
        textView.setText(str);
        // The image turns by the negative azimuth, so it counter-rotates as the device turns.
        // 0.5 of its own size places the pivot at the image centre.
        // fillAfter keeps the final angle after the 200 ms animation ends.
        float f = -degrees;
        // The animation runs from the previous angle to the new one. For example, a heading of 90
        // after 80 turns the image from -80 to -90.
        RotateAnimation rotateAnimation = new RotateAnimation(this.lastAzimuth, f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        CompassBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ImageView compassIcon = binding4.compass;
        Intrinsics.checkNotNull(compassIcon);
        compassIcon.startAnimation(rotateAnimation);
        // Stored so the next event animates from this angle rather than from 0.
        this.lastAzimuth = f;
    }

    @Override
    public void bindListeners() {
        // The services are fetched by the strings "sensor" and "location", which equal
        // Context.SENSOR_SERVICE and Context.LOCATION_SERVICE.
        SensorManager systemService = (SensorManager) requireActivity().getSystemService("sensor");
        this.sensorManager = systemService;
        Intrinsics.checkNotNull(systemService);
        // getDefaultSensor returns null on a device that lacks that sensor.
        this.accelerometer = systemService.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensorManager3 = this.sensorManager;
        Intrinsics.checkNotNull(sensorManager3);
        this.magnetometer = sensorManager3.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        this.locationManager = (LocationManager) requireActivity().getSystemService("location");
        Criteria criteria = new Criteria();
        // With enabledOnly set to true, getBestProvider returns null when no matching provider is
        // enabled, and onResume treats that as no location.
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(true);
        criteria.setBearingRequired(true);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        LocationManager locationManager2 = this.locationManager;
        Intrinsics.checkNotNull(locationManager2);
        // The provider is chosen once, here. onResume and the status callback reuse it, and a null
        // result keeps the location card hidden for this view.
        this.bestProvider = locationManager2.getBestProvider(criteria, true);
    }

    public final void showLocation(Location location) {
        // getLastKnownLocation returns null when no fix is cached, and that case hides the card.
        if (location == null) {
            CompassBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.cardContainer.setVisibility(View.GONE);
            return;
        }
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        location.getAltitude();
        // Six fixed decimals with no required integer digit: 2.5 becomes "2.500000" and 0.25
        // becomes ".250000".
        DecimalFormat format = new DecimalFormat("#.000000");
        CompassBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.cardContainer.setVisibility(View.VISIBLE);
        CompassBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.tvLongitude.setText(String.valueOf(format.format(longitude)));
        CompassBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.tvLatitude.setText(String.valueOf(format.format(latitude)));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void observeData() {
    }

    /**
     * Checked before every location call, because getLastKnownLocation and requestLocationUpdates
     * need the permission at run time.
     */
    public final boolean hasLocationPermission() {
        // Both the fine and the coarse permission must be granted before location is used.
        return ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }
}
