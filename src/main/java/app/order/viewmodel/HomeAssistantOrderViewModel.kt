/*
 * Supplies the home assistant product's data and actions to the shared order flow in
 * OrderViewModel: its step list, the step 1 widgets, the applicant form items, the summary rows
 * and the calls to HomeAssistantOrderService. The step 1 state (working hour index and
 * commencement date) is turned by buildOrderInfo into the HomeAssistantOrderInfo sent with quotes,
 * verification and order creation. serviceAddressOrNull adds the service address to verify and
 * submit. resetForm clears that state and sets the allowed date range.
 */
package app.order.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.checkout.PaymentState
import app.event.ValueBox
import app.filepicker.DateUtilsKt
import app.filepicker.GatedLiveData
import app.form.FieldPairHandle
import app.form.MutableFieldPair
import app.message.ErrorMessageText
import app.order.HomeAssistantOrderService
import app.order.PaymentResult
import app.product.CoveragePlan
import app.ui.state.MarketingProgramOutcome
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantOrderInfo
import com.pelmero.hlinsurance.domain.voucher.Voucher
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment.OrderStep
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView
import com.pelmero.hlinsurance.presentation.ui.widget.WidgetData
import order.checkout.CheckoutResult
import order.checkout.QuoteOutcome
import order.checkout.UnderwriteResponse
import order.step3.OrderStep3Fragment
import org.threeten.bp.LocalDate
import ui.order.rows.OrderStepAdapter

/**
 * Order flow of the home assistant (domestic helper services) product: step 1 chooses the working
 * hours and the commencement date; after the applicant step, the home assistant step asks where
 * the service is given (the mailing address, or another address entered there).
 */
class HomeAssistantOrderViewModel(application: Application) : OrderViewModel(application) {

    /**
     * The cast requires the Application to be HlApplication; any other class throws
     * ClassCastException when the view model is built.
     */
    private val orderService: HomeAssistantOrderService =
        (application as HlApplication).getHomeAssistantOrderService()

    /**
     * Returned unchanged by getSteps; the home assistant step comes right after the applicant
     * step.
     */
    private val steps: List<OrderStep> = listOf(
        OrderStep.OrderInfoStep.INSTANCE,
        OrderStep.SelectPlanStep.INSTANCE,
        OrderStep.ApplicantInfoStep.INSTANCE,
        OrderStep.HomeAssistantStep.INSTANCE,
        OrderStep.PromotionStep.INSTANCE,
        OrderStep.SummaryStep.INSTANCE,
        OrderStep.MarketingConsentStep.INSTANCE,
        OrderStep.DeclarationStep.INSTANCE,
        OrderStep.ConfirmationStep.INSTANCE,
        OrderStep.CreditCardStep.INSTANCE,
    )

    // Step 1: working hours (an index into the order options' working hours) and start date.
    private val workingHourIndex = MutableLiveData<Int?>()
    /**
     * Emits the working hour names in option order, so the picker's chosen position is also an
     * index into options.workingHours; with no options loaded it emits an empty list.
     */
    private val workingHourNames: LiveData<Collection<String>> =
        Transformations.map(orderOptions) { options -> options?.workingHours?.map { it.name } ?: emptyList() }
    private val commencementDate = MutableLiveData<LocalDate?>()
    /**
     * Both bounds are set in resetForm and handed to the step 1 date picker.
     */
    private val minCommencementDate = MutableLiveData<LocalDate>()
    private val maxCommencementDate = MutableLiveData<LocalDate>()

    /**
     * The home assistant step's switch: true while the service address is the mailing address,
     * so no other address is asked for.
     */
    var isUseCustomAddress: Boolean = true

    // The service address entered on the home assistant step, kept only while that step shows.
    private val serviceAddress: MutableFieldPair<ValueBox<AddressInformationView.AddressData>,
        AddressInformationView.ValidationError, AddressInformationView.AddressValidated> =
        MutableFieldPair(
            GatedLiveData(
                getStepEnabledLive(OrderStep.HomeAssistantStep.INSTANCE.stepIndex),
                ValueBox(AddressInformationView.AddressData())
            ),
            AddressInformationView.AddressValidated(
                ValueBox(AddressInformationView.AddressData()),
                AddressInformationView.ValidationError.Valid
            )
        )

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the properties
     * that resetForm touches; placed earlier, it would find them still null.
     */
    init {
        resetForm()
    }

    /** The service address and its validation, for the home assistant step's address form. */
    fun getAddressState(): FieldPairHandle<ValueBox<AddressInformationView.AddressData>,
        AddressInformationView.ValidationError, AddressInformationView.AddressValidated> =
        serviceAddress.handle()

    /** Stores an edit of the service address; its validator runs again. */
    fun setServiceAddress(address: ValueBox<AddressInformationView.AddressData>) {
        if (isCurrentStep(OrderStep.HomeAssistantStep.INSTANCE)) {
            // Edits that arrive while another step is current are dropped.
            serviceAddress.set(address, null)
        }
    }

