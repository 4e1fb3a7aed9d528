package com.pelmero.hlinsurance.domain.flight

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One scheduled movement of the flights/past feed: its flight numbers (code shares), where it comes
 * from (arrivals) or goes to (departures), and the time, status and terminal the tracker shows.
 */
@Serializable
data class ListOfFlightData(
    @SerialName("time") val time: String? = null,
    @SerialName("flight") val flights: List<Flight>,
    @SerialName("status") val status: String? = null,
    @SerialName("terminal") val terminal: String? = null,
    @SerialName("origin") val origins: List<String>? = null,
    @SerialName("destination") val destinations: List<String>? = null
)

/** A flight number and its airline code. */
@Serializable
data class Flight(
    @SerialName("no") val number: String,
    @SerialName("airline") val airline: String
)
