package app.filepicker;

/**
 * The seven "-"-separated fields of a scanned mobile QR code, in their order in the text: code,
 * type letter (C, L, R, S or V), category, region, serial, expiry (ddMMyy) and checksum.
 */
public final class QrPayload {
    private final String code;
    private final String type;
    private final String category;
    private final String region;
    private final String serial;
    private final String expiry;
    private final String checksum;

    /**
     * Fields are stored exactly as given, with no checks on format or null. Expiry "050124" reads
     * as day 05, month 01, year 24.
     */
    public QrPayload(String code, String type, String category, String region, String serial, String expiry, String checksum) {
        this.code = code;
        this.type = type;
        this.category = category;
        this.region = region;
        this.serial = serial;
        this.expiry = expiry;
        this.checksum = checksum;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getType() {
        return this.type;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getSerial() {
        return this.serial;
    }

    public final String getExpiry() {
        return this.expiry;
    }

    public final String getChecksum() {
        return this.checksum;
    }
}
