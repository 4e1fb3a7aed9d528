/*
 * Shows a dialog form for entering or editing one irrecoverable prepaid charge of a curtailment
 * claim, and hands the finished item to the parent's ClaimCurtailmentViewModel. newInstance packs
 * the insured person, an optional item id and an optional existing item into arguments, and
 * onCreate unpacks them. onViewCreated then loads the category list from the grandparent's
 * ClaimFlowViewModel, prefills the form when an item was passed, and wires the controls.
 * Submitting validates the fields, builds the item, stores it under its id and dismisses the
 * dialog.
 */
package app.claim.curtailment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.event.ValueBox
import app.filepicker.AnalyticsLogger
import app.ui.binding.AddIrrecoverablePrepaidChargesItemBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.domain.info.OrderOptions
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import org.threeten.bp.LocalDate
import java.util.UUID

class CurtailmentExpenseFragment : BaseDialogFragment<AddIrrecoverablePrepaidChargesItemBinding>() {
    private lateinit var viewModel: ClaimCurtailmentViewModel
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    private lateinit var person: InsuredPerson
    /**
     * Existing item to edit; it stays null when newInstance was called without one, and the form
     * then starts empty.
     */
    private var payload: IrrecoverablePrepaidChargesItem? = null
    /**
     * Id of the item being edited; when null, submitExpense makes a fresh random UUID, so each new
     * item gets its own id while an edit reuses the old one.
     */
    private var payloadId: String? = null
    /**
     * Curtailment expense categories in picker order; the picker's selectedIndex indexes this
     * list, so it must be set in onViewCreated before isFormValid or submitExpense run.
     */
    private lateinit var expenseCategories: List<Category>

    private fun submitExpense() {
        val payloadId = payloadId ?: UUID.randomUUID().toString()
        val payee = binding.payeeView.text
        // The picker position maps back to a category code through the same filtered list that
        // filled the picker.
        val epxenseCategory = expenseCategories[binding.expenseCategoryView.selectedIndex].code
        val description = binding.descriptionView.text
        // These reads assume isFormValid has already passed in onSubmitClicked, which checks the
        // date and all three amount fields first.
        val paymentDate = binding.paymentDateView.data?.value!!
        val chargeExpense = binding.chargeExpenseView.getExpense()!!
        val requestRefund = binding.refundExpenseView.getExpense()!!
        val unusedExpense = binding.unusedExpenseView.getExpense()!!
        val expense = IrrecoverablePrepaidChargesItem(chargeExpense, description, epxenseCategory, payee, paymentDate, requestRefund, unusedExpense)
        viewModel.addPrepaidCharge(person, payloadId, expense)
    }

