/*
 * Single-method source that emits service status values through an RxJava Observable.
 */
package app.source;

import io.reactivex.rxjava3.core.Observable;
import app.status.ServiceStatus;

public interface InfoSource {
    Observable<ServiceStatus> load();
}
