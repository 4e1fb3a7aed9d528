/*
 * Appends each event in a batch to the EventLogs node as a new child.
 */
package logging;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pelmero.hlinsurance.domain.logger.LoggerEvent;

import java.util.List;

/**
 * Keeps the usage events AnalyticsLogger collects in the Firebase Realtime Database, under
 * EventLogs/&lt;generated push key&gt;, beside the API error logs ServerLogger
 * writes there.
 */
public final class FirebaseEventLogService implements EventLogService {
    /**
     * Resolved once when the service is built, so the default Firebase app must already be set up
     * by then.
     */
    private final DatabaseReference events = FirebaseDatabase.getInstance().getReference().child("EventLogs");

    @Override
    public synchronized void logEvents(List<LoggerEvent> list) {
        for (LoggerEvent event : list) {
            // push creates a new unique key each time, so repeated events are stored side by side,
            // and an empty list writes nothing.
            events.push().setValue(event);
        }
    }
}
