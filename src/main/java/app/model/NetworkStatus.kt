package app.model

/**
 * The kind of network the device is on.
 */
enum class NetworkStatus {
    WIFI,
    CELLULAR,
    OTHER,
    NONE,
}
