/*
 * Creates the navigation actions of the planner list: each static factory wraps one string
 * argument in a NavAction subclass that is tied to a fixed destination id and argument key.
 */
package app.planner;

import com.hlinsurance.R;

import offline.NavAction;

/**
 * Actions of the planner list (nav_graph offline_pelra_van_main_fragment).
 */
public final class PlannerNavigation {
    private PlannerNavigation() {
    }

    // A null name opens the form for a new planner.
    public static GoToAddPlanner goToAddPlanner(String name) {
        return new GoToAddPlanner(name);
    }

    public static GoToPlannerDetail goToPlannerDetail(String plannerName) {
        return new GoToPlannerDetail(plannerName);
    }

    /**
     * The constructors are private, so actions are built only through the factories above, and the
     * keys "name" and "plannerName" must match what the destinations read.
     */
    public static final class GoToAddPlanner extends NavAction {
        private GoToAddPlanner(String name) {
            super(R.id.go_to_add_pelra_van);
            put("name", name, true);
        }
    }

    public static final class GoToPlannerDetail extends NavAction {
        private GoToPlannerDetail(String plannerName) {
            super(R.id.go_to_pelra_van_detail);
            put("plannerName", plannerName, false);
        }
    }
}
