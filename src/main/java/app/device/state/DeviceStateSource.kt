package app.device.state

import app.model.BatteryStatus
import app.model.NetworkStatus
import app.model.PowerInfo

/**
 * Interface for accessing real-time device state information.
 */
interface DeviceStateSource {

    /**
     * Checks whether the device is currently charging.
     *
     * @return true if the device is charging, false otherwise
     */
    fun isCharging(): Boolean

    /**
     * Checks whether battery saver (power save) mode is enabled.
     *
     * @return true if power saving is enabled, false otherwise
     */
    fun isPowerSaving(): Boolean

    /**
     * Retrieves the current power state of the device.
     *
     * @return [PowerInfo] of the device
     */
    fun getPowerInfo(): PowerInfo

    /**
     * Retrieves the current network status of the device.
     *
     * @return [NetworkStatus] of the device
     */
    fun getNetworkStatus(): NetworkStatus

    /**
     * Retrieves the current battery status of the device.
     *
     * @return [BatteryStatus] of the device
     */
    fun getBatteryStatus(): BatteryStatus
}
