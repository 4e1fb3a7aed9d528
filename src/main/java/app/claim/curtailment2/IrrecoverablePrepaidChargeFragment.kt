/*
 * Collects one irrecoverable prepaid charge in a dialog form: payee, expense category, an optional
 * description, payment date and charge, refund and unused amounts. newInstance packs the person,
 * an optional id and an optional existing item into arguments, and onCreate unpacks them.
 * onViewCreated prefills the form from the existing item, bounds the payment date and builds the
 * category picker. The next button runs isFormValid, then saveItem hands the item and its id to
 * the parent-scoped TravelCurtailmentViewModel before the dialog closes. The picker, validation
 * and saving all index the same filtered expenseCategories list, so picker positions and list
 * positions must stay aligned.
 */
package app.claim.curtailment2

import app.filepicker.AnalyticsLogger
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.AddIrrecoverablePrepaidChargesItemBinding
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import app.event.ValueBox
import org.threeten.bp.LocalDate
import java.util.UUID

/**
 * Dialog for adding or editing one irrecoverable prepaid charge for an insured person; the result
 * goes to the parent's TravelCurtailmentViewModel, not back to the caller.
 */
class IrrecoverablePrepaidChargeFragment : BaseDialogFragment<AddIrrecoverablePrepaidChargesItemBinding>() {

    /**
     * Scoped to the parent fragment, so the saved item lands in the same view model the hosting
     * step reads.
     */
    private val viewModel
            by lazy { ViewModelProvider(requireParentFragment()).get(TravelCurtailmentViewModel::class.java) }

