/*
 * Answers whether the device's active network uses a cellular, Wi-Fi, Ethernet or VPN transport.
 * The application is held through a weak reference, so once it has been garbage-collected every
 * check returns false.
 */
package app.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.lang.ref.WeakReference

class ConnectivityChecker(app: Application) : NetworkMonitor {
    private val applicationRef = WeakReference<Application>(app)

    override fun isNetworkAvailable(): Boolean {
        // A cleared reference is reported as no network rather than failing.
        val application: Application = applicationRef.get() ?: return false
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // When there is no active network, the capabilities come back null and the method falls
        // through to false.
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        if (capabilities != null) {
            // Any one of the four transports yields true, whatever the order of the checks. Other
            // transports yield false. Only the transport type is checked, not whether internet
            // access is validated.
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
                    return true
                }
                else -> return false
            }
        }
        return false
    }
}
