package app.inbox;

import android.os.Bundle;

import offline.NavArguments;

/**
 * Arguments of the web-page message screen: the page url and the message id.
 */
public final class InboxHTMLArgs extends NavArguments {
    private InboxHTMLArgs(Bundle bundle) {
        // These keys must match the ones InboxNavDirections puts.
        super(bundle, new String[]{"url", "id"}, new String[0]);
    }

    public static InboxHTMLArgs fromBundle(Bundle bundle) {
        return new InboxHTMLArgs(bundle);
    }

    public String getUrl() {
        // Bundle.getString returns null for a missing key, so either getter may return null.
        return this.bundle.getString("url");
    }

    public String getId() {
        return this.bundle.getString("id");
    }
}
