package flightinfo;

import com.pelmero.hlinsurance.domain.flight.FlightInfoResponse;

import java.util.List;

/**
 * Result of a past-flight search; the private constructor keeps the subclasses inside this class.
 */
public abstract class FlightInfoResult {

    private FlightInfoResult() {
    }

    /**
     * Holds the list as passed to the constructor, without copying it.
     */
    public static final class Success extends FlightInfoResult {
        private final List<FlightInfoResponse> flights;

        public Success(List<FlightInfoResponse> flights) {
            this.flights = flights;
        }

        public final List<FlightInfoResponse> getFlights() {
            return this.flights;
        }
    }

    /**
     * The flight service refused the search (HTTP 400).
     */
    public static final class Unavailable extends FlightInfoResult {
        /**
         * One shared instance with no state, so callers test it with == or instanceof.
         */
        public static final Unavailable INSTANCE = new Unavailable();

        private Unavailable() {
        }
    }
}
