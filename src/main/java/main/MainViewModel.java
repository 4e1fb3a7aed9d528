/*
 * Holds the main screen's state as LiveData and runs the work behind it: app-version status,
 * service availability, alert observation, contact fetching and push subscription control. Every
 * collaborator is taken from the HlApplication in the constructor, so the Application passed in
 * must be that type or the cast fails. Version checks move through VersionState: Checking,
 * Outdated and Redirected block a new check, and only clearRedirected returns Redirected to Idle.
 * Callback results are written with setValue, which LiveData allows only on the main thread, so
 * those callbacks have to arrive there.
 */
package main;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import alert.AlertRepository;

import app.auth2.AuthManager;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.alert.Alert;
import com.pelmero.hlinsurance.domain.info.Contact;
import com.pelmero.hlinsurance.domain.info.FetchContactResponse;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.system.database.AppDatabase;

import connection.ConnectionChecker;

import app.contact.ContactRepository;

import app.event.ValueBox;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.language.Language;

import app.network.NetworkMonitor;

import push.PushService;

import app.session.SessionManager;

import app.settings.SettingRepository;

import app.token.TokenRepository;

import app.filepicker.ContactPreferences;
import app.filepicker.Logger;
import app.filepicker.PreferenceStores;
import app.filepicker.RootDetector;

import version.VersionChecker;

public final class MainViewModel extends BaseViewModel {

    public static final Companion Companion = new Companion();

    private static final String TAG = MainViewModel.class.getSimpleName();

    private final SessionManager sessionManager;
    private final TokenRepository messageStore;
    private final AuthManager userRepository;
    private final NetworkMonitor networkMonitor;
    private final ConnectionChecker connectionChecker;
    private final VersionChecker versionChecker;
    private final AlertRepository alertRepository;
    private final PushService subscriptionService;
    private final ContactRepository contactFetcher;
    private final AppDatabase appDatabase;
    private final PreferenceStores configStore;
    private final SettingRepository appConfig;

    // *****************************
    // Version UI state
    // *****************************

    public enum VersionState {
        Idle,
        Checking,
        NoNetwork,
        Error,
        UpToDate,
        Outdated,
        Redirected
    }

    /**
     * The mutable backing field stays private; observers get the read-only LiveData view of the
     * same object.
     */
    private final MutableLiveData<VersionState> _versionState = new MutableLiveData<>();
    private final LiveData<VersionState> versionState = _versionState;

    // *****************************
    // Connection UI state
    // *****************************

    public enum ServiceStatus {
        Checking,
        Online,
        MasterOff,
        NonOfficeHour,
        ScheduleOff,
        Typhoon,
        BeforeTyphoon;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }

