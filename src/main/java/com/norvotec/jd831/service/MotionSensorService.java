/*
 * Turns rotation-vector and accelerometer events into a compass heading, a direction label and a
 * filtered turning speed for one listener. startListening stores the listener and registers both
 * sensors, and stopListening undoes both. Accelerometer events only refresh the shared
 * acceleration array. Each rotation event reads the latest copy of that array to choose between
 * exponential smoothing and a five-sample moving average. Its azimuth and timestamp are kept for
 * the next event's speed.
 */
package com.norvotec.jd831.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.LinkedList;
import java.util.Queue;

//关于运动感应事件封装的服务
public class MotionSensorService implements SensorEventListener {
    private static final String TAG = MotionSensorService.class.getSimpleName();

    /**
     * getDefaultSensor returns null for either sensor when the device has none of that type.
     */
    private SensorManager sensorManager;
    private Sensor rotationVectorSensor;
    private Sensor accelerometerSensor;
    private OnMotionListener onMotionListener;
    /**
     * Zero means no rotation event has been seen yet, so the first event yields no speed and only
     * seeds this field and lastAzimuth.
     */
    private long lastTimestamp = 0;
    private float lastAzimuth = 0;
    /**
     * Holds the most recent raw speeds, at most WINDOW_SIZE of them. It is not cleared when events
     * switch to the smoothing branch, so older samples reappear in the average later.
     */
    private Queue<Float> speedQueue = new LinkedList<>();
    private static final int WINDOW_SIZE = 5; // 窗口大小

    /**
     * Shared by both filters, so switching branches continues from whatever value the other filter
     * left.
     */
    private float filteredSpeed = 0;
    private static final float ALPHA = 0.2f; // 平滑因子
    /**
     * Compared with the accelerometer z value in m/s². A device lying face up reads about 9.8 from
     * gravity and so takes the moving-average branch.
     */
    private static final float LIFT_THRESHOLD = 7.0f; // 举手的阈值

    /**
     * Latest accelerometer x, y and z values. It stays all zeros until the first accelerometer
     * event, which sends early rotation events down the smoothing branch.
     */
    private float[] acceleration = new float[3];
    private float pitch; // 俯仰角
    private float roll; // 横滚角

    public MotionSensorService(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }


    //平滑指数 提高响应速度
    private float exponentialSmoothing(float current, float previous, float alpha) {
        // With alpha 0.2, current 10 and previous 5 the result is 2 + 4 = 6, so each new sample
        // moves the output a fifth of the way toward it.
        return alpha * current + (1 - alpha) * previous;
    }

