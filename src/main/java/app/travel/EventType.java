package app.travel;

/**
 * Kind of a planner event, shown as a tab (TravelEventTypeTabItem). Nothing in the app names a
 * kind yet, so the set is empty.
 */
public enum EventType {
}
