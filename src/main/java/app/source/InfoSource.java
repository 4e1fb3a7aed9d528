package app.source;

import app.result.AsyncResult;
import app.status.ServiceStatus;

/**
 * Source of a service status that is delivered asynchronously.
 */
public interface InfoSource {
    AsyncResult<ServiceStatus> load();
}
