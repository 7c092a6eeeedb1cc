package app.model

/**
 * Power state of the device: charging, and battery saver on.
 */
data class PowerInfo(
    val isCharging: Boolean,
    val isPowerSaving: Boolean,
)
