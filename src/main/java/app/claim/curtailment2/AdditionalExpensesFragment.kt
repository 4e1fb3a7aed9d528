/*
 * Shows a dialog for adding or editing one additional expense on a working-holiday curtailment
 * claim. newInstance puts the insured person, an optional payload id and an optional existing item
 * into the arguments, and onCreate reads them back. onViewCreated builds the category list from
 * the claim flow view model's order options, fills the form when an item was passed, and wires up
 * the category picker. Category "L6" uses g1CurrencyView and one date-and-place label, and every
 * other code uses g2CurrencyView and another label. On save, if validation passes, the item goes
 * to the parent fragment's TravelCurtailmentViewModel and the dialog closes.
 */
package app.claim.curtailment2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.filepicker.AnalyticsLogger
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
    /**
     * Id under which the item is stored; when it is null, submitExpense makes a random UUID, so
     * the save counts as a new item.
     */
    private var payloadId: String? = null
    /**
     * Existing item to edit; when it is set, onViewCreated fills every field from it.
     */
    private var payload: AdditionalExpensesIncurredItem? = null
    private lateinit var insuredPerson: InsuredPerson
    private lateinit var additionalExpenseCategories: List<Category>
    private lateinit var expenseViewModel: TravelCurtailmentViewModel
    private lateinit var claimFlowViewModel: ClaimFlowViewModel

    /**
     * Builds the item from the form and hands it to the view model. The category is taken by the
     * picker's selected index, so additionalExpenseCategories and the picker entries must keep the
     * same order. paymentDate and expense are force-unwrapped and throw when empty, so this runs
     * only after validation.
     */
    private fun submitExpense() = insuredPerson.let {
        val category = additionalExpenseCategories[binding.expensesCategoryView.selectedIndex]
        expenseViewModel.addAdditionalExpense(
            it,
            payloadId ?: UUID.randomUUID().toString(),
            AdditionalExpensesIncurredItem(
                categoryCode = category.code,
                dateAndPlace = binding.dateAndPlaceView.value,
                paymentDate = binding.paymentDatePicker.data?.value!!,
                expense =
                (if (category.code == "L6") binding.g1CurrencyView
                else binding.g2CurrencyView).getExpense()!!,
                serviceProvider = binding.serviceProviderView.value
            )
        )
    }

    /**
     * The form counts as valid when hlScrollView.validate() returns false.
     */
    private fun isFormValid() = !binding.hlScrollView.validate()

    /**
     * Logs the screen event to Firebase Analytics and to AnalyticsLogger on every resume; nothing
     * is logged if the application is not an HlApplication.
     */
    override fun onResume() {
        super.onResume()
        (activity?.application as? HlApplication)?.apply {
            val event = "TWKClaimCurtailmentStep2Modal"
            Log.d("FirebaseLogEvent", event)
            val bundle = Bundle()
            firebaseAnalytics.logEvent(event, bundle)
            AnalyticsLogger.getInstance().logEvent(event, null)
        }
    }

    private fun onNavigationClick(view: View) {
        dismiss()
    }

    /**
     * The form is read in submitExpense before dismiss() tears down the view; a failed validation
     * leaves the dialog open and saves nothing.
     */
    private fun onSaveClicked(view: View) {
        if (isFormValid()) {
            hideKeyboard()
            submitExpense()
            dismiss()
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
        AddAdditionalExpensesIncurredItemBinding.inflate(layoutInflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, insuredPerson stays uninitialized and submitExpense would throw.
        arguments?.run {
            insuredPerson = getSerializable(ARG_INSURED_PERSON) as InsuredPerson
            // The nullable cast lets a missing payload come through as null, which keeps new-item
            // mode.
            payload = getSerializable(ARG_PAYLOAD) as AdditionalExpensesIncurredItem?
            payloadId = getString(ARG_PAYLOAD_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dateAndPlaceView.setLabel(
            getString(R.string.working_holiday_additional_expenses_incurred_date_and_places_label)
        )

        // ClaimFlowViewModel is scoped to the grandparent fragment and TravelCurtailmentViewModel
        // to the direct parent, so this dialog must be a child of a child fragment that holds
        // both.
        claimFlowViewModel =
            ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)

        // Throws if order options were not loaded before the dialog opened.
        val orders = claimFlowViewModel.orderOptions.value!!

        // The picker offers only working-holiday-curtailment categories of this item type and
        // indexes into this filtered list.
        additionalExpenseCategories =
            orders.claim.expenseCategories
                .filter { item ->
                    item.claimTypeId == ClaimCategory.WorkingHolidayCurtailment.id &&
                            item.itemType == "ADDTIONAL_EXPENSE"
                }

        expenseViewModel = ViewModelProvider(requireParentFragment()).get(TravelCurtailmentViewModel::class.java)

        if (payload != null) {
            // A local copy gives a smart cast and avoids repeated !! on the mutable property.
            val payload = payload!!
            // With a filtered list [A, L6, C] and a payload code "L6", the index is 1. If no code
            // matches, the index is -1 and first() below throws NoSuchElementException.
            val index = additionalExpenseCategories.indexOfFirst {
                it.code == payload.categoryCode
            }
            binding.expensesCategoryView.selectedIndex = index
            val additionalExpenseCategory =
                additionalExpenseCategories.first { it.code == payload.categoryCode }
            binding.expensesCategoryView.valueText = additionalExpenseCategory.name
            binding.serviceProviderView.setValue(payload.serviceProvider)
            binding.dateAndPlaceView.setValue(payload.dateAndPlace)
            binding.paymentDatePicker.setDate(ValueBox(payload.paymentDate))
            // Both currency views get the amount; only the visible one is read on save.
            binding.g1CurrencyView.setExpense(payload.expense)
            binding.g2CurrencyView.setExpense(payload.expense)

            binding.serviceProviderView.visibility = View.VISIBLE
            binding.dateAndPlaceView.visibility = View.VISIBLE
            binding.paymentDatePicker.visibility = View.VISIBLE

            if (payload.categoryCode == "L6") {
                binding.g1CurrencyView.visibility = View.VISIBLE

                binding.dateAndPlaceView.setLabel(
                    getString(R.string.additional_expenses_incurred_date_and_places_label)
                )
            } else {
                binding.g2CurrencyView.visibility = View.VISIBLE

                binding.dateAndPlaceView.setLabel(
                    getString(R.string.additional_expenses_incurred_date_and_places_label_by_others)
                )
            }
        }

        // Payment dates run from 13 months before today up to today, so a payment from 14 months
        // ago cannot be picked.
        binding.paymentDatePicker.setMaxDate(LocalDate.now())
        binding.paymentDatePicker.setMinDate(LocalDate.now().minusMonths(13))

        val categories = additionalExpenseCategories.map { it.name }.toTypedArray()
        // The callback runs on each selection. It shows the remaining fields and switches both the
        // currency view and the date-and-place label to the chosen category, so submitExpense
        // reads the view that is visible.
        binding.expensesCategoryView.setup(
            R.string.additional_expenses_incurred_expenses_category_label,
            categories
        ) { valueText, index ->
            binding.expensesCategoryView.valueText = valueText

            binding.serviceProviderView.visibility = View.VISIBLE
            binding.dateAndPlaceView.visibility = View.VISIBLE
            binding.paymentDatePicker.visibility = View.VISIBLE

            val label: Int
            val category = additionalExpenseCategories[index]
            if (category.code == "L6") {
                // L6 own
                label = R.string.additional_expenses_incurred_date_and_places_label
                binding.g1CurrencyView.visibility = View.VISIBLE
                binding.g2CurrencyView.visibility = View.GONE
            } else {
                binding.g1CurrencyView.visibility = View.GONE
                binding.g2CurrencyView.visibility = View.VISIBLE
                label = R.string.additional_expenses_incurred_date_and_places_label_by_others
            }
            binding.dateAndPlaceView.setLabel(getString(label))
        }

        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)
        binding.nextButton.setOnClickListener(this::onSaveClicked)
    }

    companion object {
        private const val ARG_INSURED_PERSON = "person"
        private const val ARG_PAYLOAD = "payload"
        private const val ARG_PAYLOAD_ID = "payload_id"

        fun newInstance(
            insuredPerson: InsuredPerson,
            payloadId: String? = null,
            payload: AdditionalExpensesIncurredItem? = null
        ) = AdditionalExpensesFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_INSURED_PERSON, insuredPerson)
                putString(
                    ARG_PAYLOAD_ID,
                    payloadId
                )
                putSerializable(ARG_PAYLOAD, payload)
            }
        }
    }
}
