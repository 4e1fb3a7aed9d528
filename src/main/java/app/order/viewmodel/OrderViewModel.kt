package app.order.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.auth.OTPCode
import com.pelmero.hlinsurance.domain.info.Area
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
import com.pelmero.hlinsurance.presentation.ui.base.disposeWith
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment.OrderStep
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView.ApplicantDetails
import com.pelmero.hlinsurance.presentation.ui.widget.ProgressStep
import api.ApiError
import app.api.toApiError
import app.checkout.CardType
import app.checkout.CheckOrderResult
import app.checkout.OrderValidationError
import order.checkout.PaymentChannel
import order.checkout.PaymentMethod
import app.checkout.PlanQuoteResponse
import order.VerifyOrderResult
import app.confirmation.ApplicationResult
import app.coverage.display.CoveragePlanDisplay
import app.coverage.display.ProductDisplay
import app.event.Secure
import app.event.data
import app.filepicker.ArrayIndexLiveData
import app.filepicker.DependentGatedLiveData
import app.filepicker.GatedLiveData
import app.filepicker.Logger
import app.filepicker.MergedLiveData
import app.filepicker.SummaryRow
import app.filepicker.findFullProductType
import app.form.FieldPairHandle
import app.form.MutableFieldPair
import app.language.Language
import app.marketing.MarketingProgramService
import app.contact.OrderOptionsResult
import app.order.BaseOrderService
import app.order.PaymentResult
import app.order.confirmation.ConfirmationList
import app.order.declaration.DeclarationList
import questionnaire.AnswerHolder
import app.order.promotion.PromotionQuestionItem
import app.otp.OtpError
import app.otp.OtpResult
import app.payment.creditcard.ProfileViewModelContract
import app.message.ErrorMessage2
import app.presentation.error.ErrorMessageMapper
import app.product.CoveragePlan
import app.product.Product
import app.product.QuestionType
import app.productdetail.ProductDetailService
import productservice.ProductService
import app.session.SessionManager
import app.token.TokenRepository
import app.usecase.UserProfileService
import app.user.MemberCheckResult
import app.result.UserProfileResult
import app.validation.AdultInput
import app.validation.AdultValidity
import app.validation2.OptionalTextField2
import app.validation2.Validity
import app.validation3.CardNumberField
import app.validation3.GenderField
import app.validation3.GivenNameField
import app.validation3.HkidField
import app.validation3.HomeNoField
import app.validation3.MobileNoField
import app.validation3.NameField
import app.validation3.OccupationField
import app.validation3.OfficeNoField
import app.validation3.RequiredField
import app.validation3.ShortDigitsField
import app.validation3.SurnameField
import app.validation3.ValidatedField
import app.validation3.isMasterCard
import app.validation3.isVisa
import app.viewmodel.factory.SkipFirstObserver
import app.voucher.VoucherQuoteResult
import questionnaire.QuestionsHolder
import java.math.BigDecimal
import java.util.Stack

abstract class OrderViewModel(application: Application) : BaseViewModel(application), ProfileViewModelContract {
    companion object {
        private val TAG = OrderViewModel::class.java.simpleName
    }

    enum class OccupationMode {
        WithOccupation,
        WithoutOccupation
    }

    enum class YesNo {
        No, Yes;

        companion object {
            fun fromBoolean(b: Boolean): YesNo = if (b) Yes else No
        }
    }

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

    sealed class UiState(val stateCode: Int) {
        object LoadingState : UiState(OrderState.Loading.ordinal)

        object DisplayState : UiState(OrderState.Display.ordinal)

        abstract class MessageState(
            val vouchers: List<Voucher>,
            val reference: String?,
            val policyNos: List<String>,
            code: Int
        ) : UiState(code)

        class SuccessGuestState(
            vouchers: List<Voucher>,
            reference: String?,
            policyNos: List<String>
        ) : MessageState(vouchers, reference, policyNos, OrderState.SuccessGuest.ordinal)

        class SuccessExistingGuestState(
            vouchers: List<Voucher>,
            reference: String?,
            policyNos: List<String>
        ) : MessageState(vouchers, reference, policyNos, OrderState.SuccessExistingGuest.ordinal)

        class SuccessMemberState(
            vouchers: List<Voucher>,
            reference: String?,
            policyNos: List<String>
        ) : MessageState(vouchers, reference, policyNos, OrderState.SuccessMember.ordinal)

        class ProceedingEwayState(val orderId: String, val requestUrl: String) :
            UiState(OrderState.ProceedingEway.ordinal)

        class CheckingOrderStatusState(val orderId: String) :
            UiState(OrderState.CheckingOrderStatus.ordinal)

        class FailedState(val retry: () -> Unit) : UiState(OrderState.Failed.ordinal)

        class ErroredState(val message: List<ErrorMessage2>, val retry: () -> Unit) :
            UiState(OrderState.Errored.ordinal)

        class VoucherRequestErrorState(val message: String) :
            UiState(OrderState.VoucherRequestError.ordinal)

        class NetworkErrorState(val retry: () -> Unit = {}) :
            UiState(OrderState.NetWorkError.ordinal)

        object ServerUnderMaintenanceState : UiState(OrderState.ServerUnderMaintenance.ordinal)

        object ServerUnavailableState : UiState(OrderState.ServerUnavailable.ordinal)

        object NeedVerifyOrderState : UiState(OrderState.NeedVerifyOrder.ordinal)

        object FatalErrorState : UiState(OrderState.FatalError.ordinal)

        object AbortState : UiState(OrderState.Abort.ordinal)
    }

    class ApplicantDetailWithoutOccupationField(value: Secure<ApplicantDetails>, valid: Boolean) :
        ValidatedField<Secure<ApplicantDetails>, Boolean>(value, valid, { it.data.isValid(false) })

    class ApplicantDetailWithOccupationField(value: Secure<ApplicantDetails>, valid: Boolean) :
        ValidatedField<Secure<ApplicantDetails>, Boolean>(value, valid, { it.data.isValid(true) })

    class ContactInfoField(value: Secure<ContactInfo>, valid: Boolean) :
        ValidatedField<Secure<ContactInfo>, Boolean>(value, valid, {
            it.data.mobileNo.validity && it.data.homeNo.validity && it.data.officeNo.validity &&
                it.data.email.validity == Validity.Valid
        })

    data class ContactInfo(
        val mobileNo: MobileNoField = MobileNoField(Secure(""), true),
        val homeNo: HomeNoField = HomeNoField(Secure(""), true),
        val officeNo: OfficeNoField = OfficeNoField(Secure(""), true),
        val email: OptionalTextField2 = OptionalTextField2(Secure(""), Validity.Valid)
    )

    private data class PlanQuote(
        val plan: CoveragePlan,
        var gross: BigDecimal,
        var total: BigDecimal,
        var levy: BigDecimal,
        var totalExcludeLevy: BigDecimal,
        var isLevyReady: Boolean,
        var levyRate: String
    )

    sealed class UiMessage {
        sealed class UiMessageContent {
            class ResourceText(val resId: Int) : UiMessageContent()
            class StringText(val string: String) : UiMessageContent()
        }

        object None : UiMessage()

        class Message(val contents: List<UiMessageContent>, val onConfirm: (() -> Unit)? = null) : UiMessage()
    }

    sealed class QuoteResult {
        object IdleQuote : QuoteResult()
        object PendingQuote : QuoteResult()
        object DoneQuote : QuoteResult()
        class ErrorsQuote(val errors: List<ErrorMessage2>) : QuoteResult()
        class StateErrorQuote(val state: UiState) : QuoteResult()
    }

    // Collects the quote results of all plans and acts once every plan has answered
    class QuoteBatch(
        private val quoteResults: ArrayList<QuoteResult>,
        private val onDone: (() -> Unit)?,
        private val orderViewModel: OrderViewModel
    ) {
        private var counter = 0

        private fun reset() {
            for (index in 0 until quoteResults.size) {
                quoteResults[index] = QuoteResult.IdleQuote
            }
        }

        fun deliver(index: Int, result: QuoteResult) {
            quoteResults[index] = result
            // The counter is never reset, so each batch finishes once, when the number of
            // deliveries equals the number of slots. A new quoteOrder call creates a new batch.
            if (++counter == quoteResults.size) {
                // Maintenance wins over a network error, which wins over field errors. Success is
                // reported only when no plan failed.
                val underMaintenance = quoteResults.any {
                    it is QuoteResult.StateErrorQuote && it.state is UiState.ServerUnderMaintenanceState
                }
                if (underMaintenance) {
                    // Putting every slot back to Idle lets quoteOrder start a new batch. While any
                    // slot is Pending, quoteOrder does nothing.
                    reset()
                    orderViewModel.setState(UiState.ServerUnderMaintenanceState)
                    return
                }
                val networkError = quoteResults.any {
                    it is QuoteResult.StateErrorQuote && it.state is UiState.NetworkErrorState
                }
                if (networkError) {
                    reset()
                    orderViewModel.setState(UiState.NetworkErrorState { orderViewModel.quoteOrder(onDone) })
                    return
                }
                val errors = quoteResults.mapNotNull { (it as? QuoteResult.ErrorsQuote)?.errors }
                reset()
                if (errors.isNotEmpty()) {
                    // Joins the error lists of all failed plans in plan order. For example [[a],
                    // [b, c]] becomes [a, b, c].
                    orderViewModel.setErrors(errors.reduce { acc, list -> acc + list })
                    return
                }
                onDone?.invoke()
            }
        }
    }

