/*
 * Moves this image view around a center point as the device tilts, giving a parallax effect. The
 * constructor registers the view for rotation vector events. Each event becomes a rotation matrix,
 * which is remapped and turned into orientation angles in degrees. The pitch and roll are then
 * scaled into new X and Y positions. Both arrays are reused across events, and the listener is
 * removed when the view leaves its window.
 */
package com.allerex.View;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;


public class ParallaxImageView extends AppCompatImageView implements SensorEventListener {

    public final float[] rotationMatrix;
    public final float[] orientationAngles;
    public float scaleY = 1;
    public float scaleX = 1;
    public int centerY ;
    public int centerX;

    public ParallaxImageView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet,0);
        rotationMatrix = new float[16];
        orientationAngles = new float[3];
        SensorManager sensorManager =(SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // Events arrive at the fastest rate the sensor offers, so each one repositions the view;
        // registration lasts until onDetachedFromWindow.
        sensorManager.registerListener(this,rotationSensor,SensorManager.SENSOR_DELAY_FASTEST);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] rotationMatrix = this.rotationMatrix;
        // 11 is the value of Sensor.TYPE_ROTATION_VECTOR, so only events from the sensor
        // registered above move the view.
        if (event.sensor.getType() == 11) {
            // calculate the rotation matrix
            float[] rotationVector = event.values;
            try {
                SensorManager.getRotationMatrixFromVector( rotationMatrix, event.values );
            } catch (IllegalArgumentException ex) {
                    // retry with only the first three components of the vector
                    if (rotationVector.length > 3) {
                        // If the vector has three or fewer values the retry is skipped, and the
                        // matrix keeps the previous event's contents.
                        float[] truncatedRotationVector = new float[3];
                        truncatedRotationVector[0] = rotationVector[0];
                        truncatedRotationVector[1] = rotationVector[1];
                        truncatedRotationVector[2] = rotationVector[2];
                        SensorManager.getRotationMatrixFromVector(rotationMatrix, truncatedRotationVector);
                    }
            }


            // remap with the X and Y axes swapped
            SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_Y, SensorManager.AXIS_X, rotationMatrix);
            // orientation contains azimuth, pitch and roll
            float[] orientation = this.orientationAngles;
            SensorManager.getOrientation(rotationMatrix, orientation);
            orientation[0] = (float) Math.toDegrees(orientation[0]);
            orientation[1] = (float) Math.toDegrees(orientation[1]);
            orientation[2] = (float) Math.toDegrees(orientation[2]);

            // A positive pitch moves the view left: with centerX 100, pitch 10 degrees and scaleX
            // 2, x is 100 - 20 = 80.
            int x = (int) (centerX - orientation[1] * scaleX);
            // Both branches give centerY plus the absolute roll times scaleY, so a roll of 15 or
            // -15 with centerY 50 and scaleY 2 both give 80.
            int y = orientation[2] > 0 ? (int) (centerY + orientation[2] * scaleY) : (int) (centerY - orientation[2] * scaleY);

            this.setX(x);
            this.setY(y);

        }

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
