package connection;

import app.source.InfoSource;
import app.status.ServiceStatus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Asks the server for the status of its services (live chat, typhoon, office hours). The status is
 * delivered on the main thread; a failed request is delivered as null.
 */
public final class ConnectionChecker {
    private final InfoSource source;

    public ConnectionChecker(InfoSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    public final void check(Function1<? super ServiceStatus, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Every error is turned into a null status, so callers must treat null as a failed check,
        // not as a status with everything off.
        this.source.load().observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> result.invoke(status), error -> result.invoke(null));
    }
}
