package version

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * info/app-version: the lowest app version code the server still serves, the store page to update
 * from, and the current version of the flight and airport data.
 */
@Serializable
data class AppVersionInfo(
    @SerialName("MinimumVersionCode") val minimumVersionCode: Int,
    @SerialName("StoreUrl") val storeUrl: String? = null,
    @SerialName("FlightAirportVersion") val flightAirportVersion: Int
)