    /**
     * Both sensors report to this same object, and onSensorChanged tells them apart by sensor
     * type.
     */
    public void startListening(OnMotionListener onMotionListener) {
        this.onMotionListener = onMotionListener;
        sensorManager.registerListener(this, rotationVectorSensor, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Removes this listener from every sensor at once. The timestamp, azimuth and filter state are
     * not reset, so the first speed after a restart is measured across the whole pause.
     */
    public void stopListening() {
        sensorManager.unregisterListener(this);
        onMotionListener = null;
    }



    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            float[] rotationMatrix = new float[9];
            // Builds a 3x3 rotation matrix, and getOrientation then yields azimuth, pitch and roll
            // in radians, with azimuth in the range -π to π.
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotationMatrix, orientation);
            float azimuth = (float) Math.toDegrees(orientation[0]); // 方位角
            // Shifts negative headings into 0 to 360, for example -90 becomes 270 while 45 becomes
            // 405 % 360 = 45.
            azimuth = (azimuth + 360) % 360; // 确保值在 0 到 360 之间

            pitch = (float) Math.toDegrees(orientation[1]); // 获取俯仰角
            roll = (float) Math.toDegrees(orientation[2]); // 获取横滚角
            // 使用更密集的分割来提高准确度
            String direction;
            // The labels split the circle into 15-degree sectors centred on multiples of 15. For
            // example, 100 passes every test up to 97.5 and is labelled 东偏东南 100°. %.0f rounds, so
            // 359.6 prints as 360° under 北.
            if (azimuth >= 352.5 || azimuth < 7.5) {
                direction = "北 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 22.5) {
                direction = "北偏东北 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 37.5) {
                direction = "东北偏北 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 52.5) {
                direction = "东北 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 67.5) {
                direction = "东北偏东 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 82.5) {
                direction = "东偏东北 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 97.5) {
                direction = "东 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 112.5) {
                direction = "东偏东南 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 127.5) {
                direction = "东南偏东 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 142.5) {
                direction = "东南 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 157.5) {
                direction = "东南偏南 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 172.5) {
                direction = "南偏东南 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 187.5) {
                direction = "南 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 202.5) {
                direction = "南偏西南 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 217.5) {
                direction = "西南偏南 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 232.5) {
                direction = "西南 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 247.5) {
                direction = "西南偏西 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 262.5) {
                direction = "西偏西南 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 277.5) {
                direction = "西 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 292.5) {
                direction = "西偏西北 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 307.5) {
                direction = "西北偏西 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 322.5) {
                direction = "西北 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 337.5) {
                direction = "西北偏北 " + String.format("%.0f°", azimuth);
            } else if (azimuth < 352.5) {
                direction = "北偏西北 " + String.format("%.0f°", azimuth);
            } else {
                direction = "北 " + String.format("%.0f°", azimuth);
            }

            float speed = 0;
            long currentTime = event.timestamp;
            if (lastTimestamp != 0) {
                float deltaAzimuth = Math.abs(azimuth - lastAzimuth);
                // Takes the shorter way round the circle: last 350 and now 10 give 340, which
                // becomes 20.
                if (deltaAzimuth > 180) {
                    deltaAzimuth = 360 - deltaAzimuth;
                }
                // The events' own nanosecond timestamps, which rise from one event to the next,
                // become seconds: for example 20 000 000 ns gives 0.02 s.
                float timeDiff = (currentTime - lastTimestamp) / 1000000000.0f;
                // 根据手机的角度调整速度计算
                float adjustedDeltaAzimuth = deltaAzimuth * 0.1f * (float) Math.cos(Math.toRadians(pitch)) * (float) Math.cos(Math.toRadians(roll));
                // Speed is the scaled turn per second. A 20° turn with the device flat (pitch and
                // roll 0) becomes 2, and over 0.02 s that gives 100. A 60° pitch halves the turn
                // through its cosine.
                speed = adjustedDeltaAzimuth / timeDiff;
                // Index 2 is the axis perpendicular to the screen.
                float verticalAcceleration = acceleration[2]; // 获取垂直方向的加速度
                // 如果垂直加速度小于阈值，认为手机在水平放置
                if (verticalAcceleration < LIFT_THRESHOLD) {
                    filteredSpeed = exponentialSmoothing(speed, filteredSpeed, ALPHA);
                } else {
                    // 手机被举起或水平移动，使用移动平均滤波
                    speedQueue.add(speed);
                    // The window keeps the last five samples. After speeds 1 to 6 the 1 is dropped
                    // and the average of 2 to 6 is 4. The queue is never empty here, so the
                    // division is always by at least one.
                    if (speedQueue.size() > WINDOW_SIZE) {
                        speedQueue.remove();
                    }
                    float sum = 0;
                    for (float val : speedQueue) {
                        sum += val;
                    }
                    filteredSpeed = sum / speedQueue.size();
                }
            }
            // Updated on every rotation event, including the first, so the next event always has a
            // reference point.
            lastTimestamp = currentTime;
            lastAzimuth = azimuth;

            // stopListening sets the listener to null, so events that arrive after it are dropped
            // here.
            if (onMotionListener != null) {
                onMotionListener.onMotionChanged(azimuth, direction, filteredSpeed);
            }
        }else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Copies the values because the framework may reuse the event's array after this
            // callback returns.
            System.arraycopy(event.values, 0, acceleration, 0, 3);
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnMotionListener {
        /**
         * scrollSpeed receives filteredSpeed, and the other two arguments are the normalised
         * azimuth and its label.
         */
        void onMotionChanged(float azimuthDegrees, String direction, float scrollSpeed);
    }
}
