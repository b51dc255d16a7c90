/*
 * Reports connectivity changes of the device's default network to a callback as true or false. The
 * callback is registered at once. The returned function unregisters it and should be called
 * exactly once, because unregistering a callback that is no longer registered throws
 * IllegalArgumentException.
 */
@file:JvmName("NetworkObserver")

package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

fun observeNetworkState(context: Context, onNetworkChange: (Boolean) -> Unit): () -> Unit {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Reports true only when the network declares internet capability. Null capabilities, for
        // example when the network vanished in the meantime, count as false.
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Report whether the new network provides internet access
            val networkCapabilities = connectivityManager.run {
                getNetworkCapabilities(network)
            }
            val hasInternet = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            onNetworkChange(hasInternet)
        }

        // Any loss of the default network is reported as false, without checking whether another
        // network follows.
        override fun onLost(network: Network) {
            onNetworkChange(false)
        }
    }

    connectivityManager.registerDefaultNetworkCallback(networkCallback)

    // Return a function to unregister the callback
    return {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
