package app.inbox;

import android.os.Bundle;

import offline.NavArguments;

/**
 * Arguments of the message screen: the message id and whether it was opened from the main screen
 * (false unless given).
 */
public final class InboxDetailFragmentArgs extends NavArguments {
    private InboxDetailFragmentArgs(Bundle bundle) {
        super(bundle, new String[]{"id"}, new String[0]);
    }

    public static InboxDetailFragmentArgs fromBundle(Bundle bundle) {
        return new InboxDetailFragmentArgs(bundle);
    }

    public String getId() {
        // Bundle.getString returns null when the bundle has no "id".
        return this.bundle.getString("id");
    }

    public boolean getFromMain() {
        // A bundle without "fromMain" reads as false, so the message is loaded by login rather
        // than as an announcement.
        return this.bundle.getBoolean("fromMain", false);
    }
}
