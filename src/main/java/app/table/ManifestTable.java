package app.table;

/**
 * Row of the Manifest table: the version of the airport list stored on the device. The database
 * is seeded with one row (0, 0) when it is created.
 */
public final class ManifestTable {

    private final int id;

    /**
     * Starts at 0 in the row seeded when the database is created.
     */
    private final int flightAirportVersion;

    public ManifestTable(int id, int flightAirportVersion) {
        this.id = id;
        this.flightAirportVersion = flightAirportVersion;
    }

    public final int getId() {
        return this.id;
    }

    public final int getFlightAirportVersion() {
        return this.flightAirportVersion;
    }
}
