package com.pelmero.hlinsurance.domain.flight

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One day of arrivals or departures from the airport's flights/past feed. */
@Serializable
data class FlightInfoResponse(
    @SerialName("date") val date: String,
    @SerialName("arrival") val isArrival: Boolean,
    @SerialName("cargo") val isCargo: Boolean,
    @SerialName("list") val flightList: List<ListOfFlightData>
)
