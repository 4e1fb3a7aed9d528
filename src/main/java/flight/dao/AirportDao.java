package flight.dao;

import app.table.AirlineTable;
import app.table.AirportTable;

import java.util.List;

/**
 * Airports and airlines stored on the device for the flight tracker.
 */
public interface AirportDao {
    /**
     * All rows in one transaction; id 0 gets a new id, a row clashing on a key replaces the stored
     * one.
     */
    void insertAirports(List<AirportTable> airports);

    /**
     * The airport with this code, or null.
     */
    AirportTable getAirport(String code);

    /**
     * The airline with this IATA code, or null.
     */
    AirlineTable getAirline(String iataCode);
}
