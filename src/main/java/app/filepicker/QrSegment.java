package app.filepicker;

/**
 * The two halves of a top-level QR text "first-second".
 */
public final class QrSegment {
    private final String first;
    private final String second;

    /**
     * Neither half is checked, so either may be null or empty, as the caller passed it.
     */
    public QrSegment(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }
}
