/*
 * Dialog form that adds or edits one extra medical expense for an insured person. Its arguments
 * carry the person, plus an optional existing expense and its id. onViewCreated loads the allowed
 * categories from the grandparent's ClaimFlowViewModel, gets the parent's
 * TravelMedicalClaimViewModel, and prefills the fields when editing. On submit, the form is
 * validated and an OtherExpenses value is built from the fields and handed to the shared view
 * model before the dialog closes. Each onResume logs a screen event to two analytics sinks.
 */
package app.claim.medical2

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
import app.ui.binding.MedicalOtherExpenseFragmentBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.OtherExpenses
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import org.threeten.bp.LocalDate
import java.util.UUID

class OtherExpenseFragment :
    BaseDialogFragment<MedicalOtherExpenseFragmentBinding>() {
    private lateinit var viewModel: TravelMedicalClaimViewModel

    private lateinit var claimFlowViewModel: ClaimFlowViewModel

    private lateinit var person: InsuredPerson

    /**
     * Both stay null in add mode; when editing, payload prefills the form and payloadId is reused
     * on submit.
     */
    private var payload: OtherExpenses? = null
    private var payloadId: String? = null

    /**
     * Filtered list whose order matches the picker options, so a picker index maps straight into
     * it.
     */
    private lateinit var expenseCategories: List<Category>

    private fun submitExpense() {
        val description = binding.descriptionView.value
        // The selected index is a position in expenseCategories, and the stored value is that
        // category's code rather than its display name.
        val category = expenseCategories[binding.expenseCategoryView.selectedIndex].code
        // The !! on expense and date relies on validation having passed before this runs.
        val expense = binding.currencyView.getExpense()!!
        val date = binding.incurredDatePicker.data!!.value
        val name = binding.nameView.value

        val expenses = OtherExpenses(description, category, expense, date, name)

        viewModel.addOtherExpense(
            person,
            payloadId ?: UUID.randomUUID().toString(),
            expenses,
        )
    }

    // validate() returns true when a field fails validation
    private fun isFormValid(): Boolean {
        return !binding.hlScrollView.validate()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onSubmitClicked(view: View) {
        val valid = isFormValid()
        // An invalid form leaves the dialog open with nothing submitted.
        if (valid) {
            hideKeyboard()
            submitExpense()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_DialogFragment)
        arguments?.let {
            person = it.getSerializable("person") as InsuredPerson
            // Null when newInstance was called without a payload, which selects add mode.
            payload = it.getSerializable("payload") as OtherExpenses?
            payloadId = it.getString("payload_id")
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): MedicalOtherExpenseFragmentBinding {
        return MedicalOtherExpenseFragmentBinding.inflate(layoutInflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Skips all logging when the activity is gone or its application is not an HlApplication.
        val app = this.activity?.application as? HlApplication ?: return
        val fa = app.getFirebaseAnalytics()
        val event = "TWKClaimMedicalStep2Modal"

        Log.d("FirebaseLogEvent", event)
        fa.logEvent(event, Bundle())
        // The same event name goes to Firebase and to AnalyticsLogger.
        AnalyticsLogger.getInstance().logEvent(event, null)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        claimFlowViewModel =
            ViewModelProvider(this.requireParentFragment().requireParentFragment(), ).get(ClaimFlowViewModel::class.java)
        // Requires order options to be loaded before this dialog is shown.
        val orderOptions = claimFlowViewModel.orderOptions.value!!
        expenseCategories =
            orderOptions.claim.expenseCategories.filter { it.claimTypeId == ClaimCategory.WorkingHolidayMedical.id && it.itemType == "ADDTIONAL_EXPENSE" }

        viewModel =
            ViewModelProvider(requireParentFragment()).get(
                TravelMedicalClaimViewModel::class.java,
            )

        if (payload == null) {
            binding.toolbar.setTitle(R.string.medical_other_expense_title)
        } else {
            binding.toolbar.setTitle(R.string.medical_other_expense_edit_title)
            payload?.let {
                // The payload's category code must be in the filtered list: first() throws if it
                // is absent, and indexOfFirst would give -1.
                val i = expenseCategories.indexOfFirst { item -> item.code == it.category }
                val c = expenseCategories.first { item -> item.code == it.category }
                binding.expenseCategoryView.valueText = c.name
                binding.expenseCategoryView.selectedIndex =
                    i
                binding.nameView.value = it.name
                binding.descriptionView.value = it.description
                binding.incurredDatePicker.setDate(ValueBox(it.date))
                binding.currencyView.setExpense(it.expense)
            }
        }

        binding.toolbar.setNavigationOnClickListener(::onCloseClicked)
        setHasOptionsMenu(true)
        binding.nextButton.setOnClickListener(::onSubmitClicked)
        // The selection callback only updates the displayed text.
        binding.expenseCategoryView.setup(
            R.string.medical_other_expense_category_label,
            expenseCategories.map { it.name }.toTypedArray(),
        ) { it, index ->
            binding.expenseCategoryView.valueText = it
        }

        // Allows dates from 13 months ago up to today; a date opened on the 15th of a month can go
        // back to the 15th of that month 13 months earlier.
        binding.incurredDatePicker.setMaxDate(LocalDate.now())
        binding.incurredDatePicker.setMinDate(LocalDate.now().minusMonths(13))
    }

    companion object {
        /**
         * Leaving payloadId and payload null opens the dialog in add mode.
         */
        fun newInstance(
            insuredPerson: InsuredPerson,
            payloadId: String? = null,
            payload: OtherExpenses? = null,
        ): OtherExpenseFragment {
            val args = Bundle()
            args.putSerializable("person", insuredPerson)
            args.putSerializable("payload", payload)
            args.putString("payload_id", payloadId)
            val f = OtherExpenseFragment()
            f.arguments = args
            return f
        }
    }
}
