/*
 * Backs the summary screen by gathering services from the HlApplication, loading the user profile
 * and contact data, and turning them into the ordered list of rows the screen shows.
 * loadContactInfo fills profileLiveData when an access token exists, and in either case fetches
 * contacts. It keeps their URLs in fields and saves the contacts to the contact preferences.
 * buildSummaryItems then reads the current profile, login state, push flag and language to publish
 * a new row list, so it must run after the profile arrives to include the signed-in rows.
 * refreshProfile unregisters, logs out and then calls back.
 */
package navigation;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth2.AuthManager;
import app.filepicker.ContactPreferences;
import app.filepicker.PreferenceStores;
import app.network.NetworkMonitor;
import app.token.TokenRepository;
import app.usecase.UserProfileService;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.info.Contact;
import com.pelmero.hlinsurance.domain.info.FetchContactResponse;
import com.pelmero.hlinsurance.domain.user.Profile;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.summary.SummaryUserCardView;
import com.pelmero.hlinsurance.presentation.ui.base.summary.SummaryView;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.language.Language;

import app.contact.ContactRepository;

import app.settings.SettingRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import validation.UserState;

import app.session.SessionManager;

public final class SummaryViewModel extends BaseViewModel {
    /**
     * Handed to the user card row in buildSummaryItems; if it is still null at that point, the
     * card gets a null listener.
     */
    public SummaryUserCardView.SummaryUserCardListener userCardViewListener;

    private final AuthManager infoRepository;
    private final SettingRepository settingsStore;
    private final TokenRepository userRepository;
    private final ContactRepository fetchContactUseCase;
    private final SessionManager taskExecutor;
    private final UserProfileService authRepository;
    private final NetworkMonitor tracker;
    private final PreferenceStores contactRepository;

    /**
     * summaryItems is the same object as summaryItemsLiveData, and profile is the same object as
     * profileLiveData. profile is exposed as read-only LiveData, while getSummaryItems hands out
     * the mutable object itself.
     */
    private final MutableLiveData<List<SummaryView.SummaryItem>> summaryItemsLiveData;
    private final MutableLiveData<List<SummaryView.SummaryItem>> summaryItems;

    private final MutableLiveData<Profile> profileLiveData;
    private final LiveData<Profile> profile;

    private final LiveData<Language> currentLanguage;

    private List<Contact> contacts = CollectionsKt.emptyList();

    private String customerName;
    private String customerPhone;
    private String customerAddress;
    private String customerEmail;

    private String aboutUrl;
    private String termsUrl;
    private String privacyUrl;
    private String securityUrl;

    /**
     * hqContact stays null unless a non-empty HQ telephone is saved when the view model is built.
     * personalContact is always built from whatever the preferences hold.
     */
    private Contact hqContact;
    private Contact personalContact;

    /**
     * These static accessors let the local callback classes below reach the private fields.
     */
    public static final AuthManager access$getInfoRepository$p(SummaryViewModel summaryViewModel) {
        return summaryViewModel.infoRepository;
    }

    public static final MutableLiveData access$getProfileLiveData$p(SummaryViewModel summaryViewModel) {
        return summaryViewModel.profileLiveData;
    }

    public static final PreferenceStores access$getContactRepository$p(SummaryViewModel summaryViewModel) {
        return summaryViewModel.contactRepository;
    }

