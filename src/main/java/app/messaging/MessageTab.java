package app.messaging;

/**
 * The two message lists: the signed-in user's inbox and the public announcements. The constant
 * names are also the message type values in message JSON.
 */
public enum MessageTab {
    /**
     * The constant names double as the message type values in JSON, so renaming a constant breaks
     * reading those messages.
     */
    inbox("inbox"),
    announcements("announcements");

    private final String code;

    MessageTab(String code) {
        this.code = code;
    }

    /** The tab code passed along with a message id to pick the list it belongs to. */
    public final String getCode() {
        return this.code;
    }
}
