/*
 * Shows a dialog for adding or editing one irrecoverable prepaid charge entry for an insured
 * person in a travel cancellation claim. newInstance packs the person, an optional entry id and an
 * optional existing entry into arguments, and onCreate unpacks them. onViewCreated takes view
 * models from the parent and grandparent fragments, narrows the expense categories, pre-fills the
 * form from any existing entry and wires the buttons and pickers. On submit the form is rebuilt
 * into an entry and handed to the parent's view model under its id. onStart logs a screen event.
 */
package app.cancellation.upload

import app.filepicker.AnalyticsLogger
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import org.threeten.bp.LocalDate
import app.ui.binding.AddIrrecoverablePrepaidChargesItemBinding
import app.event.ValueBox
import java.util.UUID

class IrrecoverablePrepaidChargesItemModal : BaseDialogFragment<AddIrrecoverablePrepaidChargesItemBinding>() {
    companion object {
        /**
         * The bundle keys written here must match the ones read in onCreate. Leaving payload null
         * opens an empty form, and leaving payloadId null makes submit generate a fresh id.
         */
        fun newInstance(
            insuredPerson: InsuredPerson,
            payloadId: String? = null,
            payload: IrrecoverablePrepaidChargesItem? = null,
        ) = IrrecoverablePrepaidChargesItemModal().apply {
            val bundle = Bundle()
            bundle.putSerializable("person", insuredPerson)
            bundle.putString("payload_id", payloadId)
            bundle.putSerializable("payload", payload)

            this.arguments = bundle
        }
    }

