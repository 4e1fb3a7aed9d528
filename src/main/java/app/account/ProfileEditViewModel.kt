/*
 * Backs a profile edit screen. It loads the user profile and order options into LiveData, builds
 * the rows the screen lists, and collects edits to contact info, address and marketing consent in
 * fields wrapped by GatedLiveData and tied to per-view edit flags. A submit first needs
 * setPendingEditView to choose contact or consent; runVerificationFlow then runs the matching
 * update call and turns its callback result into a ViewState. A generation counter, bumped by
 * resetEditState (also run from the logout observer), makes callbacks from requests started before
 * a reset be dropped. Google enable, disable and link calls reload the profile on success and post
 * the error otherwise.
 */
package app.account

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.format.FullNameKt
import app.format.ProfileMaskKt
import app.event.ValueBox
import app.filepicker.ArrayIndexLiveData
import app.filepicker.GatedLiveData
import app.filepicker.Logger
import app.form.MutableFieldPair
import app.form.FieldPairHandle
import app.network.ApiResult
import app.message.ErrorMessageText
import validation.ErrorsResult
import validation.UserState
import validation.ValidationState
import app.validation2.EmailTextField
import app.validation2.Validity
import app.validation3.EitherCheckMRule
import app.validation3.EitherCheckRule
import app.validation3.ValidatedField
import app.viewmodel.factory.SkipFirstObserver
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.auth.OTPCode
import com.pelmero.hlinsurance.domain.info.OrderOptions
import com.pelmero.hlinsurance.domain.user.MarketingConsent
import com.pelmero.hlinsurance.domain.auth.GoogleAccountLinkRequest
import com.pelmero.hlinsurance.domain.user.UserProfile
import com.pelmero.hlinsurance.domain.user.otp.UpdateProfileOTPResponse
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView
import com.pelmero.hlinsurance.presentation.ui.profile.edit.ProfileEditFragment
import com.pelmero.hlinsurance.presentation.ui.profile.edit.ProfileEditFragment.ProfileRow

