package app.filepicker;

import org.threeten.bp.format.DateTimeFormatter;

import java.util.Locale;

/**
 * The date and date-time text forms the app reads and writes. Month names are English whatever the
 * app language is.
 */
public enum DateTimeFormats {
    /** 2024-01-05 */
    ISO8601DateFormat("yyyy-MM-dd"),
    /** 2024-01-05T09:30:00 */
    ISO8601DateTimeFormat("yyyy-MM-dd'T'HH:mm:ss"),
    /** 5 Jan 2024 */
    ShortFormWithSpace("d MMM yyyy"),
    /** 5-Jan-2024 */
    ShortFormWithHyphen("d-MMM-yyyy");

    private final DateTimeFormatter formatter;

    DateTimeFormats(String pattern) {
        // The fixed English locale makes MMM read and write "Jan" on every device. A formatter is
        // immutable, so each constant shares one.
        this.formatter = DateTimeFormatter.ofPattern(pattern, new Locale("en"));
    }

    public final DateTimeFormatter getFormatter() {
        return this.formatter;
    }
}
