/*
 * A dialog that adds or edits one additional expense for an insured person in a curtailment claim.
 * The caller opens it through newInstance, and onCreate reads the person, the optional existing
 * item and its id back from the arguments. onViewCreated takes the expense categories from the
 * claim-flow view model two fragment levels up and keeps only those for curtailment additional
 * expenses. When editing, it also pre-fills the fields, and it wires a category picker that
 * chooses which of two currency inputs is shown. On Next, submitExpense builds an
 * AdditionalExpensesIncurredItem and hands it to the curtailment view model scoped to the parent
 * fragment, using the passed id when editing or a fresh UUID otherwise.
 */
package app.claim.curtailment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.filepicker.AnalyticsLogger
import app.claim5.ClaimCategory
import app.claim3.ClaimFlowViewModel
import app.ui.binding.AddAdditionalExpensesIncurredItemBinding
import app.event.ValueBox
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.AdditionalExpensesIncurredItem
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import org.threeten.bp.LocalDate
import java.util.UUID

class AdditionalExpensesFragment : BaseDialogFragment<AddAdditionalExpensesIncurredItemBinding>() {
    private lateinit var viewModel: ClaimCurtailmentViewModel
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    private lateinit var person: InsuredPerson
    private lateinit var additionalExpenseCategories: List<Category>
    /**
     * Existing item when editing, null for a new entry; when non-null it drives the pre-fill block
     * in onViewCreated.
     */
    private var payload: AdditionalExpensesIncurredItem? = null
    /**
     * Key passed to addExpense; null means submitExpense generates a new random id.
     */
    private var payloadId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The person argument is required: if it is absent, getSerializable returns null and
            // this non-null cast throws.
            person = getSerializable(PERSON) as InsuredPerson
            payload = getSerializable(PAYLOAD) as AdditionalExpensesIncurredItem?
            payloadId = getString(PAYLOAD_ID)
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): AddAdditionalExpensesIncurredItemBinding {
        return AddAdditionalExpensesIncurredItemBinding.inflate(layoutInflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        activity?.application?.apply {
            val application = this as? HlApplication
            if (application != null) {
                Log.d("FirebaseLogEvent", "TNVClaimCurtailmentStep3Modal")
                application.firebaseAnalytics.logEvent("TNVClaimCurtailmentStep3Modal", Bundle())
                AnalyticsLogger.getInstance().logEvent("TNVClaimCurtailmentStep3Modal", null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shared flow view model lives on the grandparent fragment, so this dialog must be
        // nested two levels deep, and orderOptions must already hold a value or the !! throws.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        val orderOptions = claimFlowViewModel.orderOptions.value!!

        // The picker's indexes refer to this filtered list, so every later selectedIndex lookup
        // depends on its order staying unchanged.
        additionalExpenseCategories = orderOptions.claim.expenseCategories.filter {
            it.claimTypeId == ClaimCategory.Curtailment.id && it.itemType == "ADDTIONAL_EXPENSE"
        }

        viewModel = ViewModelProvider(requireParentFragment()).get(ClaimCurtailmentViewModel::class.java)

        // If the stored categoryCode is not in the filtered list, indexOfFirst gives -1 and first
        // throws NoSuchElementException.
        payload?.let { payload ->
            binding.expensesCategoryView.selectedIndex = additionalExpenseCategories.indexOfFirst {
                it.code == payload.categoryCode
            }
            binding.expensesCategoryView.valueText = additionalExpenseCategories.first {
                it.code == payload.categoryCode
            }.name
            binding.serviceProviderView.value = payload.serviceProvider
            binding.dateAndPlaceView.value = payload.dateAndPlace
            binding.paymentDatePicker.setDate(ValueBox(payload.date))
            // Both currency views receive the amount, but only one is made visible below,
            // according to the category.
            binding.g1CurrencyView.setExpense(payload.expense)
            binding.g2CurrencyView.setExpense(payload.expense)
            binding.serviceProviderView.visibility = View.VISIBLE
            binding.dateAndPlaceView.visibility = View.VISIBLE
            binding.paymentDatePicker.visibility = View.VISIBLE

            // Category "G1" has its own currency input and date/place label
            if(payload.categoryCode == "G1") {
                binding.g1CurrencyView.visibility = View.VISIBLE
                binding.dateAndPlaceView.label =
                    getString(R.string.additional_expenses_incurred_date_and_places_label)
            } else {
                binding.g2CurrencyView.visibility = View.VISIBLE
                binding.dateAndPlaceView.label =
                    getString(R.string.additional_expenses_incurred_date_and_places_label_by_others)
            }
        }

        // Payment date may lie up to 13 months in the past
        binding.paymentDatePicker.setMaxDate(LocalDate.now())
        // minusMonths clamps to the last valid day, so on a 31st the minimum falls on the last day
        // of a shorter target month.
        binding.paymentDatePicker.setMinDate(LocalDate.now().minusMonths(13))

        // The names are mapped in list order, so selectedIndex in the callback indexes
        // additionalExpenseCategories directly.
        binding.expensesCategoryView.setup(
            R.string.additional_expenses_incurred_expenses_category_label,
            additionalExpenseCategories.map { it.name }.toTypedArray()
        ) { value, selectedIndex ->
            binding.expensesCategoryView.valueText = value
            binding.serviceProviderView.visibility = View.VISIBLE
            binding.dateAndPlaceView.visibility = View.VISIBLE
            binding.paymentDatePicker.visibility = View.VISIBLE

            // Unlike the pre-fill branch, this also hides the other currency view, so switching
            // categories leaves exactly one amount input visible.
            if(additionalExpenseCategories[selectedIndex].code == "G1") {
                binding.dateAndPlaceView.label =
                    getString(R.string.additional_expenses_incurred_date_and_places_label)
                binding.g1CurrencyView.visibility = View.VISIBLE
                binding.g2CurrencyView.visibility = View.GONE
            } else {
                binding.dateAndPlaceView.label =
                    getString(R.string.additional_expenses_incurred_date_and_places_label_by_others)
                binding.g1CurrencyView.visibility = View.GONE
                binding.g2CurrencyView.visibility = View.VISIBLE
            }
        }

        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)
        binding.nextButton.setOnClickListener(this::onNextClick)
    }

    private fun onNavigationClick(view: View) {
        dismiss()
    }

    /**
     * Submission and dismissal happen only when isInvalid returns false; otherwise the dialog
     * stays open.
     */
    private fun onNextClick(view: View) {
        if (!isInvalid()) {
            hideKeyboard()
            submitExpense()
            dismiss()
        }
    }

    private fun submitExpense() {
        // Reusing payloadId makes an edit target the same key as the item it was opened with.
        val id = payloadId ?: UUID.randomUUID().toString()
        val expenseItem = AdditionalExpensesIncurredItem(
            binding.dateAndPlaceView.value,
            if(additionalExpenseCategories[binding.expensesCategoryView.selectedIndex].code == "G1") {
                binding.g1CurrencyView.getExpense()!!
            } else {
                binding.g2CurrencyView.getExpense()!!
            },
                   additionalExpenseCategories[binding.expensesCategoryView.selectedIndex].code,
            binding.paymentDatePicker.getData()?.value!!,
            binding.serviceProviderView.value
        )
        // The item is attached to the person under the id, with the shared curtailment view model
        // as the only recipient.
        viewModel.addExpense(person, id, expenseItem)
    }

    private fun isInvalid(): Boolean {
        return binding.hlScrollView.validate()
    }

    companion object {
        private const val PAYLOAD_ID = "payload_id"
        private const val PERSON = "person"
        private const val PAYLOAD = "payload"
        /**
         * The optional payloadId and item are stored even when null, so onCreate can tell a new
         * entry from an edit.
         */
        fun newInstance(
            insuredPerson: InsuredPerson,
            payloadId: String? = null,
            item: AdditionalExpensesIncurredItem? = null) =
            AdditionalExpensesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PERSON, insuredPerson)
                    putString(PAYLOAD_ID, payloadId)
                    putSerializable(PAYLOAD, item)
                }
            }
    }
}