    /** True when the service address is the mailing address or the address entered is valid. */
    fun hasValidAddress(): Boolean =
        isUseCustomAddress || serviceAddress.validity == AddressInformationView.ValidationError.Valid

    /** The service address sent with the order: none (the mailing address) or the one entered. */
    private fun serviceAddressOrNull(): ValueBox<AddressInformationView.AddressData>? =
        if (isUseCustomAddress) null else serviceAddress.value

    /**
     * Null when the options are not loaded, no hour is chosen or the index is past the end; with
     * three hours, index 5 gives null.
     */
    private fun selectedWorkingHourCode(): String? {
        val hours = orderOptions.value?.workingHours ?: return null
        val index = workingHourIndex.value ?: return null
        return hours.getOrNull(index)?.code
    }

    /**
     * An unset index becomes -1, which getOrNull turns into null and so into an empty name.
     */
    private fun selectedWorkingHourName(): String =
        orderOptions.value?.workingHours?.getOrNull(workingHourIndex.value ?: -1)?.name ?: ""

    /**
     * Defaults to the selected plan, while quotePlan passes each plan instead. A missing plan or
     * working hour is sent as an empty code, but the date may be null.
     */
    private fun buildOrderInfo(plan: CoveragePlan? = selectedPlanLive.value): HomeAssistantOrderInfo =
        HomeAssistantOrderInfo(plan?.code ?: "", selectedWorkingHourCode() ?: "", commencementDate.value)

    /**
     * Checks only that both values are set; the step 1 button also requires the index to resolve
     * to a working hour code.
     */
    override fun canProceed(): Boolean = workingHourIndex.value != null && commencementDate.value != null

    override fun getHashMapState(): HashMap<String, Any>? = null

    override fun getOrderService(): HomeAssistantOrderService = orderService

    override fun getOccupationMode(): OccupationMode = OccupationMode.WithoutOccupation

    override fun performCreateOrder(callback: (PaymentResult?) -> Unit) {
        // Sends the step 1 info together with the applicant, service address, vouchers, consent,
        // payment and promotion data; the callback receives the PaymentResult.
        orderService.submitOrder(
            verifyCode, buildPolicyHolder(), serviceAddressOrNull(), buildOrderInfo(), selectedVouchers,
            marketingConsentLive.value, buildPaymentInfo(), buildMarketingPromotion(), marketingProgramCode.value,
            callback
        )
    }

    override fun quotePlan(plan: CoveragePlan, callback: (QuoteOutcome?) -> Unit) {
        orderService.requestQuote(buildOrderInfo(plan), callback)
    }

    override fun performVerifyOrder(callback: (CheckoutResult?) -> Unit) {
        orderService.verifyOrder(
            buildOrderInfo(), buildPolicyHolder(), serviceAddressOrNull(), selectedVouchers, marketingProgramCode.value,
            callback
        )
    }

    override fun validateMarketingProgram(callback: (MarketingProgramOutcome?) -> Unit) {
        val code = marketingProgramCode.value
        // With no code entered, the service is not called and the callback is never invoked.
        if (!code.isNullOrEmpty()) {
            orderService.queryMarketingProgram(code, callback)
        }
    }

    /** This product has no underwriting questions, so it is never underwritten. */
    override fun underwriteOrder(callback: (UnderwriteResponse?) -> Unit) {
        throw IllegalStateException("home assistant orders have no underwriting")
    }

    override fun quoteVouchers(vouchers: List<Voucher>, callback: (PaymentState?) -> Unit) {
        // The date and the working hour code are boxed even when they are null.
        orderService.verifyVouchers(vouchers, ValueBox(commencementDate.value), ValueBox(selectedWorkingHourCode()), callback)
    }

    override fun getSteps(): List<OrderStep> = steps

    override fun resetForm() {
        workingHourIndex.value = null
        commencementDate.value = null
        // With today as day D, commencement can be chosen from D+1 to D+30, counted in Hong Kong
        // time.
        val today = DateUtilsKt.getHongKongToday()
        minCommencementDate.value = DateUtilsKt.nextDay(today)
        maxCommencementDate.value = today.plusDays(MAX_COMMENCEMENT_DAYS)
        // The switch goes back to the mailing address, and the entered address to an empty one
        // marked Valid, so hasValidAddress is true again.
        isUseCustomAddress = true
        serviceAddress.set(ValueBox(AddressInformationView.AddressData()), AddressInformationView.ValidationError.Valid)
    }

    override fun isFreeOrderAllowed(): Boolean = false

    override fun getLayoutRes(): Int = R.layout.fragment_order_home_assistant_step1

