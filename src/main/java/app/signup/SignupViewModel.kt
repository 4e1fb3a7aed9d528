/*
 * Runs a multi-step sign-up form: it holds each field's value, one validity flag per step, a
 * status per field and a single SignupState that the screen observes. Most setters accept input
 * only while their step's flag is true, and that flag changes only through setStepValid. The
 * validate methods first compute statuses locally, then call authService; the callbacks set
 * statuses and the next state. The phone code must be sent with sendOtp before confirmOtp, because
 * confirmOtp reuses the token that sendOtp stores. signUp takes the Google path when
 * setPendingCredentials left an access token, and the email-and-password path otherwise.
 */
package app.signup

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.auth2.AuthManager
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.auth.GoogleAuthAvailabilityResponse
import com.pelmero.hlinsurance.domain.auth.login.GoogleLoginResponse
import com.pelmero.hlinsurance.domain.auth.otp.ConfirmOTPResponse
import com.pelmero.hlinsurance.domain.auth.otp.SendOTPResponse
import com.pelmero.hlinsurance.domain.auth.validate.EmailValidateResponse
import com.pelmero.hlinsurance.domain.auth.validate.ValidatePromotionCodeResponse
import com.pelmero.hlinsurance.domain.auth.validate.ValidateSignupResponse
import com.pelmero.hlinsurance.domain.user.MarketingConsent
import com.pelmero.hlinsurance.domain.user.Profile
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt
import app.filepicker.ArrayIndexLiveData
import app.filepicker.GatedLiveData
import app.filepicker.MergedLiveData
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalDate
import app.validation2.Validity
import app.validation2.EmailTextField
import claim.validation.ValidatedText
import app.form.FieldPairHandle
import app.form.MutableFieldPair
import app.event.ValueBox
import app.auth3.GoogleAuth
import app.usecase.UserProfileService
import app.contact.ContactRepository
import app.filepicker.Logger
import app.presentation.error.ErrorMessageMapper
import app.message.ErrorMessageText
import app.network.NetworkMonitor
import claim.validation.InputValidity
import app.auth.AuthError
import app.auth.AuthState
import result.Result
import result.State
import app.session.SessionManager
import validation.isFilled
import validation.isValidGivenName
import validation.isValidHkid
import validation.isValidMobile
import validation.isValidSurname
import validation.SubmissionState

/**
 * All services are read from the application at construction, so the Application passed in must be
 * an HlApplication or the casts below throw ClassCastException.
 */
class SignupViewModel(application: Application) : BaseViewModel(application) {

    /*
       Livedata
    */

    private val mutableState = MutableLiveData<SignupState>()
    /**
     * Read-only view of mutableState; every flow in this class reports its outcome by replacing
     * this single value.
     */
    val stateLive: LiveData<SignupState> = mutableState

    // One flag per step, set through setStepValid
    private val stepValidity = ArrayIndexLiveData<Boolean>()

    /**
     * The value half is built on the Step1 flag, and the validity half is what emailStatusLive
     * reads for format problems.
     */
    private val emailField = MutableFieldPair(
        GatedLiveData(stepValidity.liveDataAt(Step.Step1.ordinal), ValueBox("")),
        EmailTextField(ValueBox(""), Validity.Valid))
    private val passwordField = MutableFieldPair(
        GatedLiveData(stepValidity.liveDataAt(Step.Step1.ordinal), ValueBox("")),
        ValidatedText(ValueBox(""), InputValidity.Valid))
    private val surnameField =
        GatedLiveData(
            stepValidity.liveDataAt(Step.Step2.ordinal),
            ValueBox(""))
    private val givenNameField =
        GatedLiveData(
            stepValidity.liveDataAt(Step.Step2.ordinal),
            ValueBox(""))

    private val hkidField =
        GatedLiveData(
            stepValidity.liveDataAt(Step.Step2.ordinal),
            ValueBox(""))

    /**
     * Starts as null rather than an empty ValueBox, and validatePersonalInfo treats null as a
     * missing birthday.
     */
    private val birthdayField = GatedLiveData<ValueBox<LocalDate>?>(
        stepValidity.liveDataAt(Step.Step2.ordinal), null)

    private val offerCodeField = GatedLiveData(
        stepValidity.liveDataAt(Step.Step2.ordinal),
        ValueBox(""))

