/*
 * Backs the settings and contact screens with LiveData: a list of setting rows, the chosen
 * language and a ViewState that drives fetching, logout and error handling. The constructor pulls
 * its services from HlApplication, seeds Personal and HQ contacts from stored contact preferences
 * and builds the first row list. fetchContacts loads remote contact data, stores it in fields and
 * preferences, fires an optional callback and rebuilds the rows. The two contact builders then
 * turn the cached contacts into display rows. logout, dismissError and finishRedirect move the
 * shared state through its steps, and the last two throw unless the state matches what they
 * expect.
 */
package app.setting;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth2.AuthManager;
import app.filepicker.ContactPreferences;
import app.filepicker.PreferenceStores;
import app.network.NetworkMonitor;
import app.token.TokenRepository;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.info.Contact;
import com.pelmero.hlinsurance.domain.info.FetchContactResponse;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.setting.ContactUsFragment;
import com.pelmero.hlinsurance.presentation.ui.setting.SettingFragment;

import app.contact.ContactRepository;

import app.contact.ContactHtmlKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.language.Language;

import app.session.SessionManager;

import app.settings.SettingRepository;

public final class SettingViewModel extends BaseViewModel {

    private final SettingRepository preferences;
    private final NetworkMonitor networkMonitor;
    private final TokenRepository authRepository;
    private final ContactRepository contactRepository;
    private final SessionManager sessionManager;
    private final AuthManager logoutUseCase;
    private final LiveData<Language> language;
    private final PreferenceStores contactInfoStore;

    /**
     * Only this class writes the state; views read it through the read-only state field, which
     * wraps the same object.
     */
    private final MutableLiveData<ViewState> mutableState = new MutableLiveData<>();
    private final MutableLiveData<List<SettingFragment.SettingItem>> mutableSettingItems = new MutableLiveData<>();
    private final LiveData<ViewState> state = mutableState;

    private final LiveData<List<SettingFragment.SettingItem>> settingItems = mutableSettingItems;

    /**
     * These four fields are filled only by fetchContacts, from the about, terms, privacy and
     * security URLs of the response in that order, and stay null until a fetch succeeds.
     */
    private String infoTitle;
    private String infoSubtitle;
    private String infoUrl;
    private String infoLink;
    /**
     * Starts as an empty list; loadContactsIfEmpty uses that emptiness to decide whether to fetch.
     */
    private List<Contact> contacts;
    private Contact hqContact;
    private Contact personalContact;
    /**
     * An optional hook that runs after a successful fetch, before the state returns to Idle.
     */
    private Function0<Unit> onContactFetched;

