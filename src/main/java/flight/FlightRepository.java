package flight;

import com.pelmero.hlinsurance.domain.flight.FlightAirportResponse;

import flightinfo.FlightInfoResult;

import io.reactivex.rxjava3.core.Observable;

import org.threeten.bp.LocalDate;

/**
 * Flight data: the airport list from the app's server and past flights from the Hong Kong
 * government's flight service; FlightRepositoryImpl implements them over Retrofit.
 */
public interface FlightRepository {
    Observable<FlightAirportResponse> getAirports();

    /**
     * Flights of one date; arrival and cargo choose which of that day's lists is asked for.
     */
    Observable<FlightInfoResult> fetchFlightInfo(String language, LocalDate date, boolean arrival, boolean cargo);
}