    private val mobileField = GatedLiveData(
        stepValidity.liveDataAt(Step.Step3.ordinal),
        ValueBox(""))
    private val otpCodeField = GatedLiveData(
        stepValidity.liveDataAt(Step.Step3.ordinal),
        ValueBox(""))

    /**
     * Holds the passCodePrefix returned by sendOtp, which confirmOtp and both sign-up calls send
     * back with the code.
     */
    private val otpTokenField = GatedLiveData(
        stepValidity.liveDataAt(Step.Step3.ordinal),
        ValueBox(""))

    /**
     * Stays null until setMarketingConsent, and is passed to the sign-up calls as a possibly null
     * value.
     */
    private val marketingConsentField =
        GatedLiveData<MarketingConsent?>(
            stepValidity.liveDataAt(Step.Step4.ordinal),
            null)

    /**
     * These statuses are written only by the validation methods and by confirmOtp; init seeds them
     * with non-error values so a fresh screen shows no errors.
     */
    private val emailStatus = MediatorLiveData<EmailStatus>()
    private val surnameStatus = MediatorLiveData<NameStatus>()
    private val givenNameStatus = MediatorLiveData<NameStatus>()
    private val hkidStatus = MediatorLiveData<HkidStatus>()
    private val birthdayValid = MediatorLiveData<Boolean>()
    private val mobileValid = MediatorLiveData<Boolean>()
    private val otpStatus = MediatorLiveData<OtpStatus>()
    private val consentValid = MediatorLiveData<Boolean>()
    /**
     * Has no value until the first toggle, and togglePasswordCheckbox treats that null as
     * unchecked.
     */
    private var passwordCheckbox = MutableLiveData<Boolean>()

    val emailFieldHandle: FieldPairHandle<ValueBox<String>, Validity, EmailTextField> = emailField.readOnly()
    val passwordFieldHandle: FieldPairHandle<ValueBox<String>, InputValidity, ValidatedText> = passwordField.readOnly()
    val surnameLive: LiveData<ValueBox<String>> = surnameField
    val givenNameLive: LiveData<ValueBox<String>> = givenNameField
    val hkidLive: LiveData<ValueBox<String>> = hkidField
    val birthdayLive: LiveData<ValueBox<LocalDate>?> = birthdayField
    val mobileLive: LiveData<ValueBox<String>> = mobileField
    val otpCodeLive: LiveData<ValueBox<String>> = otpCodeField
    val otpTokenLive: LiveData<ValueBox<String>> = otpTokenField
    val marketingConsentLive: LiveData<MarketingConsent?> = marketingConsentField
    val offerCodeLive: LiveData<ValueBox<String>> = offerCodeField
    val passwordCheckboxLive: LiveData<Boolean> = passwordCheckbox

    // Format problems of the email field take precedence over the status from the server check
    val emailStatusLive: LiveData<EmailStatus?> = MergedLiveData<EmailStatus?> {
        // Example: an empty field yields IsEmpty even when emailStatus holds IsUsed; only a
        // validity other than Empty or IncorrectFormat lets the server result through.
        when (emailField.handle().validity.value) {
            Validity.Empty -> EmailStatus.IsEmpty
            Validity.IncorrectFormat -> EmailStatus.IsIllegal
            else -> emailStatus.value
        }
    }.apply {
        // Registering both sources recomputes the merged value whenever either the server status
        // or the local validity changes.
        addSources(emailStatus, emailField.handle().validity)
    }
    val passwordValidityLive: LiveData<InputValidity> = passwordField.handle().validity
    val surnameStatusLive: LiveData<NameStatus> = surnameStatus
    val givenNameStatusLive: LiveData<NameStatus> = givenNameStatus
    val hkidStatusLive: LiveData<HkidStatus> = hkidStatus
    val birthdayValidLive: LiveData<Boolean> = birthdayValid
    /**
     * Kept private and read back only by validateMobile to produce its return value.
     */
    private val mobileValidLive: LiveData<Boolean> = mobileValid
    val otpStatusLive: LiveData<OtpStatus> = otpStatus
    val consentValidLive: LiveData<Boolean> = consentValid

