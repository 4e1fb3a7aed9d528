package logging;

import com.pelmero.hlinsurance.domain.logger.LoggerEvent;

import java.util.List;

/**
 * Sends usage events collected by AnalyticsLogger.
 */
public interface EventLogService {
    /**
     * One call hands over a batch of events rather than one at a time.
     */
    void logEvents(List<LoggerEvent> events);
}
