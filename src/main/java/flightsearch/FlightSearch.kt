package flightsearch

import com.pelmero.hlinsurance.domain.flight.FlightInfoResponse

/** What the flight tracker shows for a found flight. */
typealias FlightSearchResult = app.flight.FlightInfo

/** Outcome of a flight search: the day's arrivals or departures, or no connection. */
sealed class FlightSearchState {
    class Success(val responses: List<FlightInfoResponse>) : FlightSearchState()
    /**
     * A single shared object, so callers test it with is or ==.
     */
    object NetworkError : FlightSearchState()
}
