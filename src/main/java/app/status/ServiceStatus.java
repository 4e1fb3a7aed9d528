/*
 * Lists service availability states, each carrying the string code returned by getCode, for
 * example ScheduleOff with SCHEDULED_OFFLINE.
 */
package app.status;

public enum ServiceStatus {
    Online("ONLINE"),
    NonOfficeHour("NON_OFFICE_HOUR"),
    Typhoon("TYPHOON"),
    BeforeTyphoon("BEFORE_TYPHOON"),
    MasterOff("MASTER_OFF"),
    ScheduleOff("SCHEDULED_OFFLINE");

    private final String code;

    private ServiceStatus(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