    private fun isFormValid(): Boolean {
        // Every validate call runs and is collected before the check, rather than stopping at the
        // first failure, so each field is validated on every submit; each result is negated, and
        // the form passes only when every stored value is true.
        val validationResult = mutableListOf <Boolean> ()
        validationResult.add(!binding.payeeView.validate())
        validationResult.add(!binding.expenseCategoryView.validate())
        validationResult.add(!binding.paymentDateView.validate())
        validationResult.add(!binding.chargeExpenseView.validate())
        validationResult.add(!binding.refundExpenseView.validate())
        validationResult.add(!binding.unusedExpenseView.validate())

        // Category "D6" also requires a description
        val selectedCategoryCodeToValidate = expenseCategories[binding.expenseCategoryView.selectedIndex].code
        // Only the D6 category adds the description check, matching the picker callback that shows
        // the description field for D6 alone; for other codes the hidden field is not checked.
        if (selectedCategoryCodeToValidate == "D6") {
            validationResult.add(!binding.descriptionView.validate())
        }
        return validationResult.all { it }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClicked(v: View) {
        dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSubmitClicked(v: View) {
        // Submitting and dismissing happen only after validation passes; otherwise the dialog
        // stays open.
        if (isFormValid()) {
            hideKeyboard()
            submitExpense()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Keys must match those written in newInstance; person is always put there, while
            // payload and payload_id may be null.
            person = getSerializable("person") as InsuredPerson
            payload = getSerializable("payload") as IrrecoverablePrepaidChargesItem?
            payloadId = getString("payload_id")
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = AddIrrecoverablePrepaidChargesItemBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        (activity?.application as? HlApplication)?.let {
            Log.d("FirebaseLogEvent", "TNVClaimCurtailmentStep3Modal")
            it.firebaseAnalytics.logEvent("TNVClaimCurtailmentStep3Modal", Bundle())

            val logger = AnalyticsLogger.getInstance()
            logger.logEvent("TNVClaimCurtailmentStep3Modal", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow view model is scoped to the grandparent fragment, so this dialog must sit two
        // fragment levels below it, since requireParentFragment throws otherwise; orderOptions
        // must already hold a value because of the non-null assertion.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        val orderOptions = (claimFlowViewModel.orderOptions.value!! as OrderOptions)

        // Keeps only curtailment categories whose itemType is not ADDTIONAL_EXPENSE, spelled
        // exactly as compared here; this list defines both the picker labels and their indices.
        expenseCategories = orderOptions.claim.expenseCategories.filter {
            it.claimTypeId == ClaimCategory.Curtailment.id && it.itemType != "ADDTIONAL_EXPENSE"
        }

        // Scoped to the parent fragment, so this dialog writes into the same
        // ClaimCurtailmentViewModel instance the parent uses.
        viewModel = ViewModelProvider(requireParentFragment()).get(ClaimCurtailmentViewModel::class.java)

        // When editing, both the picker label and selectedIndex come from the stored category
        // code, and the description's visibility ends up following the same D6 rule as the picker
        // callback.
        payload?.let { payload ->
            val idx = expenseCategories.indexOfFirst { it.code == payload.categoryCode }
            binding.payeeView.text = payload.payee
            binding.expenseCategoryView.valueText = expenseCategories.first { it.code == payload.categoryCode }.name
            binding.expenseCategoryView.selectedIndex = idx
            binding.descriptionView.text = payload.description
            binding.paymentDateView.setDate(ValueBox(payload.paymentDate))
            binding.chargeExpenseView.setExpense(payload.chargeExpense)
            binding.refundExpenseView.setExpense(payload.refundExpense)
            binding.unusedExpenseView.setExpense(payload.unusedExpense)
            binding.descriptionView.visibility = View.VISIBLE
            val categoryCode = expenseCategories[idx].code
            binding.descriptionView.visibility = if (categoryCode == "D6") View.VISIBLE
            else View.GONE
        }
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked)
        binding.nextButton.setOnClickListener(this::onSubmitClicked)
        binding.paymentDateView.setMaxDate(LocalDate.now())
        // The payment date is bounded between minusMonths(13) applied to LocalDate.now() and LocalDate.now() itself.
        binding.paymentDateView.setMinDate(LocalDate.now().minusMonths(13))
        // The selection callback updates the shown label and toggles the description field, so
        // choosing D6 reveals it and any other code hides it.
        binding.expenseCategoryView.setItems(
            R.string.irrecoverable_prepaid_charges_item_expense_category_label,
            expenseCategories.map { it.name }.toTypedArray()) { valueText, index ->
            binding.expenseCategoryView.valueText = valueText
            val selectedCode = expenseCategories[index].code
            binding.descriptionView.visibility = if (selectedCode == "D6") View.VISIBLE
            else View.GONE
        }
    }

    companion object {
        /**
         * The default nulls open a form for a new item; passing payloadId and payload opens it for
         * editing that item.
         */
        fun newInstance(
            insuredPerson: InsuredPerson,
            payloadId: String? = null,
            payload: IrrecoverablePrepaidChargesItem? = null,
        ) =
            CurtailmentExpenseFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("person", insuredPerson)
                    putString("payload_id", payloadId)
                    putSerializable("payload", payload)
                }
            }
    }
}
