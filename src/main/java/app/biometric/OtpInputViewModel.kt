/*
 * Manages the state of a one-time-code screen: a code obtained through caller-supplied actions, a
 * PIN the user types, and derived confirm and resend states exposed as LiveData. sendAction picks
 * the first-send or resend action depending on whether a code is held. It passes that action a
 * callback that stores the returned code or sets the resend state. Each PIN emission recomputes
 * the confirm state, and reset returns everything to its starting values.
 */
package app.biometric

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.event.ValueBox
import app.filepicker.GatedLiveData
import app.network.NetworkMonitor
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel
import org.threeten.bp.LocalDateTime
import app.message.ErrorMessageText
import result.RequestError
import result.Result

class OtpInputViewModel(application: Application) : BaseViewModel(application) {
    private val canSubmit = MutableLiveData(false)
    /**
     * The code and the PIN share the same canSubmit flag, which setEnabled writes.
     */
    private val mutableCode = GatedLiveData(canSubmit, ValueBox(""))
    private val mutablePin = GatedLiveData(canSubmit, ValueBox(""))
    private val confirmState = MediatorLiveData<ConfirmState>()
    private val resendState = MutableLiveData<ResendState>(ResendState.Initial)
    private val networkAvailability: NetworkMonitor =
        getApplication<HlApplication>().networkAvailabilityService

    val pinLiveData: LiveData<ValueBox<String>> get() = mutablePin
    val code: LiveData<ValueBox<String>> get() = mutableCode
    val resendStateLiveData: LiveData<ResendState> get() = resendState
    val confirmStateLiveData: LiveData<ConfirmState> get() = confirmState

    var time: LocalDateTime? = null
        private set

    /**
     * Each action receives the callback built in sendAction and reports its Result through it;
     * either action may be null.
     */
    private var firstAction: (((Result) -> Unit) -> Unit)? = null
    private var resendAction: (((Result) -> Unit) -> Unit)? = null

    // While set, a send with a code already present is skipped once
    private var skipNextResend = true


    fun setEnabled(enabled: Boolean) {
        canSubmit.value = enabled
    }

    fun sendAction() {
        // A Success value is cast to String and becomes the code, so any other value type throws
        // here.
        val callback: (Result) -> Unit = { result ->
            when (result) {
                is Result.Success<*> -> {
                    resendState.value = ResendState.Initial
                    setFixedCode(result.value as String)
                }
                is Result.Failure -> {
                    // Only server errors produce Failed; other failures fall back to Available or
                    // Unavailable, based on the network.
                    if (result.error is RequestError.Server) {
                        resendState.value = ResendState.Failed(
                            listOf(ErrorMessageText.ResourceError(R.string.general_validation_error))
                        )
                    } else {
                        // A failure that is not a server error shows Available when the network is
                        // up and Unavailable when it is down.
                        resendState.value = computeResendState()
                    }
                }
                else -> {
                    resendState.value = computeResendState()
                }
            }
        }
        // An empty or null code means no code has been sent yet. After reset, the first call uses
        // firstAction and clears skipNextResend. Later calls made while a code is present use
        // resendAction. If a code was set before any send, the first call only clears the flag and
        // returns.
        val action = if (mutableCode.outputValue!!.value.isNullOrEmpty()) {
            resendState.value = ResendState.Sending
            skipNextResend = false
            firstAction
        } else {
            if (skipNextResend) {
                skipNextResend = false
                return
            }
            resendState.value = ResendState.Sending
            resendAction
        } ?: return
        action.invoke(callback)
    }


    fun reset() {
        // Re-arms the one-time skip so the next send made while a code is present is ignored.
        skipNextResend = true
        mutableCode.emit(ValueBox(""))
        mutablePin.emit(ValueBox(""))
        resendState.value = ResendState.Initial
        time = null
    }

    fun setResendAction(action: (((Result) -> Unit) -> Unit)?) {
        resendAction = action
    }

    fun setFirstAction(action: (((Result) -> Unit) -> Unit)?) {
        firstAction = action
    }

    fun setFixedCode(fixedCode: String) {
        mutableCode.emit(ValueBox(fixedCode))
    }

    fun setPin(code: ValueBox<String>) {
        mutablePin.emit(code)
    }

    fun updateTime(time: LocalDateTime) {
        this.time = time
    }

    /**
     * The confirm state is IsConfirmed only when the PIN has exactly 6 characters and the code is
     * non-empty. For example, "12345" gives NotConfirmed. It runs only on PIN emissions, so a code
     * change alone does not recompute it.
     */
    private fun updateConfirmState(pin: ValueBox<String>) {
        confirmState.value =
            if (pin.value.length != 6) ConfirmState.NotConfirmed
            else if (code.value!!.value != "") ConfirmState.IsConfirmed
            else ConfirmState.NotConfirmed
    }

    private fun computeResendState(): ResendState {
        return if (networkAvailability.isNetworkAvailable()) ResendState.Available
        else ResendState.Unavailable
    }

    enum class ConfirmState {
        NotConfirmed, IsIllegal, IsConfirmed
    }

    sealed class ResendState {
        object Initial : ResendState()
        object Sending : ResendState()
        object Unavailable : ResendState()
        object Available : ResendState()
        class Failed(
            val errors: List<ErrorMessageText>

        ) : ResendState()
    }

    companion object {}

    init {
        confirmState.value = ConfirmState.NotConfirmed
        // Every value emitted by mutablePin is passed to updateConfirmState.
        confirmState.addSource(mutablePin, ::updateConfirmState)
    }
}
