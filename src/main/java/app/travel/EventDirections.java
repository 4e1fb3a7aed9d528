/*
 * Static factories for the planner schedule screen's navigation actions; each action class sets
 * its fixed destination id in the constructor and stores its string arguments under named keys.
 */
package app.travel;

import com.hlinsurance.R;

import offline.NavAction;

/**
 * Actions of the planner schedule screen (nav_graph offline_pelra_van_schedule_fragment).
 */
public final class EventDirections {
    private EventDirections() {
    }

    /**
     * The add and schedule factories take the same name, date and id and differ only in their
     * action id, so callers must choose the one that matches the target screen.
     */
    public static GoToAddEvent goToAddEvent(String name, String date, String id) {
        return new GoToAddEvent(name, date, id);
    }

    public static GoToScheduleEvent goToScheduleEvent(String name, String date, String id) {
        return new GoToScheduleEvent(name, date, id);
    }

    /**
     * The other four factories each take only a name and store it under the key name.
     */
    public static GoToDetailFromList goToDetailFromList(String name) {
        return new GoToDetailFromList(name);
    }

    public static GoToChecklistDetail goToChecklistDetail(String name) {
        return new GoToChecklistDetail(name);
    }

    public static GoToTravelFriendList goToTravelFriendList(String name) {
        return new GoToTravelFriendList(name);
    }

    public static GoToDateEditing goToDateEditing(String name) {
        return new GoToDateEditing(name);
    }

    public static final class GoToAddEvent extends NavAction {
        private GoToAddEvent(String name, String date, String id) {
            super(R.id.go_to_add_event);
            // The third put argument is false for name and date but true for id; keep these flags
            // as they are when adding arguments.
            put("name", name, false).put("date", date, false).put("id", id, true);
        }
    }

    public static final class GoToScheduleEvent extends NavAction {
        private GoToScheduleEvent(String name, String date, String id) {
            super(R.id.go_to_schedule_event);
            put("name", name, false).put("date", date, false).put("id", id, true);
        }
    }

    public static final class GoToDetailFromList extends NavAction {
        private GoToDetailFromList(String name) {
            super(R.id.go_to_detail_from_list);
            put("name", name, false);
        }
    }

    public static final class GoToChecklistDetail extends NavAction {
        private GoToChecklistDetail(String name) {
            super(R.id.go_to_checklist_detail);
            put("name", name, false);
        }
    }

    public static final class GoToTravelFriendList extends NavAction {
        private GoToTravelFriendList(String name) {
            super(R.id.go_to_travel_friend_list);
            put("name", name, false);
        }
    }

    /**
     * Like the other one-argument actions, this passes false as the flag for name, the same value
     * name gets in the three-argument actions.
     */
    public static final class GoToDateEditing extends NavAction {
        private GoToDateEditing(String name) {
            super(R.id.go_to_date_editing);
            put("name", name, false);
        }
    }
}