    public SettingViewModel(Application application) {
        super(application);
        contacts = CollectionsKt.emptyList();
        Intrinsics.checkNotNullParameter(application, "application");
        // Throws ClassCastException if the Application passed in is not an HlApplication.
        HlApplication app = (HlApplication) application;

        // Bind dependencies from application container
        this.logoutUseCase = app.getAuthService();
        this.preferences = app.getSettingRepo();
        this.authRepository = app.getTokenRepo();
        this.contactRepository = app.getInfoService();
        this.sessionManager = app.getPushService();
        this.contactInfoStore = app.getSharedPreferencesService();
        this.networkMonitor = app.getNetworkAvailabilityService();
        // buildSettingItems reads this LiveData's current value, so it must already hold a
        // language before the first build below.
        this.language = preferences.getLanguage();

        // The state must be set before any fetch, because fetchContacts throws when it finds no
        // state value.
        mutableState.setValue(ViewState.Idle);
        buildSettingItems();

        // Tel, fax, office hours and enquiry e-mail must all be stored, and a missing one throws
        // here. The claim e-mail alone may be null.
        String tel = contactInfoStore.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.PERSONAL_TEL);
        Intrinsics.checkNotNull(tel);
        String fax = contactInfoStore.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.PERSONAL_FAX);
        Intrinsics.checkNotNull(fax);
        String personalOfficeHrs = contactInfoStore.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.PERSONAL_OH);
        Intrinsics.checkNotNull(personalOfficeHrs);
        String personalEmail = contactInfoStore.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.PERSONAL_EMAIL);
        Intrinsics.checkNotNull(personalEmail);
        String claim = contactInfoStore.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.PERSONAL_CLAIMEMAIL);
        this.personalContact = new Contact("Personal", tel, fax, personalEmail, claim, personalOfficeHrs, null, null);

        // The HQ contact is only built from the cache when an HQ telephone number is stored
        String hqTel = contactInfoStore.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.HQ_TEL);
        // An empty HQ telephone counts as missing, which leaves hqContact null so the HQ rows show
        // null values.
        if (hqTel != null && !hqTel.isEmpty()) {
            String tel1 = contactInfoStore.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.HQ_TEL);
            Intrinsics.checkNotNull(tel1);
            String fax1 = contactInfoStore.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.HQ_FAX);
            Intrinsics.checkNotNull(fax1);
            String hqOfficeHrs = contactInfoStore.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.HQ_OH);
            Intrinsics.checkNotNull(hqOfficeHrs);
            String email1 = contactInfoStore.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.HQ_EMAIL);
            Intrinsics.checkNotNull(email1);
            String address = contactInfoStore.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.HQ_ADDRESS);
            String hqWebsite = contactInfoStore.getContactPrefs().getSetting(ContactPreferences.ContactPrefKey.HQ_WEB);

            // Address and website may be null. The HQ contact gets null in the slot where the
            // personal one carries the claim e-mail.
            this.hqContact = new Contact("HQ", tel1, fax1, email1, null, hqOfficeHrs, address, hqWebsite);
        }
    }

    public final String getInfoTitle() {
        return infoTitle;
    }

    // Contact rows shown as plain text only
    public final List<ContactUsFragment.ContactRow> buildContactItemsCompact() {

        // Each contact whose whom is Personal or HQ replaces the cached one, so with duplicates
        // the last in the list wins. Other values are ignored, and an empty list keeps the
        // contacts built in the constructor.
        for (Contact contact : contacts) {
            String contactType = contact.getWhom();
            if (Intrinsics.areEqual(contactType, "Personal")) {
                this.personalContact = contact;
            } else if (Intrinsics.areEqual(contactType, "HQ")) {
                this.hqContact = contact;
            }
        }

        // Builds 13 rows in a fixed order: a personal section title flagged true and five personal
        // rows, then an HQ title flagged false and six HQ rows. A missing contact yields rows with
        // null values rather than dropped rows.
        return CollectionsKt.listOf(
                new ContactUsFragment.ContactRow.SectionTitleRow(R.string.setting_contact_personal_title, true),
                new ContactUsFragment.ContactRow.TextRow(R.string.setting_contact_personal_tel, this.personalContact != null ? this.personalContact.getTel() : null, R.drawable.ic_setting_hotline),
                new ContactUsFragment.ContactRow.SpannedRow(R.string.setting_contact_personal_office_hour, this.personalContact != null ? ContactHtmlKt.officeHoursHtml(this.personalContact) : null, R.drawable.ic_setting_clock),
                new ContactUsFragment.ContactRow.TextRow(R.string.setting_contact_personal_fax, this.personalContact != null ? this.personalContact.getFax() : null, R.drawable.ic_setting_fax_machine),
                new ContactUsFragment.ContactRow.TextRow(R.string.setting_contact_personal_enquiry_eamil, this.personalContact != null ? this.personalContact.getEnquiryEmail() : null, R.drawable.ic_setting_email),
                new ContactUsFragment.ContactRow.TextRow(R.string.setting_contact_personal_claim_email, this.personalContact != null ? this.personalContact.getClaimEmail() : null, R.drawable.ic_setting_email),
                new ContactUsFragment.ContactRow.SectionTitleRow(R.string.setting_contact_hq_title, false),
                new ContactUsFragment.ContactRow.TextRow(R.string.setting_contact_hq_tel, this.hqContact != null ? this.hqContact.getTel() : null, R.drawable.ic_setting_phone_call),
                new ContactUsFragment.ContactRow.TextRow(R.string.setting_contact_hq_fax, this.hqContact != null ? this.hqContact.getFax() : null, R.drawable.ic_setting_fax_machine),
                new ContactUsFragment.ContactRow.TextRow(R.string.setting_contact_hq_eamil, this.hqContact != null ? this.hqContact.getEnquiryEmail() : null, R.drawable.ic_setting_email),
                new ContactUsFragment.ContactRow.TextRow(R.string.setting_contact_hq_website, this.hqContact != null ? this.hqContact.getWebsite() : null, R.drawable.ic_setting_internet),
                new ContactUsFragment.ContactRow.SpannedRow(R.string.setting_contact_hq_address, this.hqContact != null ? ContactHtmlKt.addressHtml(this.hqContact) : null, R.drawable.ic_setting_pin),
                new ContactUsFragment.ContactRow.SpannedRow(R.string.setting_contact_hq_office_hour, this.hqContact != null ? ContactHtmlKt.officeHoursHtml(this.hqContact) : null, R.drawable.ic_setting_clock)
        );
    }

    // Contact rows with phone, e-mail, website and map actions
    public final List<ContactUsFragment.ContactRow> buildContactItems() {
        // Uses the same merge as the compact builder, so both screens show the same contacts.
        for (Contact contact : contacts) {
            String contactType = contact.getWhom();
            if (Intrinsics.areEqual(contactType, "Personal")) {
                this.personalContact = contact;
            } else if (Intrinsics.areEqual(contactType, "HQ")) {
                this.hqContact = contact;
            }
        }

        // Builds the same 13 rows in the same order as the compact list, but tel, fax and e-mail
        // become action rows. Only the personal telephone passes true to PhoneRow, while both
        // faxes and the HQ telephone pass false.
        return CollectionsKt.listOf(
                new ContactUsFragment.ContactRow.SectionTitleRow(R.string.setting_contact_personal_title, true),
                new ContactUsFragment.ContactRow.PhoneRow(R.string.setting_contact_personal_tel, this.personalContact != null ? this.personalContact.getTel() : null, true, R.drawable.ic_setting_hotline),
                new ContactUsFragment.ContactRow.SpannedRow(R.string.setting_contact_personal_office_hour, this.personalContact != null ? ContactHtmlKt.officeHoursHtml(this.personalContact) : null, R.drawable.ic_setting_clock),
                new ContactUsFragment.ContactRow.PhoneRow(R.string.setting_contact_personal_fax, this.personalContact != null ? this.personalContact.getFax() : null, false, R.drawable.ic_setting_fax_machine),
                new ContactUsFragment.ContactRow.EmailRow(R.string.setting_contact_personal_enquiry_eamil, this.personalContact != null ? this.personalContact.getEnquiryEmail() : null, R.drawable.ic_setting_email),
                new ContactUsFragment.ContactRow.EmailRow(R.string.setting_contact_personal_claim_email, this.personalContact != null ? this.personalContact.getClaimEmail() : null, R.drawable.ic_setting_email),
                new ContactUsFragment.ContactRow.SectionTitleRow(R.string.setting_contact_hq_title, false),
                new ContactUsFragment.ContactRow.PhoneRow(R.string.setting_contact_hq_tel, this.hqContact != null ? this.hqContact.getTel() : null, false, R.drawable.ic_setting_phone_call),
                new ContactUsFragment.ContactRow.PhoneRow(R.string.setting_contact_hq_fax, this.hqContact != null ? this.hqContact.getFax() : null, false, R.drawable.ic_setting_fax_machine),
                new ContactUsFragment.ContactRow.EmailRow(R.string.setting_contact_hq_eamil, this.hqContact != null ? this.hqContact.getEnquiryEmail() : null, R.drawable.ic_setting_email),
                new ContactUsFragment.ContactRow.WebsiteRow(R.string.setting_contact_hq_website, this.hqContact != null ? this.hqContact.getWebsite() : null, R.drawable.ic_setting_internet),
                new ContactUsFragment.ContactRow.AddressRow(R.string.setting_contact_hq_address, this.hqContact != null ? ContactHtmlKt.addressHtml(this.hqContact) : null, R.drawable.ic_setting_pin),
                new ContactUsFragment.ContactRow.SpannedRow(R.string.setting_contact_hq_office_hour, this.hqContact != null ? ContactHtmlKt.officeHoursHtml(this.hqContact) : null, R.drawable.ic_setting_clock)
        );
    }

    public final Function0<Unit> getOnContactFetched() {
        return onContactFetched;
    }

    // ---------------- Exposed LiveData ----------------

    public final LiveData<List<SettingFragment.SettingItem>> getSettingItems() {
        return settingItems;
    }

    public final LiveData<Language> getLanguage() {
        return language;
    }

    public final LiveData<ViewState> getState() {
        return state;
    }


    public final String getInfoUrl() {
        return infoUrl;
    }

    public final String getInfoLink() {
        return infoLink;
    }

    public final String getInfoSubtitle() {
        return infoSubtitle;
    }

    // ---------------- Logout ----------------

    public final void logout() {

        // A second tap while a logout is in progress is ignored. The state is set before the
        // request starts so that this guard holds.
        if (state.getValue() == ViewState.LoggingOut) return;

        mutableState.setValue(ViewState.LoggingOut);


        // Wraps the logout request as a Kotlin Function0 so sessionManager.execute can take it.
        // runLogout is reached only through invoke.
        class LogoutAction extends Lambda implements Function0 {
            LogoutAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                runLogout();
                return Unit.INSTANCE;
            }

            public final void runLogout() {
                logoutUseCase.logout(new Function1() {
                    public final void handleResult(Boolean loggedOut) {
                        // A Boolean TRUE result redirects home. False or null becomes
                        // ServerUnavailable when the network is up and NoNetwork otherwise; for
                        // example, false with no network gives NoNetwork.
                        mutableState.setValue(Intrinsics.areEqual(loggedOut, Boolean.TRUE) ? ViewState.RedirectToHome : networkMonitor.isNetworkAvailable() ? ViewState.ServerUnavailable : ViewState.NoNetwork);
                        // Rebuilt so the Logout row follows whatever access token is stored after
                        // the call.
                        buildSettingItems();
                    }

                    @Override
                    public Object invoke(Object o) {
                        handleResult((Boolean) o);
                        return Unit.INSTANCE;
                    }
                });
            }
        }
        sessionManager.execute(new LogoutAction());
    }


    /**
     * Valid only from one of the two error states. From any other state, including Idle, it throws
     * IllegalStateException.
     */
    public final void dismissError() {
        ViewState currentState = state.getValue();
        if (currentState != ViewState.ServerUnavailable && currentState != ViewState.NoNetwork) {
            throw new IllegalStateException();
        }

        mutableState.setValue(ViewState.Idle);
    }

    /**
     * Called once the home redirect has been handled; it throws unless the state is RedirectToHome
     * and then resets to Idle.
     */
    public final void finishRedirect() {
        if (state.getValue() != ViewState.RedirectToHome) {
            throw new IllegalStateException("Check failed.".toString());
        }

        mutableState.setValue(ViewState.Idle);
    }

    // ---------------- Setters ----------------

    public final void setInfoTitle(String title) {
        this.infoTitle = title;
    }

    public final void setContacts(List<Contact> contactList) {
        // A null list throws here, which keeps contacts non-null for the builders and for
        // loadContactsIfEmpty.
        Intrinsics.checkNotNullParameter(contactList, "<set-?>");
        this.contacts = contactList;
    }

    public final void setOnContactFetched(Function0<Unit> callback) {
        this.onContactFetched = callback;
    }

    public final void setPushNotificationEnabled(boolean enabled) {
        Object current = preferences.getPushEnabled().getValue();
        // Setting the same value as the stored one does nothing: rows are not rebuilt and
        // sessionManager is not refreshed. A null stored value never equals the boolean, so it
        // falls through to the write.
        if (Intrinsics.areEqual(current, enabled)) return;

        preferences.setPushEnabled(enabled);
        // buildSettingItems reads the push flag back from the repository, so it runs after the
        // write.
        buildSettingItems();
        sessionManager.refresh();
    }

    /**
     * Only stores the language. Rows are not rebuilt here, so the language row changes on the next
     * buildSettingItems call.
     */
    public final void setLanguage(Language language) {
        Intrinsics.checkNotNullParameter(language, "language");
        preferences.setLanguage(language);
    }

    public final void setInfoUrl(String url) {
        this.infoUrl = url;
    }

    public final void setInfoLink(String link) {
        this.infoLink = link;
    }

    public final void setInfoSubtitle(String subtitle) {
        this.infoSubtitle = subtitle;
    }

    /**
     * Fetches only while contacts is still empty. A response with no contacts leaves the list
     * empty, so the next call fetches again.
     */
    public final void loadContactsIfEmpty() {
        if (!this.contacts.isEmpty()) return;

        fetchContacts();
    }

    /**
     * Public because construction, logout, fetch and push changes all rebuild the rows through it.
     * The push flag and the language must both hold values, or it throws.
     */
    public final void buildSettingItems() {

        Object pushValue = preferences.getPushEnabled().getValue();
        Intrinsics.checkNotNull(pushValue);
        boolean pushEnabled = (Boolean) pushValue;


        Language currentLanguage = language.getValue();
        Intrinsics.checkNotNull(currentLanguage);
        String langName = currentLanguage.toName();

        // Seven fixed rows come first in this order. The push row carries the current flag and the
        // language row the name from Language.toName.
        ArrayList<SettingFragment.SettingItem> listItems = CollectionsKt.arrayListOf(
                new SettingFragment.SettingItem.PushNotificationItem(
                        R.drawable.ic_notification,R.string.setting_notification_title , pushEnabled),
                new SettingFragment.SettingItem.AboutHLItem(R.drawable.ic_about,R.string.setting_about_hl_title),
                new SettingFragment.SettingItem.LanguageItem(R.drawable.ic_language,R.string.setting_language_title, langName),
                new SettingFragment.SettingItem.SecurityItem(R.drawable.ic_security,R.string.setting_security_title),
                new SettingFragment.SettingItem.DisclaimerItem(R.drawable.ic_terms,R.string.setting_disclaimer_title),
                new SettingFragment.SettingItem.PersonalDataPolicyItem(R.drawable.ic_policy,R.string.setting_policy_title),
                new SettingFragment.SettingItem.ContactUsItem(R.drawable.ic_contact,R.string.setting_contact_us_title)

        );

        // Logout is offered only while an access token is stored, and the version row is always
        // last. That gives nine rows when logged in and eight when not.
        if (isLoggedIn()) listItems.add(new SettingFragment.SettingItem.LogoutItem(R.drawable.ic_signout,R.string.setting_logout_title));
        listItems.add(new SettingFragment.SettingItem.AppVersionItem(R.string.setting_app_version, 220,"1.26.0"));
        mutableSettingItems.setValue(listItems);

    }

    /**
     * Logged in means the access-token LiveData holds a non-null value.
     */
    private boolean isLoggedIn() {
        return authRepository.getAccessToken().getValue() != null;
    }

    public final void fetchContacts() {
        // Throws if the state was never set. Only a fetch already in progress is blocked, so a
        // fetch can start from any other state, including an error state.
        ViewState currentState = mutableState.getValue();
        Intrinsics.checkNotNull(currentState);
        if (currentState == ViewState.FetchingContact) return;

        mutableState.setValue(ViewState.FetchingContact);


        contactRepository.fetch(new Function1() {
            public final void handleResponse(FetchContactResponse response) {
                if (response == null) {
                    // A null response means the fetch failed. The network check picks between the
                    // two error states, and contacts and the info fields stay as they were.
                    mutableState.setValue(networkMonitor.isNetworkAvailable() ? ViewState.ServerUnavailable : ViewState.NoNetwork);
                } else {
                    // The response URLs are paired with the info fields this way: about to title,
                    // terms to subtitle, privacy to url and security to link.
                    setInfoTitle(response.getAboutUrl());
                    setInfoSubtitle(response.getTermsUrl());
                    setInfoUrl(response.getPrivacyUrl());
                    setInfoLink(response.getSecurityUrl());
                    setContacts(response.getContacts());
                    // Also written to the contact preference store, the same store the constructor
                    // reads its cached contacts from.
                    contactInfoStore.getContactPrefs().saveContacts(response.getContacts());

                    // The callback runs while the state is still FetchingContact, so any
                    // fetchContacts call it makes returns at once.
                    Function0<Unit> callback = getOnContactFetched();
                    if (callback != null) {
                        callback.invoke();
                    }

                    mutableState.setValue(ViewState.Idle);
                    buildSettingItems();
                }
            }

            @Override
            public Object invoke(Object o) {
                handleResponse((FetchContactResponse) o);
                return Unit.INSTANCE;
            }
        });
    }

    // ---------------- ViewState ----------------

    public enum ViewState {
        /**
         * Idle is the resting state. FetchingContact and LoggingOut block repeats of their own
         * calls, while RedirectToHome and the two error states wait for finishRedirect or
         * dismissError to return to Idle.
         */
        Idle,
        FetchingContact,
        LoggingOut,
        RedirectToHome,
        ServerUnavailable,
        NoNetwork
    }
}
