package app.flight.api;

import com.pelmero.hlinsurance.domain.flight.FlightAirportResponse;

import org.threeten.bp.LocalDate;

import com.pelmero.hlinsurance.domain.flight.FlightInfoResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Query;

public interface FlightApi {

    /**
     * Returns the airport list wrapped in an Observable, so the caller gets the outcome
     * asynchronously instead of blocking on the call.
     */
    Observable<FlightAirportResponse> getAirports();

    /**
     * Each boolean is sent as a query flag; true for "arrival" asks for arrivals and true for
     * "cargo" asks for cargo flights.
     */
    Observable<FlightInfoResponse> fetchFlightInfo(
            @Query("lang") String language,
            @Query("date") LocalDate date,
            @Query("arrival") boolean arrivalOrDeparture,
            @Query("cargo") boolean cargoOrPassenger
    );

    final class FlightApiDefaults {
        // Bit 8 of the mask means no cargo flag was passed, so it defaults to false.
        public static Observable fetchFlightInfo(FlightApi self, String language, LocalDate date, boolean arrivalOrDeparture, boolean cargoOrPassenger, int mask, Object marker) {
            // A non-null marker means a super call with default arguments, which this bridge
            // rejects outright.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchFlightInfo");
            }
            // Only the cargo flag has a default, so mask 8 resets it to false and the other
            // arguments pass through untouched.
            if ((mask & 8) != 0) {
                cargoOrPassenger = false;
            }
            return self.fetchFlightInfo(language, date, arrivalOrDeparture, cargoOrPassenger);
        }
    }
}