    lateinit var productId: String

    var isOrderStarted = false
        private set
    private var paymentFailureCount = 0
    private var verifyRetryCount = 0

    private val mutName = MutableLiveData<String>()
    val name: LiveData<String> = mutName
    protected val stepEnabled = ArrayIndexLiveData<Boolean>()
    private val mutNavigationStack = MutableLiveData<Stack<OrderStep>>()
    val currentStep: LiveData<OrderStep> = Transformations.map(mutNavigationStack) { it.last() }
    private val sessionManager: SessionManager = (application as HlApplication).sessionManager
    private val tokenRepository: TokenRepository = (application as HlApplication).tokenRepository
    private val userService: UserProfileService = (application as HlApplication).userService
    private val productService: ProductService = (application as HlApplication).productService
    private val productDetailService: ProductDetailService = (application as HlApplication).productDetailService
    private val marketingProgramService: MarketingProgramService =
        (application as HlApplication).marketingProgramService
    private val analytics: FirebaseAnalytics = Firebase.analytics
    val isLoggedIn: LiveData<Boolean> = tokenRepository.isLoggedIn
    private val mutState = MutableLiveData<UiState>()
    private val loadingCount = MutableLiveData<Int>()
    private val mutMarketingProgramCode = MutableLiveData<String?>()
    val marketingProgramCode: LiveData<String?> = mutMarketingProgramCode
    /**
     * Any outstanding request hides the real state: a null or non-zero loading count reads as
     * LoadingState, and mutState only shows once the count is back to exactly 0.
     */
    val state: LiveData<UiState> = MergedLiveData<UiState> {
        val count = loadingCount.value
        if (count == null || count != 0) UiState.LoadingState else mutState.value
    }.apply { track(mutState, loadingCount) }
    private val mutOrderOptions = MutableLiveData<OrderOptions>()
    val orderOptions: LiveData<OrderOptions> = mutOrderOptions
    private val bankNameList: LiveData<List<String>> =
        Transformations.map(orderOptions) { options -> options.banks.map { bank -> bank.name } }

