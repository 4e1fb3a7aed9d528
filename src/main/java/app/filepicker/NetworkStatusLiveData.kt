/*
 * Publishes the device's connection state as LiveData while it has active observers. On activation
 * it resets the value to UNKNOWN and, from API 28, listens through a default network callback,
 * otherwise through a connectivity broadcast receiver; deactivation unregisters whichever one the
 * same API check chose. The receiver sets the value directly, while the network callback posts it,
 * and both go through the companion helpers.
 */
package app.filepicker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.LiveData
import offline.OfflineViewModel.ConnectionState

class NetworkStatusLiveData(val context: Context) : LiveData<ConnectionState>() {

    /**
     * Used below API 28 only; it judges the state from activeNetworkInfo, so no active network or
     * one not yet connected gives DISCONNECTED.
     */
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val manager = this@NetworkStatusLiveData.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = manager.activeNetworkInfo
            updateStatus(this@NetworkStatusLiveData, if (activeNetwork != null && activeNetwork.isConnected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED)
        }
    }

    /**
     * Created anew on each activation from API 28, and onInactive unregisters the instance from
     * the latest activation.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    companion object {

        fun updateStatus(v: NetworkStatusLiveData, status: ConnectionState) {
            v.value = status
        }

        fun postStatus(v: NetworkStatusLiveData, status: ConnectionState) {
            v.postValue(status)
        }
    }

    override fun onActive() {
        super.onActive()
        // Every activation restarts at UNKNOWN, so observers see UNKNOWN until the first callback
        // or broadcast arrives.
        value = ConnectionState.UNKNOWN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            networkCallback = createNetworkCallback()
            manager.registerDefaultNetworkCallback(networkCallback)
        } else {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(networkReceiver, intentFilter)
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            manager.unregisterNetworkCallback(networkCallback)
        } else {
            context.unregisterReceiver(networkReceiver)
        }
    }

    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                // Any capability change on the default network is reported as CONNECTED, whatever
                // the capabilities contain; postValue is used because these callbacks arrive off
                // the main thread.
                postStatus(this@NetworkStatusLiveData, ConnectionState.CONNECTED)
            }

            override fun onLost(network: Network) {
                postStatus(this@NetworkStatusLiveData, ConnectionState.DISCONNECTED)
            }
        }
    }
}