    private val authService: AuthManager = (application as HlApplication).getAuthService()
    private val contactService: ContactRepository = (application as HlApplication).getInfoService()
    private val identityService: UserProfileService = (application as HlApplication).getUserService()
    private val sessionManager: SessionManager = (application as HlApplication).getPushService()
    private val featureFlags: NetworkMonitor = (application as HlApplication).getNetworkAvailabilityService()
    /**
     * Only stored and returned by the selected-time accessors; no other method here reads it.
     */
    private var selectedTime: LocalDateTime? = null
    private var contactEmail: String? = null
    private var contactPhone: String? = null
    /**
     * A non-null pendingAccessToken sends signUp down the Google path, which then requires
     * pendingUserId to be non-null.
     */
    private var pendingAccessToken: String? = null
    private var pendingUserId: String? = null

    init {
        mutableState.value = SignupState.Idle
        // One false flag per Step value, five in all, so every step-gated setter ignores input
        // until setStepValid marks its step true.
        stepValidity.value = Array(Step.values().size) { false }
        emailStatus.value = EmailStatus.IsValid
        surnameStatus.value = NameStatus.IsValid
        givenNameStatus.value = NameStatus.IsValid
        hkidStatus.value = HkidStatus.IsValid
        birthdayValid.value = true
        mobileValid.value = true
        otpStatus.value = OtpStatus.NotConfirmed
        consentValid.value = true
    }

    sealed class SignupState {
        object Idle : SignupState()
        object Loading : SignupState()
        object Continue : SignupState()
        data class EmailConfirmedByGoogleAuth(val googleAuth: GoogleAuth) : SignupState()
        class ValidationErrors(val errors: List<ErrorMessageText>) : SignupState()
        object LoggedIn : SignupState()
        object NoGoogleAccount : SignupState()
        object Available : SignupState()
        object Unavailable : SignupState()
        object FormValid : SignupState()
        object SignUpSuccess : SignupState()
        object OtpVerified : SignupState()
    }

    enum class Step {
        Step1, Step2, Step3, Step4, Step5
    }

    enum class EmailStatus {
        IsValid, IsEmpty, IsIllegal, IsUsed
    }

    enum class NameStatus {
        IsValid, IsEmpty, IsNotEnglish
    }

    enum class HkidStatus {
        IsValid, IsEmpty, IsIllegal, IsUsed
    }

    enum class OtpStatus {
        NotConfirmed, IsIllegal, IsConfirmed
    }

    // Function to reset all form fields

    private fun resetForm() {
        // Reset state
        mutableState.value = SignupState.Idle
        // Pending Google credentials and the fetched contact details are not cleared here and
        // survive a reset.
        selectedTime = null

        // Flags are set to all false both before and after the fields are emptied.
        stepValidity.value = Array(Step.values().size) { false }

        // Pairing the empty value with Valid makes emailStatusLive fall through to emailStatus,
        // which is reset to IsValid below.
        emailField.update(ValueBox(""), Validity.Valid)
        passwordField.update(ValueBox(""), InputValidity.Valid)

        surnameField.emit(ValueBox(""))
        givenNameField.emit(ValueBox(""))

        hkidField.emit(ValueBox(""))

        birthdayField.emit(null)
        mobileField.emit(ValueBox(""))
        otpTokenField.emit(ValueBox(""))
        otpCodeField.emit(ValueBox(""))

        marketingConsentField.emit(null)
        offerCodeField.emit(ValueBox(""))

        stepValidity.value = Array(Step.values().size) { false }

        // Reset statuses
        emailStatus.value = EmailStatus.IsValid
        surnameStatus.value = NameStatus.IsValid
        givenNameStatus.value = NameStatus.IsValid

        hkidStatus.value = HkidStatus.IsValid

        consentValid.value = true
        mobileValid.value = true
        otpStatus.value = OtpStatus.NotConfirmed
        birthdayValid.value = true
    }

