/*
 * Kinds of cache entry, each paired with a lowercase raw string value.
 */
package app.cache;

public enum FileType {
    DIR("dir"),
    PNG("png"),
    JPG("jpg"),
    PDF("pdf"),
    UNKNOWN("unknown");

    private final String rawValue;

    FileType(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
