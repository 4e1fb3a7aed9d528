/*
 * Drives an order flow through LiveData: a stack of steps whose top is the current screen, form
 * fields tied to whether their step is enabled, one quote LiveData per plan merged into the shown
 * premiums, and the verify, underwrite, voucher, status and create-order calls. Most calls raise a
 * loading counter that makes uiStateLive show LoadingState, and the calls that capture
 * requestVersion drop any answer arriving after resetOrder or startNewOrder. The usual path is
 * loadData, quoteOrder, verifyOrder, then proceedToPayment or createOrder, and handleOrderResult
 * turns the outcome into a UiState and a pushed step. Subclasses supply the steps, forms and
 * service calls through the abstract methods.
 */
package app.order.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.google.firebase.analytics.FirebaseAnalytics
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.auth.OTPCode
import com.pelmero.hlinsurance.domain.info.Gender
import com.pelmero.hlinsurance.domain.info.LocalRegion
import com.pelmero.hlinsurance.domain.info.Occupation
import com.pelmero.hlinsurance.domain.info.OrderOptions
import com.pelmero.hlinsurance.domain.info.homecontent.Countries
import com.pelmero.hlinsurance.domain.order.AuthMethod
import com.pelmero.hlinsurance.domain.order.CardInfo
import com.pelmero.hlinsurance.domain.order.EwayCardInfo
import com.pelmero.hlinsurance.domain.order.OrderAddress
import com.pelmero.hlinsurance.domain.order.PaymentAmount
import com.pelmero.hlinsurance.domain.order.PaymentInfo
import com.pelmero.hlinsurance.domain.order.PolicyHolder
import com.pelmero.hlinsurance.domain.order.ReRequestOTPRequest
import com.pelmero.hlinsurance.domain.order.TokenizedCardInfo
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotion
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotionAnswer
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotionQuestionAndAnswer
import com.pelmero.hlinsurance.domain.product.PromotionQuestionAnswer
import com.pelmero.hlinsurance.domain.user.MarketingConsent
import com.pelmero.hlinsurance.domain.user.Profile
import com.pelmero.hlinsurance.domain.user.ProfileAddress
import com.pelmero.hlinsurance.domain.user.UserProfile
import com.pelmero.hlinsurance.domain.user.Wallet
import com.pelmero.hlinsurance.domain.voucher.Voucher
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment.OrderStep
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView.ApplicantDetails
import app.checkout.PaymentState
import app.checkout.VoucherState
import app.coverage.display.CoveragePlanDisplay
import app.coverage.display.ProductDisplay
import app.event.Secure
import app.event.data
import app.filepicker.ArrayIndexLiveData
import app.filepicker.GatedLiveData
import app.filepicker.Logger
import app.filepicker.MergedLiveData
import app.filepicker.QueuedLiveData
import app.form.FieldPairHandle
import app.form.MutableFieldPair
import app.language.Language
import app.order.BaseOrderService
import app.order.PaymentResult
import app.marketing.MarketingProgramService
import api.ApiError
import api.toApiError
import app.presentation.error.ErrorMessageMapper
import app.order.promotion.ObservableState
import app.order.promotion.PromotionQuestionItem
import result.Result
import result.State
import app.payment.creditcard.ProfileViewModelContract
import app.message.ErrorMessageText
import app.product.CoveragePlan
import app.product.Product
import app.product.QuestionType
import productservice.ProductService
import app.token.TokenRepository
import app.usecase.UserProfileService
import app.validation.AdultInput
import app.validation.AdultValidity
import app.validation2.EmailTextField
import app.validation2.Validity
import app.validation3.CardNumberField
import app.validation3.HomeNoField
import app.validation3.LimitedNameField
import app.validation3.Max30CharsRule
import app.validation3.Max9CharsRule
import app.validation3.MobileNoField
import app.validation3.NameField
import app.validation3.NonNullGenderRule
import app.validation3.NonNullOccupationRule
import app.validation3.NonNullRule
import app.validation3.OfficeNoField
import app.validation3.ShortDigitsField
import app.validation3.ValidatedField
import app.validation3.ValidatorsKt
import app.viewmodel.factory.SkipFirstObserver
import app.checkout.CardType
import order.checkout.CheckoutError
import order.checkout.CheckoutResult
import order.checkout.PaymentChannel
import order.checkout.PaymentMethod
import order.checkout.QuoteOutcome
import order.checkout.UnderwriteResponse
import app.ui.state.MarketingProgramOutcome
import questionnaire.QuestionsHolder
import ui.order.rows.OrderStepAdapter
import order.step3.OrderStep3Fragment
import com.pelmero.hlinsurance.presentation.ui.widget.WidgetData
import app.filepicker.InfoItem
import validation.UserState
import java.math.BigDecimal
import java.util.Stack
import org.threeten.bp.LocalDate

/**
 * Shared state and flow of an order, whatever the product: the steps and their navigation, the
 * applicant, contact and address forms, the plans and their quotes, vouchers, the marketing
 * programme and promotion questions, verification, the payment form and the order result. Each
 * product's view model supplies its own forms and the calls to its order service.
 */
abstract class OrderViewModel(application: Application) : BaseViewModel(application), ProfileViewModelContract {
    /**
     * Tag for the Logger debug lines written by this class.
     */
    companion object {
        private val TAG = OrderViewModel::class.java.simpleName
    }

    /**
     * Chooses which applicant form getApplicantDetailField returns, and so whether
     * isApplicantValid also checks the profession field.
     */
    enum class OccupationMode {
        WithOccupation,
        WithoutOccupation
    }

    enum class YesNo {
        No, Yes;

        companion object {
            fun from(b: Boolean): YesNo = if (b) Yes else No
        }
    }

    /**
     * Each UiState passes the ordinal of one of these constants as its stateCode, so reordering
     * the constants changes every stateCode. The IllegalStateException messages in dismissError
     * and checkOrderStatus print these ordinals.
     */
    enum class OrderState {
        Loading,
        Display,
        SuccessGuest,
        SuccessExistingGuest,
        SuccessMember,
        ProceedingEway,
        CheckingOrderStatus,
        Failed,
        Errored,
        VoucherRequestError,
        NetWorkError,
        ServerUnderMaintenance,
        ServerUnavailable,
        NeedVerifyOrder,
        FatalError,
        Abort,
    }

    /**
     * What the order screen shows. uiStateLive replaces the value set here with LoadingState while
     * the loading counter is above zero or unset, so a state set during a request only appears
     * once the counter is back at zero.
     */
    sealed class UiState(val stateCode: Int) {
        object LoadingState : UiState(OrderState.Loading.ordinal)

        object DisplayState : UiState(OrderState.Display.ordinal)

        /** A finished order: the vouchers it earned, its reference and its policy numbers. */
        abstract class SuccessState(
            val vouchers: List<Voucher>,
            val reference: String?,
            val policyNos: List<String>,
            code: Int
        ) : UiState(code)

        /**
         * The three success states differ only in their OrderState code. handleOrderResult picks
         * one from the PaymentResult type, passing on its vouchers, reference and policy numbers
         * unchanged.
         */
        class SuccessGuestState(
            vouchers: List<Voucher>,
            reference: String?,
            policyNos: List<String>
        ) : SuccessState(vouchers, reference, policyNos, OrderState.SuccessGuest.ordinal)

        class SuccessExistingGuestState(
            vouchers: List<Voucher>,
            reference: String?,
            policyNos: List<String>
        ) : SuccessState(vouchers, reference, policyNos, OrderState.SuccessExistingGuest.ordinal)

        class SuccessMemberState(
            vouchers: List<Voucher>,
            reference: String?,
            policyNos: List<String>
        ) : SuccessState(vouchers, reference, policyNos, OrderState.SuccessMember.ordinal)

        /**
         * Set by handleOrderResult for a RequireEwayCardPayment result. checkOrderStatus later
         * reads orderId from this state, so the status check needs this state (or a
         * CheckingOrderStatusState) to be current.
         */
        class ProceedingEwayState(val orderId: String, val requestUrl: String) :
            UiState(OrderState.ProceedingEway.ordinal)

        /**
         * Set by checkOrderStatus before its request. A repeated checkOrderStatus call accepts
         * this state as well and reuses its orderId.
         */
        class CheckingOrderStatusState(val orderId: String) :
            UiState(OrderState.CheckingOrderStatus.ordinal)

        /**
         * retry, as built in handleOrderResult, verifies again as a retry and then creates the
         * order again.
         */
        class FailedState(val retry: () -> Unit) : UiState(OrderState.Failed.ordinal)

        /**
         * Shown with its messages; retry works as in FailedState.
         */
        class ErroredState(val message: List<ErrorMessageText>, val retry: () -> Unit) :
            UiState(OrderState.Errored.ordinal)

        /**
         * Carries the voucher service's error text; retryVouchers loads the vouchers again for the
         * last product type.
         */
        class VoucherRequestErrorState(val message: String) :
            UiState(OrderState.VoucherRequestError.ordinal)

        /**
         * retry defaults to doing nothing; applyQuote builds the state that way only to mark a
         * network failure, and QuoteBatch sets its own state whose retry quotes every plan again.
         */
        class NetworkErrorState @JvmOverloads constructor(val retry: () -> Unit = {}) :
            UiState(OrderState.NetWorkError.ordinal)

        object ServerUnderMaintenanceState : UiState(OrderState.ServerUnderMaintenance.ordinal)

        object ServerUnavailableState : UiState(OrderState.ServerUnavailable.ordinal)

        /**
         * Set by goBack(needVerify = true) in place of DisplayState.
         */
        object NeedVerifyOrderState : UiState(OrderState.NeedVerifyOrder.ordinal)

        /**
         * Set when the order options fail to load, or when the questionnaire cannot be fetched
         * because the product's overview id or the chosen plan's code is missing. No retry is
         * attached.
         */
        object FatalErrorState : UiState(OrderState.FatalError.ordinal)

        /**
         * Set by handleIllegalState when an unexpected state is met before the order options and
         * product are both loaded.
         */
        object AbortState : UiState(OrderState.Abort.ordinal)
    }

    /** Contact numbers and e-mail of the applicant. */
    data class ContactInfo(
        val mobileNo: MobileNoField = MobileNoField(Secure(""), true),
        val residentialNo: HomeNoField = HomeNoField(Secure(""), true),
        val officeNo: OfficeNoField = OfficeNoField(Secure(""), true),
        val email: EmailTextField = EmailTextField(Secure(""), Validity.Valid)
    )

    /**
     * Each check revalidates the fields in turn: every phone field must report true and the e-mail
     * must be Validity.Valid. Because && stops at the first false, the fields after an invalid one
     * are not revalidated in that check.
     */
    class ContactInfoField(value: Secure<ContactInfo>, valid: Boolean) :
        ValidatedField<Secure<ContactInfo>, Boolean>(value, valid, {
            it.data.mobileNo.revalidate() && it.data.residentialNo.revalidate() && it.data.officeNo.revalidate() &&
                it.data.email.revalidate() == Validity.Valid
        })

    /**
     * The two applicant fields differ only in whether isApplicantValid checks the profession;
     * getApplicantDetailField returns one of them according to getOccupationMode.
     */
    class ApplicantDetailWithoutOccupationField(value: Secure<ApplicantDetails>, valid: Boolean) :
        ValidatedField<Secure<ApplicantDetails>, Boolean>(value, valid, { isApplicantValid(it.data, false) })

    class ApplicantDetailWithOccupationField(value: Secure<ApplicantDetails>, valid: Boolean) :
        ValidatedField<Secure<ApplicantDetails>, Boolean>(value, valid, { isApplicantValid(it.data, true) })

    /**
     * Latest quote of one plan. setPlans seeds it with zeros, false and "0"; applyQuote replaces
     * the whole value with a copy, so observers of the holding LiveData see each new quote.
     */
    private data class PlanQuote(
        val plan: CoveragePlan,
        var gross: BigDecimal,
        var total: BigDecimal,
        var levy: BigDecimal,
        var totalExcludeLevy: BigDecimal,
        var isLevyReady: Boolean,
        var levyRate: String
    )

    /**
     * Messages the steps show before moving on. Each content part is either a string resource id
     * or a literal string.
     */
    sealed class UiMessage {
        sealed class UiMessageContent {
            class ResourceText(val resId: Int) : UiMessageContent()
            class StringText(val string: String) : UiMessageContent()
        }

        /** No message is pending. */
        object DismissMessage : UiMessage()

        /** A message to confirm; onConfirm runs once the user agrees. */
        class RetryMessage @JvmOverloads constructor(
            val contents: List<UiMessageContent>,
            val onConfirm: (() -> Unit)? = null
        ) : UiMessage()
    }

