package app.flight

import app.table.AirlineTable
import app.table.AirportTable

/**
 * One flight found by the flight tracker: its number and airline, the day's schedule entry
 * (time, status, terminal), whether it arrives in or departs from Hong Kong, and the airport at
 * the other end as stored on the device (null when it is not in the table).
 */
data class FlightInfo(
    val flightNumber: String,
    val airlineCode: String,
    val date: String,
    val time: String?,
    val status: String?,
    val terminal: String?,
    val isArrival: Boolean,
    val isCargo: Boolean,
    val airportCode: String?,
    val airport: AirportTable?,
    val airline: AirlineTable?
)
