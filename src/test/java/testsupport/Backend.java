package testsupport;

import stubs.backend.BackendStub;

/**
 * The backend stand-in shared by the tests: started once (per test class loader) on a free
 * loopback port. The app's three base URL settings, which HlApplication reads from the system
 * properties api_base_url, flight_api_base_url and weather_api_base_url, point at it; call get()
 * before the application is created (tests use @LazyApplication(ON)).
 */
public final class Backend {
    private static BackendStub stub;

    private Backend() {
    }

    public static synchronized BackendStub get() {
        if (stub == null) {
            stub = BackendStub.start(0);
        }
        // Set each time: a test class run in another Robolectric sandbox has its own stand-in and sets its own.
        System.setProperty("api_base_url", stub.baseUrl());
        System.setProperty("flight_api_base_url", stub.flightBaseUrl());
        System.setProperty("weather_api_base_url", stub.weatherBaseUrl());
        return stub;
    }

    /** Puts back the switches a test may turn: no alert, no maintenance, normal service hours, version 1 supported. */
    public static void reset() {
        BackendStub s = get();
        s.setAlert(null, null, null, false);
        s.setMaintenance(false);
        s.setServiceStatus(null);
        s.setMinimumAppVersion(1);
        s.setPaymentMode("Eway");
    }
}
