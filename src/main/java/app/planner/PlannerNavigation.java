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
    public static GoToAddPelraVan goToAddPelraVan(String name) {
        return new GoToAddPelraVan(name);
    }

    public static GoToPelraVanDetail goToPelraVanDetail(String plannerName) {
        return new GoToPelraVanDetail(plannerName);
    }

    public static final class GoToAddPelraVan extends NavAction {
        private GoToAddPelraVan(String name) {
            super(R.id.go_to_add_pelra_van);
            // Only this action puts its argument with true; plannerName below goes with false. The
            // name here may be null, which opens the form for a new planner.
            put("name", name, true);
        }
    }

    public static final class GoToPelraVanDetail extends NavAction {
        private GoToPelraVanDetail(String plannerName) {
            super(R.id.go_to_pelra_van_detail);
            put("plannerName", plannerName, false);
        }
    }
}
