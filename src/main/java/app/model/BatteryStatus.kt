package app.model

import android.os.BatteryManager

/**
 * @property status Battery status: one of "charging", "discharging",
 *                  "full", "not_charging", or "unknown".
 * @property chargePercentage Battery charge percentage.
 */
data class BatteryStatus(
    val status: String,
    val chargePercentage: Float,
) {
    /**
     * Maps a BatteryManager status code to its name, so both constructors store the same strings.
     */
    constructor(status: Int, chargePercentage: Float) : this(statusIntToName(status), chargePercentage)

    companion object {
        private fun statusIntToName(status: Int): String =
            when (status) {
                BatteryManager.BATTERY_STATUS_CHARGING -> "charging"
                BatteryManager.BATTERY_STATUS_DISCHARGING -> "discharging"
                BatteryManager.BATTERY_STATUS_FULL -> "full"
                BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "not_charging"
                else -> "unknown"
            }
    }
}