class ProfileEditViewModel(application: Application) :
    BaseViewModel(application) {

    companion object {
        /**
         * Used as the log tag and message prefix in clearErrorDisplayed.
         */
        private val TAG: String = ProfileEditViewModel::class.java.simpleName
    }

    /**
     * Single screen state written by every async path here. VerifiedState follows a successful
     * contact update and SavedState a successful consent update. LoggedInState and LoggedOutState
     * come from null callback results.
     */
    sealed class ViewState{
        object IdleState: ViewState()
        object LoadingState: ViewState()
        object LoggedInState: ViewState()
        object LoggedOutState: ViewState()
        class ValidationErrorState(
            val errors: List<ErrorMessageText>
        ): ViewState()
        object ErrorState: ViewState()
        object VerifiedState: ViewState()
        object SavedState: ViewState()
    }

    /**
     * Each ordinal is an index into the editFlags array, which has one slot per value, so
     * reordering the entries changes which flag gates which field. Only EditContact and
     * EditDirectMarketing can become the pending edit view.
     */
    enum class EditView {
        Home,
        EditPassword,
        EditContact,
        EditDirectMarketing,
        RequestSmsVerification,
        Submitted,
    }

    /**
     * Chooses the branch of runVerificationFlow, which throws while this is null. resetEditState
     * clears it.
     */
    private var pendingEditView: EditView? = null

    /**
     * Each async request captures this value and ignores its callback if it has changed. Only
     * resetEditState increments it, and only equality is compared, so wrapping past Int.MAX_VALUE
     * would not change that test.
     */
    private var generation = Int.MIN_VALUE

    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = mutableViewState

    private val mutableOrderOptions = MutableLiveData<OrderOptions>()
    val orderOptions: LiveData<OrderOptions> = mutableOrderOptions

    data class ContactInfo(
        val homeNo: EitherCheckRule,
        val officeNo: EitherCheckMRule,
        val email: EmailTextField
    ){
        /**
         * Blank home, office and email fields, all marked valid, used as the initial and reset
         * contact value.
         */
        constructor(): this(
            EitherCheckRule(ValueBox(""), true),
            EitherCheckMRule(ValueBox(""), true),
            EmailTextField(ValueBox(""), Validity.Valid),
        )
        /**
         * Each of these is true when the boxed text differs from the empty string.
         */
        fun hasEmail() : Boolean = (email.value.value != "")
        fun hasHomeNo() : Boolean = (homeNo.value.value != "")
        fun hasOfficeNo() : Boolean = (officeNo.value.value != "")
    }

    /**
     * Validity is recomputed from the boxed ContactInfo rather than taken from a flag. For
     * example, a Valid email with homeNo.result true and officeNo.result false gives false.
     */
    class ContactInfoField(value: ValueBox<ContactInfo>, valid: Boolean): ValidatedField<ValueBox<ContactInfo>, Boolean>(
        value,
        valid,
        {
            val contactInfo = it.value
            val phoneNumbersValid = contactInfo.homeNo.result && contactInfo.officeNo.result
            val emailValid = contactInfo.email.result == Validity.Valid
            emailValid && phoneNumbersValid
        }
    )

    private var mutableUserProfile = MutableLiveData<UserProfile>()
    val userProfile: LiveData<UserProfile> = mutableUserProfile

    private val editFlags = ArrayIndexLiveData<Boolean>()

    private val mutableShowDialog = MutableLiveData<ValueBox<Boolean>>()

    /**
     * Contact info and the address below are both gated by the EditContact slot of editFlags.
     */
    private val contactInfoField = MutableFieldPair(
        GatedLiveData(editFlags.liveDataAt(EditView.EditContact.ordinal), ValueBox(ContactInfo())),
        ContactInfoField(ValueBox(ContactInfo()), true)
    )

    private val addressFieldView = MutableFieldPair(
        GatedLiveData(editFlags.liveDataAt(EditView.EditContact.ordinal), ValueBox(AddressInformationView.AddressData())),
        AddressInformationView.AddressValidated(ValueBox(AddressInformationView.AddressData()), AddressInformationView.ValidationError.Valid)
    )

    val showDialog: LiveData<ValueBox<Boolean>> = mutableShowDialog

    val contactInfoFieldView: FieldPairHandle<ValueBox<ContactInfo>, Boolean, ContactInfoField> =
        contactInfoField.handle()

    val addressFieldHandle: FieldPairHandle<ValueBox<AddressInformationView.AddressData>, AddressInformationView.ValidationError, AddressInformationView.AddressValidated> =
        addressFieldView.handle()

    private val mutableOtpCode = MutableLiveData<ValueBox<String>>(ValueBox(""))
    private val mutableOtpCheckCode = MutableLiveData<ValueBox<String>>(ValueBox(""))

    /**
     * Gated by the EditDirectMarketing slot. It starts with all four consents false until a
     * profile load emits the real ones.
     */
    private val marketingConsentField = GatedLiveData(editFlags.liveDataAt(EditView.EditDirectMarketing.ordinal),
        MarketingConsent(ValueBox(false), ValueBox(false), ValueBox(false), ValueBox(false))
    )
    val marketingConsent: LiveData<MarketingConsent> = marketingConsentField

    /**
     * Recomputed on each profile change. A null profile or a missing address gives an empty box.
     */
    val userAddress: LiveData<ValueBox<String>> = Transformations.map(mutableUserProfile) { toAddressText(it) }

    /**
     * All services come from the HlApplication instance, so the Application passed in must be one.
     * tokenRepository and tokenRepo are separate properties and serve different calls here.
     */
    private val userService = (application as HlApplication).userService
    private val homeOrderService = (application as HlApplication).homeContentOrderService
    private val tokenRepository = (application as HlApplication).tokenRepository
    private val authService = (application as HlApplication).authRepo
    private val loginService = (application as HlApplication).tokenRepo

    /**
     * Runs resetEditState when tokenRepository's logout event fires, which also invalidates any
     * in-flight callbacks.
     */
    private val observerAction = SkipFirstObserver<Unit> {
        resetEditState()
    }

    init {
        mutableViewState.value = ViewState.IdleState
        // Every edit flag starts on, so every gated field accepts emissions until setEditFlag
        // turns one off.
        editFlags.value = Array(EditView.values().size) { true }
        mutableShowDialog.value = ValueBox(false)
        // observeForever is not tied to a lifecycle, so onCleared must remove this observer.
        tokenRepository.logoutEvent.observeForever(observerAction)
    }

    /**
     * Sets Loading, then Idle with the options on success, or Error on failure. Both outcomes are
     * dropped if a reset happened in between.
     */
    fun fetchOrderOptions() {
        mutableViewState.value = ViewState.LoadingState
        val currentGeneration = generation
        homeOrderService.getOrderOptions(null)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ options ->
                // Ignore results of requests started before the last reset
                if (currentGeneration != generation) {
                    return@subscribe
                }
                mutableOrderOptions.value = options
                mutableViewState.value = ViewState.IdleState
            }) {
                // Errors from a stale request are also ignored, so they cannot overwrite the state
                // after a reset.
                if (currentGeneration == generation) {
                    mutableViewState.value = ViewState.ErrorState
                }
            }
            .also { DisposableExtensionsKt.addTo(it, this) }
    }

    /**
    Fetch the user profile.
     */
    fun reloadSettings() {
        // Sets Loading, then resolves the state from the fetch result unless a reset happened
        // meanwhile.
        mutableViewState.value = ViewState.LoadingState
        val currentGeneration = generation
        userService.fetchUserSettings { result ->
            if (currentGeneration != generation) {
                return@fetchUserSettings
            }
            when (result) {
                // A null result gives no user data, so the state falls back to the current login
                // status.
                null -> mutableViewState.value = resolveLoginState()
                is UserState.LoggedIn -> {
                    mutableUserProfile.value = result.user
                    // Pushes the loaded consent through the gated field, so marketingConsent shows
                    // the server values.
                    marketingConsentField.emit(result.user.marketingConsent)
                    mutableViewState.value = ViewState.IdleState
                }
                is UserState.Guest, is UserState.Unknown -> mutableViewState.value = ViewState.ErrorState
                is UserState.Unregistered -> {
                    // Unregistered users have their tokens cleared, and the screen goes back to
                    // Idle rather than Error.
                    tokenRepository.clearTokens()
                    mutableViewState.value = ViewState.IdleState
                }
                else -> {}
            }
        }
    }

    /**
     * Reads the current LiveData value synchronously, so a null value counts as logged out.
     */
    private fun resolveLoginState(): ViewState =
        if (loginService.isLoggedIn().value == true) ViewState.LoggedInState else ViewState.LoggedOutState

    /**
     * The address is checked only while the dialog is shown. For example, with the dialog hidden,
     * an invalid address still gives true if the contact info is valid.
     */
    fun isFormValid(): Boolean {
        return if (showDialog.value?.value == true) {
            contactInfoField.validity
                    && addressFieldView.validity == AddressInformationView.ValidationError.Valid
        } else {
            contactInfoField.validity
        }
    }

    fun toggleGoogleLogin() {
        // Needs a loaded profile. The !! throws after resetEditState has cleared it or before
        // reloadSettings has succeeded.
        val profile = userProfile.value!!
        // Picks the opposite of the current Google state: an enabled account is disabled,
        // otherwise it is enabled.
        if (profile.accounts.google.enabled) {
            authService.disableGoogleAccount()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    ::onGoogleDisabled
                ) { e ->
                    onGoogleDisableFailed(
                        e
                    )
                }
                .also { DisposableExtensionsKt.addTo(it, this) }
        } else {
            authService.enableGoogleAccount()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                 .subscribe(
                     ::onGoogleEnabled
                 ) { e ->
                     onGoogleEnableFailed(
                         e
                     )
                 }
                 .also { DisposableExtensionsKt.addTo(it, this) }
        }
    }

    /**
     * Each Google success handler reloads the profile so the rows show the new account state. Each
     * failure handler passes the error to postError.
     */
    private fun onGoogleDisabled() {
        reloadSettings()
    }

    private fun onGoogleDisableFailed(throwable: Throwable) {
        postError(throwable)
    }

    private fun onGoogleEnabled() {
        reloadSettings()
    }

    private fun onGoogleEnableFailed(throwable: Throwable) {
        postError(throwable)
    }

    /**
     * Sends the Google ID token to link the account. The subscription is added to this view
     * model's disposables.
     */
    fun linkGoogleAccount(idToken: String) {
        authService.linkGoogleAccount(GoogleAccountLinkRequest(idToken))
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                ::onGoogleLinked
            ) {
                    e -> onGoogleLinkFailed(
                e
            )
            }
            .also { DisposableExtensionsKt.addTo(it, this) }
    }

    private fun onGoogleLinked() {
        reloadSettings()
    }

    private fun onGoogleLinkFailed(throwable: Throwable) {
        postError(throwable)
    }

    /**
     * Builds the rows in display order: account info, logins, contact details, then direct
     * marketing and account deletion. It gives an empty list while no profile is loaded, and a
     * missing consent value shows as false.
     */
    fun buildProfileEditItems(): List<ProfileEditFragment.ProfileRow> = mutableUserProfile.value?.run {

        listOf(
            // "my account"
            ProfileRow.MyAccountTitleRow(R.string.profile_edit_section_my_account),
            ProfileRow.InfoRow(R.string.profile_edit_name, FullNameKt.fullName(this)),
            ProfileRow.InfoRow(R.string.profile_edit_hkid, ProfileMaskKt.maskedId(profile)),

            // login
            ProfileRow.LoginTitleRow(R.string.profile_edit_section_login),
            ProfileRow.AccountLoginRow(accounts.email.enabled, accounts.email.email),
            ProfileRow.GoogleLoginRow(accounts.google.enabled, accounts.google.email),
            ProfileRow.AccountOptionRow(biometricSetting.isEnabled),

            // my contact
            ProfileRow.MyContactTitleRow(
                R.string.profile_edit_section_my_contact,
                R.string.profile_edit_edit_my_contact,
            ),
            ProfileRow.InfoRow(R.string.profile_edit_mobile, profile.phone?.value),
            ProfileRow.InfoRow(R.string.profile_edit_home_phone, profile.homePhone?.value),
            ProfileRow.InfoRow(R.string.profile_edit_office_phone, profile.officePhone?.value),
            ProfileRow.InfoRow(R.string.profile_edit_contact_email, profile.email.value),
            ProfileRow.InfoRow(R.string.profile_edit_address, address?.formatLines()),

            // direct marketing
            ProfileRow.DirectMarketingTitleRow(
                R.string.profile_edit_section_direct_marketing,
                R.string.profile_edit_edit_direct_marketing,
            ),
            ProfileRow.ConsentRow(R.string.profile_edit_direct_mail, this.marketingConsent.mail?.value ?: false),
            ProfileRow.ConsentRow(R.string.profile_edit_direct_email, this.marketingConsent.email?.value ?: false),
            ProfileRow.ConsentRow(R.string.profile_edit_direct_sms, this.marketingConsent.sms?.value ?: false),
            ProfileRow.ConsentRow(R.string.profile_edit_direct_phone_call, this.marketingConsent.phone?.value ?: false),
            ProfileRow.NoteRow(R.string.profile_edit_according_to_previous_opinions),
            ProfileRow.DeleteAccountRow(R.string.profile_edit_delete_account),
        )

    } ?: emptyList()

    /**
     * Changes the array in place and then assigns the same array back, because setting the value
     * is what notifies observers. The in-place change alone would not be seen. If no array is set,
     * nothing changes.
     */
    fun setEditFlag(editView: EditView, isEditing: Boolean) {
        editFlags.value?.set(editView.ordinal, isEditing)
        editFlags.value = editFlags.value
    }

    fun updateContactInfo(info: ValueBox<ContactInfo>) {
        // The new contact info is always passed together with the validity value true.
        contactInfoField.update(info, true)
    }

    fun updateAddress(address: ValueBox<AddressInformationView.AddressData>) {
        // Address edits are kept only while the EditContact flag is on. Otherwise the call is
        // ignored.
        val isEditing = editFlags.value?.get(EditView.EditContact.ordinal) == true
        if (isEditing) {
            addressFieldView.update(address, AddressInformationView.ValidationError.Valid)
        }
    }

    fun updateMarketingConsent(consent: MarketingConsent) {
        val isEditing = editFlags.value?.get(EditView.EditDirectMarketing.ordinal) == true
        if (isEditing) {
            // copy takes these arguments by position, so each lands in the MarketingConsent
            // parameter at the same position.
            marketingConsentField.emit(consent.copy(consent.email, consent.mail, consent.phone, consent.sms))
        }
    }

    /**
     * Any other view throws IllegalStateException, so runVerificationFlow can only run the contact
     * or the consent branch.
     */
    fun setPendingEditView(flag: EditView) {
        when (flag) {
            EditView.EditContact,
            EditView.EditDirectMarketing -> pendingEditView = flag
            else -> throw IllegalStateException()
        }
    }

    /**
     * Fills the contact form from the loaded profile. Missing home or office numbers become empty
     * boxes, and all fields start as valid. It does nothing without a profile.
     */
    fun prefillContactInfo(){
        mutableUserProfile.value?.let{
            val homeNo = EitherCheckRule(it.profile.homePhone ?: ValueBox(""), true)
            val officeNo = EitherCheckMRule(it.profile.officePhone ?: ValueBox(""), true)
            val email = EmailTextField(it.profile.email, Validity.Valid)
            var contactInfo = ValueBox(ContactInfo(homeNo, officeNo, email))
            contactInfoField.update(contactInfo, true)
        }
    }

    /**
     * Returns every field to its default. The profile is cleared first, so the userProfile read in
     * the consent step is null and the consent always falls back to all false.
     */
    fun resetEditState() {
        mutableViewState.value = ViewState.IdleState
        mutableUserProfile.value = null
        mutableShowDialog.value = ValueBox(false)
        addressFieldView.update(ValueBox(AddressInformationView.AddressData()), AddressInformationView.ValidationError.Valid)
        contactInfoField.update(ValueBox(ContactInfo()), true)
        mutableOtpCode.value = ValueBox("")
        mutableOtpCheckCode.value = ValueBox("")
        marketingConsentField.emit(
            userProfile.value?.marketingConsent ?: MarketingConsent(ValueBox(false), ValueBox(false), ValueBox(false), ValueBox(false))
        )
        pendingEditView = null
        // Incremented last, so callbacks from any request started before this call are dropped.
        generation ++
    }

    fun setShowDialog(isShow: ValueBox<Boolean>) {
        mutableShowDialog.value = isShow
    }

    /**
     * Sends the stored OTP code. On success the handler gets only the passCodePrefix, and the cast
     * expects an UpdateProfileOTPResponse. Other results are passed through unchanged, and stale
     * ones are dropped.
     */
    fun submitOtpCode(handler: (ApiResult) -> Unit){
        val currentGeneration = generation
        userService.verifyOtp(mutableOtpCode.value!!) { result ->
            if (currentGeneration != generation) {
                return@verifyOtp
            }
            if (result is ApiResult.Success<*>) {
                handler(ApiResult.Success((result.data as UpdateProfileOTPResponse).passCodePrefix))
            } else {
                handler(result)
            }
        }
    }

    /**
     * Requests a new OTP and handles the result the same way as submitOtpCode, with the same
     * generation check.
     */
    fun sendOtpCode(handler: (ApiResult) -> Unit){
        val currentGeneration = generation
        userService.sendOtp { result ->
            if (currentGeneration != generation) {
                return@sendOtp
            }
            if (result is ApiResult.Success<*>) {
                handler(ApiResult.Success((result.data as UpdateProfileOTPResponse).passCodePrefix))
            } else {
                handler(result)
            }
        }
    }

    fun setFixedOtpCode(fixedCode: ValueBox<String>) {
        mutableOtpCode.value = fixedCode
    }

    /**
     * Builds the OTP pair from the entered code and the check code. Both lambdas are built, but
     * runVerificationFlow calls only the one that matches pendingEditView.
     */
    fun submitOtpForContact() {
        val verificationData = OTPCode(mutableOtpCode.value!!, mutableOtpCheckCode.value!!)
        runVerificationFlow(
            onEditContact = {
                userService.updateContactWithOtp(
                    verificationData,
                    contactInfoField.value!!,
                    mutableShowDialog.value!!.value,
                    addressFieldView.value!!,
                    it
                )
            },
            onUpdateDirectMarketingSetting = {
                userService.updateMarketingConsentWithOtp(verificationData, marketingConsentField.outputValue!!, it)
            }
        )
    }

    /**
     * Same flow as submitOtpForContact, but the boxed key authorises the update instead of an OTP
     * pair.
     */
    fun submitOtpWithKey(key: ValueBox<String>) {
        runVerificationFlow(
            onEditContact = {
                userService.updateContactWithBiometric(
                    key,
                    contactInfoField.value!!,
                    mutableShowDialog.value!!.value,
                    addressFieldView.value!!,
                    it
                )
            },
            onUpdateDirectMarketingSetting = {
                userService.updateMarketingConsentWithBiometric(key, marketingConsentField.outputValue!!, it)
            }
        )

    }
    /**
     * Sets Loading, then runs the update chosen by pendingEditView and maps its callback to a
     * state. Idle becomes Verified for contact or Saved for consent, Loading becomes Error, and
     * null becomes LoggedOut. With no pending view it throws, and the state stays Loading.
     */
    private fun runVerificationFlow(
        onEditContact: ((ErrorsResult?) -> Unit) -> Unit,
        onUpdateDirectMarketingSetting: ((ValidationState?) -> Unit) -> Unit
    ){
        mutableViewState.value = ViewState.LoadingState
        val currentGeneration = generation
        when (pendingEditView) {
            EditView.EditContact -> {
                onEditContact handleContact@{ result ->
                    if (currentGeneration != generation) {
                        return@handleContact
                    }
                    // Each server error is replaced by the same generic message, so the count is
                    // kept. For example, two errors give two identical messages.
                    when (result) {
                        is ErrorsResult.Idle -> mutableViewState.value = ViewState.VerifiedState
                        is ErrorsResult.Errors -> mutableViewState.value = ViewState.ValidationErrorState(
                            result.errors.map { ErrorMessageText.ResourceError(R.string.general_validation_error) }
                        )
                        is ErrorsResult.Loading -> mutableViewState.value = ViewState.ErrorState
                        null -> mutableViewState.value = ViewState.LoggedOutState
                        else -> {}
                    }
                }
            }
            EditView.EditDirectMarketing -> {
                onUpdateDirectMarketingSetting handleConsent@{ result ->
                    if (currentGeneration != generation) {
                        return@handleConsent
                    }
                    when (result) {
                        is ValidationState.Idle -> mutableViewState.value = ViewState.SavedState
                        is ValidationState.Invalid -> mutableViewState.value = ViewState.ValidationErrorState(
                            result.errors.map { ErrorMessageText.ResourceError(R.string.general_validation_error) }
                        )
                        is ValidationState.Loading -> mutableViewState.value = ViewState.ErrorState
                        null -> mutableViewState.value = ViewState.LoggedOutState
                        else -> {}
                    }
                }
            }
            else -> {
                throw IllegalStateException()
            }
        }
    }

    /**
     * Stores the check code that submitOtpForContact pairs with the OTP code.
     */
    fun setOtpCheckCode(code: ValueBox<String>) {
        mutableOtpCheckCode.value = code
    }

    /**
     * Always returns to Idle. Being called outside the error state only logs a debug line.
     */
    fun clearErrorDisplayed() {
        if (viewState.value !is ViewState.ValidationErrorState) {
            Logger.logDebug(TAG, "$TAG: Attempt to mark error displayed when it is not showing error. Current state: ${mutableViewState.value.toString()}")
        }
        mutableViewState.value = ViewState.IdleState
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes the observeForever registration made in init, so the repository stops calling
        // this cleared view model.
        tokenRepository.logoutEvent.removeObserver(observerAction)
    }

    /**
     * Uses the address's toString text. A missing profile or address gives an empty box.
     */
    private fun toAddressText(value: UserProfile?): ValueBox<String> = value?.address?.let {
        ValueBox(it.toString())
    } ?: ValueBox("")
}
