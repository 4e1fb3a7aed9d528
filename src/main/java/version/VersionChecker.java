package version;

import app.filepicker.AirportPreferences;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;
import retrofit2.http.GET;

/**
 * Asks the server which app versions it still supports (info/app-version) and compares this app's
 * version code with the lowest one. The answer also carries the version of the flight and airport
 * data, which the travel tools compare with their local copy. The result is delivered on the main
 * thread as (status, store page to update from or null, flight data version); when the request
 * fails the status is Error and the flight data version stays the one already stored.
 */
public final class VersionChecker {
    private final VersionApi api;
    private final int appVersionCode;
    private final AirportPreferences flightPrefs;

    public enum VersionStatus {
        UpToDate,
        Outdated,
        Error
    }

    public VersionChecker(Retrofit retrofit, int appVersionCode, AirportPreferences flightPrefs) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Intrinsics.checkNotNullParameter(flightPrefs, "flightPrefs");
        this.api = retrofit.create(VersionApi.class);
        this.appVersionCode = appVersionCode;
        this.flightPrefs = flightPrefs;
    }

    public final void check(Function3<? super VersionStatus, ? super String, ? super Integer, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Both the answer and a failure reach result on the main thread. A failure reports the
        // flight data version already stored.
        this.api.fetchAppVersion().observeOn(AndroidSchedulers.mainThread()).subscribe(info -> {
            // Only a code strictly lower than the minimum is outdated. For example, code 41
            // against minimum 41 is still up to date.
            boolean outdated = appVersionCode < info.getMinimumVersionCode();
            // The store page is passed only when outdated, so an UpToDate result always comes with
            // a null link.
            result.invoke(outdated ? VersionStatus.Outdated : VersionStatus.UpToDate, outdated ? info.getStoreUrl() : null,
                    info.getFlightAirportVersion());
        }, error -> result.invoke(VersionStatus.Error, null, flightPrefs.getFlightVersion()));
    }

    private interface VersionApi {
        @GET("info/app-version")
        Single<AppVersionInfo> fetchAppVersion();
    }
}