    /** Whether the plan step may move on at once, or first shows a message to confirm. */
    sealed class ProceedState {
        object Ready : ProceedState()
        class NeedsConfirmation(val message: UiMessage.RetryMessage) : ProceedState()
    }

    /**
     * State of one plan's slot in quoteResults: IdleQuote between batches, PendingQuote while its
     * quote runs, then DoneQuote, a list of error messages, or a UiState that the batch should
     * set.
     */
    sealed class QuoteResult {
        object IdleQuote : QuoteResult()
        object PendingQuote : QuoteResult()
        object DoneQuote : QuoteResult()
        class ErrorsQuote(val errors: List<ErrorMessageText>) : QuoteResult()
        class StateErrorQuote(val state: UiState) : QuoteResult()
    }

    // Collects the quote results of all plans and acts once every plan has answered
    class QuoteBatch(
        private val quoteResults: ArrayList<QuoteResult>,
        private val onDone: (() -> Unit)?,
        private val orderViewModel: OrderViewModel
    ) {
        /**
         * Counts deliveries, not distinct indexes. A batch object is built for one round of quotes
         * and is not reused, so the counter is never reset.
         */
        private var counter = 0

        /**
         * Puts every slot back to IdleQuote. quoteOrder starts a new batch only when all slots are
         * idle, so this is what lets the next round begin.
         */
        private fun reset() {
            for (index in 0 until quoteResults.size) {
                quoteResults[index] = QuoteResult.IdleQuote
            }
        }

        /**
         * Settles the batch once every slot has answered, checking maintenance first, then network
         * errors, then error lists, so one maintenance answer wins over all others. Example with
         * three plans: Done, ErrorsQuote([a]) and ErrorsQuote([b]) show [a, b] and skip onDone;
         * three Done answers run onDone. Every outcome resets the slots first.
         */
        fun deliver(index: Int, result: QuoteResult) {
            quoteResults[index] = result
            if (++counter == quoteResults.size) {
                val underMaintenance = quoteResults.any {
                    it is QuoteResult.StateErrorQuote && it.state is UiState.ServerUnderMaintenanceState
                }
                if (underMaintenance) {
                    reset()
                    orderViewModel.setState(UiState.ServerUnderMaintenanceState)
                    return
                }
                val networkError = quoteResults.any {
                    it is QuoteResult.StateErrorQuote && it.state is UiState.NetworkErrorState
                }
                if (networkError) {
                    reset()
                    // The retry quotes every plan again with the same onDone; the reset just
                    // before is what lets that new batch start.
                    orderViewModel.setState(UiState.NetworkErrorState { orderViewModel.quoteOrder(onDone) })
                    return
                }
                // The error lists are gathered in slot order before reset overwrites the slots.
                val errors = quoteResults.mapNotNull { (it as? QuoteResult.ErrorsQuote)?.errors }
                reset()
                if (errors.isNotEmpty()) {
                    // showErrors keeps a message list that is already pending, so these messages
                    // are dropped while another list is shown.
                    orderViewModel.showErrors(errors.reduce { acc, list -> acc + list })
                    return
                }
                onDone?.invoke()
            }
        }
    }

    /**
     * resetCommonData clears it. fetchOrderOptions sends it to the order service, so it must be
     * assigned before loadData.
     */
    lateinit var productId: String

    /** The product being ordered, set by the plan step before moving on. */
    var orderType: OrderFragment.OrderType? = null

    /**
     * True between startNewOrder and resetOrder; the logout observer resets the order only while
     * this is true.
     */
    var isOrderStarted = false
        private set
    /**
     * Raised by checkRetryLimit on each payment failure and zeroed by resetCommonData.
     */
    private var paymentFailureCount = 0
    /**
     * Raised by the retry in verifyOrder. Starting at 0, the first and second retries verify
     * again; the third reaches 3 and pushes FailedStep instead.
     */
    private var verifyRetryCount = 0

    /** The code that verify hands back; create-order sends it. */
    var verifyCode: String = ""
        protected set

    /** The product offer code of the last verify, looked up in the order options. */
    var offerKey: String? = null
        protected set

    private val hlApplication: HlApplication = application as HlApplication
    private val mutName = MutableLiveData<String>()
    val nameLive: LiveData<String> = mutName
    /**
     * One Boolean per OrderStep2 value, filled in init and read per step through liveDataAt. Gated
     * and queued fields follow their step's slot.
     */
    protected val stepEnabled = ArrayIndexLiveData<Boolean>()
    /**
     * Stack of visited steps, its top being the current step. It is changed in place and then set
     * to itself, which is what notifies observers.
     */
    private val mutNavigationStack = MutableLiveData<Stack<OrderStep>>()
    /**
     * A Stack pushes onto its end, so last() is the top. The stack must never be empty here,
     * because last() on an empty stack throws.
     */
    val currentStep: LiveData<OrderStep> = Transformations.map(mutNavigationStack) { it.last() }
    private val tokenRepository: TokenRepository = hlApplication.tokenRepo
    private val userService: UserProfileService = hlApplication.userService
    private val productService: ProductService = hlApplication.productService
    private val marketingProgramService: MarketingProgramService =
        (application as HlApplication).marketingProgramService
    private val analytics: FirebaseAnalytics = hlApplication.firebaseAnalytics
    /**
     * Login state from the token repository. Checks compare it with true, so an unset value counts
     * as a guest.
     */
    val registeredLive: LiveData<Boolean> = tokenRepository.isLoggedIn()
    private val mutState = MutableLiveData<UiState>()
    /**
     * Number of requests in flight. updateLoading reads it with !!, so it must hold a number,
     * which resetCommonData provides from init on.
     */
    private val loadingCount = MutableLiveData<Int>()
    private val mutMarketingProgramCode = MutableLiveData<String?>()
    val marketingProgramCode: LiveData<String?> = mutMarketingProgramCode
    /**
     * Example: with a count of 1 and ErroredState set, LoadingState is shown; when the count drops
     * to 0 the ErroredState appears.
     */
    val uiStateLive: LiveData<UiState> = MergedLiveData<UiState> {
        val count = loadingCount.value
        if (count == null || count != 0) UiState.LoadingState else mutState.value
    }.apply { addSources(mutState, loadingCount) }
    private val mutOrderOptions = MutableLiveData<OrderOptions>()
    val orderOptions: LiveData<OrderOptions> = mutOrderOptions
    /**
     * The names keep the order of orderOptions.banks, so the bank index chosen from this list is
     * used directly as an index into banks in buildPaymentInfo.
     */
    private val bankNameList: LiveData<List<String>> =
        Transformations.map(orderOptions) { options -> options.banks.map { bank -> bank.name } }

