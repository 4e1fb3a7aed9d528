/*
 * Reads the schedule screen's navigation argument from a Bundle: the NavArguments base is given
 * the single required key "plannerName" and no optional keys, and the getter reads that key
 * straight from the bundle.
 */
package app.travel;

import android.os.Bundle;

import offline.NavArguments;

/**
 * Argument of the planner schedule screen: the planner's name.
 */
public final class OfflinePlannerScheduleFragmentArgs extends NavArguments {
    private OfflinePlannerScheduleFragmentArgs(Bundle bundle) {
        super(bundle, new String[]{"plannerName"}, new String[0]);
    }

    public static OfflinePlannerScheduleFragmentArgs fromBundle(Bundle bundle) {
        return new OfflinePlannerScheduleFragmentArgs(bundle);
    }

    public String getPlannerName() {
        return this.bundle.getString("plannerName");
    }
}
