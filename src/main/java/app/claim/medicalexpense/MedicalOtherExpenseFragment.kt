/*
 * Shows a dialog form for one additional accident-medical expense and passes the result to the
 * AccidentMedicalClaimViewModel of the parent fragment. onCreate unpacks the arguments that
 * newInstance sets. onViewCreated takes categories of the additional expense item type from the
 * grandparent's ClaimFlowViewModel and prefills the form when an existing expense was given. The
 * next button runs a check on the scroll view, then builds a ClaimMedicalOtherExpense and submits
 * it before dismissing.
 */
package app.claim.medicalexpense

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.accident.AccidentMedicalClaimViewModel
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.claim5.ExpenseType
import app.event.ValueBox
import app.ui.binding.AccidentOtherExpenseBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.clinical.ClaimMedicalOtherExpense
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import org.threeten.bp.LocalDate
import java.util.UUID

/**
 * Dialog for adding or editing an additional accident-medical expense, saved to the parent
 * fragment's AccidentMedicalClaimViewModel.
 */
class MedicalOtherExpenseFragment :
    BaseDialogFragment<AccidentOtherExpenseBinding>() {

    private lateinit var viewModel: AccidentMedicalClaimViewModel
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    private var payload: ClaimMedicalOtherExpense? = null
    private var payloadId: String? = null
    private lateinit var person: ClaimantRequiredOccupation
    /**
     * Dropdown items are built from this list in order, so the selected index picks the matching
     * Category.
     */
    private lateinit var expenseCategories: List<Category>

    companion object {
        fun newInstance(
            insuredPerson: ClaimantRequiredOccupation,
            payloadId: String? = null,
            expense: ClaimMedicalOtherExpense? = null,
        ): MedicalOtherExpenseFragment {
            val fragment = MedicalOtherExpenseFragment()
            val args = Bundle().also {
                it.putSerializable("person", insuredPerson)
                // Keys must match those read in onCreate; a null expense and id put the dialog in
                // add mode.
                it.putSerializable("payload", expense)
                it.putString("payload_id", payloadId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL; the theme is set in onCreate so that it applies
        // before the dialog is created.
        setStyle(0, R.style.AppTheme_DialogFragment)
        arguments?.run {
            person = getSerializable("person") as ClaimantRequiredOccupation
            payload = getSerializable("payload") as ClaimMedicalOtherExpense?
            payloadId = getString("payload_id")
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): AccidentOtherExpenseBinding =
        AccidentOtherExpenseBinding.inflate(layoutInflater, container, false)

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)

        // The order options must already be loaded, or the !! throws; only accident-medical
        // categories of the additional expense item type are kept.
        expenseCategories = claimFlowViewModel.getOrderOptions().value!!.claim.expenseCategories.filter {
            it.claimTypeId == ClaimCategory.AccidentMedical.getId() &&
                it.itemType == ExpenseType.AdditionalExpense.getType()
        }

        viewModel =
            ViewModelProvider(requireParentFragment()).get(AccidentMedicalClaimViewModel::class.java)

        if (payload == null) {
            binding.toolbar.setTitle(R.string.medical_other_expense_title)
        } else {
            binding.toolbar.setTitle(R.string.medical_other_expense_edit_title)
            payload?.let {
                // The saved categoryCode must be in the filtered list, or first throws
                // NoSuchElementException.
                val indexMatch = expenseCategories.indexOfFirst { item ->
                    it.categoryCode == item.code
                }
                val itemName = expenseCategories.first { item ->
                    it.categoryCode == item.code
                }.name

                // Inside this block, it refers to the dropdown, not to the payload.
                binding.expenseCategoryView.also {
                    it.setValueText(itemName)
                    it.setSelectedIndex(indexMatch)
                }

                binding.providerNameView.setTextValue(it.providerName)
                binding.descriptionView.setTextValue(it.description)
                binding.incurredDatePicker.setDate(ValueBox(it.incurredDate))
                it.expense?.also { amount -> binding.currencyView.setExpense(amount) }
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            this.dismiss()
        }
        setHasOptionsMenu(true)

        // Submission reads the views, so it runs before dismiss.
        binding.nextButton.setOnClickListener {
            if (isAmountFilled()) {
                hideKeyboard()
                submitOtherExpense()
                dismiss()
            }
        }
        // The callback only updates the shown text; submitOtherExpense reads the position back
        // through getSelectedIndex.
        binding.expenseCategoryView.setItems(
            R.string.medical_other_expense_category_label,
            expenseCategories.map { it.name }.toTypedArray(),
        ) { text, _ ->
            binding.expenseCategoryView.setValueText(text)
        }
        // Incurred dates range from one month before today up to today.
        binding.incurredDatePicker.also {
            it.setMaxDate(LocalDate.now())
            it.setMinDate(LocalDate.now().minusMonths(1))
        }
    }

    /**
     * Arguments go in the order description, category code, amount, date, provider name; the !! on
     * amount and date rely on the check in isAmountFilled.
     */
    private fun submitOtherExpense() {
        val otherExpense = ClaimMedicalOtherExpense(
            binding.descriptionView.getTextValue(),
            expenseCategories[binding.expenseCategoryView.getSelectedIndex()].code,
            binding.currencyView.getExpense()!!,
            binding.incurredDatePicker.getData()!!.value,
            binding.providerNameView.getTextValue(),
        )
        // An edited expense keeps its original id; a new one gets a random UUID string.
        viewModel.addOtherExpense(person, payloadId ?: UUID.randomUUID().toString(), otherExpense)
    }

    private fun isAmountFilled(): Boolean {
        // Hands the whole check to the scroll view's isValid() and negates its result.
        return !binding.scrollView.isValid()
    }
}
