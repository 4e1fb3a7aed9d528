package app.document2;

import android.os.Bundle;

import offline.NavArguments;

/**
 * Arguments of the planner event screen: the planner name, the day and the event id (null for a
 * new event).
 */
public final class EventFragmentArgs extends NavArguments {
    private EventFragmentArgs(Bundle bundle) {
        // The first array lists every key. The second lists the ones that may be missing, here
        // only id.
        super(bundle, new String[]{"name", "date", "id"}, new String[]{"id"});
    }

    public static EventFragmentArgs fromBundle(Bundle bundle) {
        return new EventFragmentArgs(bundle);
    }

    /**
     * Bundle.getString returns null when the key is absent.
     */
    public String getName() {
        return this.bundle.getString("name");
    }

    public String getDate() {
        return this.bundle.getString("date");
    }

    public String getId() {
        return this.bundle.getString("id");
    }
}
