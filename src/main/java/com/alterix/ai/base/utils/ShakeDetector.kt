/*
 * Watches the accelerometer, registered at game rate when the object is built, and calls
 * listener.activity.onShake when the reading changes fast enough. Readings within 50 ms of the
 * last accepted one are dropped. listener must be set before any reading reaches the threshold.
 */
package com.alterix.ai.base.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.alterix.ai.ui.home.garvonor.GarvonorShakeListener
import kotlin.math.sqrt

/**
 * Detects shaking through the accelerometer.
 */
class ShakeDetector(
    context: Context,
) : SensorEventListener {
    var listener: GarvonorShakeListener? = null
    var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private val shakeThreshold = 5000 // Shake speed threshold
    private val minShakeInterval = 50 // Minimum time between two readings (ms)
    private var lastShakeTime: Long = 0
    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f

    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // With no accelerometer this is null, nothing is registered and no readings arrive.
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        accelerometer?.let {
            sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastShakeTime
        if (timeDiff < minShakeInterval) {
            return
        }
        // Set on every accepted reading, not only on shakes.
        lastShakeTime = currentTime

        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        val deltaX = x - lastX
        val deltaY = y - lastY
        val deltaZ = z - lastZ

        lastX = x
        lastY = y
        lastZ = z

        // A change of 25 within 50 ms gives 25 / 50 * 10000 = 5000, just enough to trigger.
        val speed = sqrt((deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ).toDouble()) / timeDiff * 10000

        if (speed >= shakeThreshold) {
            listener!!.activity.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // Accuracy changes are not needed.
    }
}
