/*
 * Shows a dialog form for one irrecoverable prepaid charge on a cancellation claim, either empty
 * for a new entry or filled from an existing item. newInstance packs the insured person, an
 * optional id and an optional item into arguments, onCreate unpacks them, and onViewCreated binds
 * the form with expense categories limited to the cancellation claim type. Categories come from a
 * view model scoped to the grandparent fragment, while the finished item goes to a view model
 * scoped to the parent fragment. On submit the fields are read back, built into an item and handed
 * to addPrepaidCharge before the dialog closes.
 */
package claim.cancellation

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
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import org.threeten.bp.LocalDate
import java.util.UUID

class CancellationPrepaidChargesItemFragment :
    BaseDialogFragment<AddIrrecoverablePrepaidChargesItemBinding>() {

    companion object {
        /**
         * Leaving payloadId and payload null opens an empty form for a new entry; passing both
         * opens the form prefilled, and that id is kept on submit.
         */
        fun newInstance(
            insuredPerson: InsuredPerson,
            payloadId: String? = null,
            payload: IrrecoverablePrepaidChargesItem? = null
        ): CancellationPrepaidChargesItemFragment {
            val fragment = CancellationPrepaidChargesItemFragment()
            val args = Bundle()

            args.putSerializable("person", insuredPerson)
            args.putString("payload_id", payloadId)
            args.putSerializable("payload", payload)

            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var person: InsuredPerson
    private var payload: IrrecoverablePrepaidChargesItem? = null
    private var payloadId: String? = null
    private lateinit var expenseCategories: List<Category>
    private lateinit var claimFlowViewModel: ClaimFlowViewModel

    private lateinit var viewModel: CancellationClaimViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The casts rely on the arguments built by newInstance; with no arguments, person
            // stays uninitialized and submitPayload fails when it reads it.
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

    override fun onResume() {
        // Logs the same step name to logcat, to Firebase Analytics with an empty bundle and to
        // AnalyticsLogger on every resume, so coming back to the dialog logs it again.
        super.onResume()
        (activity?.application as? HlApplication)?.let {
            Log.d(
                "FirebaseLogEvent",
                "TNVClaimCancellationStep3Modal"
            )
            it.firebaseAnalytics.logEvent(
                "TNVClaimCancellationStep3Modal",
                Bundle().apply {
                }
            )
            AnalyticsLogger.getInstance().logEvent("TNVClaimCancellationStep3Modal", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two levels up is the claim flow scope shared across steps; the non-null assertion below
        // requires orderOptions to already hold a value when the view is created.
        claimFlowViewModel =
            ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        expenseCategories =
            claimFlowViewModel.orderOptions.value!!.claim.expenseCategories.filter { it.claimTypeId == ClaimCategory.Cancellation.id }
        viewModel = ViewModelProvider(requireParentFragment())[CancellationClaimViewModel::class.java]

        binding.payeeView.hint =
            getString(R.string.cancellation_irrecoverable_prepaid_charges_item_payee_label)
        binding.expenseCategoryView.setLabelText(
            getString(R.string.cancellation_irrecoverable_prepaid_charges_item_expense_category_label))
        binding.descriptionView.hint =
            getString(R.string.cancellation_irrecoverable_prepaid_charges_item_description_label)
        binding.paymentDateView.setLabel(R.string.cancellation_irrecoverable_prepaid_charges_item_payment_date_label)
        binding.chargeExpenseView.setInfoText(getString(R.string.cancellation_irrecoverable_prepaid_charges_item_charge_expense_label))
        binding.refundExpenseView.setInfoText(getString(R.string.cancellation_irrecoverable_prepaid_charges_item_refund_expense_label))
        binding.unusedExpenseView.setInfoText(getString(R.string.cancellation_irrecoverable_prepaid_charges_item_unused_expense_label))
        binding.toolbar.title =
            getString(R.string.cancellation_irrecoverable_prepaid_charges_item_title)

        // The item's category code must be among the filtered categories: otherwise first throws,
        // and indexOfFirst returns -1, so the list lookup below would also fail.
        payload?.let { payload ->
            val index = expenseCategories.indexOfFirst { it.code == payload.categoryCode }

            binding.payeeView.setText(payload.payee)
            binding.expenseCategoryView.valueText = expenseCategories.first {
                it.code == payload.categoryCode
            }.name
            binding.expenseCategoryView.selectedIndex = index
            binding.descriptionView.setText(payload.description)
            binding.paymentDateView.setDate(ValueBox(payload.paymentDate))
            binding.chargeExpenseView.setExpense(payload.chargeExpense)
            binding.refundExpenseView.setExpense(payload.refundExpense)
            binding.unusedExpenseView.setExpense(payload.unusedExpense)
            binding.descriptionView.visibility = View.VISIBLE
            // The description field is only shown for category "D6"
            if (expenseCategories[index].code == "D6") {
                binding.descriptionView.visibility = View.VISIBLE
            } else {
                binding.descriptionView.visibility = View.GONE
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            onCloseClicked(
                it
            )
        }
        binding.nextButton.setOnClickListener { onSubmitClicked(it) }

        // Payment dates may run from 13 months before today up to today, so a payment made 14
        // months ago cannot be picked.
        binding.paymentDateView.setMaxDate(LocalDate.now())
        binding.paymentDateView.setMinDate(LocalDate.now().minusMonths(13L))

        val expenseCategoryLabels = expenseCategories.map { it.name }.toTypedArray()
        // The callback's index lines up with expenseCategories because the labels are mapped from
        // that same list in the same order, so picking the third label selects
        // expenseCategories[2].
        binding.expenseCategoryView.setup(
            R.string.irrecoverable_prepaid_charges_item_expense_category_label,
            expenseCategoryLabels
        ) { value, index ->
            binding.expenseCategoryView.valueText = value
            if (expenseCategories[index].code == "D6") {
                binding.descriptionView.visibility = View.VISIBLE
            } else {
                binding.descriptionView.visibility = View.GONE
            }
        }
    }

    private fun submitPayload() {
        // Keeps the existing id when editing and makes a fresh random UUID when adding.
        val payloadId = payloadId ?: UUID.randomUUID().toString()
        val payee = binding.payeeView.text
        // Reads the selected index set either by the picker callback or by the prefill above.
        val categoryCode = expenseCategories[binding.expenseCategoryView.selectedIndex].code
        val description = binding.descriptionView.text
        // These non-null assertions need the date and all three expenses to be filled in; an empty
        // one throws here.
        val paymentDate = binding.paymentDateView.data?.value!!
        val chargeExpense = binding.chargeExpenseView.getExpense()!!
        val refundExpense = binding.refundExpenseView.getExpense()!!
        val unusedExpense = binding.unusedExpenseView.getExpense()!!

        viewModel.addPrepaidCharge(
            person,
            payloadId,
            IrrecoverablePrepaidChargesItem(
                chargeExpense,
                description,
                categoryCode,
                payee,
                paymentDate,
                refundExpense,
                unusedExpense
            )
        )
    }

    private fun isFormValid(): Boolean {
        return binding.hlScrollView.validate()
            .not()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onSubmitClicked(view: View) {
        // Submits and closes only when isFormValid returns true; otherwise the dialog stays open
        // with what was entered.
        if (isFormValid()) {
            hideKeyboard()
            // Runs before dismiss because submitPayload reads its values from the binding views.
            submitPayload()
            dismiss()
        }
    }
}