    /**
     * Asks the server about the Google id token; the result is handled on the main thread by
     * onGoogleAuthAvailability, errors go to postError, and the subscription is registered with
     * this view model through addTo.
     */
    fun checkGoogleAuth(googleAuth: GoogleAuth) {
        authService.checkGoogleAuthAvailability(googleAuth.idToken)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ r -> onGoogleAuthAvailability(googleAuth, r) }) { t -> postError(t) }
            .also { DisposableExtensionsKt.addTo(it, this) }
    }

    /**
     * Returns to Idle without touching any field or status, so the user's input stays in place.
     */
    fun dismissError() {
        mutableState.value = SignupState.Idle
    }

    /**
     * The form is cleared only after a finished sign-up or a validation error; from any other
     * state, for example Loading, only the state goes back to Idle.
     */
    fun resetState() {
        val e = stateLive.value
        if (e is SignupState.SignUpSuccess || e is SignupState.ValidationErrors) {
            resetForm()
        }
        mutableState.value = SignupState.Idle
    }

    /**
     * Clears the entered code and its status so a new code can be typed; the stored token is kept,
     * so confirmOtp still pairs it with the new code.
     */
    fun resetOtpCode() {
        otpStatus.value = OtpStatus.NotConfirmed
        otpCodeField.emit(ValueBox(""))
    }

    /**
     * Requires mobileLive to hold a value, or the !! throws; the callback sets Idle before
     * branching, so the branches below may replace it.
     */
    fun sendOtp() {
        mutableState.value = SignupState.Loading
        authService.sendOtp(mobileLive.value!!) { r ->
            mutableState.setValue(SignupState.Idle)
            when (r) {
                is Result.Success<*> -> onOtpSent((r.value as SendOTPResponse).passCodePrefix)
                is Result.Failure -> showAuthError(r)
                else -> mutableState.setValue(defaultState())
            }
        }
    }

    /**
     * A missing prefix falls back to defaultState, which is Available or Unavailable depending on
     * the network.
     */
    private fun onOtpSent(token: String?) {
        if (token == null) {
            mutableState.value = defaultState()
        } else {
            otpTokenField.emit(ValueBox(token))
            mutableState.value = SignupState.Idle
        }
    }

    /**
     * Needs mobile, token and code to be non-null; a valid answer gives OtpVerified with
     * IsConfirmed, an invalid one gives Idle with IsIllegal so the field can show the error.
     */
    fun confirmOtp() {
        mutableState.value = SignupState.Loading
        authService.confirmOtp(mobileLive.value!!, otpTokenLive.value!!, otpCodeLive.value!!) { r ->
            when (r) {
                is Result.Success<*> -> {
                    if ((r.value as ConfirmOTPResponse).valid) {
                        mutableState.value = SignupState.OtpVerified
                        otpStatus.value = OtpStatus.IsConfirmed
                    } else {
                        mutableState.value = SignupState.Idle
                        otpStatus.value = OtpStatus.IsIllegal
                    }
                }
                is Result.Failure -> showAuthError(r)
                else -> mutableState.value = defaultState()
            }
        }
    }

    /**
     * Only a State.Unknown error produces a message, the general validation error; for any other
     * failure mutableState keeps its previous value.
     */
    private fun showAuthError(failure: Result.Failure) {
        if (failure.error is State.Unknown) {
            mutableState.value = SignupState.ValidationErrors(listOf(
                ErrorMessageText.ResourceError(
                    R.string.general_validation_error)
            ))
        }
    }

    /**
     * A null reply sets Unavailable and Idle sets Available; a Flag is passed to the caller
     * without changing the state, and other replies are ignored. Both the HKID and the birthday
     * must be non-null.
     */
    fun verifyIdentity(result: (Boolean) -> Unit) {
        mutableState.value = SignupState.Loading
        identityService.fetchHkidVerification(hkidField.outputValue!!, birthdayField.outputValue!!) { r: SubmissionState? ->
            when (r) {
                null -> mutableState.setValue(SignupState.Unavailable)
                is SubmissionState.Flag -> result(r.value)
                is SubmissionState.Idle -> mutableState.setValue(SignupState.Available)
                else -> Unit
            }
        }
    }

    /**
     * A missing array counts as not valid, so gated setters then ignore input.
     */
    private fun isStepValid(step: Step): Boolean {
        val validity = stepValidity.value
        return validity != null && validity[step.ordinal]
    }

    fun setStepValid(step: Step, valid: Boolean) {
        // The array is changed in place, and assigning the same reference back is what makes
        // LiveData notify observers of the new flag; if the array is null, nothing is set.
        stepValidity.value?.set(step.ordinal, valid)
        stepValidity.value = stepValidity.value
    }

    fun setSelectedTime(time: LocalDateTime) {
        selectedTime = time
    }

    fun getSelectedTime(): LocalDateTime? {
        return selectedTime
    }

    /**
     * Ignored unless Step1 is valid, and each accepted value resets the email's validity to Valid.
     */
    fun setEmail(email: ValueBox<String>) {
        if (isStepValid(Step.Step1)) {
            emailField.update(email, Validity.Valid)
        }
    }

    fun setPassword(password: ValueBox<String>) {
        if (isStepValid(Step.Step1)) {
            passwordField.update(password, InputValidity.Valid)
        }
    }

    /**
     * Besides the Step2 flag, the field must already hold a value; the same two checks apply to
     * the other text setters below.
     */
    fun setSurname(surname: ValueBox<String>) {
        if (isStepValid(Step.Step2) && surnameField.value != null) {
            surnameField.emit(surname)
        }
    }

    fun setGivenName(givenName: ValueBox<String>) {
        if (isStepValid(Step.Step2) && givenNameField.value != null) {
            givenNameField.emit(givenName)
        }
    }

    fun setHkid(hkid: ValueBox<String>) {
        if (isStepValid(Step.Step2) && hkidField.value != null) {
            hkidField.emit(hkid)
        }
    }

    fun setOfferCode(offerCode: ValueBox<String>) {
        if (isStepValid(Step.Step2) && offerCodeField.value != null) {
            offerCodeField.emit(offerCode)
        }
    }

    fun setMobile(mobile: ValueBox<String>) {
        if (isStepValid(Step.Step3) && mobileField.value != null) {
            mobileField.emit(mobile)
        }
    }

    fun setOtpCode(code: ValueBox<String>) {
        if (isStepValid(Step.Step3) && otpCodeField.value != null) {
            otpCodeField.emit(code)
        }
    }

    /**
     * Not tied to any step flag, so consent can be set at any time.
     */
    fun setMarketingConsent(marketingConsent: MarketingConsent) {
        marketingConsentField.emit(marketingConsent)
    }

    /**
     * Stores the Google access token and user id; a non-null token changes which path signUp
     * takes.
     */
    fun setPendingCredentials(accessToken: String?, userId: String?) {
        pendingAccessToken = accessToken
        pendingUserId = userId
    }

    fun setContactEmail(s: String?) {
        contactEmail = s
    }

    fun getContactEmail(): String? {
        return contactEmail
    }

    fun setContactPhone(s: String?) {
        contactPhone = s
    }

    fun getContactPhone(): String? {
        return contactPhone
    }

    fun setBirthday(birthday: ValueBox<LocalDate>) {
        if (isStepValid(Step.Step2)) {
            // let is called without ?., so it always runs, and only the Step2 flag decides whether
            // the birthday is stored.
            birthdayField.value.let { birthdayField.emit(birthday) }
        }
    }

    fun togglePasswordCheckbox() {
        // Example: no value becomes true, then each later call flips it, so true becomes false.
        passwordCheckbox.value?.let { passwordCheckbox.value = !it } ?: run { passwordCheckbox.value = true }
    }

    /**
     * Only the first contact entry is used; a null response returns to Idle without calling
     * onFetched.
     */
    fun fetchContact(onFetched: (() -> Unit)? = null) {
        mutableState.value = SignupState.Loading
        contactService.fetchContact { response ->
            if (response == null) {
                mutableState.value = SignupState.Idle
            } else {
                setContactPhone(response.contacts.firstOrNull()?.tel)
                setContactEmail(response.contacts.firstOrNull()?.enquiryEmail)
                mutableState.value = SignupState.Idle
                onFetched?.invoke()
            }
        }
    }

    fun validateEmailAndPassword() {
        // The infix and evaluates both sides; when either validity is not Valid, nothing happens
        // and no state changes.
        if ((emailField.validity == Validity.Valid) and (passwordField.validity == InputValidity.Valid)) {
            emailStatus.value = EmailStatus.IsValid
            mutableState.value = SignupState.Loading
            authService.validateEmail(emailField.value!!) { r ->
                when (r) {
                    is Result.Success<*> -> {
                        // A valid email gives Continue only if the password is still Valid at
                        // callback time; an email the server rejects is marked IsUsed.
                        if ((r.value as EmailValidateResponse).valid) {
                            mutableState.value = if (passwordField.validity == InputValidity.Valid)
                                SignupState.Continue
                            else SignupState.Idle
                        } else {
                            mutableState.value = SignupState.Idle
                            emailStatus.value = EmailStatus.IsUsed
                        }
                    }
                    is Result.Failure -> showAuthError(r)
                    else -> mutableState.value = defaultState()
                }
            }
        }
    }

    fun validateMobile(): Boolean {
        // A missing mobile counts as invalid; the result is written to mobileValid and then read
        // back through mobileValidLive.
        mobileValid.value = mobileLive.value?.isValidMobile() == true
        return mobileValidLive.value == true
    }

    fun validatePromotionCode() {
        // An empty or absent offer code skips the server check and goes straight to
        // validatePersonalInfo.
        val offerCode = offerCodeField.outputValue?.value
        if (!offerCode.isNullOrEmpty()) {
            mutableState.value = SignupState.Loading
            authService.validatePromotionCode(offerCodeField.outputValue!!) { r ->
                when (r) {
                    is Result.Success<*> -> {
                        // A valid code sets consentValid to true and continues to the
                        // personal-info check; an invalid one sets consentValid to false and stops
                        // there.
                        if ((r.value as ValidatePromotionCodeResponse).isValid) {
                            Logger.logDebug("SignupViewModel: validatePromotionCode:428", "true")
                            consentValid.value = true
                            mutableState.value = SignupState.Idle
                            validatePersonalInfo()
                        } else {
                            Logger.logDebug("SignupViewModel: validatePromotionCode:433", "false")
                            mutableState.value = SignupState.Idle
                            consentValid.value = false
                        }
                    }
                    is Result.Failure -> showAuthError(r)
                    else -> mutableState.value = defaultState()
                }
            }
        } else {
            validatePersonalInfo()
        }
    }

    private fun validatePersonalInfo() {
        // Turns a never-toggled null into false, so the FormValid check below reads a definite
        // value.
        passwordCheckbox.value = passwordCheckbox.value == true
        birthdayValid.value = birthdayLive.value != null
        // Emptiness is checked before the name rule, so a blank surname gives IsEmpty, not
        // IsNotEnglish; given names follow the same order.
        surnameStatus.value = when {
            surnameLive.value?.isFilled() != true -> NameStatus.IsEmpty
            surnameLive.value?.isValidSurname() != true -> NameStatus.IsNotEnglish
            else -> NameStatus.IsValid
        }
        givenNameStatus.value = when {
            givenNameLive.value?.isFilled() != true -> NameStatus.IsEmpty
            givenNameLive.value?.isValidGivenName() != true -> NameStatus.IsNotEnglish
            else -> NameStatus.IsValid
        }
        when {
            // The HKID checks run in order: emptiness, then format, then the birthday; the server
            // is called only when all three pass, and a missing birthday sets birthdayValid to
            // false.
            hkidLive.value?.isFilled() != true -> hkidStatus.value = HkidStatus.IsEmpty
            hkidLive.value?.isValidHkid() != true -> hkidStatus.value = HkidStatus.IsIllegal
            birthdayValid.value == true -> {
                mutableState.value = SignupState.Loading
                authService.validateSignup(
                    hkidField.outputValue!!,
                    birthdayField.outputValue!!,
                    surnameField.outputValue!!,
                    givenNameField.outputValue!!
                ) { r ->
                    when (r) {
                        is Result.Success<*> -> {
                            if ((r.value as ValidateSignupResponse).isValid) {
                                // FormValid also needs both names Valid, a birthday and the
                                // checkbox ticked. Example: the server accepts, but the given name
                                // is IsNotEnglish, so the state becomes Idle.
                                mutableState.value = if (surnameStatusLive.value == NameStatus.IsValid &&
                                    givenNameStatusLive.value == NameStatus.IsValid &&
                                    birthdayValidLive.value == true &&
                                    passwordCheckbox.value == true
                                ) SignupState.FormValid else SignupState.Idle
                                hkidStatus.value = HkidStatus.IsValid
                            } else {
                                mutableState.value = SignupState.Idle
                                // A rejection from the server is shown as an HKID that is already
                                // used.
                                hkidStatus.value = HkidStatus.IsUsed
                            }
                        }
                        is Result.Failure -> showAuthError(r)
                        else -> mutableState.value = defaultState()
                    }
                }
            }
            else -> birthdayValid.value = false
        }
    }

    /**
     * With no stored access token the form signs up by email and password; otherwise the token is
     * passed on to the Google path.
     */
    fun signUp() {
        val token = pendingAccessToken
        if (token == null) {
            submitSignUp()
        } else {
            signUpWithGoogle(token)
        }
    }

    private fun signUpWithGoogle(token: String) {
        mutableState.value = SignupState.Loading
        // The pending Google user id takes the first profile slot, where submitSignUp puts the
        // email.
        val profile = Profile(
            ValueBox(pendingUserId!!),
            mobileField.outputValue!!,
            ValueBox(""),
            ValueBox(""),
            null,
            surnameField.outputValue!!,
            givenNameField.outputValue!!,
            birthdayField.outputValue!!,
            hkidField.outputValue!!
        )
        val consent = marketingConsentField.outputValue
        authService.signUpByGoogle(token, otpTokenField.outputValue!!, otpCodeField.outputValue!!, profile, consent,
            offerCodeField.outputValue!!)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ mutableState.value = SignupState.SignUpSuccess }) {
                // Any error is reported as State.Unknown, so the user always sees the general
                // validation error.
                showAuthError(Result.Failure(State.Unknown.INSTANCE))
            }
            .also { DisposableExtensionsKt.addTo(it, this) }
    }

    private fun submitSignUp() {
        // Every field read with !! must hold a value; unlike the Google path, the offer code
        // passed below may be null.
        val profile = Profile(
            emailField.value!!,
            mobileField.outputValue!!,
            ValueBox(""),
            ValueBox(""),
            null,
            surnameField.outputValue!!,
            givenNameField.outputValue!!,
            birthdayField.outputValue!!,
            hkidField.outputValue!!
        )
        val consent = marketingConsentField.outputValue
        mutableState.value = SignupState.Loading
        authService.signUp(otpTokenField.outputValue!!,
            otpCodeField.outputValue!!, emailField.value!!, passwordField.value!!, profile, consent,
            offerCodeField.outputValue) { r: AuthState ->
            when (r) {
                is AuthState.Authenticated -> mutableState.value = SignupState.SignUpSuccess
                is AuthState.AuthErrors -> {
                    // Each AuthError gives one message. Example: AlreadySignedUp and one other
                    // error produce the already-signed-up text followed by the general error.
                    val errors: MutableList<ErrorMessageText> = ArrayList()
                    for (error in r.errors) {
                        if (error == AuthError.AlreadySignedUp) {
                            errors.add(ErrorMessageText.ResourceError(
                                R.string.signup_error_message_already_signed_up))
                            continue
                        }
                        errors.add(ErrorMessageText.ResourceError(
                            R.string.general_validation_error))
                    }
                    mutableState.value = SignupState.ValidationErrors(errors)
                }
                is AuthState.ServerErrors -> mutableState.value =
                    SignupState.ValidationErrors(ErrorMessageMapper.toVoucherErrorMessages(r.errors))
                is AuthState.SignedOut -> mutableState.value = defaultState()
            }
        }
    }

    /**
     * Used as the fallback state for unexpected results: Available when the network monitor
     * reports a connection, Unavailable otherwise.
     */
    private fun defaultState(): SignupState {
        return if (featureFlags.isNetworkAvailable())
            SignupState.Available
        else SignupState.Unavailable
    }

    private fun onGoogleAuthAvailability(googleAuth: GoogleAuth, response: GoogleAuthAvailabilityResponse) {
        // An available token starts registration with that Google account; an enabled one logs in
        // instead; in any other case the user has no Google account to use.
        if (response.available) {
            Logger.logDebug("SignupViewModel", "start register flow")
            mutableState.value = SignupState.EmailConfirmedByGoogleAuth(googleAuth)
        } else if (response.enabled) {
            Logger.logDebug("SignupViewModel", "start login flow")
            authService.loginByGoogle(googleAuth.idToken)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ r -> onGoogleLoginSuccess(r) }) { t -> postError(t) }
                .also { DisposableExtensionsKt.addTo(it, this) }
        } else {
            mutableState.value = SignupState.NoGoogleAccount
        }
    }

    private fun onGoogleLoginSuccess(response: GoogleLoginResponse) {
        // Registers the session before reporting LoggedIn.
        sessionManager.register()
        mutableState.value = SignupState.LoggedIn
    }

}