            /**
             * Maps each API status to the constant with the same name. Checking has no API
             * counterpart and is set only by checkConnection; any value not listed throws
             * NoWhenBranchMatchedException.
             */
            public final ServiceStatus fromApiStatus(app.status.ServiceStatus status) {
                ServiceStatus result;
                switch (status) {
                    case Online:
                        result = ServiceStatus.Online;
                        break;
                    case MasterOff:
                        result = ServiceStatus.MasterOff;
                        break;
                    case NonOfficeHour:
                        result = ServiceStatus.NonOfficeHour;
                        break;
                    case ScheduleOff:
                        result = ServiceStatus.ScheduleOff;
                        break;
                    case Typhoon:
                        result = ServiceStatus.Typhoon;
                        break;
                    case BeforeTyphoon:
                        result = ServiceStatus.BeforeTyphoon;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return result;
            }
        }
    }

    private final MutableLiveData<ServiceStatus> _connectionState = new MutableLiveData<>();
    private final LiveData<ServiceStatus> connectionState = _connectionState;

    // *****************************
    // Alert
    // *****************************
    private final MutableLiveData<Alert> alertData = new MutableLiveData<>();

    // *****************************
    // Where the version checker sends the user to update (the store page)
    // *****************************
    private final MutableLiveData<ValueBox<String>> redirectUrlData = new MutableLiveData<>();
    /**
     * Guards observeAlerts so the repository observer is registered at most once per view model.
     */
    private boolean alertObserved = false;

    // *****************************
    // Tab index
    // *****************************
    private final MutableLiveData<Integer> tabPosition = new MutableLiveData<>(null);

    // *****************************
    // One-shot boolean event
    // *****************************
    private final MutableLiveData<Event<Boolean>> booleanEvent = new MutableLiveData<>();

    // *****************************
    // Has phone
    // *****************************
    private final MutableLiveData<Boolean> hasPhone = new MutableLiveData<>();

    // *****************************
    // Contacts
    // *****************************
    private List<Contact> contacts = CollectionsKt.emptyList();

    // *****************************
    // UI states from repositories
    // *****************************
    private final LiveData<Unit> systemStatus;
    private final LiveData<Language> flags;
    /**
     * Read once at construction, so later changes to the first-launch setting are not seen here.
     */
    private final boolean _isEnabled;

    // *****************************
    // Constructor
    // *****************************
    public MainViewModel(Application application) {
        super(application);
        HlApplication appContext = (HlApplication) application;

        sessionManager = appContext.getAppRepo();
        messageStore = appContext.getTokenRepo();
        userRepository = appContext.getAuthService();
        networkMonitor = appContext.getNetworkAvailabilityService();
        connectionChecker = appContext.getCheckStatusService();
        versionChecker = appContext.getCheckUpToDateService();
        alertRepository = appContext.getAlertService();
        subscriptionService = appContext.getPushService();
        contactFetcher = appContext.getInfoService();
        appDatabase = appContext.getAppDatabase();
        configStore = appContext.getSharedPreferencesService();
        // The logout and language LiveData are kept as the objects the repositories return and are
        // exposed through getSystemStatus and getFeatureFlags.
        systemStatus = appContext.getTokenRepo().getLogoutEvent();
        flags = appContext.getSettingRepo().getLanguage();
        _isEnabled = appContext.getSettingRepo().isFirstTimeLaunch();
        appConfig = appContext.getSettingRepo();

        // Seeds both states so the first checkVersion and checkConnection calls pass their guards;
        // the connection starts as Online, not Checking.
        _versionState.setValue(VersionState.Idle);
        _connectionState.setValue(ServiceStatus.Online);

        // A null or empty stored personal phone number means no phone; anything else, even one
        // character, counts as having one.
        CharSequence tel = configStore.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.PERSONAL_TEL);
        hasPhone.setValue(tel != null && tel.length() != 0);
    }

    // *****************************
    // Get UI states
    // *****************************

    public final LiveData<Unit> getSystemStatus() {
        return systemStatus;
    }

    public final LiveData<Language> getFeatureFlags() {
        return flags;
    }

    public final boolean isEnabled() {
        return _isEnabled;
    }

    public final LiveData<VersionState> getVersionState() {
        return versionState;
    }

    public final LiveData<ServiceStatus> getConnectionState() {
        return connectionState;
    }

    public final LiveData<ValueBox<String>> getRedirectUrl() {
        return redirectUrlData;
    }

    // *****************************
    // Functions
    // *****************************

    public final void checkVersion() {
        VersionState state = versionState.getValue();
        // Return if already checking
        if (state == VersionState.Checking ||
            // Return if already outdated
            state == VersionState.Outdated ||
            // Return if already redirected
            state == VersionState.Redirected) {
            return;
        }

        // Set before the request so a second call made while it runs returns at the guard above.
        _versionState.setValue(VersionState.Checking);

        // Without a network the check ends in NoNetwork through postValue, which applies later, so
        // a call made before it lands still reads Checking and returns early.
        if (networkMonitor.isNetworkAvailable()) {
            versionChecker.check((versionStatus, redirectUrl, versionCode) -> {
                Logger.logDebug("MainViewModel: checkVersionStatus:147", "version status: " + versionStatus);

                // Any other status leaves the state at Checking, which keeps later checkVersion
                // calls returning early.
                switch (versionStatus) {
                    case UpToDate:
                        _versionState.setValue(VersionState.UpToDate);
                        break;
                    case Outdated:
                        _versionState.setValue(VersionState.Outdated);
                        break;
                    case Error:
                        _versionState.setValue(VersionState.Error);
                        break;
                    default:
                        break;
                }

                // The redirect URL is published, wrapped in a new ValueBox, whenever it is
                // non-null, whatever the status was.
                if (redirectUrl != null) {
                    redirectUrlData.setValue(new ValueBox<>(redirectUrl));
                }
                // The reported version code is stored on every callback, whatever the status.
                configStore.getFlightPrefs().setFlightVersion(versionCode);
                return Unit.INSTANCE;
            });
        } else {
            _versionState.postValue(VersionState.NoNetwork);
        }
    }

    /**
     * Repeat calls once Redirected do nothing; from Idle, Checking, NoNetwork, Error or UpToDate
     * it throws, so callers must have seen Outdated first.
     */
    public final void markRedirected() {
        VersionState state = versionState.getValue();
        if (state == VersionState.Redirected) {
            return;
        }

        if (state == VersionState.Outdated) {
            _versionState.setValue(VersionState.Redirected);
        } else {
            throw new IllegalStateException("No need to mark redirect when the app is not outdated.");
        }
    }

    /**
     * Offline mode's signal button ends the redirect to the outdated screen, so that its checkVersion
     * call checks again; in any other state this does nothing.
     */
    public final void clearRedirected() {
        if (versionState.getValue() == VersionState.Redirected) {
            _versionState.setValue(VersionState.Idle);
        }
    }

    /**
     * Only a check already in flight makes a call a no-op; any settled state, such as Online or
     * Typhoon, starts a new request.
     */
    public final void checkConnection() {
        ServiceStatus state = connectionState.getValue();
        if (state == ServiceStatus.Checking) {
            return;
        }
        _connectionState.setValue(ServiceStatus.Checking);

        connectionChecker.check(status -> {
            // A failed request reports no status (null): the services count as online again.
            _connectionState.setValue(status == null ? ServiceStatus.Online : ServiceStatus.Companion.fromApiStatus(status));
            return Unit.INSTANCE;
        });
    }

    /**
     * Plain pass-throughs to the push service; no state is kept here, so pairing resume and stop
     * is up to the caller.
     */
    public final void resumeContactUpdates() {
        subscriptionService.resume();
    }

    public final void stopContactUpdates() {
        subscriptionService.stop();
    }

    /**
     * True only when both RootDetector checks hold: a prod build that also reports an emulator.
     */
    public final boolean isServiceAvailable() {
        RootDetector.RootDetectorCompanion detector = RootDetector.Companion;
        return detector.isProdBuild() && detector.isEmulator();
    }

    public final boolean isFlagEnabled() {
        return RootDetector.Companion.isRooted();
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public final void setTabPosition(int tab) {
        tabPosition.setValue(tab);
    }

    public final LiveData<Integer> getTabPosition() {
        return tabPosition;
    }

    /**
     * Told by the activity after each back press: a deep link still waiting for its screen no longer
     * applies once the person has gone back.
     */
    public final void onBackPressed() {
        clearSession();
    }

    public final LiveData<Event<Boolean>> getBooleanEvent() {
        return booleanEvent;
    }

    /**
     * Each post wraps the value in a new Event, so an observer that gets it again, for example
     * after a configuration change, receives null from consume.
     */
    public final void postBooleanEvent(boolean eventBool) {
        booleanEvent.setValue(new Event<>(eventBool));
    }

    /**
     * The repository callback forwards only non-null alerts; clearAlert is the way to put
     * alertData back to null.
     */
    public final void observeAlerts() {
        if (alertObserved) {
            return;
        }
        alertRepository.observe(alert -> {
            if (alert != null) {
                alertData.setValue(alert);
            }
            return Unit.INSTANCE;
        });
        // Set after registration, so if observe throws the flag stays false and a later call tries
        // again.
        alertObserved = true;
    }

    public final LiveData<Alert> getAlert() {
        return alertData;
    }

    public final void clearAlert() {
        // Null tells observers the alert was dismissed; the alert observer itself never writes
        // null.
        alertData.setValue(null);
    }

    /**
     * Delegates to the session manager and resets none of this view model's LiveData.
     */
    public final void clearDeviceSession() {
        sessionManager.clear();
    }

    public final void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public final void fetchContacts() {
        // A null response leaves both the in-memory list and the stored contacts as they were;
        // otherwise the same list is kept in memory and saved to the contact preferences.
        contactFetcher.fetch(response -> {
            if (response != null) {
                setContacts(response.getContacts());
                configStore.getContactPrefs().saveContacts(response.getContacts());
            }
            return Unit.INSTANCE;
        });
    }

    public final LiveData<Boolean> getHasPhone() {
        return hasPhone;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    // *****************************
    // Event wrapper that hands out its value only once
    // *****************************

    public static class Event<T> {
        /**
         * Flips to true on the first consume and is never reset.
         */
        private boolean consumed;
        private final T value;

        public Event(T value) {
            this.value = value;
        }

        /**
         * Returns the value on the first call and null on every later one, so a null return cannot
         * tell a consumed event from one that holds null.
         */
        public final T consume() {
            if (consumed) {
                return null;
            } else {
                consumed = true;
                return value;
            }
        }
    }

}