    protected val contactInfo: MutableFieldPair<Secure<ContactInfo>, Boolean, ContactInfoField> =
        MutableFieldPair(
            GatedLiveData(stepEnabled.liveDataAt(OrderStep.ApplicantInfo.index), Secure(ContactInfo())),
            ContactInfoField(Secure(ContactInfo()), true)
        )
    private val applicantDetailWithoutOccupation: MutableFieldPair<Secure<ApplicantDetails>, Boolean, ApplicantDetailWithoutOccupationField> =
        MutableFieldPair(
            DependentGatedLiveData(
                stepEnabled.liveDataAt(OrderStep.ApplicantInfo.index),
                Secure(ApplicantDetails())
            ).apply { dependOn(orderOptions) { value, _ -> value } },
            ApplicantDetailWithoutOccupationField(Secure(ApplicantDetails()), true)
        )
    private val applicantDetailWithOccupation: MutableFieldPair<Secure<ApplicantDetails>, Boolean, ApplicantDetailWithOccupationField> =
        MutableFieldPair(
            DependentGatedLiveData(
                stepEnabled.liveDataAt(OrderStep.ApplicantInfo.index),
                Secure(ApplicantDetails())
            ).apply { dependOn(orderOptions) { value, _ -> value } },
            ApplicantDetailWithOccupationField(Secure(ApplicantDetails()), true)
        )
    protected val mutIsMailingAddressSame = MutableLiveData<Secure<Boolean>>()
    protected val isMailingAddressDifferent: LiveData<Boolean> =
        Transformations.map(mutIsMailingAddressSame) { !it.data }
    private val mutProfileAddress: GatedLiveData<Secure<ProfileAddress>> =
        GatedLiveData(
            stepEnabled.liveDataAt(OrderStep.ApplicantInfo.index),
            Secure(ProfileAddress(null, null, null, null, null))
        )
    protected val profileAddressText: LiveData<Secure<String>> =
        Transformations.map(mutProfileAddress) { Secure(it.toString()) }
    protected var userProfile = MutableLiveData<UserProfile?>()
        private set
    protected val mailingAddressSwitch: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isLoggedIn) {
            value = isLoggedIn.value == true && userProfile.value?.address?.addressLine != null
        }
    }
    protected val addressInformation: MutableFieldPair<Secure<AddressInformationView.AddressData>, AddressInformationView.ValidationError2, AddressInformationView.AddressValidated> =
        MutableFieldPair(
            DependentGatedLiveData(
                stepEnabled.liveDataAt(OrderStep.ApplicantInfo.index),
                Secure(AddressInformationView.AddressData())
            ).apply { dependOn(orderOptions) { value, _ -> value } },
            AddressInformationView.AddressValidated(
                Secure(AddressInformationView.AddressData()),
                AddressInformationView.ValidationError2.Valid
            )
        )
    private val mutWallets: GatedLiveData<List<Wallet>> = GatedLiveData(
        stepEnabled.liveDataAt(OrderFragment.StepKey.StepWallets.ordinal),
        emptyList()
    )
    val wallets: LiveData<List<Wallet>> = mutWallets
    private val selectedWallet = MutableLiveData<Wallet?>(null)
    private val otpPrefix = MutableLiveData(Secure(""))
    private val otpCode = MutableLiveData(Secure(""))
    private val authKey = MutableLiveData(Secure(""))
    private val mutProductDisplay = MutableLiveData<ProductDisplay?>()
    private val productDisplay: LiveData<ProductDisplay?> = mutProductDisplay
    val product: LiveData<Product?> = Transformations.map(productDisplay) { it?.product }
    val hasMultiplePlans: LiveData<Boolean> = Transformations.map(product) { (it?.plans?.size ?: 0) > 1 }
    private val mutPlans = MutableLiveData<List<CoveragePlan>>()
    val plans: LiveData<List<CoveragePlan>> = mutPlans
    private val mutPlan = MutableLiveData<CoveragePlan?>()
    val plan: LiveData<CoveragePlan?> = mutPlan
    private val mutPromotionQuestions = MutableLiveData<List<PromotionQuestionItem>?>()
    val promotionQuestions: LiveData<List<PromotionQuestionItem>?> = mutPromotionQuestions
    private val questionnaireRemark = MutableLiveData<String?>()
    private val mutMarketingProgramDescription = MutableLiveData<String?>()
    val marketingProgramDescription: LiveData<String?> = mutMarketingProgramDescription
    val planDisplay: LiveData<CoveragePlanDisplay?> =
        Transformations.map(plan) { it?.let { selected -> CoveragePlanDisplay.from(selected) } }
    protected val contactInfoHandle: FieldPairHandle<Secure<ContactInfo>, Boolean, ContactInfoField> =
        contactInfo.handle()
    protected val applicantDetailHandle: FieldPairHandle<Secure<ApplicantDetails>, Boolean, out ValidatedField<Secure<ApplicantDetails>, Boolean>> =
        getApplicantDetail().handle()
    protected val addressInformationHandle: FieldPairHandle<Secure<AddressInformationView.AddressData>, AddressInformationView.ValidationError2, AddressInformationView.AddressValidated> =
        addressInformation.handle()
    private val mutVouchers = MutableLiveData<List<Voucher>>()
    val vouchers: LiveData<List<Voucher>> = mutVouchers
    var selectedVouchers: Set<Voucher> = emptySet()
    /**
     * Each in-flight callback captures this value and drops its result if it has changed.
     * resetOrder and markOrderStarted bump it, so answers from an abandoned order never touch the
     * new one.
     */
    private var requestVersion = Int.MIN_VALUE
    private val planQuotes = ArrayList<MutableLiveData<PlanQuote>>()
    private var quoteResults = ArrayList<QuoteResult>()

    // Each value below follows the quote of the selected plan, or of the first plan when none is selected
    private val mutGrossPremium = MergedLiveData<BigDecimal> {
        // Picks the quote of the selected plan, or the first quote when no plan is selected.
        // first() throws if planQuotes is empty or nothing matches, so setPlans must run before a
        // plan is selected or any quote is read.
        planQuotes.first { quote ->
            val selected = plan.value
            selected == null || quote.value!!.plan.id == selected.id
        }.value!!.gross
    }.apply { track(plan) }
    val grossPremium: LiveData<BigDecimal> = mutGrossPremium
    protected val mutQuoteVoucherAmount = MutableLiveData<BigDecimal?>()
    private val mutTotalPremium = MergedLiveData<BigDecimal> {
        planQuotes.first { quote ->
            val selected = plan.value
            selected == null || quote.value!!.plan.id == selected.id
        }.value!!.total
    }.apply { track(plan) }
    private val mutLevy = MergedLiveData<BigDecimal> {
        planQuotes.first { quote ->
            val selected = plan.value
            selected == null || quote.value!!.plan.id == selected.id
        }.value!!.levy
    }.apply { track(plan) }
    val levy: LiveData<BigDecimal> = mutLevy
    private val mutTotalExcludeLevy = MergedLiveData<BigDecimal> {
        planQuotes.first { quote ->
            val selected = plan.value
            selected == null || quote.value!!.plan.id == selected.id
        }.value!!.totalExcludeLevy
    }.apply { track(plan) }
    val totalExcludeLevy: LiveData<BigDecimal> = mutTotalExcludeLevy
    private val mutIsLevyReady = MergedLiveData<Boolean> {
        planQuotes.first { quote ->
            val selected = plan.value
            selected == null || quote.value!!.plan.id == selected.id
        }.value!!.isLevyReady
    }.apply { track(plan) }
    val isLevyReady: LiveData<Boolean> = mutIsLevyReady
    val totalPremium: LiveData<BigDecimal> = mutTotalPremium
    val remainingPremium: LiveData<BigDecimal> = MergedLiveData<BigDecimal> {
        val total = mutTotalPremium.value!!
        val voucherAmount = mutQuoteVoucherAmount.value ?: BigDecimal.ZERO
        // The remainder never goes below zero. For example, a total of 100 and a voucher of 120
        // gives 0.
        val remaining = total - voucherAmount
        if (remaining <= BigDecimal.ZERO) BigDecimal.ZERO else remaining
    }.apply {
        track(totalPremium)
        track(mutQuoteVoucherAmount)
        value = BigDecimal.ZERO
    }
    private val mutLevyRate = MergedLiveData<String> {
        planQuotes.first { quote ->
            val selected = plan.value
            selected == null || quote.value!!.plan.id == selected.id
        }.value!!.levyRate
    }.apply { track(plan) }
    val levyRate: LiveData<String> = mutLevyRate

    // for payment mode
    private val paymentMode = MutableLiveData<PaymentChannel?>(null)
    private val mutSaveCard = MutableLiveData<Boolean?>(true)
    private val holderSurname = MutableFieldPair(
        GatedLiveData(stepEnabled.liveDataAt(OrderStep.CreditCard.index), Secure("")),
        NameField(Secure(""), true)
    )
    private val holderGivenName = MutableFieldPair(
        GatedLiveData(stepEnabled.liveDataAt(OrderStep.CreditCard.index), Secure("")),
        NameField(Secure(""), true)
    )
    private val holderEmail = MutableFieldPair(
        GatedLiveData(stepEnabled.liveDataAt(OrderStep.CreditCard.index), Secure("")),
        OptionalTextField2(Secure(""), Validity.Valid)
    )
    private val cardNumber = MutableFieldPair(
        GatedLiveData(stepEnabled.liveDataAt(OrderStep.CreditCard.index), Secure("")),
        CardNumberField(Secure(""), true)
    )
    private val cardSecurityCode = MutableFieldPair(
        GatedLiveData(stepEnabled.liveDataAt(OrderStep.CreditCard.index), Secure("")),
        ShortDigitsField(Secure(""), true)
    )
    private val bankSelection = MutableFieldPair(
        GatedLiveData<Secure<Int>?>(stepEnabled.liveDataAt(OrderStep.CreditCard.index), null),
        RequiredField<Int>(null, true)
    )
    private val dateOfBirth = MutableFieldPair(
        GatedLiveData<Secure<org.threeten.bp.LocalDate>?>(stepEnabled.liveDataAt(OrderStep.CreditCard.index), null),
        RequiredField<org.threeten.bp.LocalDate>(null, true)
    )
    private val mutSaveCardConsent = MutableLiveData<Boolean>(true)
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
    val marketingConsent: LiveData<MarketingConsent?> = mutMarketingConsent
    private val mutQuestionsStatus = MutableLiveData<QuestionsHolder.Status?>()
    val questionsStatus: LiveData<QuestionsHolder.Status?> = mutQuestionsStatus

    init {
        resetCommonData()
        // One slot per StepKey, all disabled. Gated fields ignore updates until their step is
        // enabled.
        stepEnabled.value = OrderFragment.StepKey.values().map { false }.toTypedArray()
    }

    val localRegions: LiveData<List<LocalRegion>> = Transformations.map(orderOptions) { it.localRegions }
    val occupations: LiveData<List<Occupation>> = Transformations.map(orderOptions) { it.occupations }
    val genders: LiveData<List<Gender>> = Transformations.map(orderOptions) { it.genders }
    val countries: LiveData<List<Countries>> = Transformations.map(orderOptions) { it.student.countries }

    /**
     * Skips the first emission, which comes when the observer is registered. Only a later user or
     * session change resets a started order.
     */
    private val userChangeObserver: Observer<Unit> = SkipFirstObserver<Unit> {
        if (isOrderStarted) {
            resetOrder()
        }
    }
    private val sessionObserver: Observer<Unit> = SkipFirstObserver<Unit> {
        if (isOrderStarted) {
            resetOrder()
        }
    }

    init {
        tokenRepository.userChanged.observeForever(userChangeObserver)
        sessionManager.sessionChanged.observeForever(sessionObserver)
    }

    private fun reset(state: UiState = UiState.DisplayState) {
        resetCommonData(state)
        onReset()
    }

    private fun resetCommonData(state: UiState = UiState.DisplayState) {
        loadingCount.value = 0
        // resetCommonData runs from init, before the quote list fields declared later in the class
        // are initialized. Those fields still hold null at that point, so this call may fail.
        quoteResults.clear()
        mutProductDisplay.value = null
        mutPlans.value = emptyList()
        mutPlan.value = null
        mutIsMailingAddressSame.value = Secure(false)
        contactInfo.set(Secure(ContactInfo()), true)
        applicantDetailWithoutOccupation.set(Secure(ApplicantDetails()), true)
        applicantDetailWithOccupation.set(Secure(ApplicantDetails()), true)
        // Clears the applicant details of the current occupation mode. getOccupationMode is
        // abstract, so it runs before the subclass is initialized when called from init.
        getApplicantDetail().set(Secure(ApplicantDetails()), true)
        mutProfileAddress.update(Secure(ProfileAddress(null, null, null, null, null)))
        addressInformation.set(
            Secure(AddressInformationView.AddressData()),
            AddressInformationView.ValidationError2.Valid
        )
        mutWallets.update(emptyList())
        selectedWallet.value = null
        otpPrefix.value = Secure("")
        otpCode.value = Secure("")
        authKey.value = Secure("")
        mutProductDisplay.value = null
        mutPlan.value = null
        mutGrossPremium.value = BigDecimal.ZERO
        mutTotalPremium.value = BigDecimal.ZERO
        mutQuoteVoucherAmount.value = null
        mutVerifyGrossPremium.value = BigDecimal.ZERO
        mutVerifyVoucherAmount.value = BigDecimal.ZERO
        mutVerifyLevy.value = BigDecimal.ZERO
        mutVerifyTotalPremium.value = BigDecimal.ZERO
        mutVerifyTotalExcludeLevy.value = BigDecimal.ZERO
        mutLevy.value = BigDecimal.ZERO
        mutTotalExcludeLevy.value = BigDecimal.ZERO
        mutLevyRate.value = "0"
        mutIsLevyReady.value = false
        mutVerifyPayableAmount.value = BigDecimal.ZERO
        mutVerifyIsLevyReady.value = false
        mutVerifyLevyRate.value = "0"
        mutMarketingConsent.value = null
        selectedVouchers = emptySet()
        mutVouchers.value = emptyList()
        contactInfo.set(Secure(ContactInfo()), true)
        getApplicantDetail().set(Secure(ApplicantDetails()), true)
        addressInformation.set(
            Secure(AddressInformationView.AddressData()),
            AddressInformationView.ValidationError2.Valid
        )
        userProfile.value = null
        mutPromotionQuestions.value = null
        mutQuestionsStatus.value = null
        mutMarketingProgramCode.value = null
        mutMarketingProgramDescription.value = null
        productId = ""
        paymentFailureCount = 0
        verifyRetryCount = 0
        resetNavigationStack()
        mutState.value = state
        resetCardForm()
    }

    private fun resetCardForm() {
        holderSurname.set(Secure(""), true)
        holderGivenName.set(Secure(""), true)
        holderEmail.set(Secure(""), Validity.Valid)
        cardNumber.set(Secure(""), true)
        bankSelection.set(null, true)
        dateOfBirth.set(null, true)
        mutSaveCardConsent.value = true
    }

    private fun resetNavigationStack() {
        mutNavigationStack.value = Stack<OrderStep>().apply { push(OrderStep.Start) }
    }

    private fun updateLoading(increase: Boolean) {
        loadingCount.value = if (increase) {
            loadingCount.value!! + 1
        } else {
            loadingCount.value!! - 1
        }
    }

    private fun proceedToPayment(replace: Boolean) {
        // Together the two clauses require a non-zero verified total whether or not free orders
        // are allowed. A zero total goes straight to createOrder and skips the payment steps.
        if ((!isFreeOrderAllowed() || mutVerifyTotalPremium.value != BigDecimal.ZERO) &&
            (isFreeOrderAllowed() || mutVerifyTotalPremium.value != BigDecimal.ZERO)
        ) {
            if (paymentMode.value == PaymentChannel.Offline) {
                pushStep(OrderStep.CreditCard, replace)
                return
            }
            // Channels other than Offline and Eway, or no channel at all, end here without
            // creating an order or moving to another step.
            if (paymentMode.value != PaymentChannel.Eway) {
                return
            }
            // A logged-in Eway user with saved wallets picks a wallet first. A guest on Eway falls
            // through to createOrder.
            if (isLoggedIn.value!!) {
                val step = if (mutWallets.current()!!.isNotEmpty()) OrderStep.Wallet else OrderStep.CreditCard
                pushStep(step, replace)
                return
            }
        }
        createOrder()
    }

    private fun isPromotionOptedIn(): Boolean {
        if (mutPromotionQuestions.value == null || mutPromotionQuestions.value!!.isEmpty()) {
            return false
        }
        val masterItem = mutPromotionQuestions.value!!.firstOrNull {
            it is PromotionQuestionItem.SwitchItem && it.question.isMaster
        } as? PromotionQuestionItem.SwitchItem
        return masterItem?.answer?.live?.value == true
    }

    private fun fetchOrderOptions(onDone: (() -> Unit)?) {
        Logger.d(TAG, "Fetching order options...")
        setState(UiState.DisplayState)
        updateLoading(true)
        getOrderService().fetchOrderOptions(productId) { result ->
            when (result) {
                is OrderOptionsResult.Success -> {
                    // For a logged-in user the loading count is left raised here. fetchStep1Data
                    // then calls fetchUserProfile, whose callback or early return brings it back
                    // down.
                    if (isLoggedIn.value == false) {
                        updateLoading(false)
                    }
                    mutOrderOptions.value = result.options
                    onDone?.invoke()
                }
                is OrderOptionsResult.Failure, null -> {
                    updateLoading(false)
                    setState(UiState.FatalErrorState)
                }
                else -> Unit
            }
        }
    }

    private fun setState(state: UiState) {
        mutState.value = state
    }

    private fun fetchQuestionnaire(onDone: (() -> Unit)?) {
        Logger.d(TAG, "Fetching questionnaire...")
        val overviewId = productDisplay.value?.product?.overview?.id
        val planCode = plan.value?.code
        if (overviewId != null && planCode != null) {
            updateLoading(true)
            productService.fetchQuestionnaire(overviewId, planCode)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map { questionnaire ->
                    if (questionnaire.questions.isNotEmpty()) {
                        // Items other than switches are shown only while a switch is on
                        val subItems = ArrayList<PromotionQuestionItem>()
                        questionnaireRemark.value = questionnaire.remark
                        var hasMasterQuestion = false
                        val items = questionnaire.questions.map { question ->
                            when (question.type) {
                                QuestionType.TEXT -> {
                                    val answer = AnswerHolder<String>()
                                    val item = PromotionQuestionItem.TextItem(question, answer) { text ->
                                        answer.update(text)
                                    }
                                    subItems.add(item)
                                    item
                                }
                                QuestionType.MULTIPLE -> {
                                    val answer = AnswerHolder<HashSet<PromotionQuestionAnswer>>()
                                    val selected = HashSet<PromotionQuestionAnswer>()
                                    answer.update(selected)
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
                                    val answer = AnswerHolder<PromotionQuestionAnswer>()
                                    val item = PromotionQuestionItem.RadioItem(question, answer) { option ->
                                        answer.update(option)
                                    }
                                    subItems.add(item)
                                    item
                                }
                                QuestionType.BOOLEAN -> {
                                    val answer = AnswerHolder<Boolean>()
                                    val item = PromotionQuestionItem.SwitchItem(question, answer) { checked ->
                                        answer.update(checked)
                                        for (subItem in subItems) {
                                            subItem.visibility.setVisible(checked)
                                        }
                                        refreshQuestions()
                                    }
                                    if (question.isMaster) {
                                        hasMasterQuestion = true
                                    }
                                    item
                                }
                            }
                        }
                        // Sub-items start hidden and show only after a switch is turned on.
                        for (subItem in subItems) {
                            subItem.visibility.setVisible(false)
                        }
                        // Without a master switch the whole questionnaire is dropped, and the
                        // promotion step is skipped.
                        if (hasMasterQuestion) items else emptyList()
                    } else {
                        emptyList()
                    }
                }
                .subscribe({ items ->
                    if (isLoggedIn.value == false) {
                        updateLoading(false)
                    }
                    mutPromotionQuestions.value = items
                    onDone?.invoke()
                }, { e ->
                    updateLoading(false)
                    handleError(e)
                })
                .disposeWith(this)
            return
        }
        setState(UiState.FatalErrorState)
    }

    private fun fetchMarketingProgramDescription() {
        if (mutMarketingProgramCode.value == null) {
            return
        }
        setState(UiState.DisplayState)
        updateLoading(true)
        marketingProgramService.fetchDescription(mutMarketingProgramCode.value!!) { description ->
            updateLoading(false)
            if (description == null) {
                setErrors(listOf(ErrorMessage2.ResourceError(R.string.error_dialog_server_under_maintenance_message)))
            } else {
                mutMarketingProgramDescription.value =
                    if (isPromotionOptedIn()) "${questionnaireRemark.value}\n$description" else description
            }
        }
    }

    private fun logOrderCreateRequest() {
        analytics.logEvent("on_order_create_req", Bundle())
    }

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

    private fun fetchWallets() {
        userService.fetchWallets()
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ wallets ->
                mutWallets.update(wallets)
            }, { e ->
                if (e.toApiError() is ApiError.ServerUnderMaintenance) {
                    setState(UiState.ServerUnderMaintenanceState)
                } else {
                    handleError(e)
                }
            })
            .disposeWith(this)
    }

    private fun toPromotionAnswers(item: PromotionQuestionItem.SwitchItem): List<MarketingPromotionQuestionAndAnswer> {
        val checked = item.answer.live.value ?: return emptyList()
        val answer = if (checked) {
            // Matches the answer by its localized label, so the labels from the server must equal
            // the app's yes and no strings.
            item.question.answers.firstOrNull { it.label == app.getString(R.string.picker_options_yes) }
        } else {
            item.question.answers.firstOrNull { it.label == app.getString(R.string.picker_options_no) }
        }
        return answer?.let {
            listOf(
                MarketingPromotionQuestionAndAnswer(item.question.id, MarketingPromotionAnswer(answerId = it.id))
            )
        } ?: emptyList()
    }

    // Rethrows while order data is loaded; otherwise aborts the order flow
    private fun handleIllegalState(e: Exception): Boolean {
        // While the order data is loaded an illegal state is rethrown. Otherwise the flow is
        // aborted and true is returned.
        if (orderOptions.value != null && mutProductDisplay.value != null) {
            throw e
        }
        setState(UiState.AbortState)
        return true
    }

    private fun refreshQuestions() {
        // Setting the same list again notifies observers after a visibility or answer change,
        // without building a new list.
        mutPromotionQuestions.value = mutPromotionQuestions.value
    }

    private fun handleOrderResult(result: PaymentResult?) {
        val step: OrderStep
        // A null result while checking the status means the outcome is unknown. It leads to
        // OrderStatusUnknown instead of a retry, so the payment is not repeated.
        if (result == null && mutState.value is UiState.CheckingOrderStatusState) {
            resetCardForm()
            // resetCardForm runs first. This check then makes sure the state is still
            // CheckingOrderStatus before the step is pushed.
            if (mutState.value !is UiState.CheckingOrderStatusState) {
                return
            }
            step = OrderStep.OrderStatusUnknown
        } else {
            when (result) {
                is PaymentResult.SuccessGuest -> {
                    fetchMarketingProgramDescription()
                    resetCardForm()
                    setState(UiState.SuccessGuestState(result.vouchers, result.reference, result.policyNos))
                    step = OrderStep.Result
                }
                is PaymentResult.SuccessExistingGuest -> {
                    fetchMarketingProgramDescription()
                    resetCardForm()
                    setState(UiState.SuccessExistingGuestState(result.vouchers, result.reference, result.policyNos))
                    step = OrderStep.Result
                }
                is PaymentResult.SuccessMember -> {
                    fetchMarketingProgramDescription()
                    resetCardForm()
                    setState(UiState.SuccessMemberState(result.vouchers, result.reference, result.policyNos))
                    step = OrderStep.Result
                }
                is PaymentResult.RequireEwayCardPayment -> {
                    val isCheckingOrderStatus = state.value is UiState.CheckingOrderStatusState
                    setState(UiState.ProceedingEwayState(result.orderId, result.requestUrl))
                    step = OrderStep.EwayPayment
                }
                else -> {
                    val newState: UiState
                    if (result is PaymentResult.ServerUnavailable) {
                        newState = UiState.ServerUnavailableState
                    } else if (result is PaymentResult.ServerUnderMaintenance) {
                        newState = UiState.ServerUnderMaintenanceState
                    } else {
                        val isValidationErrors = result is PaymentResult.ValidationErrors
                        // Any result type not named here is ignored. It leaves the state and the
                        // step unchanged and is not counted as a failure.
                        if (!isValidationErrors && result !is PaymentResult.Fail &&
                            result !is PaymentResult.PaymentProcessing && result != null
                        ) {
                            return
                        }
                        // The fourth failure pushes TooManyAttempts, and then no error state is
                        // shown.
                        if (!recordPaymentFailure()) {
                            return
                        }
                        // A retry verifies the order again before creating it, and counts as a
                        // verify retry.
                        val retry = { verifyOrder({ createOrder() }, true) }
                        newState = if (isValidationErrors) {
                            UiState.ErroredState(listOf(ErrorMessage2.ResourceError(R.string.error_message_hkid_used)), retry)
                        } else if (result == null) {
                            UiState.ErroredState(
                                listOf(ErrorMessage2.ResourceError(R.string.error_message_timeout_retry_message)),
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
        pushStep(step)
    }

    private fun showValidationErrors(errors: List<OrderValidationError>) {
        setErrors(ErrorMessageMapper.fromValidationErrors(errors))
    }

    override fun isPaymentFormValid(): Boolean {
        return paymentMode.value == PaymentChannel.Eway ||
            holderSurname.validity and holderGivenName.validity and (holderEmail.validity == Validity.Valid) and
            cardNumber.validity and bankSelection.validity and dateOfBirth.validity
    }

    fun checkOrder() {
        if (!isOrderDataReady()) {
            return
        }
        setState(UiState.DisplayState)
        updateLoading(true)
        val version = requestVersion
        performCheckOrder { result ->
            if (version == requestVersion) {
                updateLoading(false)
                if (result == null) {
                    setState(UiState.NetworkErrorState { checkOrder() })
                }
            }
        }
    }

    abstract fun isOrderDataReady(): Boolean

    abstract fun getQuoteParams(): HashMap<String, Any>?

    abstract fun getOrderService(): BaseOrderService

    fun setStepEnabled(step: OrderStep, enabled: Boolean) {
        // Changes the array in place, then sets it again to notify observers, because set() alone
        // does not notify.
        stepEnabled.value?.set(step.index, enabled)
        stepEnabled.value = stepEnabled.value
    }

    protected fun isStepEnabled(step: OrderStep): Boolean {
        val enabled = stepEnabled.value
        return enabled != null && enabled[step.index]
    }

    override fun getDateOfBirthField(): FieldPairHandle<Secure<org.threeten.bp.LocalDate>, Boolean, RequiredField<org.threeten.bp.LocalDate>> {
        return dateOfBirthHandle
    }

    protected fun buildPaymentInfo(): PaymentInfo? {
        // A free order allowed at a zero verified total sends no payment info.
        if (isFreeOrderAllowed() && verifyTotalPremium.value == BigDecimal.ZERO) {
            return null
        }
        val tokenizedCardInfo = if (selectedWallet.value != null) {
            TokenizedCardInfo(selectedWallet.value!!.tokenId)
        } else {
            null
        }
        // Raw card fields go out only for Offline payment without a saved wallet. Eway without a
        // wallet sends EwayCardInfo instead.
        val cardInfo = if (paymentMode.value == PaymentChannel.Offline && selectedWallet.value == null) {
            val number = cardNumber.value!!
            // Any number that is not MasterCard is sent as Visa, including a number that fails the
            // Visa check.
            val cardType = if (isMasterCard(number)) {
                CardType.M
            } else {
                if (!isVisa(number)) {
                    Logger.d(TAG, "Credit card number is not valid, default to visa")
                }
                CardType.V
            }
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
            // The card is saved only for a logged-in user who chose to save it and also gave
            // consent.
            val saveCard = isLoggedIn.value == true && mutSaveCard.value == true && mutSaveCardConsent.value == true
            val language = app.languageManager.language.value?.toRequestLanguage()
                ?: Language.EN_US.toRequestLanguage()
            EwayCardInfo(saveCard, language)
        } else {
            null
        }
        // An auth key takes priority over OTP. OTP needs both the prefix and the code to be
        // non-empty.
        val authMethod = if (authKey.value!!.data.isNotEmpty()) {
            AuthMethod(null, authKey.value!!.data)
        } else if (otpPrefix.value!!.data.isNotEmpty() && otpCode.value!!.data.isNotEmpty()) {
            AuthMethod(OTPCode(otpPrefix.value!!, otpCode.value!!), null)
        } else {
            null
        }
        // Sends the verified total, not the quoted one, with zero when nothing has been verified.
        val amount = PaymentAmount((verifyTotalPremium.value ?: BigDecimal.ZERO).toString())
        val method = if (tokenizedCardInfo == null) {
            if (paymentMode.value == PaymentChannel.Eway) PaymentMethod.EwayCard else PaymentMethod.Offline
        } else {
            PaymentMethod.EwayTokenizedCard
        }
        // Guests send null rather than a save-card choice.
        val saveCard = if (isLoggedIn.value == true) mutSaveCard.value else null
        return PaymentInfo(amount, cardInfo, tokenizedCardInfo, ewayCardInfo, authMethod, method, saveCard)
    }

    override fun getPrefillGivenName(): Secure<String>? {
        if (isGuestCheckout()) {
            return null
        }
        return userProfile.value?.profile?.givenName
    }

    fun resetOrder() {
        // Bumping the version makes every pending callback drop its result.
        isOrderStarted = false
        requestVersion++
        reset()
    }

    override fun getHolderGivenNameField(): FieldPairHandle<Secure<String>, Boolean, NameField> {
        return holderGivenNameHandle
    }

    abstract fun getOccupationMode(): OccupationMode

    fun markErrorDisplayed() {
        val current = mutState.value
        // Only error states may be cleared. Any other state goes to handleIllegalState, which
        // throws while the order data is loaded and otherwise aborts.
        if (!(current is UiState.FailedState || current is UiState.ErroredState ||
                current is UiState.NetworkErrorState || current is UiState.VoucherRequestErrorState ||
                current is UiState.ServerUnavailableState || current is UiState.ServerUnderMaintenanceState)
        ) {
            handleIllegalState(
                IllegalStateException(
                    "markErrorDisplayed() should only be used to clear error state. Current state is " +
                        mutState.value!!.stateCode
                )
            )
            return
        }
        setState(UiState.DisplayState)
    }

    /**
     * Counts failures over the whole order. resetCommonData sets the count back to 0. When it
     * returns false, the caller must stop, because TooManyAttempts has already been pushed.
     */
    fun recordPaymentFailure(): Boolean {
        paymentFailureCount++
        val bundle = Bundle()
        bundle.putString("level_name", "Payment")
        bundle.putLong("success", 0L)
        analytics.logEvent("level_end", bundle)
        // For example, failures 1 to 3 return true, and the fourth returns false.
        if (paymentFailureCount >= 4) {
            pushStep(OrderStep.TooManyAttempts)
            return false
        }
        return true
    }

    open fun getPlanMessage(): UiMessage {
        return UiMessage.None
    }

    protected fun buildPolicyHolder(): PolicyHolder {
        val detail = getApplicantDetail().value!!.data
        val contact = contactInfo.value!!.data
        val email = contact.email.value
        val mobileNo = contact.mobileNo.value
        val homeNo = contact.homeNo.value
        val officeNo = contact.officeNo.value
        val gender = detail.gender.value?.let { Secure(it.data.code) }
        val surname = detail.surname.value
        val givenName = detail.givenName.value
        val dateOfBirth = detail.dateOfBirth.value
            ?: throw IllegalStateException("DOB is not selected. Validation programming error?")
        val hkid = detail.hkid.value
        val profile = Profile(email, mobileNo, homeNo, officeNo, gender, surname, givenName, dateOfBirth, hkid)
        // A null mailing address means it is the same as the profile address, so an empty
        // OrderAddress is sent.
        val address = getMailingAddress()?.data?.toOrderAddress() ?: OrderAddress()
        return PolicyHolder(profile, address, mutIsMailingAddressSame.value!!)
    }

    fun resetMarketingConsent() {
        mutMarketingConsent.value = MarketingConsent(Secure(false), Secure(false), Secure(false), Secure(false))
    }

    fun markOrderStarted() {
        isOrderStarted = true
        requestVersion++
    }

    override fun setSaveCardConsent(consent: Boolean) {
        if (mutSaveCardConsent.value == consent) {
            return
        }
        mutSaveCardConsent.value = consent
    }

    open fun getPaymentMessage(): UiMessage {
        return UiMessage.None
    }

    fun setAuthKey(key: Secure<String>) {
        authKey.value = key
    }

    fun goNext() {
        nextStep()
    }

    fun nextStep(replace: Boolean = false) {
        Logger.d(TAG, "nextStep")
        setState(UiState.DisplayState)
        // indexOf gives -1 when the current step is not in getSteps(), so the next index becomes
        // 0. Indexing past the last step throws.
        val nextIndex = getSteps().indexOf(currentStep.value) + 1
        val next = getSteps()[nextIndex]
        val step: OrderStep
        // LoginRegister is skipped for a logged-in user. A guest checks for an existing member
        // first, and the member check may skip the registration step that follows.
        if (next == OrderStep.LoginRegister) {
            if (isLoggedIn.value != true) {
                updateLoading(true)
                val hkid = getApplicantDetail().value!!.data.hkid.value
                // DOB must be filled before this step. The !! throws otherwise.
                val birthDate = getApplicantDetail().value!!.data.dateOfBirth.value!!
                userService.checkExistingMember(hkid, birthDate) { result ->
                    updateLoading(false)
                    when (result) {
                        null -> setState(UiState.NetworkErrorState { nextStep(replace) })
                        is MemberCheckResult.Success -> {
                            // skipRegistration jumps one step further, for example from index 4 to
                            // index 5.
                            val index = if (result.skipRegistration) nextIndex + 1 else nextIndex
                            pushStep(getSteps()[index], replace)
                        }
                        is MemberCheckResult.ServerUnderMaintenance -> setState(UiState.ServerUnderMaintenanceState)
                        else -> Unit
                    }
                }
                return
            }
            step = getSteps()[nextIndex + 1]
        } else {
            if (next == OrderStep.Promotion) {
                verifyThenShowPromotion(replace)
                return
            }
            if (next == OrderStep.CreditCard) {
                proceedToPayment(replace)
                return
            }
            step = getSteps()[nextIndex]
        }
        pushStep(step, replace)
    }

    /**
     * The first error list wins. Later errors are dropped until the current ones are cleared.
     */
    protected fun setErrors(errors: List<ErrorMessage2>) {
        val current = this.errors.value
        if (current == null || current.isEmpty()) {
            this.errors.value = errors
        }
    }

    override fun getBankSelectionField(): FieldPairHandle<Secure<Int>, Boolean, RequiredField<Int>> {
        return bankSelectionHandle
    }

    fun checkOrderStatus() {
        val current = state.value
        val orderId: String
        if (current is UiState.ProceedingEwayState) {
            orderId = current.orderId
        } else {
            // Only ProceedingEway or CheckingOrderStatus can poll the status. Polling again from
            // CheckingOrderStatus reuses its order id.
            if (current !is UiState.CheckingOrderStatusState) {
                val ordinal = OrderState.ProceedingEway.ordinal
                handleIllegalState(
                    IllegalStateException("Not in state $ordinal , current state: ${current!!.stateCode}")
                )
                return
            }
            orderId = current.orderId
        }
        setState(UiState.CheckingOrderStatusState(orderId))
        updateLoading(true)
        val version = requestVersion
        getOrderService().checkOrderStatus(orderId) { result ->
            if (version == requestVersion) {
                updateLoading(false)
                handleOrderResult(result)
            }
        }
    }

    fun setOtpPrefix(prefix: Secure<String>) {
        otpPrefix.value = prefix
    }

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

    fun logApplicantDetailStep(productType: OrderFragment.ProductType) {
        analytics.logEvent(app.getString(R.string.ga_click_application_step_applicantDetail)) {
            param(app.getString(R.string.ga_param_product_plan), app.getString(productType.findFullProductType()))
        }
    }

    override fun isGuestCheckout(): Boolean {
        // Anything other than a logged-in user paying by Eway counts as a guest checkout.
        return isLoggedIn.value != true || paymentMode.value != PaymentChannel.Eway
    }

    protected abstract fun performCreateOrder(callback: (PaymentResult?) -> Unit)

    fun setMarketingConsent(data: MarketingConsent) {
        mutMarketingConsent.value = data
    }

    override fun setHolderSurname(surname: Secure<String>) {
        if (!isStepEnabled(OrderStep.CreditCard)) {
            return
        }
        holderSurname.set(surname, true)
    }

    fun logMarketingStep(productType: OrderFragment.ProductType) {
        analytics.logEvent(app.getString(R.string.ga_click_application_step_marketing)) {
            param(app.getString(R.string.ga_param_product_plan), app.getString(productType.findFullProductType()))
        }
    }

    fun setMarketingProgramCode(code: String) {
        mutMarketingProgramCode.value = code
    }

    protected fun buildMarketingPromotion(): MarketingPromotion? {
        if (mutPromotionQuestions.value == null || mutPromotionQuestions.value!!.isEmpty()) {
            return null
        }
        val switchItem = mutPromotionQuestions.value!!.firstOrNull {
            it is PromotionQuestionItem.SwitchItem
        } as? PromotionQuestionItem.SwitchItem
        // The answers are read only from the first switch. When it is off, only that switch's own
        // yes or no answer is sent.
        val optedIn = switchItem?.answer?.live?.value == true
        val answers: List<MarketingPromotionQuestionAndAnswer> = if (optedIn) {
            mutPromotionQuestions.value!!.flatMap { item ->
                when (item) {
                    is PromotionQuestionItem.TextItem -> item.answer.live.value?.let { text ->
                        if (text.isEmpty()) {
                            emptyList()
                        } else {
                            listOf(
                                MarketingPromotionQuestionAndAnswer(item.question.id, MarketingPromotionAnswer(text = text))
                            )
                        }
                    } ?: emptyList()
                    is PromotionQuestionItem.SwitchItem -> toPromotionAnswers(item)
                    is PromotionQuestionItem.RadioItem -> item.answer.live.value?.let { answer ->
                        listOf(
                            MarketingPromotionQuestionAndAnswer(item.question.id, MarketingPromotionAnswer(answerId = answer.id))
                        )
                    } ?: emptyList()
                    is PromotionQuestionItem.CheckBoxItem -> item.answer.live.value?.map { answer ->
                        MarketingPromotionQuestionAndAnswer(item.question.id, MarketingPromotionAnswer(answerId = answer.id))
                    } ?: emptyList()
                }
            }
        } else if (switchItem != null) {
            toPromotionAnswers(switchItem)
        } else {
            emptyList()
        }
        // With no answers, null is sent rather than an empty promotion.
        if (answers.isEmpty()) {
            return null
        }
        return MarketingPromotion(answers)
    }

    fun logLoginRegisterStep(productType: OrderFragment.ProductType) {
        analytics.logEvent(app.getString(R.string.ga_click_application_step_login_register)) {
            param(app.getString(R.string.ga_param_product_plan), app.getString(productType.findFullProductType()))
        }
    }

    override fun getBankNames(): LiveData<List<String>> {
        return bankNameList
    }

    fun setPaymentMode(mode: PaymentChannel) {
        paymentMode.value = mode
    }

    fun selectPlan(plan: CoveragePlan?) {
        mutPlan.value = plan
    }

    fun confirmApplication(onDone: (() -> Unit)?) {
        setState(UiState.DisplayState)
        updateLoading(true)
        val version = requestVersion
        performConfirmApplication { result ->
            if (version == requestVersion) {
                updateLoading(false)
                if (result == null) {
                    setState(UiState.NetworkErrorState { confirmApplication(onDone) })
                } else {
                    onDone?.invoke()
                }
            }
        }
    }

    fun logPromotionStep(productType: OrderFragment.ProductType) {
        analytics.logEvent(app.getString(R.string.ga_click_application_step_promotion)) {
            param(app.getString(R.string.ga_param_product_plan), app.getString(productType.findFullProductType()))
        }
    }

    fun setPlans(plans: List<CoveragePlan>) {
        mutPlans.value = plans
        val quotes = planQuotes
        // Old quote sources are untracked before the list is replaced, so removed plans no longer
        // drive the premium values.
        for (quote in quotes) {
            mutGrossPremium.untrack(quote)
            mutTotalPremium.untrack(quote)
            mutIsLevyReady.untrack(quote)
            mutLevy.untrack(quote)
            mutTotalExcludeLevy.untrack(quote)
            mutLevyRate.untrack(quote)
        }
        quotes.clear()
        quotes.addAll(plans.map { plan ->
            MutableLiveData<PlanQuote>().apply {
                // New quotes start at zero, with the levy not ready and a rate of "0", until
                // quotePlan fills them in.
                value = PlanQuote(
                    plan,
                    BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    false,
                    "0"
                )
            }
        })
        for (quote in quotes) {
            mutGrossPremium.track(quote)
            mutTotalPremium.track(quote)
            mutIsLevyReady.track(quote)
            mutLevy.track(quote)
            mutTotalExcludeLevy.track(quote)
            mutLevyRate.track(quote)
        }
    }

    override fun setDateOfBirth(date: Secure<org.threeten.bp.LocalDate>?) {
        if (!isStepEnabled(OrderStep.CreditCard)) {
            return
        }
        dateOfBirth.set(date, true)
    }

    protected abstract fun quotePlan(plan: CoveragePlan, callback: (PlanQuoteResponse?) -> Unit)

    fun setProductDisplay(product: ProductDisplay) {
        mutProductDisplay.value = product
    }

    fun fetchStep1Data(onDone: (() -> Unit)? = null) {
        fetchOrderOptions {
            if (isLoggedIn.value == true) {
                fetchUserProfile(false)
                fetchWallets()
            }
            onDone?.invoke()
        }
    }

    abstract fun onReset()

    fun logQuoteStep(productType: String, plan: String?) {
        analytics.logEvent(app.getString(R.string.ga_click_application_step1_quote)) {
            param(
                app.getString(R.string.ga_param_product_plan),
                if (plan != null) productType + "_" + plan else productType
            )
        }
    }

    fun setName(name: String) {
        mutName.value = name
    }

    override fun getPrefillSurname(): Secure<String>? {
        if (isGuestCheckout()) {
            return null
        }
        return userProfile.value?.profile?.surname
    }

    fun fetchPromotionData() {
        fetchQuestionnaire {
            if (isLoggedIn.value == true) {
                fetchUserProfile(true)
            }
        }
    }

    fun logPlanStep(productType: OrderFragment.ProductType) {
        analytics.logEvent(app.getString(R.string.ga_click_application_step2_plan)) {
            param(app.getString(R.string.ga_param_product_plan), app.getString(productType.findFullProductType()))
        }
    }

    protected fun fetchUserProfile(quote: Boolean, onDone: (() -> Unit)? = null) {
        setState(UiState.DisplayState)
        // With a cached profile this only lowers the loading count raised by the caller. It
        // neither re-fetches nor quotes again.
        if (userProfile.value != null) {
            updateLoading(false)
            return
        }
        // Clears the prefilled fields before the request, so a failed fetch leaves blank fields
        // rather than the previous user's data.
        contactInfo.set(Secure(ContactInfo()), true)
        getApplicantDetail().set(Secure(ApplicantDetails()), true)
        userService.fetchUserProfile { result ->
            updateLoading(false)
            when (result) {
                is UserProfileResult.Success -> {
                    val profile = result.userProfile
                    userProfile.value = profile
                    contactInfo.set(
                        Secure(
                            ContactInfo(
                                MobileNoField(profile.profile.mobileNo, true),
                                HomeNoField(profile.profile.homeNo ?: Secure(""), true),
                                OfficeNoField(profile.profile.officeNo ?: Secure(""), true),
                                OptionalTextField2(profile.profile.email, Validity.Valid)
                            )
                        ), true
                    )
                    val gender = if (mutOrderOptions.value != null && profile.profile.gender != null) {
                        // Maps the profile gender code to an option from the order options. The !!
                        // throws when the code is not among those options.
                        Secure(mutOrderOptions.value!!.genders.firstOrNull {
                            it.code == profile.profile.gender!!.data
                        }!!)
                    } else {
                        null
                    }
                    getApplicantDetail().set(
                        Secure(
                            ApplicantDetails(
                                GenderField(gender, true),
                                SurnameField(profile.profile.surname, true),
                                GivenNameField(profile.profile.givenName, true),
                                AdultInput(profile.profile.dateOfBirth, AdultValidity.Valid),
                                HkidField(profile.profile.hkid, true),
                                OccupationField(null, true),
                                true,
                                profile.profile.gender != null
                            )
                        ), true
                    )
                    mutProfileAddress.update(Secure(profile.address))
                    val hasAddress = profile.address.addressLine != null
                    // Only a profile with an address line turns the switch on and defaults the
                    // mailing address to that profile address.
                    mailingAddressSwitch.value = hasAddress
                    mutIsMailingAddressSame.value = Secure(hasAddress)
                    onDone?.invoke()
                    // Quotes only after the profile has filled the applicant fields, since the
                    // quote params may depend on them.
                    if (quote) {
                        quoteOrder()
                    }
                }
                is UserProfileResult.ServerUnderMaintenance -> setState(UiState.ServerUnderMaintenanceState)
                null -> setState(UiState.NetworkErrorState { fetchUserProfile(false) })
                else -> Unit
            }
        }
    }

    fun logApplicantStep(productType: OrderFragment.ProductType) {
        analytics.logEvent(app.getString(R.string.ga_click_application_step3_applicant)) {
            param(app.getString(R.string.ga_param_product_plan), app.getString(productType.findFullProductType()))
        }
    }

    fun setQuestionsStatus(status: QuestionsHolder.Status) {
        mutQuestionsStatus.value = status
    }

    open fun getSummaryRows(): List<SummaryRow>? {
        return null
    }

    fun logConfirmationStep(productType: OrderFragment.ProductType) {
        analytics.logEvent(app.getString(R.string.ga_click_application_step4_confirmation)) {
            param(app.getString(R.string.ga_param_product_plan), app.getString(productType.findFullProductType()))
        }
    }

    fun fetchProduct(productType: String) {
        setState(UiState.DisplayState)
        updateLoading(true)
        val version = requestVersion
        productDetailService.fetchProduct(productType) { product ->
            if (version == requestVersion) {
                updateLoading(false)
                if (product == null) {
                    setState(UiState.NetworkErrorState { fetchProduct(productType) })
                } else {
                    setProductDisplay(product)
                }
            }
        }
    }

    fun logUnderwriteStep(productType: OrderFragment.ProductType) {
        analytics.logEvent(app.getString(R.string.ga_click_application_step5_underwrite)) {
            param(app.getString(R.string.ga_param_product_plan), app.getString(productType.findFullProductType()))
        }
    }

    fun setOtpCode(code: Secure<String>) {
        otpCode.value = code
    }

    override fun setSaveCard(save: Boolean?) {
        if (mutSaveCard.value == save) {
            return
        }
        mutSaveCard.value = save
    }

    override fun onCleared() {
        super.onCleared()
        // These were registered with observeForever, so they must be removed here or they keep
        // this ViewModel alive.
        tokenRepository.userChanged.removeObserver(userChangeObserver)
        sessionManager.sessionChanged.removeObserver(sessionObserver)
    }

    fun logDeclarationStep(productType: OrderFragment.ProductType) {
        analytics.logEvent(app.getString(R.string.ga_click_application_step6_declaration)) {
            param(app.getString(R.string.ga_param_product_plan), app.getString(productType.findFullProductType()))
        }
    }

    fun logPaymentStep(productType: OrderFragment.ProductType) {
        analytics.logEvent(app.getString(R.string.ga_click_application_step7_payment)) {
            param(app.getString(R.string.ga_param_product_plan), app.getString(productType.findFullProductType()))
        }
    }

    fun selectWallet(wallet: Wallet?) {
        if (!isStepEnabled(OrderStep.Wallet)) {
            return
        }
        selectedWallet.value = wallet
    }

    abstract fun getTitleRes(): Int

    fun logFinishStep(productType: OrderFragment.ProductType, status: Int?, page: Int?) {
        analytics.logEvent(app.getString(R.string.ga_click_application_step8_finish)) {
            if (status != null) {
                param(app.getString(R.string.ga_param_status), app.getString(status))
            }
            if (page != null) {
                param(app.getString(R.string.ga_param_page), app.getString(page))
            }
            param(app.getString(R.string.ga_param_product_plan), app.getString(productType.findFullProductType()))
        }
    }

    abstract fun getProgressSteps(): Array<ProgressStep>

    protected abstract fun performCheckOrder(callback: (CheckOrderResult?) -> Unit)

    abstract fun getConfirmationItems(): Array<ConfirmationList.Item>

    protected abstract fun performConfirmApplication(callback: (ApplicationResult?) -> Unit)

    abstract fun getDeclarations(): List<DeclarationList.Item>

    abstract fun getUnderwritingQuestions(): List<DeclarationList.Item>

    protected abstract fun performVerifyOrder(callback: (VerifyOrderResult?) -> Unit)

    abstract fun quoteVouchers(vouchers: List<Voucher>, callback: (VoucherQuoteResult?) -> Unit)

    override fun getHolderSurnameField(): FieldPairHandle<Secure<String>, Boolean, NameField> {
        return holderSurnameHandle
    }

    fun logVoucherStep(productType: OrderFragment.ProductType) {
        analytics.logEvent(app.getString(R.string.ga_click_application_step_voucher)) {
            param(app.getString(R.string.ga_param_product_plan), app.getString(productType.findFullProductType()))
        }
    }

    fun verifyOrder(onDone: (() -> Unit)? = null, isRetry: Boolean = false) {
        if (!isOrderDataReady()) {
            return
        }
        setState(UiState.DisplayState)
        updateLoading(true)
        val version = requestVersion
        val retry = {
            verifyRetryCount++
            if (verifyRetryCount >= 3) {
                pushStep(OrderStep.TooManyAttempts)
            } else {
                verifyOrder(onDone, true)
            }
        }
        performVerifyOrder { result ->
            if (version == requestVersion) {
                updateLoading(false)
                if (result == null) {
                    setState(UiState.NetworkErrorState(retry))
                } else {
                    onDone?.invoke()
                }
            }
        }
    }

    override fun getSaveCard(): LiveData<Boolean?>? {
        return if (!isGuestCheckout()) mutSaveCard else null
    }

    abstract fun getSteps(): List<OrderStep>

    fun logWebViewClose(type: String) {
        analytics.logEvent("on_${type}_close", Bundle())
    }

    fun logWebViewOpenComplete(type: String) {
        analytics.logEvent("on_${type}_open_complete", Bundle())
    }

    fun verifyThenShowPromotion(replace: Boolean) {
        // On replace the current step is popped now, because pushStep below is called without
        // replace.
        if (replace) {
            prevStep()
        }
        verifyOrder({
            val step = if (mutPromotionQuestions.value != null && mutPromotionQuestions.value!!.isNotEmpty()) {
                OrderStep.Promotion
            } else {
                // With no promotion questions, the step after Promotion in getSteps() is pushed
                // instead.
                getSteps()[getSteps().indexOf(OrderStep.Promotion) + 1]
            }
            pushStep(step)
        })
    }

    fun logWebViewNavError(type: String, url: String, error: String, duration: String) {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("description", error)
        bundle.putString("duration", duration)
        analytics.logEvent("on_${type}_nav_error", bundle)
    }

    fun applyVouchers(vouchers: List<Voucher>) {
        setState(UiState.DisplayState)
        // More than 5 vouchers are rejected before any request is made.
        if (vouchers.size > 5) {
            setErrors(listOf(ErrorMessage2.ResourceError(R.string.voucher_error_more_than)))
            return
        }
        updateLoading(true)
        val version = requestVersion
        quoteVouchers(vouchers) { result ->
            if (version == requestVersion) {
                updateLoading(false)
                // The voucher list is kept only when the quote succeeds. On failure the previous
                // list stays.
                if (result != null) {
                    mutVouchers.value = vouchers
                }
            }
        }
    }

    fun logWebViewOpen(type: String) {
        analytics.logEvent("on_${type}_open", Bundle())
    }

    protected fun getMailingAddress(): Secure<AddressInformationView.AddressData>? {
        val same = mutIsMailingAddressSame.value
        // When the "same" flag is unset or false, the address entered here is used.
        return if (same?.data != true) addressInformation.value!! else null
    }

    fun logWebViewProcessing(type: String, duration: String) {
        val bundle = Bundle()
        bundle.putString("duration", duration)
        analytics.logEvent("on_${type}_processing", bundle)
    }

    protected fun getMailingAddressText(): Secure<String> {
        val same = mutIsMailingAddressSame.value
        return if (same?.data == true) {
            Secure(mutProfileAddress.current().toString())
        } else {
            Secure(addressInformation.value.toString())
        }
    }

    fun prevStep(needVerify: Boolean = false) {
        setState(if (!needVerify) UiState.DisplayState else UiState.NeedVerifyOrderState)
        // Popping from an empty stack throws. pushStep with replace pops in the same way.
        mutNavigationStack.value!!.pop()
        mutNavigationStack.value = mutNavigationStack.value
    }

    override fun getSaveCardConsent(): LiveData<Boolean>? {
        return if (!isGuestCheckout()) mutSaveCardConsent else null
    }

    override fun setHolderGivenName(name: Secure<String>) {
        if (!isStepEnabled(OrderStep.CreditCard)) {
            return
        }
        holderGivenName.set(name, true)
    }

    override fun setCardNumber(number: Secure<String>) {
        if (!isStepEnabled(OrderStep.CreditCard)) {
            return
        }
        cardNumber.set(number, true)
    }

    protected fun getMarketingProgramCode(): MarketingProgramCode? {
        val code = mutMarketingProgramCode.value
        return if (!code.isNullOrEmpty()) MarketingProgramCode(code) else null
    }

    fun pushStep(step: OrderStep, replace: Boolean = false) {
        if (replace) {
            mutNavigationStack.value!!.pop()
        }
        mutNavigationStack.value!!.push(step)
        mutNavigationStack.value = mutNavigationStack.value
    }

    protected fun getApplicantDetail(): MutableFieldPair<Secure<ApplicantDetails>, Boolean, out ValidatedField<Secure<ApplicantDetails>, Boolean>> {
        return when (getOccupationMode()) {
            OccupationMode.WithOccupation -> applicantDetailWithOccupation
            OccupationMode.WithoutOccupation -> applicantDetailWithoutOccupation
        }
    }

    override fun getCardNumberField(): FieldPairHandle<Secure<String>, Boolean, CardNumberField> {
        return cardNumberHandle
    }

    fun quoteOrder(onDone: (() -> Unit)? = null) {
        val params = getQuoteParams()
        // The area comes from the subclass quote params under the key "Area". A missing key or a
        // non-Area value counts as no area, which leaves out the area-specific plans.
        val area = params?.get("Area") as? Area
        // Area specific plans are quoted only for areas that support them
        val quotes: List<MutableLiveData<PlanQuote>> = if (area == null || !area.supportsAreaSpecificPlans) {
            planQuotes.filter { it.value?.plan?.isAreaSpecific != true }
        } else {
            planQuotes
        }
        if (isOrderDataReady()) {
            // Starts a batch only when no earlier batch is still pending. The slots are rebuilt to
            // match the filtered quote list, so a batch index is a position in quotes, not in
            // planQuotes.
            if (quoteResults.all { it is QuoteResult.IdleQuote }) {
                quoteResults.clear()
                for (index in 0 until quotes.size) {
                    quoteResults.add(QuoteResult.IdleQuote)
                }
                for (index in 0 until quoteResults.size) {
                    quoteResults[index] = QuoteResult.PendingQuote
                }
                val batch = QuoteBatch(quoteResults, onDone, this)
                setState(UiState.DisplayState)
                val version = requestVersion
                quotes.forEachIndexed { index, quote ->
                    updateLoading(true)
                    quotePlan(quote.value!!.plan) { response ->
                        if (version == requestVersion) {
                            updateLoading(false)
                            batch.deliver(
                                index,
                                if (response == null) {
                                    QuoteResult.StateErrorQuote(UiState.NetworkErrorState())
                                } else {
                                    QuoteResult.DoneQuote
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun getHolderEmailField(): FieldPairHandle<Secure<String>, Validity, OptionalTextField2> {
        return holderEmailHandle
    }

    override fun setBankSelection(index: Secure<Int>?) {
        if (!isStepEnabled(OrderStep.CreditCard)) {
            return
        }
        bankSelection.set(index, true)
    }

    fun reRequestOtp(handler: (OtpResult) -> Unit) {
        getOrderService().reRequestOtp(ReRequestOTPRequest(otpPrefix.value!!.data))
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ result ->
                handler(OtpResult.Success(result.prefix))
            }, {
                handler(OtpResult.Failure(OtpError.Unknown))
            })
            .disposeWith(this)
    }

    override fun setHolderEmail(email: Secure<String>) {
        if (!isStepEnabled(OrderStep.CreditCard)) {
            return
        }
        holderEmail.set(email, Validity.Valid)
    }

    abstract fun isFreeOrderAllowed(): Boolean

    fun requestOtp(handler: (OtpResult) -> Unit) {
        getOrderService().requestOtp()
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ result ->
                handler(OtpResult.Success(result.prefix))
            }, {
                handler(OtpResult.Failure(OtpError.Unknown))
            })
            .disposeWith(this)
    }
}