    override fun getStep1Widgets(): Array<WidgetData> = arrayOf(
        WidgetData.Step1TitleField(R.id.home_assistant_text_header_title),
        WidgetData.TitledPickerDataWithLiveOptions(
            R.id.home_assistant_working_hour_picker,
            R.string.summary_card_view_working_hours,
            R.string.summary_card_view_working_hours,
            R.string.summary_card_view_working_hours,
            0,
            workingHourNames,
            workingHourIndex,
            { index: Int? -> workingHourIndex.value = index },
            null,
            null
        ),
        WidgetData.TitledDatePickerData(
            R.id.home_assistant_commencement_date_picker,
            R.string.order_step1_insurance_effective_date,
            { date: LocalDate? -> commencementDate.value = date },
            commencementDate,
            minCommencementDate,
            maxCommencementDate
        ),
        WidgetData.ButtonData(R.id.home_assistant_next_step_button, R.string.order_step1_next_button_text) {
            // The quote step is tracked on every press, before validation, so failed presses are
            // counted too.
            trackQuoteStep("HOME_ASSISTANT", null)
            val errors = ArrayList<ErrorMessageText>()
            // Tested through the code rather than the index, so an index outside the loaded
            // options also fails here.
            if (selectedWorkingHourCode() == null) {
                // The working hours label itself serves as the message for a missing choice.
                errors.add(ErrorMessageText.ResourceError(R.string.summary_card_view_working_hours))
            }
            if (commencementDate.value == null) {
                errors.add(ErrorMessageText.ResourceError(R.string.order_step1_please_select_effective_date))
            }
            // Both errors are gathered first, so a press with neither field set shows them
            // together.
            if (errors.isNotEmpty()) {
                showErrors(errors)
            } else {
                // The plan step opens once every plan has a current quote.
                quoteOrder { goToNextStep() }
            }
        }
    )

    override fun getStep3FormItems(): Array<OrderStep3Fragment.FormItem> = arrayOf(
        OrderStep3Fragment.FormItem.ApplicantDetailItem(
            R.id.applicant_detail, getApplicantDetailField().liveData, gendersLive, null, null, null
        ) { details ->
            if (isCurrentStep(OrderStep.ApplicantInfoStep.INSTANCE)) {
                // Applicant edits are stored only while the applicant step is current; the same
                // guard applies to the contact and address fields below.
                getApplicantDetailField().update(details, true)
            }
        },
        OrderStep3Fragment.FormItem.ContactInfoItem(R.id.contact_info, getContactInfoField().liveData) { contact ->
            if (isCurrentStep(OrderStep.ApplicantInfoStep.INSTANCE)) {
                getContactInfoField().update(contact, true)
            }
        },
        OrderStep3Fragment.FormItem.SecureSwitchItem(
            R.id.mailing_address_same_as_profile_address,
            R.string.order_mailing_address_same_as_profile_address,
            mailingSwitchEnabled, mailingSwitchField, profileAddressText
        ) { same -> mailingSwitchField.value = same },
        OrderStep3Fragment.FormItem.AddressItem(
            R.id.address_form, isMailingAddressDifferent, getAddressInformationField().handle(), localRegionsLive,
            { address ->
                if (isCurrentStep(OrderStep.ApplicantInfoStep.INSTANCE)) {
                    getAddressInformationField().update(address, AddressInformationView.ValidationError.Valid)
                }
            },
            {
                // This second callback keeps the entered address but marks it Valid again.
                val field = getAddressInformationField()
                field.update(field.value, AddressInformationView.ValidationError.Valid)
            }
        ),
        OrderStep3Fragment.FormItem.ButtonItem(R.id.next_step_button) {
            trackApplicantStep(OrderFragment.OrderType.HomeAssistant)
            // validity is nullable, so comparing with true treats an unknown state as invalid.
            val applicantValid = getApplicantDetailField().validity == true && getContactInfoField().validity == true
            // An active mailing switch (mailing address same as the profile address) skips the
            // address form check.
            val addressValid = mailingSwitchField.value?.value == true ||
                getAddressInformationField().validity == AddressInformationView.ValidationError.Valid
            // When either check fails, nothing happens here and the step stays open.
            if (applicantValid && addressValid) {
                goToNextStep()
            }
        }
    )

    override fun getSummaryRows(): List<OrderStepAdapter.OrderRow> = planRows()

    override fun getConfirmationRows(): List<OrderStepAdapter.OrderRow> = planRows()

    /**
     * Shared by the summary and confirmation screens. The date and total premium rows are left out
     * while their values are null, and an unknown working hour shows as an empty text row.
     */
    private fun planRows(): List<OrderStepAdapter.OrderRow> {
        val rows = ArrayList<OrderStepAdapter.OrderRow>()
        rows.add(OrderStepAdapter.OrderRow.SectionTitleRow(R.string.order_step4_plan_details))
        rows.add(OrderStepAdapter.OrderRow.PlanTitleRow(nameLive.value, hasMultiplePlans.value, selectedPlanLive.value))
        rows.add(OrderStepAdapter.OrderRow.TextRow(R.string.summary_card_view_working_hours, selectedWorkingHourName()))
        commencementDate.value?.let {
            rows.add(OrderStepAdapter.OrderRow.DateRow(R.string.order_step1_insurance_effective_date, it))
        }
        verifyTotalPremium.value?.let {
            rows.add(OrderStepAdapter.OrderRow.TotalPriceRow(R.string.order_step7_first_premium, it))
        }
        return rows
    }

    companion object {
        /** The latest commencement date offered, in days from today. */
        private const val MAX_COMMENCEMENT_DAYS = 30L
    }
}
