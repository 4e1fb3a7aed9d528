/*
 * Builds NavAction objects for the planner event screen, each pairing a navigation action id with
 * its named arguments.
 */
package app.document2;

import com.hlinsurance.R;

import offline.NavAction;

/**
 * Actions of the planner event screen (nav_graph offline_pelra_van_event_fragment).
 */
public final class Directions {
    /**
     * The constructor is private because the class is only a holder for its static factories.
     */
    private Directions() {
    }

    public static NavAction goToAddEvent(String name, String date, String id) {
        return new GoToAddEvent(name, date, id);
    }

    public static NavAction goToPreviewFromDetail(String documentPath, boolean markable, String name) {
        return new GoToPreviewFromDetail(documentPath, markable, name);
    }

    public static final class GoToAddEvent extends NavAction {
        private GoToAddEvent(String name, String date, String id) {
            super(R.id.go_to_add_event);
            // Only "id" is put with true, matching EventFragmentArgs, which lists only "id" in its
            // second name array.
            put("name", name, false).put("date", date, false).put("id", id, true);
        }
    }

    public static final class GoToPreviewFromDetail extends NavAction {
        private GoToPreviewFromDetail(String documentPath, boolean markable, String name) {
            super(R.id.go_to_preview_from_detail);
            put("documentPath", documentPath, false).put("markable", markable, false).put("name", name, false);
        }
    }
}
