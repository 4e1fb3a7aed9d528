package app.network

/**
 * Tells whether the device has a usable network connection right now.
 */
interface NetworkMonitor {
    /**
     * The answer holds only at the moment of the call and may differ on the next call.
     */
    fun isNetworkAvailable(): Boolean
}