    /**
     * Starts with an empty, valid contact form; like the other gated fields it takes values only
     * while the applicant step is enabled.
     */
    private val contactInfo: MutableFieldPair<Secure<ContactInfo>, Boolean, ContactInfoField> =
        MutableFieldPair(
            GatedLiveData(stepEnabled.liveDataAt(OrderStep.ApplicantInfoStep.INSTANCE.stepIndex), Secure(ContactInfo())),
            ContactInfoField(Secure(ContactInfo()), true)
        )
    /**
     * Besides its step's slot, this field adds orderOptions as a source with a non-null condition,
     * so the applicant form also depends on the options having been loaded.
     */
    private val applicantDetailWithoutOccupation: MutableFieldPair<Secure<ApplicantDetails>, Boolean, ApplicantDetailWithoutOccupationField> =
        MutableFieldPair(
            QueuedLiveData(
                stepEnabled.liveDataAt(OrderStep.ApplicantInfoStep.INSTANCE.stepIndex),
                Secure(ApplicantDetails())
            ).apply { addSource(orderOptions) { it != null } },
            ApplicantDetailWithoutOccupationField(Secure(ApplicantDetails()), true)
        )
    private val applicantDetailWithOccupation: MutableFieldPair<Secure<ApplicantDetails>, Boolean, ApplicantDetailWithOccupationField> =
        MutableFieldPair(
            QueuedLiveData(
                stepEnabled.liveDataAt(OrderStep.ApplicantInfoStep.INSTANCE.stepIndex),
                Secure(ApplicantDetails())
            ).apply { addSource(orderOptions) { it != null } },
            ApplicantDetailWithOccupationField(Secure(ApplicantDetails()), true)
        )
    /**
     * resetCommonData sets it to Secure(false), so buildPolicyHolder can read it with !!. When
     * true, the profile address is used and no mailing address is sent.
     */
    private val mutIsMailingAddressSame = MutableLiveData<Secure<Boolean>>()
    /** Whether the mailing address is the profile address (the "same as profile" switch). */
    val mailingSwitchField: MutableLiveData<Secure<Boolean>> get() = mutIsMailingAddressSame
    protected val isMailingAddressDifferent: LiveData<Boolean> =
        Transformations.map(mutIsMailingAddressSame) { !it.data }
    /**
     * Address of the signed-in user's profile, emitted by fetchUserProfile; it starts with all
     * five parts empty and is gated on the applicant step.
     */
    private val mutProfileAddress: GatedLiveData<Secure<ProfileAddress>> =
        GatedLiveData(
            stepEnabled.liveDataAt(OrderStep.ApplicantInfoStep.INSTANCE.stepIndex),
            Secure(ProfileAddress(Secure(null), Secure(null), Secure(null), Secure(null), Secure(null)))
        )
    val profileAddressText: LiveData<Secure<String>> =
        Transformations.map(mutProfileAddress) { Secure(addressText(it.data)) }
    /**
     * Set once fetchUserProfile has loaded the profile; while it is non-null fetchUserProfile does
     * not fetch again. resetCommonData clears it.
     */
    val userProfileField = MutableLiveData<UserProfile?>()
    /** Whether the "same as profile address" switch may be used: only with a profile address. */
    val mailingSwitchEnabled: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Recomputed only when the login state changes; fetchUserProfile also sets it directly
        // once the profile address is known.
        addSource(registeredLive) {
            value = registeredLive.value == true && userProfileField.value?.address?.line1?.data != null
        }
    }
    /**
     * Address entered on the applicant step; getMailingAddress and getAddressText use it while the
     * "same as profile" switch is off.
     */
    private val addressInformation: MutableFieldPair<Secure<AddressInformationView.AddressData>, AddressInformationView.ValidationError, AddressInformationView.AddressValidated> =
        MutableFieldPair(
            QueuedLiveData(
                stepEnabled.liveDataAt(OrderStep.ApplicantInfoStep.INSTANCE.stepIndex),
                Secure(AddressInformationView.AddressData())
            ).apply { addSource(orderOptions) { it != null } },
            AddressInformationView.AddressValidated(
                Secure(AddressInformationView.AddressData()),
                AddressInformationView.ValidationError.Valid
            )
        )
    /**
     * Saved cards of a signed-in user, gated on the wallet step's slot. proceedToPayment reads its
     * outputValue to choose between the wallet step and the card step.
     */
    private val mutWallets: GatedLiveData<List<Wallet>> = GatedLiveData(
        stepEnabled.liveDataAt(OrderFragment.OrderStep2.StepWallets.ordinal),
        emptyList()
    )
    val walletsLive: LiveData<List<Wallet>> = mutWallets
    /**
     * A chosen wallet makes buildPaymentInfo send its token as a tokenized card and leave out card
     * and Eway details.
     */
    private val selectedWallet = MutableLiveData<Wallet?>(null)
    /**
     * buildPaymentInfo prefers authKey when it is non-empty; otherwise it sends an OTP only when
     * both otpPrefix and otpCode are non-empty.
     */
    private val otpPrefix = MutableLiveData(Secure(""))
    private val otpCode = MutableLiveData(Secure(""))
    private val authKey = MutableLiveData(Secure(""))
    private val mutProductDisplay = MutableLiveData<ProductDisplay?>()
    private val productDisplay: LiveData<ProductDisplay?> = mutProductDisplay
    val product: LiveData<Product?> = Transformations.map(productDisplay) { it?.product }
    /**
     * False when there is no product or its plan list is null.
     */
    val hasMultiplePlans: LiveData<Boolean> = Transformations.map(product) { (it?.coveragePlans?.size ?: 0) > 1 }
    private val mutPlans = MutableLiveData<List<CoveragePlan>>()
    val plansLive: LiveData<List<CoveragePlan>> = mutPlans
    private val mutPlan = MutableLiveData<CoveragePlan?>()
    val selectedPlanLive: LiveData<CoveragePlan?> = mutPlan
    /** True once a plan is chosen. */
    val planSelected: LiveData<Boolean> = Transformations.map(selectedPlanLive) { it != null }
    /**
     * Null until fetchQuestionnaire answers; an empty list means there are no questions to show.
     */
    private val mutPromotionQuestions = MutableLiveData<List<PromotionQuestionItem>?>()
    val questionsLive: LiveData<List<PromotionQuestionItem>?> = mutPromotionQuestions
    /**
     * Message of the questionnaire; fetchMarketingProgramDescription puts it in front of the
     * programme description when the user opted in.
     */
    private val questionnaireRemark = MutableLiveData<String?>()
    private val mutMarketingProgramDescription = MutableLiveData<String?>()
    /** The text shown under the success title about the marketing programme applied, if any. */
    val promoErrorLive: LiveData<String?> = mutMarketingProgramDescription
    val selectedPlanDisplayLive: LiveData<CoveragePlanDisplay?> =
        Transformations.map(selectedPlanLive) { it?.let { selected -> CoveragePlanDisplay.Companion.create(selected) } }
    private val mutVouchers = MutableLiveData<List<Voucher>>()
    val vouchersLive: LiveData<List<Voucher>> = mutVouchers
    /**
     * Replaced by applyVouchers only when the voucher check succeeds, so it always matches the
     * voucher amount last accepted.
     */
    var selectedVouchers: Set<Voucher> = emptySet()
    /**
     * Each in-flight callback captures this value and drops its result if it has changed.
     * resetOrder and startNewOrder bump it, so answers from an abandoned order never touch the
     * new one.
     */
    private var requestVersion = Int.MIN_VALUE
    /**
     * One LiveData per plan, in the order given to setPlans; each premium value below uses every
     * one of them as a source.
     */
    private val planQuotes = ArrayList<MutableLiveData<PlanQuote>>()
    /**
     * Slots of the current quote batch, shared by reference with QuoteBatch. All slots idle, or
     * none at all, means no batch is pending.
     */
    private var quoteResults = ArrayList<QuoteResult>()

    /**
     * With no plan selected the first quote matches. Example: plans A and B with B selected gives
     * B's quote; a selected plan whose id is in no quote gives null, and the values below fall
     * back to zero, false or "0".
     */
    private fun selectedQuote(): PlanQuote? = planQuotes.firstOrNull { quote ->
        val selected = selectedPlanLive.value
        selected == null || quote.value!!.plan.id == selected.id
    }?.value

    // Each value below follows the quote of the selected plan, or of the first plan when none is selected
    private val mutGrossPremium = MergedLiveData<BigDecimal> { selectedQuote()?.gross ?: BigDecimal.ZERO }
        .apply { addSources(selectedPlanLive) }
    val grossPremiumLive: LiveData<BigDecimal> = mutGrossPremium
    /**
     * Voucher value from applyVouchers; null counts as zero in amountPayableLive.
     */
    protected val mutQuoteVoucherAmount = MutableLiveData<BigDecimal?>()
    private val mutTotalPremium = MergedLiveData<BigDecimal> { selectedQuote()?.total ?: BigDecimal.ZERO }
        .apply { addSources(selectedPlanLive) }
    private val mutLevy = MergedLiveData<BigDecimal> { selectedQuote()?.levy ?: BigDecimal.ZERO }
        .apply { addSources(selectedPlanLive) }
    val levyLive: LiveData<BigDecimal> = mutLevy
    private val mutTotalExcludeLevy = MergedLiveData<BigDecimal> { selectedQuote()?.totalExcludeLevy ?: BigDecimal.ZERO }
        .apply { addSources(selectedPlanLive) }
    val totalExcludeLevyLive: LiveData<BigDecimal> = mutTotalExcludeLevy
    private val mutIsLevyReady = MergedLiveData<Boolean> { selectedQuote()?.isLevyReady ?: false }
        .apply { addSources(selectedPlanLive) }
    val isLevyReady: LiveData<Boolean> = mutIsLevyReady
    val totalPremiumLive: LiveData<BigDecimal> = mutTotalPremium
    /** The quoted total less the vouchers, never below zero. */
    val amountPayableLive: LiveData<BigDecimal> = MergedLiveData<BigDecimal> {
        val total = mutTotalPremium.value ?: BigDecimal.ZERO
        val voucherAmount = mutQuoteVoucherAmount.value ?: BigDecimal.ZERO
        // Example: total 500 and vouchers 650 give -150, shown as 0; total 500 and vouchers 120
        // give 380.
        val remaining = total - voucherAmount
        if (remaining <= BigDecimal.ZERO) BigDecimal.ZERO else remaining
    }.apply {
        addSources(totalPremiumLive, mutQuoteVoucherAmount)
        value = BigDecimal.ZERO
    }
    private val mutLevyRate = MergedLiveData<String> { selectedQuote()?.levyRate ?: "0" }
        .apply { addSources(selectedPlanLive) }
    val levyRateLive: LiveData<String> = mutLevyRate

    // for payment mode
    private val paymentMode = MutableLiveData<PaymentChannel?>(null)
    /**
     * Starts true; buildPaymentInfo sends it only for signed-in users.
     */
    private val mutSaveCard = MutableLiveData<Boolean?>(true)
    /**
     * The card form fields are gated on the card step, and their setters below also return early
     * while that step is off.
     */
    private val holderSurname = MutableFieldPair(
        GatedLiveData(stepEnabled.liveDataAt(OrderStep.CreditCardStep.INSTANCE.stepIndex), Secure("")),
        NameField(Secure(""), true)
    )
    private val holderGivenName = MutableFieldPair(
        GatedLiveData(stepEnabled.liveDataAt(OrderStep.CreditCardStep.INSTANCE.stepIndex), Secure("")),
        NameField(Secure(""), true)
    )
    private val holderEmail = MutableFieldPair(
        GatedLiveData(stepEnabled.liveDataAt(OrderStep.CreditCardStep.INSTANCE.stepIndex), Secure("")),
        EmailTextField(Secure(""), Validity.Valid)
    )
    private val cardNumber = MutableFieldPair(
        GatedLiveData(stepEnabled.liveDataAt(OrderStep.CreditCardStep.INSTANCE.stepIndex), Secure("")),
        CardNumberField(Secure(""), true)
    )
    private val cardSecurityCode = MutableFieldPair(
        GatedLiveData(stepEnabled.liveDataAt(OrderStep.CreditCardStep.INSTANCE.stepIndex), Secure("")),
        ShortDigitsField(Secure(""), true)
    )
    /**
     * Holds an index into orderOptions.banks, null until a bank is chosen.
     */
    private val bankSelection = MutableFieldPair(
        GatedLiveData<Secure<Int>>(stepEnabled.liveDataAt(OrderStep.CreditCardStep.INSTANCE.stepIndex), null),
        NonNullRule<Int>(null, true)
    )
    private val dateOfBirth = MutableFieldPair(
        GatedLiveData<Secure<LocalDate>>(stepEnabled.liveDataAt(OrderStep.CreditCardStep.INSTANCE.stepIndex), null),
        NonNullRule<LocalDate>(null, true)
    )
    private val mutCardHolder = MutableLiveData<Boolean?>(null)
    /**
     * Starts true. For a signed-in user, an Eway card is saved only when both this and mutSaveCard
     * are true.
     */
    private val mutSaveCardConsent = MutableLiveData<Boolean>(true)
    /**
     * Each handle is taken once, so every getter returns the same handle object for the life of
     * the view model.
     */
    private val holderSurnameHandle = holderSurname.handle()
    private val holderGivenNameHandle = holderGivenName.handle()
    private val holderEmailHandle = holderEmail.handle()
    private val cardNumberHandle = cardNumber.handle()
    private val bankSelectionHandle = bankSelection.handle()
    private val dateOfBirthHandle = dateOfBirth.handle()

    // for marketing promotion
    protected var promoCodeText: String = ""
    protected var pendingPromoCode: String = ""

    // for verified order amounts
    private val mutVerifyGrossPremium = MutableLiveData<BigDecimal>()
    val verifyGrossPremium: LiveData<BigDecimal> = mutVerifyGrossPremium
    private val mutVerifyVoucherAmount = MutableLiveData<BigDecimal>()
    val verifyVoucherAmount: LiveData<BigDecimal> = mutVerifyVoucherAmount
    private val mutVerifyLevy = MutableLiveData<BigDecimal>()
    val verifyLevy: LiveData<BigDecimal> = mutVerifyLevy
    private val mutVerifyTotalPremium = MutableLiveData<BigDecimal>()
    val verifyTotalPremium: LiveData<BigDecimal> = mutVerifyTotalPremium
    private val mutVerifyDiscountAmount = MutableLiveData<BigDecimal>()
    val verifyDiscountAmount: LiveData<BigDecimal> = mutVerifyDiscountAmount
    private val mutVerifyTotalExcludeLevy = MutableLiveData<BigDecimal>()
    val verifyTotalExcludeLevy: LiveData<BigDecimal> = mutVerifyTotalExcludeLevy
    private val mutVerifyPayableAmount = MutableLiveData<BigDecimal>()
    val verifyPayableAmount: LiveData<BigDecimal> = mutVerifyPayableAmount
    private val mutVerifyIsLevyReady = MutableLiveData<Boolean>()
    val verifyIsLevyReady: LiveData<Boolean> = mutVerifyIsLevyReady
    private val mutVerifyLevyRate = MutableLiveData<String>()
    val verifyLevyRate: LiveData<String> = mutVerifyLevyRate
    private val mutVerifyPromotionMessage = MutableLiveData<String>()
    val verifyPromotionMessage: LiveData<String> = mutVerifyPromotionMessage
    protected val mutMarketingConsent = MutableLiveData<MarketingConsent?>()
    val marketingConsentLive: LiveData<MarketingConsent?> = mutMarketingConsent
    /**
     * Set by setVerifyStatus and cleared by resetCommonData.
     */
    private val mutQuestionsStatus = MutableLiveData<QuestionsHolder.Status?>()
    val planStateLive: LiveData<QuestionsHolder.Status?> = mutQuestionsStatus

    init {
        // Gives every LiveData its starting value, so later code can read them with !!. resetForm
        // is not called here: it is abstract, and in the base constructor it would run before the
        // subclass's own fields are initialized.
        resetCommonData()
        // One slot per step, all disabled. Gated fields ignore updates until their step is
        // enabled.
        stepEnabled.value = OrderFragment.OrderStep2.values().map { false }.toTypedArray()
    }

    /**
     * Each list follows orderOptions, so none emits until the options have loaded.
     */
    val localRegionsLive: LiveData<List<LocalRegion>> = Transformations.map(orderOptions) { it.localRegions }
    val occupationsLive: LiveData<List<Occupation>> = Transformations.map(orderOptions) { it.occupations }
    val gendersLive: LiveData<List<Gender>> = Transformations.map(orderOptions) { it.genders }
    val countriesLive: LiveData<List<Countries>> = Transformations.map(orderOptions) { it.overseasStudent.countries }

    /**
     * Skips the first emission, which comes when the observer is registered. Only a later logout
     * resets a started order.
     */
    private val userChangeObserver: Observer<Unit> = SkipFirstObserver<Unit> {
        if (isOrderStarted) {
            resetOrder()
        }
    }

    init {
        // observeForever keeps the observer registered until onCleared removes it.
        tokenRepository.logoutEvent.observeForever(userChangeObserver)
    }

    /**
     * Clears the common data first, then the product's own form through resetForm; the step slots
     * are left as they are.
     */
    private fun reset(state: UiState = UiState.DisplayState) {
        resetCommonData(state)
        resetForm()
    }

    /**
     * state becomes the UiState after the reset. The loading count drops to 0, so any loading
     * shown so far is cleared as well.
     */
    private fun resetCommonData(state: UiState = UiState.DisplayState) {
        loadingCount.value = 0
        // resetCommonData runs from init, before the quote list fields declared later in the class
        // are initialized. Those fields still hold null at that point.
        quoteResults?.clear()
        mutProductDisplay.value = null
        mutPlans.value = emptyList()
        mutPlan.value = null
        mutIsMailingAddressSame.value = Secure(false)
        contactInfo.set(Secure(ContactInfo()), true)
        applicantDetailWithoutOccupation.set(Secure(ApplicantDetails()), true)
        applicantDetailWithOccupation.set(Secure(ApplicantDetails()), true)
        mutProfileAddress.emit(Secure(ProfileAddress(Secure(null), Secure(null), Secure(null), Secure(null), Secure(null))))
        addressInformation.set(
            Secure(AddressInformationView.AddressData()),
            AddressInformationView.ValidationError.Valid
        )
        mutWallets.emit(emptyList())
        selectedWallet.value = null
        otpPrefix.value = Secure("")
        otpCode.value = Secure("")
        authKey.value = Secure("")
        mutQuoteVoucherAmount.value = null
        mutVerifyGrossPremium.value = BigDecimal.ZERO
        mutVerifyVoucherAmount.value = BigDecimal.ZERO
        mutVerifyLevy.value = BigDecimal.ZERO
        mutVerifyTotalPremium.value = BigDecimal.ZERO
        mutVerifyTotalExcludeLevy.value = BigDecimal.ZERO
        mutVerifyDiscountAmount.value = BigDecimal.ZERO
        mutVerifyPayableAmount.value = BigDecimal.ZERO
        mutVerifyIsLevyReady.value = false
        mutVerifyLevyRate.value = "0"
        mutMarketingConsent.value = null
        selectedVouchers = emptySet()
        mutVouchers.value = emptyList()
        userProfileField.value = null
        mutPromotionQuestions.value = null
        mutQuestionsStatus.value = null
        mutMarketingProgramCode.value = null
        mutMarketingProgramDescription.value = null
        productId = ""
        verifyCode = ""
        offerKey = null
        paymentFailureCount = 0
        verifyRetryCount = 0
        resetNavigationStack()
        mutState.value = state
        resetCardForm()
    }

    /**
     * Called from resetCommonData, and from handleOrderResult once a payment succeeds, is still
     * processing, or its status check returned nothing.
     */
    private fun resetCardForm() {
        holderSurname.set(Secure(""), true)
        holderGivenName.set(Secure(""), true)
        holderEmail.set(Secure(""), Validity.Valid)
        cardNumber.set(Secure(""), true)
        bankSelection.set(null, true)
        dateOfBirth.set(null, true)
        mutSaveCardConsent.value = true
    }

    /**
     * A fresh stack that holds only the first step; the current step becomes OrderInfoStep.
     */
    private fun resetNavigationStack() {
        mutNavigationStack.value = Stack<OrderStep>().apply { push(OrderStep.OrderInfoStep.INSTANCE) }
    }

    /**
     * Each raise must be paired with exactly one lowering; uiStateLive shows LoadingState until
     * the count is back at zero.
     */
    private fun updateLoading(increase: Boolean) {
        loadingCount.value = if (increase) {
            loadingCount.value!! + 1
        } else {
            loadingCount.value!! - 1
        }
    }

    /**
     * replace is passed on so the step that led here can be dropped from the stack. Examples:
     * signed in, Eway and two saved wallets push WalletsStep; a guest paying by Eway skips both
     * card steps and creates the order at once.
     */
    private fun proceedToPayment(replace: Boolean) {
        // A zero verified total of a product that allows free orders goes straight to
        // createOrder and skips the payment steps.
        if (!isFreeOrderAllowed() || mutVerifyTotalPremium.value?.signum() != 0) {
            if (paymentMode.value == PaymentChannel.Offline) {
                goToStep(OrderStep.CreditCardStep.INSTANCE, replace)
                return
            }
            if (paymentMode.value != PaymentChannel.Eway) {
                return
            }
            if (registeredLive.value == true) {
                // outputValue is what the gated wallet field last let through; null or an empty
                // list sends a signed-in user to the card step.
                val step = if (mutWallets.outputValue?.isNotEmpty() == true) {
                    OrderStep.WalletsStep.INSTANCE
                } else {
                    OrderStep.CreditCardStep.INSTANCE
                }
                goToStep(step, replace)
                return
            }
        }
        createOrder()
    }

    /**
     * Opt-in is the answer of the first switch marked isFirst. No questions, no such switch, or an
     * unanswered switch all count as not opted in.
     */
    private fun isPromotionOptedIn(): Boolean {
        val questions = mutPromotionQuestions.value
        if (questions == null || questions.isEmpty()) {
            return false
        }
        val masterItem = questions.firstOrNull {
            it is PromotionQuestionItem.SwitchItem && it.question.isFirst
        } as? PromotionQuestionItem.SwitchItem
        return masterItem?.typedAnswer?.value?.value == true
    }

    /**
     * Sets DisplayState and raises the count before the request. Any error ends in FatalErrorState
     * with no retry attached.
     */
    private fun fetchOrderOptions(onDone: (() -> Unit)?) {
        Logger.logDebug(TAG, "Fetching order options...")
        setState(UiState.DisplayState)
        updateLoading(true)
        getOrderService().getOrderOptions(productId)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ options ->
                // For a logged-in user the loading count is left raised here. loadData then calls
                // fetchUserProfile, whose callback or early return brings it back down.
                if (registeredLive.value != true) {
                    updateLoading(false)
                }
                // The options are set before onDone, so loadData's callback and the queued fields
                // already see them.
                mutOrderOptions.value = options
                onDone?.invoke()
            }, {
                updateLoading(false)
                setState(UiState.FatalErrorState)
            })
            .let { addDisposable(it) }
    }

    /**
     * Does not touch the loading count, so uiStateLive may still show LoadingState instead of this
     * state.
     */
    protected fun setState(state: UiState) {
        mutState.value = state
    }

    /**
     * Remembered so retryVouchers can ask for the same product type again.
     */
    private var voucherProductType: String? = null

    /**
     * Loads the signed-in user's vouchers usable for the product type into vouchersLive, for the
     * voucher step to offer.
     */
    fun fetchVouchers(productType: String) {
        voucherProductType = productType
        setState(UiState.DisplayState)
        updateLoading(true)
        // Captured before the call. If resetOrder or startNewOrder bumps requestVersion in
        // between, the answer is dropped, the loading count included, since reset has already set
        // it back to 0.
        val version = requestVersion
        hlApplication.getVoucherService().fetchVouchersByType(productType)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ state ->
                if (version == requestVersion) {
                    updateLoading(false)
                    // Other voucher states leave the list and the state as they are.
                    when (state) {
                        is VoucherState.Loaded -> mutVouchers.value = state.vouchers
                        is VoucherState.Failed -> setState(UiState.VoucherRequestErrorState(state.error))
                        else -> Unit
                    }
                }
            }, {
                updateLoading(false)
                setState(UiState.NetworkErrorState { fetchVouchers(productType) })
            })
            .let { addDisposable(it) }
    }

    /** Loads the user's vouchers again, for the product type last asked for. */
    fun retryVouchers() {
        voucherProductType?.let { fetchVouchers(it) }
    }

    /**
     * Needs both the product's overview id and the chosen plan's code; without either it goes to
     * FatalErrorState without a request.
     */
    private fun fetchQuestionnaire(onDone: (() -> Unit)?) {
        Logger.logDebug(TAG, "Fetching questionnaire...")
        val overviewId = productDisplay.value?.product?.overview?.id
        val planCode = selectedPlanLive.value?.code
        if (overviewId != null && planCode != null) {
            updateLoading(true)
            productService.fetchQuestionnaire(overviewId, planCode)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map { questionnaire ->
                    if (questionnaire.questions.isNotEmpty()) {
                        // Items other than switches are shown only while a switch is on
                        val subItems = ArrayList<PromotionQuestionItem>()
                        questionnaireRemark.value = questionnaire.message
                        // Only a switch marked isFirst counts. Without one, every question is
                        // dropped and the step receives an empty list.
                        var hasMasterQuestion = false
                        val items = questionnaire.questions.map { question ->
                            when (question.type) {
                                QuestionType.TEXT -> {
                                    val answer = ObservableState<String>()
                                    val item = PromotionQuestionItem.TextItem(question, answer) { text ->
                                        answer.setValue(text)
                                    }
                                    subItems.add(item)
                                    item
                                }
                                QuestionType.MULTIPLE -> {
                                    val answer = ObservableState<HashSet<PromotionQuestionAnswer>>()
                                    // The set is the answer's value itself, so adding and removing
                                    // options changes the answer without another setValue.
                                    val selected = HashSet<PromotionQuestionAnswer>()
                                    answer.setValue(selected)
                                    val item = PromotionQuestionItem.CheckBoxItem(question, answer) { option, checked ->
                                        if (checked) {
                                            selected.add(option)
                                        } else {
                                            selected.remove(option)
                                        }
                                    }
                                    subItems.add(item)
                                    item
                                }
                                QuestionType.SINGLE, QuestionType.RATING -> {
                                    val answer = ObservableState<PromotionQuestionAnswer>()
                                    val item = PromotionQuestionItem.RadioItem(question, answer) { option ->
                                        answer.setValue(option)
                                    }
                                    subItems.add(item)
                                    item
                                }
                                QuestionType.BOOLEAN -> {
                                    val answer = ObservableState<Boolean>()
                                    // Turning a switch on enables every non-switch item and
                                    // turning it off disables them; refreshQuestions then re-emits
                                    // the list so observers see the change.
                                    val item = PromotionQuestionItem.SwitchItem(question, answer) { checked ->
                                        answer.setValue(checked)
                                        for (subItem in subItems) {
                                            subItem.answer.setEnabled(checked)
                                        }
                                        refreshQuestions()
                                    }
                                    if (question.isFirst) {
                                        hasMasterQuestion = true
                                    }
                                    item
                                }
                            }
                        }
                        // Every non-switch item starts disabled until a switch is turned on.
                        for (subItem in subItems) {
                            subItem.answer.setEnabled(false)
                        }
                        if (hasMasterQuestion) items else emptyList()
                    } else {
                        emptyList()
                    }
                }
                .subscribe({ items ->
                    if (registeredLive.value != true) {
                        updateLoading(false)
                    }
                    mutPromotionQuestions.value = items
                    onDone?.invoke()
                }, { e ->
                    updateLoading(false)
                    postError(e)
                })
                .let { addDisposable(it) }
            return
        }
        setState(UiState.FatalErrorState)
    }

    private fun logOrderCreateRequest() {
        analytics.logEvent("on_order_create_req", Bundle())
    }

    /**
     * Labels each result type for analytics under the key "result"; a null result is logged as
     * failure[NetworkError].
     */
    private fun logOrderCreateResponse(result: PaymentResult?) {
        val bundle = Bundle()
        bundle.putString(
            "result", when (result) {
                is PaymentResult.Success -> "success[Success]"
                is PaymentResult.Fail -> "success[Fail]"
                is PaymentResult.PaymentProcessing -> "success[PaymentProcessing]"
                is PaymentResult.RequireEwayCardPayment -> "success[RequireEwayCardPayment]"
                is PaymentResult.ValidationErrors -> "failure[ValidationErrors]"
                is PaymentResult.ServerUnderMaintenance -> "failure[ServerUnderMaintenance]"
                is PaymentResult.ServerUnavailable -> "failure[ServerUnavailable]"
                null -> "failure[NetworkError]"
            }
        )
        analytics.logEvent("on_order_create_resp", bundle)
    }

    /**
     * Does nothing without a programme code. A null description shows the maintenance message.
     * Otherwise the text is stored for the success screen, after the questionnaire remark when the
     * user opted in: remark "R" and description "D" give "R\nD".
     */
    private fun fetchMarketingProgramDescription() {
        if (mutMarketingProgramCode.value == null) {
            return
        }
        setState(UiState.DisplayState)
        updateLoading(true)
        marketingProgramService.fetchDescription(mutMarketingProgramCode.value!!) { description ->
            updateLoading(false)
            if (description == null) {
                showErrors(listOf(ErrorMessageText.ResourceError(R.string.error_dialog_server_under_maintenance_message)))
            } else {
                mutMarketingProgramDescription.value =
                    if (isPromotionOptedIn()) "${questionnaireRemark.value}\n$description" else description
            }
        }
    }

    /**
     * Not counted in the loading count and not tied to requestVersion. Maintenance sets its own
     * state; other errors go to postError.
     */
    private fun fetchWallets() {
        userService.fetchWallets()
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ wallets ->
                mutWallets.emit(wallets)
            }, { e ->
                if (e.toApiError() is ApiError.ServerUnderMaintenance) {
                    setState(UiState.ServerUnderMaintenanceState)
                } else {
                    postError(e)
                }
            })
            .let { addDisposable(it) }
    }

    /**
     * Maps a switch to the answer whose content equals the localized yes or no string. An
     * unanswered switch, or no answer with that content, gives an empty list.
     */
    private fun toPromotionAnswers(item: PromotionQuestionItem.SwitchItem): List<MarketingPromotionQuestionAndAnswer> {
        val checked = item.typedAnswer.value.value ?: return emptyList()
        val answer = if (checked) {
            item.question.answers.firstOrNull { it.content == getApplication<Application>().getString(R.string.picker_options_yes) }
        } else {
            item.question.answers.firstOrNull { it.content == getApplication<Application>().getString(R.string.picker_options_no) }
        }
        return answer?.let {
            listOf(MarketingPromotionQuestionAndAnswer(item.question.code, MarketingPromotionAnswer(it.code, null)))
        } ?: emptyList()
    }

    // Rethrows while order data is loaded; otherwise aborts the order flow
    private fun handleIllegalState(e: Exception): Boolean {
        // Once the options and the product are both loaded, an unexpected state is a programming
        // error and the exception propagates. Before that, for example after a logout has reset
        // the order, the flow just aborts.
        if (orderOptions.value != null && mutProductDisplay.value != null) {
            throw e
        }
        setState(UiState.AbortState)
        return true
    }

    /**
     * Sets the list to itself so observers run again after an answer has changed in place.
     */
    private fun refreshQuestions() {
        mutPromotionQuestions.value = mutPromotionQuestions.value
    }

    /**
     * Maps a create-order or status result to a UiState. Success, 3DS and still-processing
     * outcomes push a step; failures set an error state and leave the stack as it is.
     */
    private fun handleOrderResult(result: PaymentResult?) {
        val step: OrderStep
        // A null result while checking the status means the outcome is unknown. It leads to the
        // follow-up step instead of a retry, so the payment is not repeated.
        if (result == null && mutState.value is UiState.CheckingOrderStatusState) {
            resetCardForm()
            if (mutState.value !is UiState.CheckingOrderStatusState) {
                return
            }
            step = OrderStep.FollowUpStep.INSTANCE
        } else {
            when (result) {
                is PaymentResult.SuccessGuest -> {
                    // The description loads in the background, while the success state is set at
                    // once.
                    fetchMarketingProgramDescription()
                    resetCardForm()
                    setState(UiState.SuccessGuestState(result.vouchers, result.reference, result.policyNos))
                    step = OrderStep.SuccessStep.INSTANCE
                }
                is PaymentResult.SuccessExistingGuest -> {
                    fetchMarketingProgramDescription()
                    resetCardForm()
                    setState(UiState.SuccessExistingGuestState(result.vouchers, result.reference, result.policyNos))
                    step = OrderStep.SuccessStep.INSTANCE
                }
                is PaymentResult.SuccessMember -> {
                    fetchMarketingProgramDescription()
                    resetCardForm()
                    setState(UiState.SuccessMemberState(result.vouchers, result.reference, result.policyNos))
                    step = OrderStep.SuccessStep.INSTANCE
                }
                is PaymentResult.RequireEwayCardPayment -> {
                    // checkOrderStatus later reads orderId from this state.
                    setState(UiState.ProceedingEwayState(result.orderId, result.requestUrl))
                    step = OrderStep.Step3dsStep.INSTANCE
                }
                is PaymentResult.PaymentProcessing -> {
                    // Still being processed: the follow-up screen explains that the result comes later.
                    resetCardForm()
                    step = OrderStep.FollowUpStep.INSTANCE
                }
                else -> {
                    val newState: UiState
                    if (result is PaymentResult.ServerUnavailable) {
                        newState = UiState.ServerUnavailableState
                    } else if (result is PaymentResult.ServerUnderMaintenance) {
                        newState = UiState.ServerUnderMaintenanceState
                    } else {
                        // Any non-null result type not named here sets no state and pushes no
                        // step.
                        val isValidationErrors = result is PaymentResult.ValidationErrors
                        if (!isValidationErrors && result !is PaymentResult.Fail &&
                            result !is PaymentResult.PaymentProcessing && result != null
                        ) {
                            return
                        }
                        // The fourth failure goes to the failed step, and then no error state is
                        // shown.
                        if (!checkRetryLimit()) {
                            return
                        }
                        // Retrying verifies again as a retry and, once verify succeeds, creates
                        // the order again.
                        val retry = { verifyOrder({ createOrder() }, true) }
                        // Example: ValidationErrors shows error_message_hkid_used, a null result
                        // outside a status check shows the timeout message, and Fail shows
                        // FailedState; each one carries the same retry.
                        newState = if (isValidationErrors) {
                            UiState.ErroredState(listOf(ErrorMessageText.ResourceError(R.string.error_message_hkid_used)), retry)
                        } else if (result == null) {
                            UiState.ErroredState(
                                listOf(ErrorMessageText.ResourceError(R.string.error_message_timeout_retry_message)),
                                retry
                            )
                        } else {
                            UiState.FailedState(retry)
                        }
                    }
                    setState(newState)
                    return
                }
            }
        }
        goToStep(step)
    }

    /**
     * The Eway channel needs no form here. Otherwise each validity is read, because `and` does not
     * stop at the first false, and all six must pass.
     */
    override fun isPaymentFormValid(): Boolean {
        return paymentMode.value == PaymentChannel.Eway ||
            (holderSurname.validity as Boolean) and (holderGivenName.validity as Boolean) and
            (holderEmail.validity == Validity.Valid) and (cardNumber.validity as Boolean) and
            (bankSelection.validity as Boolean) and (dateOfBirth.validity as Boolean)
    }

    /** Checks the marketing programme code with the server. */
    fun checkOrder() {
        // The quote inputs must be complete before the programme code is checked.
        if (!canProceed()) {
            return
        }
        setState(UiState.DisplayState)
        updateLoading(true)
        val version = requestVersion
        validateMarketingProgram { result ->
            if (version == requestVersion) {
                updateLoading(false)
                // Only a network failure and success are handled here; other outcomes change
                // nothing, unlike in setOnConfirm.
                when (result) {
                    null -> setState(UiState.NetworkErrorState { checkOrder() })
                    is MarketingProgramOutcome.Success -> mutMarketingProgramDescription.value = null
                    else -> Unit
                }
            }
        }
    }

    /**
     * For OnConfirmProvider: checks the marketing programme code entered with the server and runs
     * onConfirm once it is accepted. A rejected code shows the server's errors (or its message
     * under the code field) and onConfirm does not run.
     */
    fun setOnConfirm(onConfirm: () -> Unit) {
        setState(UiState.DisplayState)
        updateLoading(true)
        val version = requestVersion
        validateMarketingProgram { result ->
            if (version == requestVersion) {
                updateLoading(false)
                when (result) {
                    // The retry runs the whole check again with the same onConfirm.
                    null -> setState(UiState.NetworkErrorState { setOnConfirm(onConfirm) })
                    is MarketingProgramOutcome.Success -> {
                        mutMarketingProgramDescription.value = null
                        onConfirm()
                    }
                    is MarketingProgramOutcome.InvalidCode -> showErrors(errorMessages(result.errors))
                    is MarketingProgramOutcome.Failed -> mutMarketingProgramDescription.value = result.message
                    is MarketingProgramOutcome.Unavailable -> setState(UiState.ServerUnderMaintenanceState)
                    else -> Unit
                }
            }
        }
    }

    /** True once the first step holds everything a quote needs. */
    abstract fun canProceed(): Boolean

    /** The product's own quote parameters, as analytics and the plan step read them. */
    abstract fun getHashMapState(): HashMap<String, Any>?

    abstract fun getOrderService(): BaseOrderService

    /** Turns a step on while its screen shows; gated fields take updates only then. */
    fun setStepActive(step: OrderStep, enabled: Boolean) {
        // The array is changed in place, so setting the same array again is what notifies the
        // per-step LiveData.
        stepEnabled.value?.set(step.stepIndex, enabled)
        stepEnabled.value = stepEnabled.value
    }

    /** Whether the step at index is turned on, as a LiveData the gated fields follow. */
    fun getStepEnabledLive(index: Int): LiveData<Boolean> = stepEnabled.liveDataAt(index)

    /**
     * False until init has filled the array.
     */
    protected fun isStepEnabled(step: OrderStep): Boolean {
        val enabled = stepEnabled.value
        return enabled != null && enabled[step.stepIndex]
    }

    fun isCurrentStep(step: OrderStep): Boolean = currentStep.value == step

    override fun getDateOfBirthField(): FieldPairHandle<Secure<LocalDate>, Boolean, NonNullRule<LocalDate>> {
        return dateOfBirthHandle
    }

    /**
     * Returns null for a free order whose verified total is zero. Card details go only with
     * Offline and no wallet, Eway details only with Eway and no wallet, and a chosen wallet sends
     * its token instead.
     */
    fun buildPaymentInfo(): PaymentInfo? {
        if (isFreeOrderAllowed() && verifyTotalPremium.value?.signum() == 0) {
            return null
        }
        val tokenizedCardInfo = selectedWallet.value?.let { TokenizedCardInfo(it.id) }
        val cardInfo = if (paymentMode.value == PaymentChannel.Offline && selectedWallet.value == null) {
            // The card fields are read with !!, so the card form must be filled; a birth date left
            // null by resetCardForm throws here.
            val number = cardNumber.value!!
            // startsWith52 picks CardType.M; every other number is sent as CardType.V, with a
            // debug line when it does not pass startsWith4.
            val cardType = if (ValidatorsKt.startsWith52(number)) {
                CardType.M
            } else {
                if (!ValidatorsKt.startsWith4(number)) {
                    Logger.logDebug(TAG, "Credit card number is not valid, default to visa")
                }
                CardType.V
            }
            // The bank index picks from orderOptions.banks; no selection, or a bank without a
            // code, sends an empty code.
            val bankCode = bankSelection.value?.let { selection ->
                orderOptions.value!!.banks[selection.data].code ?: ""
            } ?: ""
            CardInfo(
                cardType,
                holderSurname.value!!.data,
                holderGivenName.value!!.data,
                holderEmail.value!!.data,
                bankCode,
                cardNumber.value!!.data,
                dateOfBirth.value!!.data,
                dateOfBirth.value!!.data
            )
        } else {
            null
        }
        val ewayCardInfo = if (paymentMode.value == PaymentChannel.Eway && selectedWallet.value == null) {
            // A card is saved only for a signed-in user whose save choice and consent are both
            // true.
            val saveCard = registeredLive.value == true && mutSaveCard.value == true && mutSaveCardConsent.value == true
            // Falls back to EN_US when no language setting is loaded.
            val language = hlApplication.settingRepo.language.value?.toRequestLanguage()
                ?: Language.EN_US.toRequestLanguage()
            EwayCardInfo(saveCard, language)
        } else {
            null
        }
        // A non-empty biometric key wins over an OTP; with neither, no auth method is sent.
        val authMethod = if (authKey.value!!.data.isNotEmpty()) {
            AuthMethod(null, authKey.value!!.data)
        } else if (otpPrefix.value!!.data.isNotEmpty() && otpCode.value!!.data.isNotEmpty()) {
            AuthMethod(OTPCode(otpPrefix.value!!, otpCode.value!!), null)
        } else {
            null
        }
        // Pays the verified total, sent as its decimal text.
        val amount = PaymentAmount((verifyTotalPremium.value ?: BigDecimal.ZERO).toString())
        // Example: Offline with no wallet gives PaymentMethod.Offline, Eway with no wallet gives
        // EwayCard, and any selected wallet gives EwayTokenizedCard.
        val method = if (tokenizedCardInfo == null) {
            if (paymentMode.value == PaymentChannel.Eway) PaymentMethod.EwayCard else PaymentMethod.Offline
        } else {
            PaymentMethod.EwayTokenizedCard
        }
        // Null for guests, so the choice is sent only for signed-in users.
        val saveCard = if (registeredLive.value == true) mutSaveCard.value else null
        return PaymentInfo(amount, cardInfo, tokenizedCardInfo, ewayCardInfo, authMethod, method, saveCard)
    }

    /**
     * No prefill for guest checkout, which also covers a signed-in user paying by any channel
     * other than Eway.
     */
    override fun getPrefillGivenName(): Secure<String>? {
        if (isGuestCheckout()) {
            return null
        }
        return userProfileField.value?.profile?.givenName
    }

    /**
     * The version is bumped before the reset, so callbacks still in flight drop their answers
     * instead of touching the cleared order.
     */
    fun resetOrder() {
        isOrderStarted = false
        requestVersion++
        reset()
    }

    override fun getHolderGivenNameField(): FieldPairHandle<Secure<String>, Boolean, NameField> {
        return holderGivenNameHandle
    }

    abstract fun getOccupationMode(): OccupationMode

    /** Clears an error state once its dialog has been shown. */
    fun dismissError() {
        // Only error states may be cleared. Any other state goes to handleIllegalState, which
        // throws once the order data is loaded and aborts the flow before that.
        val current = mutState.value
        if (!(current is UiState.FailedState || current is UiState.ErroredState ||
                current is UiState.NetworkErrorState || current is UiState.VoucherRequestErrorState ||
                current is UiState.ServerUnavailableState || current is UiState.ServerUnderMaintenanceState)
        ) {
            handleIllegalState(
                IllegalStateException(
                    "dismissError() should only be used to clear error state. Current state is " +
                        mutState.value!!.stateCode
                )
            )
            return
        }
        setState(UiState.DisplayState)
    }

    /**
     * Counts payment failures over the whole order. resetOrder sets the count back to 0. When it
     * returns false, the caller must stop, because the failed step has already been pushed.
     */
    fun checkRetryLimit(): Boolean {
        paymentFailureCount++
        val bundle = Bundle()
        bundle.putString("level_name", "Payment")
        bundle.putLong("success", 0L)
        analytics.logEvent("level_end", bundle)
        // Example: the first three failures return true and let the caller show a retry; the
        // fourth pushes FailedStep and returns false.
        if (paymentFailureCount >= 4) {
            goToStep(OrderStep.FailedStep.INSTANCE)
            return false
        }
        return true
    }

    /** A message the plan step shows before moving on (for example an age limit); none by default. */
    open fun getLoadingState(): UiMessage = UiMessage.DismissMessage

    /** A message the applicant step shows before moving on; none by default. */
    open fun getLoadingStateSecond(): UiMessage = UiMessage.DismissMessage

    /** A message the summary step shows before moving on; none by default. */
    open fun getLoadingStateThird(): UiMessage = UiMessage.DismissMessage

    /** Ready, or a plan message to confirm first. */
    fun getProceedState(): ProceedState {
        // Only a RetryMessage needs confirmation; DismissMessage means the step may move on.
        val message = getLoadingState()
        return if (message is UiMessage.RetryMessage) ProceedState.NeedsConfirmation(message) else ProceedState.Ready
    }

    /**
     * Reads the applicant form of the current occupation mode and the contact form. A missing date
     * of birth throws, since the applicant validation should already have required one.
     */
    fun buildPolicyHolder(): PolicyHolder {
        val detail = getApplicantDetailField().value!!.data
        val contact = contactInfo.value!!.data
        val email = contact.email.value
        val mobileNo = contact.mobileNo.value
        val homeNo = contact.residentialNo.value
        val officeNo = contact.officeNo.value
        val gender: Secure<String> = detail.gender.value?.let { Secure(it.data.code) } ?: (Secure<String?>(null) as Secure<String>)
        val surname = detail.surname.value
        val givenName = detail.givenName.value
        val dateOfBirth = detail.dayOfBirth.value
            ?: throw IllegalStateException("DOB is not selected. Validation programming error?")
        val hkid = detail.hkid.value
        val profile = Profile(email, mobileNo, homeNo, officeNo, gender, surname, givenName, dateOfBirth, hkid)
        // getMailingAddress is null while the profile address is used, so an empty OrderAddress is
        // sent together with the "same" flag.
        val address = getMailingAddress()?.data?.toOrderAddress() ?: OrderAddress()
        return PolicyHolder(profile, address, mutIsMailingAddressSame.value!!)
    }

    /**
     * Sets all four consents to false.
     */
    fun resetMarketingConsent() {
        mutMarketingConsent.value = MarketingConsent(Secure(false), Secure(false), Secure(false), Secure(false))
    }

    /** Marks the start of a new order, so answers to earlier requests are dropped. */
    fun startNewOrder() {
        isOrderStarted = true
        requestVersion++
        loadingCount.value = 0
        quoteResults.clear()
    }

    /**
     * An equal value returns early, so an echo from the view does not notify observers again.
     */
    override fun setSaveCardConsent(consent: Boolean) {
        if (mutSaveCardConsent.value == consent) {
            return
        }
        mutSaveCardConsent.value = consent
    }

    /** Sets the biometric key that authorises paying with a saved card. */
    fun setSelectedKey(key: Secure<String>) {
        authKey.value = key
    }

    /** Moves to the step after the current one in getSteps(). */
    @JvmOverloads
    fun goToNextStep(replace: Boolean = false) {
        // The current step must not be the last one in getSteps, since the index after it would be
        // out of range.
        Logger.logDebug(TAG, "nextStep")
        setState(UiState.DisplayState)
        goToStepAfter(currentStep.value, replace)
    }

    /**
     * Moves past the member step, which has nothing to fill when the order covers the applicant
     * only: to the step after MemberInfoStep (or the next step when the flow has none).
     */
    @JvmOverloads
    fun skipMemberStep(replace: Boolean = false) {
        Logger.logDebug(TAG, "skipMemberStep")
        setState(UiState.DisplayState)
        val steps = getSteps()
        val member = OrderStep.MemberInfoStep.INSTANCE
        goToStepAfter(if (steps.contains(member)) member else currentStep.value, replace)
    }

    /**
     * Example: steps [A, PromotionStep, B] with A current: the next step is PromotionStep, which
     * verifies first and may move on to B. A step not in the list gives indexOf -1, so the first
     * step is chosen.
     */
    private fun goToStepAfter(step: OrderStep?, replace: Boolean) {
        val steps = getSteps()
        val nextIndex = steps.indexOf(step) + 1
        val next = steps[nextIndex]
        if (next == OrderStep.PromotionStep.INSTANCE) {
            verifyThenShowPromotion(replace)
            return
        }
        // The card step is not pushed directly here; proceedToPayment picks the wallet step, the
        // card step or createOrder.
        if (next == OrderStep.CreditCardStep.INSTANCE) {
            proceedToPayment(replace)
            return
        }
        goToStep(next, replace)
    }

    /**
     * Keeps the first pending list; new errors are dropped until the shown list has been cleared.
     */
    fun showErrors(errors: List<ErrorMessageText>) {
        val current = mutableErrorMessages.value
        if (current == null || current.isEmpty()) {
            mutableErrorMessages.value = errors
        }
    }

    override fun getBankSelectionField(): FieldPairHandle<Secure<Int>, Boolean, NonNullRule<Int>> {
        return bankSelectionHandle
    }

    /**
     * Works from ProceedingEwayState or a repeated CheckingOrderStatusState; any other state goes
     * to handleIllegalState.
     */
    fun checkOrderStatus() {
        val current = uiStateLive.value
        val orderId: String
        if (current is UiState.ProceedingEwayState) {
            orderId = current.orderId
        } else {
            if (current !is UiState.CheckingOrderStatusState) {
                val ordinal = OrderState.ProceedingEway.ordinal
                handleIllegalState(
                    IllegalStateException("Not in state $ordinal , current state: ${current?.stateCode}")
                )
                return
            }
            orderId = current.orderId
        }
        // The checking state is set before the request, so handleOrderResult can tell a status
        // check from a create call when the result is null.
        setState(UiState.CheckingOrderStatusState(orderId))
        updateLoading(true)
        val version = requestVersion
        getOrderService().checkOrderStatus(orderId) { result ->
            if (version == requestVersion) {
                updateLoading(false)
                handleOrderResult(result)
            }
            Unit
        }
    }

    fun setOtpPrefix(prefix: Secure<String>) {
        otpPrefix.value = prefix
    }

    /** Keeps the prefix of an OTP that was sent; the code typed later completes it. */
    fun handleSendCodeResult(result: Secure<Result>) {
        // A failed send leaves the earlier prefix in place.
        val sent = result.data
        if (sent is Result.Success<*>) {
            otpPrefix.value = Secure(sent.value as String)
        }
    }

    /** Creates the order with the verified amounts and the payment chosen. */
    fun createOrder() {
        setState(UiState.DisplayState)
        updateLoading(true)
        val version = requestVersion
        logOrderCreateRequest()
        performCreateOrder { result ->
            logOrderCreateResponse(result)
            if (version == requestVersion) {
                updateLoading(false)
                handleOrderResult(result)
            }
        }
    }

    /**
     * Logs the step event with the product's analytics name as the product-plan parameter.
     */
    private fun logStep(eventRes: Int, productType: OrderFragment.OrderType) {
        val app = getApplication<Application>()
        analytics.logEvent(
            app.getString(eventRes),
            bundleOf(app.getString(R.string.ga_param_product_plan) to app.getString(productType.findFullProductType()))
        )
    }

    fun trackApplicantStep(productType: OrderFragment.OrderType) =
        logStep(R.string.ga_click_application_step_applicantDetail, productType)

    /**
     * Anyone not signed in, and anyone paying by a channel other than Eway, checks out as a guest;
     * a signed-in Offline payer therefore gets no prefill and no save-card fields.
     */
    override fun isGuestCheckout(): Boolean {
        return registeredLive.value != true || paymentMode.value != PaymentChannel.Eway
    }

    /** Creates the order through the product's service. */
    protected abstract fun performCreateOrder(callback: (PaymentResult?) -> Unit)

    fun setMarketingConsent(data: MarketingConsent) {
        // the consent view echoes each value back: an equal value ends the round trip
        if (mutMarketingConsent.value == data) return
        mutMarketingConsent.value = data
    }

    override fun setHolderSurname(surname: Secure<String>) {
        if (!isStepEnabled(OrderStep.CreditCardStep.INSTANCE)) {
            return
        }
        holderSurname.set(surname, true)
    }

    fun trackMarketingStep(productType: OrderFragment.OrderType) =
        logStep(R.string.ga_click_application_step_marketing, productType)

    fun setMarketingProgramCode(code: String) {
        mutMarketingProgramCode.value = code
    }

    /**
     * Uses the first switch of any kind, while isPromotionOptedIn looks for one marked isFirst.
     * Opted in: every answered item adds its answers, so a text "abc" and two ticked boxes give
     * three entries plus the switch's. Not opted in: just that switch's answer. No answers gives
     * null.
     */
    fun buildMarketingPromotion(): MarketingPromotion? {
        val questions = mutPromotionQuestions.value
        if (questions == null || questions.isEmpty()) {
            return null
        }
        val switchItem = questions.firstOrNull {
            it is PromotionQuestionItem.SwitchItem
        } as? PromotionQuestionItem.SwitchItem
        val optedIn = switchItem?.typedAnswer?.value?.value == true
        val answers: List<MarketingPromotionQuestionAndAnswer> = if (optedIn) {
            questions.flatMap { item ->
                when (item) {
                    is PromotionQuestionItem.TextItem -> item.typedAnswer.value.value?.let { text ->
                        if (text.isEmpty()) {
                            emptyList()
                        } else {
                            listOf(MarketingPromotionQuestionAndAnswer(item.question.code, MarketingPromotionAnswer(null, text)))
                        }
                    } ?: emptyList()
                    is PromotionQuestionItem.SwitchItem -> toPromotionAnswers(item)
                    is PromotionQuestionItem.RadioItem -> item.typedAnswer.value.value?.let { answer ->
                        listOf(MarketingPromotionQuestionAndAnswer(item.question.code, MarketingPromotionAnswer(answer.code, null)))
                    } ?: emptyList()
                    is PromotionQuestionItem.CheckBoxItem -> item.typedAnswer.value.value?.map { answer ->
                        MarketingPromotionQuestionAndAnswer(item.question.code, MarketingPromotionAnswer(answer.code, null))
                    } ?: emptyList()
                    else -> emptyList()
                }
            }
        } else if (switchItem != null) {
            toPromotionAnswers(switchItem)
        } else {
            emptyList()
        }
        if (answers.isEmpty()) {
            return null
        }
        return MarketingPromotion(answers)
    }

    fun trackLoginStep(productType: OrderFragment.OrderType) =
        logStep(R.string.ga_click_application_step_login_register, productType)

    override fun getBankNames(): LiveData<List<String>> {
        return bankNameList
    }

    fun setPaymentMode(mode: PaymentChannel) {
        paymentMode.value = mode
    }

    /**
     * The premium values follow the new plan through selectedPlanLive.
     */
    fun setSelectedPlan(plan: CoveragePlan?) {
        mutPlan.value = plan
    }

    /** Runs the product's underwriting (health and declaration answers), then onDone. */
    fun confirmApplication(onDone: (() -> Unit)?) {
        setState(UiState.DisplayState)
        updateLoading(true)
        val version = requestVersion
        underwriteOrder { result ->
            if (version == requestVersion) {
                updateLoading(false)
                // A network failure retries the whole underwrite with the same onDone; server
                // errors show their messages, and onDone runs only on success.
                when (result) {
                    null -> setState(UiState.NetworkErrorState { confirmApplication(onDone) })
                    is UnderwriteResponse.Success -> onDone?.invoke()
                    is UnderwriteResponse.Maintenance -> setState(UiState.ServerUnderMaintenanceState)
                    is UnderwriteResponse.ServerError -> showErrors(errorMessages(result.errors))
                    is UnderwriteResponse.NetworkError -> setState(UiState.NetworkErrorState { confirmApplication(onDone) })
                    else -> Unit
                }
            }
        }
    }

    /**
     * For products whose declaration questions may call for a follow-up (OrderRefreshable): sends
     * the application with its answers for underwriting, then shows the follow-up step.
     */
    fun requestFollowUp() {
        confirmApplication { goToStep(OrderStep.FollowUpStep.INSTANCE) }
    }

    fun trackVoucherStep(productType: OrderFragment.OrderType) =
        logStep(R.string.ga_click_application_step_voucher, productType)

    /**
     * Every plan gets a zero quote until quoteOrder answers, and the new quote LiveData become the
     * sources of the premium values.
     */
    fun setPlans(plans: List<CoveragePlan>) {
        mutPlans.value = plans
        val quotes = planQuotes
        // Old quote sources are removed before the list is replaced, so removed plans no longer
        // drive the premium values.
        for (quote in quotes) {
            mutGrossPremium.removeSource(quote)
            mutTotalPremium.removeSource(quote)
            mutIsLevyReady.removeSource(quote)
            mutLevy.removeSource(quote)
            mutTotalExcludeLevy.removeSource(quote)
            mutLevyRate.removeSource(quote)
        }
        quotes.clear()
        quotes.addAll(plans.map { plan ->
            MutableLiveData<PlanQuote>().apply {
                value = PlanQuote(plan, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, false, "0")
            }
        })
        for (quote in quotes) {
            mutGrossPremium.addSources(quote)
            mutTotalPremium.addSources(quote)
            mutIsLevyReady.addSources(quote)
            mutLevy.addSources(quote)
            mutTotalExcludeLevy.addSources(quote)
            mutLevyRate.addSources(quote)
        }
    }

    override fun setDateOfBirth(date: Secure<LocalDate>?) {
        if (!isStepEnabled(OrderStep.CreditCardStep.INSTANCE)) {
            return
        }
        dateOfBirth.set(date, true)
    }

    /** Quotes one plan through the product's service. */
    protected abstract fun quotePlan(plan: CoveragePlan, callback: (QuoteOutcome?) -> Unit)

    fun setSelectedProduct(product: ProductDisplay) {
        mutProductDisplay.value = product
    }

    /** Loads the order options, then for a member the profile and saved cards, then onDone. */
    @JvmOverloads
    fun loadData(onDone: (() -> Unit)? = null) {
        // fetchUserProfile lowers the count that fetchOrderOptions left raised for a member.
        // onDone runs without waiting for the profile or the wallets.
        fetchOrderOptions {
            if (registeredLive.value == true) {
                fetchUserProfile(false)
                fetchWallets()
            }
            onDone?.invoke()
        }
    }

    /** Clears the product's own form. */
    abstract fun resetForm()

    /**
     * Example: productType "travel" with plan "gold" logs "travel_gold"; a null plan logs the
     * product type alone.
     */
    fun trackQuoteStep(productType: String, plan: String?) {
        val app = getApplication<Application>()
        analytics.logEvent(
            app.getString(R.string.ga_click_application_step1_quote),
            bundleOf(app.getString(R.string.ga_param_product_plan) to if (plan != null) productType + "_" + plan else productType)
        )
    }

    fun setName(name: String) {
        mutName.value = name
    }

    override fun getPrefillSurname(): Secure<String>? {
        if (isGuestCheckout()) {
            return null
        }
        return userProfileField.value?.profile?.surname
    }

    /** Loads the promotion questions of the chosen plan (and the member's profile). */
    fun fetchPromotionData() {
        fetchQuestionnaire {
            if (registeredLive.value == true) {
                fetchUserProfile(true)
            }
        }
    }

    fun trackPlanStep(productType: OrderFragment.OrderType) =
        logStep(R.string.ga_click_application_step2_plan, productType)

    /**
     * Expects the caller to have raised the loading count, because each path here lowers it once.
     * An already loaded profile returns at once, without onDone or a quote. Otherwise the forms
     * are cleared, the profile is fetched and both forms are filled from it, then quoteOrder runs
     * when quote is true.
     */
    protected fun fetchUserProfile(quote: Boolean, onDone: (() -> Unit)? = null) {
        setState(UiState.DisplayState)
        if (userProfileField.value != null) {
            updateLoading(false)
            return
        }
        contactInfo.set(Secure(ContactInfo()), true)
        getApplicantDetailField().set(Secure(ApplicantDetails()), true)
        userService.fetchUserSettings { result ->
            updateLoading(false)
            when (result) {
                is UserState.LoggedIn -> {
                    val userProfile = result.user
                    val profile = userProfile.profile
                    userProfileField.value = userProfile
                    contactInfo.set(
                        Secure(
                            ContactInfo(
                                MobileNoField(profile.phone, true),
                                HomeNoField(profile.homePhone ?: Secure(""), true),
                                OfficeNoField(profile.officePhone ?: Secure(""), true),
                                EmailTextField(profile.email, Validity.Valid)
                            )
                        ), true
                    )
                    // Maps the profile gender code to an option from the order options.
                    val gender = mutOrderOptions.value?.genders?.firstOrNull { it.code == profile.gender?.data }
                        ?.let { Secure(it) }
                    getApplicantDetailField().set(
                        Secure(
                            ApplicantDetails(
                                NonNullGenderRule(gender, true),
                                Max30CharsRule(profile.surname as Secure<String>, true),
                                LimitedNameField(profile.givenName, true),
                                AdultInput(profile.dayOfBirth, AdultValidity.Valid),
                                Max9CharsRule(profile.hkid, true),
                                NonNullOccupationRule(null, true),
                                true,
                                profile.gender?.data != null
                            )
                        ), true
                    )
                    mutProfileAddress.emit(Secure(userProfile.address))
                    val hasAddress = userProfile.address.line1?.data != null
                    // With a profile address the "same as profile" switch is enabled and turned
                    // on; without one it is disabled and off.
                    mailingSwitchEnabled.value = hasAddress
                    mutIsMailingAddressSame.value = Secure(hasAddress)
                    onDone?.invoke()
                    if (quote) {
                        quoteOrder()
                    }
                }
                // The retry raises the count itself, since fetchUserProfile only lowers it.
                null -> setState(UiState.NetworkErrorState { updateLoading(true); fetchUserProfile(quote, onDone) })
                else -> Unit
            }
        }
    }

    fun setVerifyStatus(status: QuestionsHolder.Status) {
        mutQuestionsStatus.value = status
    }

    /** The layout of the product's first step (fragment_order_<product>_step1). */
    abstract fun getLayoutRes(): Int

    /** The widgets of the first step, each bound to the view with its id. */
    abstract fun getStep1Widgets(): Array<WidgetData>

    /** The forms of the applicant step, each bound to the view with its id. */
    abstract fun getStep3FormItems(): Array<OrderStep3Fragment.FormItem>

    /** Facts about the chosen options shown on the plan step; none by default. */
    open fun getPlanInfoItems(): List<InfoItem> = emptyList()

    /** The summary list of the product; none by default. */
    open fun getSummaryRows(): List<OrderStepAdapter.OrderRow>? {
        return null
    }

    /** The confirmation list of the product; none by default. */
    open fun getConfirmationRows(): List<OrderStepAdapter.OrderRow>? {
        return null
    }

    fun trackConfirmationStep(productType: OrderFragment.OrderType) =
        logStep(R.string.ga_click_application_step4_confirmation, productType)

    fun trackUnderwriteStep(productType: OrderFragment.OrderType) =
        logStep(R.string.ga_click_application_step5_underwrite, productType)

    fun setOtpCode(code: Secure<String>) {
        otpCode.value = code
    }

    override fun setSaveCard(save: Boolean?) {
        if (mutSaveCard.value == save) {
            return
        }
        mutSaveCard.value = save
    }

    /** Whether the card holder is the applicant: null until the question is answered. */
    override fun isCardHolder(): LiveData<Boolean?> = mutCardHolder

    override fun setCardHolder(isCardHolder: Boolean?) {
        // the switch echoes a cleared value back: an equal value ends the round trip
        if (mutCardHolder.value == isCardHolder) return
        mutCardHolder.value = isCardHolder
    }

    /**
     * Removes the observer added in init with observeForever; without this, the repository's
     * logout event would keep a reference to this view model.
     */
    override fun onCleared() {
        super.onCleared()
        tokenRepository.logoutEvent.removeObserver(userChangeObserver)
    }

    fun trackDeclarationStep(productType: OrderFragment.OrderType) =
        logStep(R.string.ga_click_application_step6_declaration, productType)

    fun trackPaymentStep(productType: OrderFragment.OrderType) =
        logStep(R.string.ga_click_application_step7_payment, productType)

    /**
     * Ignored unless the wallet step is enabled.
     */
    fun selectWallet(wallet: Wallet?) {
        if (!isStepEnabled(OrderStep.WalletsStep.INSTANCE)) {
            return
        }
        selectedWallet.value = wallet
    }

    /** Logs the finish step: status and page are string resources, each optional. */
    fun trackFinishStep(productType: OrderFragment.OrderType, status: Int?, page: Int?) {
        val app = getApplication<Application>()
        val bundle = Bundle()
        if (status != null) {
            bundle.putString(app.getString(R.string.ga_param_status), app.getString(status))
        }
        if (page != null) {
            bundle.putString(app.getString(R.string.ga_param_page), app.getString(page))
        }
        bundle.putString(app.getString(R.string.ga_param_product_plan), app.getString(productType.findFullProductType()))
        analytics.logEvent(app.getString(R.string.ga_click_application_step8_finish), bundle)
    }

    /** Validates the marketing programme code through the product's service. */
    protected abstract fun validateMarketingProgram(callback: (MarketingProgramOutcome?) -> Unit)

    /** Underwrites the order (health and declaration answers) through the product's service. */
    protected abstract fun underwriteOrder(callback: (UnderwriteResponse?) -> Unit)

    /** Verifies the order through the product's service; verify returns the amounts and the code. */
    protected abstract fun performVerifyOrder(callback: (CheckoutResult?) -> Unit)

    /** Checks the chosen vouchers through the product's service. */
    abstract fun quoteVouchers(vouchers: List<Voucher>, callback: (PaymentState?) -> Unit)

    override fun getHolderSurnameField(): FieldPairHandle<Secure<String>, Boolean, NameField> {
        return holderSurnameHandle
    }

    fun trackPromotionStep(productType: OrderFragment.OrderType) =
        logStep(R.string.ga_click_application_step_promotion, productType)

    /** Verifies the order, then runs onDone; a retry counts towards the limit of three. */
    @JvmOverloads
    fun verifyOrder(onDone: (() -> Unit)? = null, isRetry: Boolean = false) {
        if (!canProceed()) {
            return
        }
        setState(UiState.DisplayState)
        updateLoading(true)
        val version = requestVersion
        // Used as the retry of the network error state. Each retry counts, and once the count
        // reaches three FailedStep is pushed instead of verifying again.
        val retry = {
            verifyRetryCount++
            if (verifyRetryCount >= 3) {
                goToStep(OrderStep.FailedStep.INSTANCE)
            } else {
                verifyOrder(onDone, true)
            }
        }
        performVerifyOrder { result ->
            if (version == requestVersion) {
                updateLoading(false)
                when (result) {
                    null -> setState(UiState.NetworkErrorState(retry))
                    is CheckoutResult.Success -> {
                        val response = result.response
                        // A missing code is stored as empty, and the payable amount is set to the
                        // total premium.
                        verifyCode = response.verifyCode ?: ""
                        offerKey = response.productOffer
                        mutVerifyGrossPremium.value = response.grossPremium?.amount ?: BigDecimal.ZERO
                        mutVerifyDiscountAmount.value = response.discountPremium?.amount ?: BigDecimal.ZERO
                        mutVerifyVoucherAmount.value = response.voucherPremium?.amount ?: BigDecimal.ZERO
                        mutVerifyTotalPremium.value = response.totalPremium?.amount ?: BigDecimal.ZERO
                        mutVerifyLevy.value = response.levyPremium?.amount ?: BigDecimal.ZERO
                        mutVerifyTotalExcludeLevy.value = response.totalPremiumExcludeLevy?.amount ?: BigDecimal.ZERO
                        mutVerifyIsLevyReady.value = response.isLevyReady
                        mutVerifyLevyRate.value = response.levyRate ?: "0"
                        mutVerifyPayableAmount.value = response.totalPremium?.amount ?: BigDecimal.ZERO
                        mutVerifyPromotionMessage.value = response.marketingProgramVoucherCashValue?.amount ?: "0"
                        onDone?.invoke()
                    }
                    is CheckoutResult.Maintenance -> setState(UiState.ServerUnderMaintenanceState)
                    is CheckoutResult.Unavailable -> setState(UiState.ServerUnavailableState)
                    is CheckoutResult.Invalid -> showErrors(errorMessages(result.reasons))
                    is CheckoutResult.Rejected -> showErrors(errorMessages(result.reasons))
                    else -> Unit
                }
            }
        }
    }

    /**
     * Null for guest checkout; saveCardLive gives the value either way.
     */
    override fun getSaveCard(): LiveData<Boolean?>? {
        return if (!isGuestCheckout()) mutSaveCard else null
    }

    /** The save-card choice, whoever pays. */
    val saveCardLive: LiveData<Boolean?> = mutSaveCard

    /**
     * The product's step order. Next-step navigation indexes into it, so it must contain the
     * current step, and PromotionStep must not be last when there may be no questions.
     */
    abstract fun getSteps(): List<OrderStep>

    /**
     * The event name is built from type: "pay" logs on_pay_close; the open, complete, error and
     * processing events follow the same pattern.
     */
    fun trackClose(type: String) {
        analytics.logEvent("on_${type}_close", Bundle())
    }

    fun trackOpenComplete(type: String) {
        analytics.logEvent("on_${type}_open_complete", Bundle())
    }

    private fun verifyThenShowPromotion(replace: Boolean) {
        // On replace the current step is popped now, because goToStep below is called without
        // replace.
        if (replace) {
            goBack()
        }
        // If verify fails, onDone never runs and no step is pushed.
        verifyOrder({
            val questions = mutPromotionQuestions.value
            val step = if (questions != null && questions.isNotEmpty()) {
                OrderStep.PromotionStep.INSTANCE
            } else {
                // With no promotion questions, the step after the promotion step is pushed
                // instead.
                getSteps()[getSteps().indexOf(OrderStep.PromotionStep.INSTANCE) + 1]
            }
            goToStep(step)
        })
    }

    fun trackNavError(type: String, url: String, error: String, duration: String) {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("description", error)
        bundle.putString("duration", duration)
        analytics.logEvent("on_${type}_nav_error", bundle)
    }

    /** Checks the chosen vouchers; the list is kept only when the check succeeds. */
    fun applyVouchers(vouchers: List<Voucher>) {
        setState(UiState.DisplayState)
        // More than five vouchers shows an error without a request; exactly five are checked as
        // usual.
        if (vouchers.size > 5) {
            showErrors(listOf(ErrorMessageText.ResourceError(R.string.voucher_error_more_than)))
            return
        }
        updateLoading(true)
        val version = requestVersion
        quoteVouchers(vouchers) { result ->
            if (version == requestVersion) {
                updateLoading(false)
                when (result) {
                    null -> setState(UiState.NetworkErrorState { applyVouchers(vouchers) })
                    is PaymentState.Amount -> {
                        mutQuoteVoucherAmount.value = result.value
                        selectedVouchers = vouchers.toSet()
                    }
                    is PaymentState.Empty -> {
                        mutQuoteVoucherAmount.value = null
                        selectedVouchers = vouchers.toSet()
                    }
                    is PaymentState.Failed -> setState(UiState.VoucherRequestErrorState(result.message ?: ""))
                    is PaymentState.ValidationFailed -> showErrors(errorMessages(result.errors))
                    else -> Unit
                }
            }
        }
    }

    fun trackOpen(type: String) {
        analytics.logEvent("on_${type}_open", Bundle())
    }

    /**
     * Null when "same as profile" is on; otherwise the entered address, also while the switch has
     * no value yet.
     */
    protected fun getMailingAddress(): Secure<AddressInformationView.AddressData>? {
        val same = mutIsMailingAddressSame.value
        return if (same?.data != true) addressInformation.value!! else null
    }

    fun trackProcessing(type: String, duration: String) {
        val bundle = Bundle()
        bundle.putString("duration", duration)
        analytics.logEvent("on_${type}_processing", bundle)
    }

    /** The mailing address as text: the profile address when "same" is on, else the one entered. */
    fun getAddressText(): Secure<String> {
        val same = mutIsMailingAddressSame.value
        return if (same?.data == true) {
            Secure(mutProfileAddress.outputValue?.data?.let { addressText(it) } ?: "")
        } else {
            Secure(addressInformation.value?.data?.toString() ?: "")
        }
    }

    /** Back to the previous step; needVerify asks for a new verify when the form comes back. */
    @JvmOverloads
    fun goBack(needVerify: Boolean = false) {
        setState(if (!needVerify) UiState.DisplayState else UiState.NeedVerifyOrderState)
        // Popping from an empty stack throws. goToStep with replace pops in the same way.
        mutNavigationStack.value!!.pop()
        mutNavigationStack.value = mutNavigationStack.value
    }

    override fun getSaveCardConsent(): LiveData<Boolean>? {
        return if (!isGuestCheckout()) mutSaveCardConsent else null
    }

    override fun setHolderGivenName(name: Secure<String>) {
        if (!isStepEnabled(OrderStep.CreditCardStep.INSTANCE)) {
            return
        }
        holderGivenName.set(name, true)
    }

    override fun setCardNumber(number: Secure<String>) {
        if (!isStepEnabled(OrderStep.CreditCardStep.INSTANCE)) {
            return
        }
        cardNumber.set(number, true)
    }

    /** The marketing programme code entered, for the request; null when none. */
    protected fun buildMarketingProgramCode(): MarketingProgramCode? {
        val code = mutMarketingProgramCode.value
        return if (!code.isNullOrEmpty()) MarketingProgramCode(code) else null
    }

    /** Pushes step; replace drops the current one first. */
    @JvmOverloads
    fun goToStep(step: OrderStep, replace: Boolean = false) {
        if (replace) {
            mutNavigationStack.value!!.pop()
        }
        mutNavigationStack.value!!.push(step)
        mutNavigationStack.value = mutNavigationStack.value
    }

    /** The applicant form of the product's occupation mode. */
    fun getApplicantDetailField(): MutableFieldPair<Secure<ApplicantDetails>, Boolean, out ValidatedField<Secure<ApplicantDetails>, Boolean>> {
        return when (getOccupationMode()) {
            OccupationMode.WithOccupation -> applicantDetailWithOccupation
            OccupationMode.WithoutOccupation -> applicantDetailWithoutOccupation
        }
    }

    fun getContactInfoField(): MutableFieldPair<Secure<ContactInfo>, Boolean, ContactInfoField> = contactInfo

    fun getAddressInformationField(): MutableFieldPair<Secure<AddressInformationView.AddressData>, AddressInformationView.ValidationError, AddressInformationView.AddressValidated> =
        addressInformation

    override fun getCardNumberField(): FieldPairHandle<Secure<String>, Boolean, CardNumberField> {
        return cardNumberHandle
    }

    /** Quotes every plan; once all have answered, onDone runs. */
    @JvmOverloads
    fun quoteOrder(onDone: (() -> Unit)? = null) {
        // Copied so the loop and its indexes stay fixed even if setPlans replaces planQuotes
        // during the batch.
        val quotes: List<MutableLiveData<PlanQuote>> = ArrayList(planQuotes)
        // When canProceed is false nothing happens, and onDone never runs.
        if (canProceed()) {
            // Starts a batch only when no earlier batch is still pending. The slots are rebuilt to
            // match the quote list, so a batch index is a position in quotes.
            if (quoteResults.all { it is QuoteResult.IdleQuote }) {
                quoteResults.clear()
                for (index in 0 until quotes.size) {
                    quoteResults.add(QuoteResult.PendingQuote)
                }
                // With no plans, onDone runs at once; the slot list is empty, so the next call may
                // start a batch.
                if (quotes.isEmpty()) {
                    onDone?.invoke()
                    return
                }
                val batch = QuoteBatch(quoteResults, onDone, this)
                setState(UiState.DisplayState)
                val version = requestVersion
                // Each plan raises the count once, and its answer lowers it once before delivery.
                quotes.forEachIndexed { index, quote ->
                    updateLoading(true)
                    quotePlan(quote.value!!.plan) { response ->
                        if (version == requestVersion) {
                            updateLoading(false)
                            batch.deliver(index, applyQuote(quote, response))
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes a successful quote into its plan's LiveData, which the premium values follow, and
     * turns every other outcome into a slot result: null into a network error state, maintenance
     * into the maintenance state, validation and network errors into messages. Unknown outcomes
     * count as done.
     */
    private fun applyQuote(quoteLive: MutableLiveData<PlanQuote>, response: QuoteOutcome?): QuoteResult = when (response) {
        null -> QuoteResult.StateErrorQuote(UiState.NetworkErrorState())
        is QuoteOutcome.Success -> {
            val quote = response.quote
            quoteLive.value = quoteLive.value!!.copy(
                gross = quote.grossPremium?.amount ?: BigDecimal.ZERO,
                total = quote.totalPremium?.amount ?: BigDecimal.ZERO,
                levy = quote.levyPremium?.amount ?: BigDecimal.ZERO,
                totalExcludeLevy = quote.totalPremiumExcludeLevy?.amount ?: BigDecimal.ZERO,
                isLevyReady = quote.isLevyReady,
                levyRate = quote.levyRate ?: "0"
            )
            QuoteResult.DoneQuote
        }
        is QuoteOutcome.ValidationError -> QuoteResult.ErrorsQuote(errorMessages(response.errors))
        is QuoteOutcome.NetworkError -> QuoteResult.ErrorsQuote(listOf(ErrorMessageText.PlainText(response.message ?: "")))
        is QuoteOutcome.Maintenance -> QuoteResult.StateErrorQuote(UiState.ServerUnderMaintenanceState)
        else -> QuoteResult.DoneQuote
    }

    override fun getHolderEmailField(): FieldPairHandle<Secure<String>, Validity, EmailTextField> {
        return holderEmailHandle
    }

    override fun setBankSelection(index: Secure<Int>?) {
        if (!isStepEnabled(OrderStep.CreditCardStep.INSTANCE)) {
            return
        }
        bankSelection.set(index, true)
    }

    /** Asks for a new order OTP; the handler gets Success(prefix) or Failure. */
    fun reRequestOtp(handler: (Result) -> Unit) {
        // Sends the current prefix, so otpPrefix must hold the one from the last send; the handler
        // runs on the main thread.
        getOrderService().reRequestOtp(ReRequestOTPRequest(otpPrefix.value!!.data))
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ result ->
                handler(Result.Success(result.passCodePrefix))
            }, {
                handler(Result.Failure(State.Unknown.INSTANCE))
            })
            .let { addDisposable(it) }
    }

    override fun setHolderEmail(email: Secure<String>) {
        if (!isStepEnabled(OrderStep.CreditCardStep.INSTANCE)) {
            return
        }
        holderEmail.set(email, Validity.Valid)
    }

    /** True when a zero total may be ordered without payment. */
    abstract fun isFreeOrderAllowed(): Boolean

    /** Sends the order OTP; the handler gets Success(prefix) or Failure. */
    fun requestOtp(handler: (Result) -> Unit) {
        getOrderService().requestOtp()
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ result ->
                handler(Result.Success(result.passCodePrefix))
            }, {
                handler(Result.Failure(State.Unknown.INSTANCE))
            })
            .let { addDisposable(it) }
    }

    private fun addressText(address: ProfileAddress): String = address.formatLines()

    /** The messages shown for errors the server reported against the order. */
    private fun errorMessages(errors: List<CheckoutError>): List<ErrorMessageText> =
        ErrorMessageMapper.toVoucherErrorMessages(errors)
}

/** Whether an applicant form passes: every field, with the occupation only when it is asked. */
private fun isApplicantValid(details: ApplicantDetails, withOccupation: Boolean): Boolean =
    (details.gender.revalidate() as Boolean) and (details.surname.revalidate() as Boolean) and
        (details.givenName.revalidate() as Boolean) and (details.dayOfBirth.revalidate() == AdultValidity.Valid) and
        (details.hkid.revalidate() as Boolean) and (!withOccupation || details.profession.revalidate() as Boolean)

/** The analytics name (a string resource) of each product. */
private fun OrderFragment.OrderType.findFullProductType(): Int = when (this) {
    // Every OrderType value has a case, so the when needs no else branch.
    OrderFragment.OrderType.SingleTravel -> R.string.ga_click_product_type_travel_single
    OrderFragment.OrderType.AnnualTravel -> R.string.ga_click_product_type_travel_annual
    OrderFragment.OrderType.WorkingHoliday -> R.string.ga_click_product_type_working_holiday
    OrderFragment.OrderType.HospitalCash -> R.string.ga_click_product_type_hospital_cash
    OrderFragment.OrderType.Accident -> R.string.ga_click_product_type_accident
    OrderFragment.OrderType.DomesticHelper -> R.string.ga_click_product_type_domestic_helper
    OrderFragment.OrderType.HomeContent -> R.string.ga_click_product_type_home_content
    OrderFragment.OrderType.HomeAssistant -> R.string.ga_click_product_type_home_assistant
    OrderFragment.OrderType.HomeBuilding -> R.string.ga_click_product_type_home_building
    OrderFragment.OrderType.OverseasStudent -> R.string.ga_click_product_type_overseas_student
}