    private lateinit var viewModel: ClaimTravelCancellationViewModel
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    private lateinit var person: InsuredPerson
    private var payload: IrrecoverablePrepaidChargesItem? = null
    private var payloadId: String? = null
    /**
     * The picker is built from this same list in the same order, so a picker index can be used
     * directly as an index into it.
     */
    private lateinit var expenseCategories: List<Category>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null, person stays uninitialised, and the first later read of it throws
        // UninitializedPropertyAccessException.
        arguments?.let {
            person = it.getSerializable("person") as InsuredPerson
            // The cast is to a nullable type, so an absent payload becomes null instead of
            // throwing.
            payload = it.getSerializable("payload") as IrrecoverablePrepaidChargesItem?
            payloadId = it.getString("payload_id")
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): AddIrrecoverablePrepaidChargesItemBinding {
        return AddIrrecoverablePrepaidChargesItemBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Reuses the id the dialog was opened with, otherwise a random UUID. The !! calls throw
     * NullPointerException if the date or any amount view returns null. selectedIndex must lie
     * within expenseCategories.
     */
    private fun submitCancellation() {
        viewModel.addItem(
            person,
            payloadId ?: UUID.randomUUID().toString(),
            IrrecoverablePrepaidChargesItem(
                payee = binding.payeeView.getInputText(),
                expenseCategoryCode = expenseCategories[binding.expenseCategoryView.selectedIndex].code,
                description = binding.descriptionView.getInputText(),
                paymentDate = binding.paymentDateView.getData()?.value!!,
                chargeExpense = binding.chargeExpenseView.getExpense()!!,
                refundExpense = binding.refundExpenseView.getExpense()!!,
                unusedExpense = binding.unusedExpenseView.getExpense()!!,
            ),
        )
    }

    private fun isAcceptanceMissing() = !binding.hlScrollView.validate()

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClicked(v: View) {
        dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSubmitClicked(v: View) {
        if (isAcceptanceMissing()) {
            // The keyboard is hidden before dismiss so it does not stay open over the screen
            // underneath.
            hideKeyboard()
            submitCancellation()
            dismiss()
        }
    }

    private fun setupLabels() {
        binding.toolbar.title = getString(R.string.cancellation_irrecoverable_prepaid_charges_item_title)
        binding.expenseCategoryView.setLabelText(getString(R.string.cancellation_irrecoverable_prepaid_charges_item_expense_category_label))
        binding.paymentDateView.setLabel(R.string.cancellation_irrecoverable_prepaid_charges_item_payment_date_label)
        binding.chargeExpenseView.setInfoText(getString(R.string.cancellation_irrecoverable_prepaid_charges_item_charge_expense_label))
        binding.refundExpenseView.setInfoText(getString(R.string.cancellation_irrecoverable_prepaid_charges_item_refund_expense_label))
        binding.unusedExpenseView.setInfoText(getString(R.string.cancellation_irrecoverable_prepaid_charges_item_unused_expense_label))
        binding.payeeView.setLabelText(getString(R.string.cancellation_irrecoverable_prepaid_charges_item_payee_label))
    }

    override fun onStart() {
        super.onStart()

        // The safe cast means that if the application is not an HlApplication, nothing is logged
        // at all.
        activity?.application?.let { app ->
            app as? HlApplication
        }?.let {
            val eventName = "TWKClaimCancellationStep2Modal"
            Log.d("FirebaseLogEvent", eventName)
            // The same event name goes both to Firebase with an empty bundle and to
            // AnalyticsLogger with null parameters.
            it.firebaseAnalytics.logEvent(eventName, Bundle())

            AnalyticsLogger.getInstance().logEvent(eventName, null)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This is scoped to the grandparent fragment. requireParentFragment throws
        // IllegalStateException unless this dialog is nested at least two fragments deep.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        // The !! throws if the order options have not been loaded into the shared view model by
        // the time the view is created.
        val orderOptions = claimFlowViewModel.orderOptions.value!!
        // Only categories whose claimTypeId equals the WorkingHolidayCancellation id are kept. For
        // example, from three categories with one matching, the picker shows a single entry.
        expenseCategories = orderOptions.claim.expenseCategories.filter {
            it.claimTypeId == ClaimCategory.WorkingHolidayCancellation.id
        }
        // This view model is scoped to the direct parent, which is the one that receives the
        // submitted entry.
        viewModel = ViewModelProvider(requireParentFragment()).get(ClaimTravelCancellationViewModel::class.java)
        setupLabels()

        payload?.let { payload ->
            val selectedCategoryIndex = expenseCategories.indexOfFirst { it.code == payload.expenseCategoryCode }

            binding.payeeView.setInputText(payload.payee)
            binding.expenseCategoryView.setValueText(expenseCategories.first { it.code == payload.expenseCategoryCode }.name)
            binding.expenseCategoryView.setSelectedIndex(selectedCategoryIndex)
            binding.descriptionView.setInputText(payload.description)
            binding.paymentDateView.setDate(ValueBox(payload.paymentDate))
            binding.chargeExpenseView.setExpense(payload.expense)
            binding.refundExpenseView.setExpense(payload.refundExpense)
            binding.unusedExpenseView.setExpense(payload.unusedExpense)
            // Only category "L5" asks for a description
            if (payload.expenseCategoryCode == "L5") {
                binding.descriptionView.visibility = View.VISIBLE
            } else {
                binding.descriptionView.visibility = View.GONE
            }
        }

        binding.toolbar.setNavigationOnClickListener(::onBackClicked)
        binding.nextButton.setOnClickListener(::onSubmitClicked)
        binding.paymentDateView.apply {
            // Payment dates are limited to the range from today back to the same day thirteen
            // months earlier.
            setMaxDate(LocalDate.now())
            setMinDate(LocalDate.now().minusMonths(13))
        }
        // The callback receives the chosen name and its index. The index matches expenseCategories
        // because the names were mapped from that list in order, so the description field is
        // toggled the same way as when pre-filling.
        binding.expenseCategoryView.setup(R.string.irrecoverable_prepaid_charges_item_expense_category_label, expenseCategories.map { it.name }.toTypedArray()) { s, i ->
            binding.expenseCategoryView.setValueText(s)
            if (expenseCategories[i].code == "L5") {
                binding.descriptionView.visibility = View.VISIBLE
            } else {
                binding.descriptionView.visibility = View.GONE
            }
        }
    }
}
