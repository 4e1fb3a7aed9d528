@file:JvmName("ToolsServices")

package app.tools

import app.flight.FlightInfo
import app.table.AirlineTable
import app.table.AirportTable
import com.pelmero.hlinsurance.data.weather.WeatherRepository
import com.pelmero.hlinsurance.data.widget.WidgetRepository
import com.pelmero.hlinsurance.domain.flight.FlightAirportResponse
import com.pelmero.hlinsurance.domain.flight.ListOfFlightData
import com.pelmero.hlinsurance.domain.weather.WeatherInfoResponse
import com.pelmero.hlinsurance.domain.widget.WidgetCityResponse
import flight.FlightRepository
import flightinfo.FlightInfoResult
import flightsearch.FlightSearchResult
import flightsearch.FlightSearchState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.threeten.bp.LocalDate

// Callback forms of the travel helper's repositories, as ToolsViewModel calls them. A failed
// request gives null (or NetworkError).

/** The forecast, on the main thread. */
fun WeatherRepository.fetchForecast(key: String, q: String, days: String, result: (WeatherInfoResponse?) -> Unit) {
    // A failed request calls back with null instead of raising an error.
    fetchForecast(key, q, days).observeOn(AndroidSchedulers.mainThread())
        .subscribe({ result(it) }, { result(null) })
}

/** The widget's city list, on the main thread. */
fun WidgetRepository.fetchWidgetCity(result: (WidgetCityResponse?) -> Unit) {
    fetchCity().observeOn(AndroidSchedulers.mainThread())
        .subscribe({ result(it) }, { result(null) })
}

/** The airport table, on the network thread, so the caller can store it in the database there. */
fun FlightRepository.fetchAirports(result: (FlightAirportResponse?) -> Unit) {
    // No observeOn, so the callback runs on the thread the request completes on, and views must
    // not be touched there.
    getAirports().subscribe({ result(it) }, { result(null) })
}

/**
 * The passenger arrivals (or departures) of one day, on the main thread. A search the flight
 * service refuses (for a day out of its range) finds no flights.
 */
fun FlightRepository.searchFlights(date: LocalDate, arrival: Boolean, result: (FlightSearchState) -> Unit) {
    // The language is fixed to "en", whatever the app's setting.
    fetchFlightInfo("en", date, arrival, false).observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // Any result other than Success becomes an empty list, so a refused day looks like a
            // day without flights. Only a request error gives NetworkError.
            when (it) {
                is FlightInfoResult.Success -> result(FlightSearchState.Success(it.flights))
                else -> result(FlightSearchState.Success(emptyList()))
            }
        }, { result(FlightSearchState.NetworkError) })
}

/** The tracker's view of this schedule entry: its first flight number and the airport looked up. */
fun ListOfFlightData.toSearchResult(
    date: String,
    isArrival: Boolean,
    isCargo: Boolean,
    airport: AirportTable?,
    airline: AirlineTable?
): FlightSearchResult = FlightInfo(
    flights.first().number,
    flights.first().airline,
    date,
    time,
    status,
    terminal,
    isArrival,
    isCargo,
    if (isArrival) origins?.lastOrNull() else destinations?.lastOrNull(),
    airport,
    airline
)