    /**
     * Scoped two levels up; this dialog must sit under a fragment that itself sits under the claim
     * flow host, or requireParentFragment throws.
     */
    private val claimFlowViewModel
            by lazy { ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java) }

    /**
     * Filled only in onCreate from the "person" argument and read only by saveItem, which passes
     * it to the view model along with the item.
     */
    private lateinit var insuredPerson: InsuredPerson

    /**
     * Non-null only when editing; onViewCreated prefills every field from it, and saveItem builds
     * a fresh item rather than changing this one.
     */
    private var payload: IrrecoverablePrepaidChargesItem? = null
    /**
     * Null when adding, in which case saveItem makes a random UUID string as the new id.
     */
    private var payloadId: String? = null

    /**
     * Keeps only working-holiday curtailment categories and drops the additional-expense type.
     * Indexes into this list must match the picker items built from it in onViewCreated. Throws if
     * orderOptions has no value yet.
     */
    private val expenseCategories by lazy {
        // First access happens in onViewCreated at the latest, so orderOptions must hold a value
        // before the dialog's view is built. Both filters keep the original order, so picker
        // position n maps to element n of this list.
        claimFlowViewModel.orderOptions.value!!.claim.expenseCategories
            .filter { it.claimTypeId == ClaimCategory.WorkingHolidayCurtailment.getId() }
            .filter { it.itemType != "ADDTIONAL_EXPENSE" }
    }

    companion object {
        /**
         * With no payloadId a new id is made on save; passing an existing id and payload edits
         * that entry.
         */
        fun newInstance(
            insuredPerson: InsuredPerson,
            payloadId: String? = null,
            payload: IrrecoverablePrepaidChargesItem? = null
        ): IrrecoverablePrepaidChargeFragment {
            val fragment = IrrecoverablePrepaidChargeFragment()

            // The keys "person", "payload_id" and "payload" must match the ones onCreate reads; a
            // null id or item is stored as null and read back as null.
            val args = Bundle()
            args.putSerializable("person", insuredPerson)
            args.putString("payload_id", payloadId)
            args.putSerializable("payload", payload)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, insuredPerson stays uninitialized and saveItem would throw.
        arguments?.let {
            // A missing "person" entry casts null to the non-null InsuredPerson type, which
            // throws.
            insuredPerson = it.getSerializable("person") as InsuredPerson
            // The nullable cast leaves payload null when no item was passed, so the dialog opens
            // empty for adding.
            payload = it.getSerializable("payload") as IrrecoverablePrepaidChargesItem?
            payloadId = it.getString("payload_id")
        }
    }

    /**
     * Builds the item in the constructor's order: charge, description, category code, payee,
     * payment date, refund amount and unused amount.
     */
    private fun saveItem() {
        // Reusing payloadId lets an edit replace the existing item rather than add a second one.
        val id = payloadId ?: UUID.randomUUID().toString()
        val payee = binding.payeeView.getText()
        // Throws if no category is selected and getSelectedIndex returns an out-of-range value, so
        // isFormValid must pass first.
        val categoryId = expenseCategories[binding.expenseCategoryView.getSelectedIndex()].code
        // Read even when the field is hidden for a category other than L5, so the item carries
        // whatever text the field still holds.
        val description = binding.descriptionView.getText()
        // The non-null assertions rely on isFormValid having checked these fields before saveItem
        // runs.
        val pay_date = binding.paymentDateView.getData()?.value!!
        val charge_expense = binding.chargeExpenseView.getExpense()!!
        val refund_expense = binding.refundExpenseView.getExpense()!!
        val unused_expense = binding.unusedExpenseView.getExpense()!!
        viewModel.addIrrecoverableCharge(insuredPerson, id,
            IrrecoverablePrepaidChargesItem(charge_expense, description, categoryId, payee, pay_date, refund_expense, unused_expense))
    }

    /**
     * Each entry is the negated validity of a field, and all { it } is true only when every entry
     * is true.
     */
    private fun isFormValid(): Boolean {
        return listOf(
            !binding.payeeView.isValid(),
            !binding.expenseCategoryView.validate(),
            !binding.paymentDateView.isValid(),
            !binding.chargeExpenseView.isValid(),
            !binding.refundExpenseView.isValid(),
            !binding.unusedExpenseView.isValid()
        ).let {
            // Description is only checked for category code L5, matching when the description
            // field is shown.
            val isChild = expenseCategories[
                    binding.expenseCategoryView.getSelectedIndex()].code == "L5"
            // it + arrayOf(...) returns a new seven-entry list and leaves the six-entry list as it
            // is.
            if (isChild) {
                it + arrayOf(!binding.descriptionView.isValid())
            } else {
                it
            }
        }.all { it }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): AddIrrecoverablePrepaidChargesItemBinding {
        return AddIrrecoverablePrepaidChargesItemBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only in edit mode; when adding, every field keeps its layout default.
        payload?.let {
            // Gives -1 if the saved category is no longer offered, while first below throws in
            // that case.
            val parentId = expenseCategories.indexOfFirst { item ->
                item.code == it.categoryCode
            }
            binding.payeeView.setText(it.payee)
            binding.expenseCategoryView.setValueText(expenseCategories.first { item ->
                item.code == it.categoryCode
            }.name)
            // For a saved code found third in expenseCategories, parentId is 2, which matches the
            // picker position of the name set just above.
            binding.expenseCategoryView.setSelectedIndex(parentId)
            binding.descriptionView.setText(it.description)
            // The stored date is wrapped in ValueBox, the same wrapper that saveItem unwraps
            // through getData()?.value.
            binding.paymentDateView.setDate(ValueBox(it.paymentDate))
            binding.chargeExpenseView.setExpense(it.chargeExpense)
            binding.refundExpenseView.setExpense(it.refundExpense)
            binding.unusedExpenseView.setExpense(it.unusedExpense)

            // Shown first, then the branch below hides it again for any category other than L5.
            binding.descriptionView.setVisibility(View.VISIBLE)
            // Description visibility follows the category, the same rule as the picker callback
            // below.
            val isChild = it.categoryCode == "L5"
            if (isChild) {
                binding.descriptionView.setVisibility(View.VISIBLE)
            } else {
                binding.descriptionView.setVisibility(View.GONE)
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackClicked(it)
        }
        binding.nextButton.setOnClickListener {
            onSubmitClicked(it)
        }

        binding.paymentDateView.apply {
            // Payment date must lie between 13 months ago and today, e.g. for today 2024-05-10 the
            // earliest is 2023-04-10.
            setMaxDate(LocalDate.now())
            // minusMonths clamps to the last day of a shorter month, so starting from the 31st the
            // minimum can land on the 30th or earlier.
            setMinDate(LocalDate.now().minusMonths(13))
        }

        // The label array is built from expenseCategories in order, so the callback's position
        // indexes straight back into the same list; the callback shows the chosen name and applies
        // the L5 description rule.
        binding.expenseCategoryView.setItems(R.string.irrecoverable_prepaid_charges_item_expense_category_label, expenseCategories.map { it.name }.toTypedArray()) { text, position ->
            binding.expenseCategoryView.setValueText(text)
            val isChild = expenseCategories[position].code == "L5"
            if (isChild) {
                binding.descriptionView.setVisibility(View.VISIBLE)
            } else {
                binding.descriptionView.setVisibility(View.GONE)
            }
        }
    }

    private fun onBackClicked(view: View) {
        // Closes without calling saveItem, so nothing reaches the view model.
        dismiss()
    }

    /**
     * Invalid input keeps the dialog open; saving and dismissing only happen once every check
     * passes.
     */
    private fun onSubmitClicked(view: View) {
        if (isFormValid()) {
            hideKeyboard()
            saveItem()

            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()

        // Nothing is logged when the fragment has no activity or when the application is not an
        // HlApplication.
        activity?.let {
            val application = it.application as? HlApplication
            if (application != null) {
                // The same event name goes to the debug log, to the application's analytics with
                // an empty Bundle and to AnalyticsLogger with null parameters.
                Log.d("FirebaseLogEvent", "TWKClaimCurtailmentStep2Modal")
                application.analytics.logEvent("TWKClaimCurtailmentStep2Modal", Bundle())
                AnalyticsLogger.getInstance().logEvent("TWKClaimCurtailmentStep2Modal", null)
            }
        }
    }
}
