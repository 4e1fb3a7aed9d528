package com.pelmero.hlinsurance.domain.flight

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Reply of flight/info: the airport table the flight tracker stores locally. */
@Serializable
data class FlightAirportResponse(
    @SerialName("Airports") val airports: List<Airport>
)

/**
 * Every field is required, so an airport entry missing one makes decoding the whole
 * FlightAirportResponse fail.
 */
@Serializable
data class Airport(
    @SerialName("Code") val code: String,
    @SerialName("Name") val name: String,
    @SerialName("City") val city: String,
    @SerialName("Country") val country: String,
    @SerialName("CountryCode") val countryCode: String
)
