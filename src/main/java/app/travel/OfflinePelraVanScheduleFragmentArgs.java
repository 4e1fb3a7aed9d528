package app.travel;

import android.os.Bundle;

import offline.NavArguments;

/**
 * Argument of the planner schedule screen: the planner's name.
 */
public final class OfflinePelraVanScheduleFragmentArgs extends NavArguments {
    private OfflinePelraVanScheduleFragmentArgs(Bundle bundle) {
        // The first array holds plannerName, the key getPlannerName reads. The second array is
        // empty.
        super(bundle, new String[]{"plannerName"}, new String[0]);
    }

    public static OfflinePelraVanScheduleFragmentArgs fromBundle(Bundle bundle) {
        return new OfflinePelraVanScheduleFragmentArgs(bundle);
    }

    public String getPlannerName() {
        // This key must match the one named in the constructor, so a rename has to change both.
        return this.bundle.getString("plannerName");
    }
}
