/*
 * Holds the state of a deregister verification screen: two gated form fields for email and
 * password, a load state, the chosen verification type, the OTP token prefix and the list of login
 * methods. deregister and sendVerificationCode both use Loading in stateData as a guard. Each sets
 * Loading before calling the auth service and resets it to Idle in the callback before handling
 * the result. A successful OTP response publishes its passCodePrefix to token, and a failure posts
 * one generic message to the inherited error list. Form edits pass through onEmailChanged and
 * onPasswordChanged, which write only while canSubmit is true.
 */
package app.biometric

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.event.ValueBox
import app.filepicker.GatedLiveData
import app.validation3.NotCheckMax50Rule
import claim.validation.InputValidity
import claim.validation.ValidatedText
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.auth.deregister.DeregisterByResponse
import com.pelmero.hlinsurance.domain.auth.deregister.VerificationType
import com.pelmero.hlinsurance.domain.auth.otp.SendOTPResponse
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel
import app.form.FieldPairHandle
import app.form.MutableFieldPair
import login.LoginMethod
import app.message.ErrorMessageText
import result.Result

/**
 * Builds on BaseViewModel, which supplies the hlApplication and mutableErrorMessages used below.
 */
class LoginVerificationViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The request methods move between these states. Loading blocks a new request until a callback
     * resets the state to Idle.
     */
    enum class LoadState {
        Loading, Idle, Error, Success
    }

    //Auth repository for the deregister requests
    private val authRepository = hlApplication.authService

    /**
     * Both form fields are gated on this flag; it is set to true in init, so edits are accepted
     * from the start.
     */
    private val canSubmit = MediatorLiveData<Boolean>()

    /**
     * The value side of each field is wrapped in a GatedLiveData tied to canSubmit, so both fields
     * depend on the same flag. Each field starts from an empty ValueBox.
     */
    private val emailForm: MutableFieldPair<ValueBox<String>, Boolean, NotCheckMax50Rule> =
        MutableFieldPair(
            GatedLiveData(canSubmit, ValueBox("")),
            NotCheckMax50Rule(ValueBox(""), true)
        )
    private val passwordForm: MutableFieldPair<ValueBox<String>, InputValidity, ValidatedText> =
        MutableFieldPair(
            GatedLiveData(canSubmit, ValueBox("")),
            ValidatedText(ValueBox(""), InputValidity.Valid)
        )

    /**
     * Handles exposed to the view for the two form fields. Edits reach the forms through
     * onEmailChanged and onPasswordChanged.
     */
    val emailFormFlow: FieldPairHandle<ValueBox<String>, Boolean, NotCheckMax50Rule> =
        emailForm.toHandle()

    val passwordFormFlow: FieldPairHandle<ValueBox<String>, InputValidity, ValidatedText> =
        passwordForm.toHandle()

    /**
     * LoadState showing whether the action is "Loading", "Idle", "Error" or "Success"
     */
    private val stateData: MutableLiveData<LoadState> = MutableLiveData()
    val state: LiveData<LoginVerificationViewModel.LoadState>
        get() = stateData

    /**
     * Type of verification (e.g. Google Token, email validation)
     * */
    private val verificationTypeData: MutableLiveData<VerificationType> = MutableLiveData()
    val verificationType: LiveData<VerificationType>
        get() = verificationTypeData


    /**
     * Token returned for verification code request
     * */
    private val tokenData: MutableLiveData<String> = MutableLiveData()
    /**
     * Exposed as mutable, so observers can also write the token.
     */
    val token: MutableLiveData<String>
        get() = tokenData

    /**
     * Login method list
     * */
    private val itemsData: MutableLiveData<ArrayList<LoginMethod>> = MutableLiveData()
    val items: LiveData<ArrayList<LoginMethod>>
        get() = itemsData

    init {
        canSubmit.value = true
    }

    fun deregister(){
        // Loading acts as a guard, so a second tap while a request is in flight is dropped rather
        // than sending a duplicate call.
        if (stateData.value == LoadState.Loading) return
        stateData.value = LoadState.Loading
        // Idle is restored before the result is inspected, so a failed call leaves the state at
        // Idle and the method list unchanged.
        hlApplication.authService.fetchSession { result: Result ->
            stateData.value = LoadState.Idle
            if (result is Result.Success<*>) {
                // An unchecked cast, so a success value of another type throws here instead of
                // being skipped.
                val successResult = result.value as DeregisterByResponse
                Log.d("RequestResult.Success",successResult.methods.toString())
                // Replaces the whole login method list with the response's methods rather than
                // merging them.
                itemsData.value = successResult.methods
            }
        }
    }

    fun onEmailChanged(email: ValueBox<String>) {
        // Edits are ignored unless submission is currently enabled; a null flag counts as
        // disabled.
        if (canSubmit.value != true) return
        // Edits are always marked valid here; no rule check runs at this point.
        emailForm.set(email, true)
    }

    /**
     * Uses the same canSubmit gate as onEmailChanged and always stores the password as
     * InputValidity.Valid, without running any check.
     */
    fun onPasswordChanged(password: ValueBox<String>) {
        if (canSubmit.value != true) return
        passwordForm.set(password, InputValidity.Valid)
    }

    fun setVerificationType(type: VerificationType) {
        // postValue lets this be called from any thread, but observers see the type only after the
        // main thread runs.
        verificationTypeData.postValue(type)
    }

    /**
     * The guard and state handling match deregister. The branch taken depends on the runtime
     * subtype of type.
     */
    fun sendVerificationCode(type: VerificationType) {
        if (stateData.value == LoadState.Loading) return
        stateData.value = LoadState.Loading
        // Only Google and Email trigger a request; any other type leaves the state at Loading, so
        // later calls return early.
        when (type) {
            is VerificationType.GoogleLogin -> {
                // The Google branch sends only the ID token. Its callback handles the result the
                // same way as the email branch.
                authRepository.sendGoogleDeregisterOtp(
                    type.googleIdToken,
                ) { result ->
                    stateData.value = LoadState.Idle
                    // A success whose value isn't a SendOTPResponse is dropped by the safe cast
                    // and leaves token unchanged. The state changes at once, while token is posted
                    // and arrives after the main thread runs.
                    if (result is Result.Success<*>) {
                        (result.value as? SendOTPResponse)?.let { tokenData.postValue(it.passCodePrefix) }
                    } else {
                        // Every failure maps to the same generic validation message, whatever the
                        // cause.
                        val importantErrorMessages = listOf<ErrorMessageText>(
                            ErrorMessageText.ResourceError(
                                R.string.general_validation_error
                            )
                        )
                        mutableErrorMessages.postValue(importantErrorMessages)
                    }
                }
            }
            is VerificationType.EmailLogin -> {
                // The email branch sends the username and password taken from the verification
                // type.
                authRepository.sendDeregisterOtp(
                    type.username,
                    type.password,
                ) { result ->
                    stateData.value = LoadState.Idle
                    if (result is Result.Success<*>) {
                        (result.value as? SendOTPResponse)?.let { tokenData.postValue(it.passCodePrefix) }
                    } else {
                        val importantErrorMessages = listOf<ErrorMessageText>(
                            ErrorMessageText.ResourceError(
                                R.string.general_validation_error
                            )
                        )
                        mutableErrorMessages.postValue(importantErrorMessages)
                    }
                }
            }
            else -> {

            }
        }
    }
}
