/*
 * Shows a dialog for adding or editing one irrecoverable prepaid charge for an insured person in a
 * cancellation claim. newInstance packs the person, an optional id and an optional existing item
 * into the fragment arguments, and onCreate reads them back. onViewCreated takes the expense
 * categories from the claim flow view model, prefills the form when an item was passed, and wires
 * the buttons. On submit the field values become an IrrecoverablePrepaidChargesItem that is handed
 * to the parent's CancellationOccurrenceViewModel under the original id or a new UUID. submit
 * depends on the view models and categories that onViewCreated sets, so it can only run after
 * that.
 */
package app.occurrence

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.filepicker.AnalyticsLogger
import app.claim5.ClaimCategory
import app.claim3.ClaimFlowViewModel
import app.event.ValueBox
import app.ui.binding.AddIrrecoverablePrepaidChargesItemBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import org.threeten.bp.LocalDate
import java.util.UUID

class PrepaidChargesFragment : BaseDialogFragment<AddIrrecoverablePrepaidChargesItemBinding>() {

    companion object {

        /**
         * A new entry leaves payloadId and item null, and editing passes the existing ones. The
         * bundle keys must match the ones read back in onCreate.
         */
        fun newInstance(
            insuredPerson: InsuredPerson,
            payloadId: String? = null,
            item: IrrecoverablePrepaidChargesItem? = null
        ): PrepaidChargesFragment {
            return PrepaidChargesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("person", insuredPerson)
                    putString("payload_id", payloadId)
                    putSerializable("payload", item)
                }
            }
        }
    }

    private lateinit var viewModel: CancellationOccurrenceViewModel
    private lateinit var claimFlowViewModel: ClaimFlowViewModel

    private lateinit var person: InsuredPerson
    /**
     * Null when the dialog adds a new charge; otherwise it is used to prefill the form.
     */
    private var payload: IrrecoverablePrepaidChargesItem? = null
    /**
     * Null for a new charge, which makes submit generate a random id.
     */
    private var payloadId: String? = null

    /**
     * Set in onViewCreated. Picker positions index into this filtered list, so submit maps the
     * selected position back to a category code through it.
     */
    private lateinit var expenseCategories: List<Category>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast is non-null, so a missing person argument throws here. If arguments is
            // null, person stays uninitialised and the first later read throws.
            person = it.getSerializable("person") as InsuredPerson
            payload = it.getSerializable("payload") as IrrecoverablePrepaidChargesItem?
            payloadId = it.getString("payload_id")
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): AddIrrecoverablePrepaidChargesItemBinding {
        return AddIrrecoverablePrepaidChargesItemBinding.inflate(layoutInflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        val activity = activity ?: return
        // as? yields null for any other application class, so all analytics are skipped in that
        // case.
        val application = activity.application as? HlApplication
        if (application != null) {
            Log.d("FirebaseLogEvent", "OSICancellationStep2Modal")
            application.firebaseAnalytics.logEvent("OSICancellationStep2Modal", Bundle())
            AnalyticsLogger.getInstance().logEvent("OSICancellationStep2Modal", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the grandparent fragment so the whole claim flow shares one instance. This
        // dialog must sit two fragments deep, or requireParentFragment throws.
        claimFlowViewModel =
            ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        // Throws if the order options have not been loaded before the dialog opens.
        val orderOptions = claimFlowViewModel.orderOptions.value!!

        // Only categories whose claimTypeId matches the overseas student cancellation type are
        // offered.
        expenseCategories = orderOptions.claim.expenseCategories
            .filter{ it.claimTypeId == ClaimCategory.OverseasStudentCancellation.id }

        // Scoped to the parent fragment, which receives the submitted charge through addCharge.
        viewModel = ViewModelProvider(requireParentFragment())
            .get(CancellationOccurrenceViewModel::class.java)
        binding.payeeView.setLabel(getString(R.string.cancellation_irrecoverable_prepaid_charges_item_payee_label))
        binding.expenseCategoryView.setLabelText(getString(R.string.cancellation_irrecoverable_prepaid_charges_item_expense_category_label))
        binding.descriptionView.setLabel(getString(R.string.cancellation_irrecoverable_prepaid_charges_item_description_label))
        binding.paymentDateView.setLabel(R.string.cancellation_irrecoverable_prepaid_charges_item_payment_date_label)

        binding.chargeExpenseView.setInfoText(getString(R.string.cancellation_irrecoverable_prepaid_charges_item_charge_expense_label))
        binding.refundExpenseView.setInfoText(getString(R.string.cancellation_irrecoverable_prepaid_charges_item_refund_expense_label))
        binding.unusedExpenseView.setInfoText(getString(R.string.cancellation_irrecoverable_prepaid_charges_item_unused_expense_label))

        binding.toolbar.setTitle(getString(R.string.cancellation_irrecoverable_prepaid_charges_item_title))

        payload?.let {
            // The stored category code must be in the filtered list. If it is not, indexOfFirst
            // gives -1 and first throws on the next lines.
            val expenseTypeIndex = expenseCategories.indexOfFirst{ category -> category.code == it.expenseCategoryCode }
            binding.payeeView.setText(it.payee)
            binding.expenseCategoryView.setValueText(expenseCategories.first { category -> category.code == it.expenseCategoryCode }.name)
            binding.expenseCategoryView.selectedIndex = expenseTypeIndex
            binding.descriptionView.setText(it.description)
            binding.paymentDateView.setDate(ValueBox(it.paymentDate))
            binding.chargeExpenseView.setExpense((it.chargeExpense))
            binding.refundExpenseView.setExpense(it.refundExpense)
            binding.unusedExpenseView.setExpense(it.unusedExpense)


            binding.descriptionView.visibility = View.VISIBLE
            // The description stays visible only for codes D6 and L5, the same rule the picker
            // callback applies on a new selection. For example, an item stored with L5 opens with
            // the description shown, and any other code hides it.
            if (!expenseCategories[expenseTypeIndex].code.equals("D6")){
                if (!expenseCategories[expenseTypeIndex].code.equals("L5")){
                    binding.descriptionView.visibility = View.GONE

                } else{
                    binding.descriptionView.visibility = View.VISIBLE
                }
            }else{
                binding.descriptionView.visibility = View.VISIBLE
            }

        }

        binding.toolbar.setNavigationOnClickListener(::onNavigateUp)

        binding.nextButton.setOnClickListener(::onSubmitClick)

        // Payment date bounds are derived from LocalDate.now(), with the lower bound from minusMonths(13L).
        binding.paymentDateView.apply {
            setMaxDate(LocalDate.now())
            // For example, the picker accepts today and any day back to thirteen months before
            // today, and nothing later than today.
            setMinDate(LocalDate.now().minusMonths(13L))
        }

        binding.expenseCategoryView.setup(
            R.string.irrecoverable_prepaid_charges_item_expense_category_label,
            expenseCategories.map { it.name }.toTypedArray()
        ) { text, position ->
            binding.expenseCategoryView.setValueText(text)
            // Recomputed on each selection, so switching away from D6 or L5 hides a description
            // that was shown before.
            val visible = expenseCategories[position].code == "D6" || expenseCategories[position].code == "L5"
            binding.descriptionView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun submit() {
        // Every field is read at submit time, including a hidden description. The !! calls throw
        // if the payment date or any of the three expenses is unset.
        viewModel.addCharge(
            person,
            payloadId ?: UUID.randomUUID().toString(),
            IrrecoverablePrepaidChargesItem(
                payee = binding.payeeView.getText(),
                expenseCategoryCode = expenseCategories[binding.expenseCategoryView.selectedIndex].code,
                description = binding.descriptionView.getText(),
                paymentDate = binding.paymentDateView.data?.value!!,
                chargeExpense = binding.chargeExpenseView.getExpense()!!,
                refundExpense = binding.refundExpenseView.getExpense()!!,
                unusedExpense = binding.unusedExpenseView.getExpense()!!
            )
        )
    }

    private fun isAcknowledgementMissing(): Boolean {
        return !binding.hlScrollView.validate()
    }

    private fun onNavigateUp(v: View) {
        dismiss()
    }

    /**
     * Hides the keyboard, hands the charge to the view model, and closes the dialog in that order.
     * This happens only when isAcknowledgementMissing returns true.
     */
    private fun onSubmitClick(v: View) {
        if (isAcknowledgementMissing()) {
            hideKeyboard()
            submit()
            dismiss()
        }
    }
}