    public SummaryViewModel(Application application) {
        super(application);
        // Every service below is taken from the application once and held for the life of the view
        // model.
        HlApplication hlApplication = (HlApplication) application;
        this.summaryItemsLiveData = new MutableLiveData<>();
        this.summaryItems = this.summaryItemsLiveData;
        this.profileLiveData = new MutableLiveData<>();
        this.profile = this.profileLiveData;
        this.infoRepository = hlApplication.getAuthService();
        this.settingsStore = hlApplication.getSettingRepo();
        this.userRepository = hlApplication.getTokenRepo();
        this.fetchContactUseCase = hlApplication.getInfoService();
        this.taskExecutor = hlApplication.getPushService();
        this.authRepository = hlApplication.getUserService();
        this.tracker = hlApplication.getNetworkAvailabilityService();
        this.contactRepository = hlApplication.getSharedPreferencesService();
        this.currentLanguage = this.settingsStore.getLanguage();
        // Read from saved preferences, so it has values before any network fetch. Its last two
        // fields are null; the HQ contact fills those positions with its address and web keys.
        this.personalContact = new Contact(
                "Personal",
                contactRepository.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.PERSONAL_TEL),
                contactRepository.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.PERSONAL_FAX),
                contactRepository.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.PERSONAL_EMAIL),
                contactRepository.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.PERSONAL_CLAIMEMAIL),
                contactRepository.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.PERSONAL_OH),
                null, null
        );
        CharSequence hqTel = contactRepository.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.HQ_TEL);
        // An empty or missing HQ_TEL skips this block and leaves hqContact null. The HQ contact
        // passes null where the personal contact has its claim email.
        if (hqTel != null && hqTel.length() != 0) {
            this.hqContact = new Contact(
                    "HQ",
                    contactRepository.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.HQ_TEL),
                    contactRepository.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.HQ_FAX),
                    contactRepository.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.HQ_EMAIL),
                    null,
                    contactRepository.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.HQ_OH),
                    contactRepository.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.HQ_ADDRESS),
                    contactRepository.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.HQ_WEB)
            );
        }
    }

    /**
     * Login is judged only by a non-null current access token value; a token LiveData with no
     * value yet counts as logged out.
     */
    private final boolean isLoggedIn() {
        return this.userRepository.getAccessToken().getValue() != null;
    }

    public final String getCustomerEmail() {
        return this.customerEmail;
    }

    public final String getCustomerAddress() {
        return this.customerAddress;
    }

    public final MutableLiveData<List<SummaryView.SummaryItem>> getSummaryItems() {
        return this.summaryItems;
    }

    public final String getCustomerPhone() {
        return this.customerPhone;
    }

    public final SummaryUserCardView.SummaryUserCardListener getUserCardViewListener() {
        return this.userCardViewListener;
    }

    public final LiveData<Profile> getProfile() {
        return this.profile;
    }

    /**
     * Loading is shown only for the profile request. The contact fetch below runs whether or not
     * the user is logged in, and it does not touch the loading indicator.
     */
    public final void loadContactInfo() {
        if (isLoggedIn()) {
            showLoading();
            final class ProfileCallback extends Lambda implements Function1 {
                ProfileCallback() {
                    super(1);
                }

                public final void onUserState(UserState userState) {
                    SummaryViewModel.this.hideLoading();
                    // Any UserState other than LoggedIn sets the profile to null, so the screen
                    // falls back to its signed-out rows.
                    access$getProfileLiveData$p(SummaryViewModel.this).setValue(userState instanceof UserState.LoggedIn ? ((UserState.LoggedIn) userState).getUser().getProfile() : null);
                }

                @Override
                public Object invoke(Object value) {
                    // Adapts the untyped Function1 call to the typed handler, returning
                    // Unit.INSTANCE as the Kotlin void result.
                    onUserState((UserState) value);
                    return Unit.INSTANCE;
                }
            }
            this.authRepository.fetchUserSettings(new ProfileCallback());
        } else {
            // Without a token the profile is cleared at once, and no request is made.
            this.profileLiveData.setValue(null);
        }
        final class ContactCallback extends Lambda implements Function1 {
            ContactCallback() {
                super(1);
            }

            public final void onContactResponse(FetchContactResponse fetchContactResponse) {
                // A null response leaves the earlier contacts and URLs unchanged.
                if (fetchContactResponse == null) {
                    return;
                }
                SummaryViewModel.this.setContacts(fetchContactResponse.getContacts());
                SummaryViewModel.this.aboutUrl = fetchContactResponse.getAboutUrl();
                SummaryViewModel.this.termsUrl = fetchContactResponse.getTermsUrl();
                SummaryViewModel.this.privacyUrl = fetchContactResponse.getPrivacyUrl();
                SummaryViewModel.this.securityUrl = fetchContactResponse.getSecurityUrl();
                // The new contacts are saved to the contact preferences only after the in-memory
                // fields have been updated.
                access$getContactRepository$p(SummaryViewModel.this).getContactPrefs().saveContacts(fetchContactResponse.getContacts());
            }

            @Override
            public Object invoke(Object value) {
                onContactResponse((FetchContactResponse) value);
                return Unit.INSTANCE;
            }
        }
        this.fetchContactUseCase.fetchContact(new ContactCallback());
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public final void setPreferenceEnabled(boolean enabled) {
        // areEqual is null-safe, so a push flag with no value never matches and the new flag is
        // stored. Example: stored true with enabled true returns here without a registration
        // update. Stored true with enabled false writes false and then refreshes the push
        // registration.
        if (Intrinsics.areEqual(this.settingsStore.getPushEnabled().getValue(), Boolean.valueOf(enabled))) {
            return;
        }
        this.settingsStore.setPushEnabled(enabled);
        this.taskExecutor.updatePushRegistration();
    }

    public final void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public final void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public final void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public final void setUserCardViewListener(SummaryUserCardView.SummaryUserCardListener listener) {
        this.userCardViewListener = listener;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    /**
     * Web pages of the About, Terms, Privacy and Security rows, from the last contact response;
     * null until one has arrived.
     */
    public final String getAboutUrl() {
        return this.aboutUrl;
    }

    public final String getTermsUrl() {
        return this.termsUrl;
    }

    public final String getPrivacyUrl() {
        return this.privacyUrl;
    }

    public final String getSecurityUrl() {
        return this.securityUrl;
    }

    public final void buildSummaryItems() {
        // Row order is the user card, then the three function rows when a profile is loaded, then
        // ten settings and general rows. Logout follows when a token exists, and the version row
        // comes last. Logged out with no profile gives 12 rows; logged in with a profile gives 16.
        ArrayList arrayList = new ArrayList();
        Profile currentProfile = this.profile.getValue();
        SummaryUserCardView.SummaryUserCardListener listener = getUserCardViewListener();
        arrayList.add(new SummaryView.SummaryItem.UserCard(currentProfile, listener));

        // Profile and login are checked separately, so a logged-in user whose profile has not
        // arrived sees the logout row but not the function rows.
        if (this.profile.getValue() != null) {
            arrayList.add(SummaryView.SummaryItem.FunctionsHeaderItem.INSTANCE);
            arrayList.add(SummaryView.SummaryItem.PolicyItem.INSTANCE);
            arrayList.add(SummaryView.SummaryItem.WalletItem.INSTANCE);
        }
        // The push flag and the language must both already hold values here, because unboxing a
        // null Boolean or calling toName on null throws.
        arrayList.addAll(CollectionsKt.arrayListOf(new SummaryView.SummaryItem[]{
                SummaryView.SummaryItem.SettingsHeaderItem.INSTANCE,
                new SummaryView.SummaryItem.PushNotificationItem(this.settingsStore.getPushEnabled().getValue().booleanValue()),
                new SummaryView.SummaryItem.LanguageItem(this.currentLanguage.getValue().toName()),
                SummaryView.SummaryItem.StorageItem.INSTANCE,
                SummaryView.SummaryItem.GeneralsHeaderItem.INSTANCE,
                SummaryView.SummaryItem.AboutItem.INSTANCE,
                SummaryView.SummaryItem.SecurityItem.INSTANCE,
                SummaryView.SummaryItem.TermsItem.INSTANCE,
                SummaryView.SummaryItem.PersonalDataItem.INSTANCE,
                SummaryView.SummaryItem.ContactItem.INSTANCE
        }));

        if (isLoggedIn()) {
            arrayList.add(SummaryView.SummaryItem.LogoutItem.INSTANCE);
        }

        // Added after the logout row so the version is always last; the finished list then
        // replaces the old one in a single setValue.
        arrayList.add(new SummaryView.SummaryItem.VersionItem("220", "1.26.0"));
        this.summaryItemsLiveData.setValue(arrayList);
    }

    /**
     * Shows loading, then passes taskExecutor.unregister a task that logs out through
     * infoRepository. When the logout reports back, loading is hidden and the callback runs. The
     * Boolean from logout is never inspected, so the callback runs whatever the result.
     */
    public final void refreshProfile(final Function0<Unit> callback) {
        showLoading();
        final class LogoutTask extends Lambda implements Function0 {
            LogoutTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                startLogout();
                return Unit.INSTANCE;
            }

            public final void startLogout() {
                final class LogoutCallback extends Lambda implements Function1 {
                    LogoutCallback() {
                        super(1);
                    }

                    public final void onLoggedOut(Boolean loggedOut) {
                        SummaryViewModel.this.hideLoading();
                        // callback may be null; a null callback only skips the notification, and
                        // loading is still hidden.
                        if (callback != null) {
                            callback.invoke();
                        }
                    }

                    @Override
                    public Object invoke(Object value) {
                        onLoggedOut((Boolean) value);
                        return Unit.INSTANCE;
                    }
                }
                access$getInfoRepository$p(SummaryViewModel.this).logout(new LogoutCallback());
            }
        }
        this.taskExecutor.unregister(new LogoutTask());
    }
}
