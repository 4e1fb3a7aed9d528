/*
 * Shows a dialog for adding or editing one surgical expense on a hospital-cash claim for a single
 * insured person. create packs the person, an optional payload id and an optional existing expense
 * into the arguments, and onCreate reads them back. onViewCreated gets view models from the parent
 * and grandparent fragments, limits the payment date range and fills in the fields when an expense
 * is being edited. On save, the field values become a ClaimHospitalSurgicalExpense that is handed
 * to the parent's view model before the dialog closes.
 */
package renverex

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.hospitalcash.HospitalCashClaimViewModel
import app.event.ValueBox
import app.ui.binding.HospitalCashSurgicalBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.surgical.expenses.ClaimHospitalSurgicalExpense
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import org.threeten.bp.LocalDate
import java.util.UUID

class SurgicalExpenseFragment : BaseDialogFragment<HospitalCashSurgicalBinding>() {

    companion object {
        /**
         * The keys "person", "payload_id" and "payload" must match the ones onCreate reads.
         * Leaving out payloadId and expense opens the dialog in add mode.
         */
        fun create(insuredPerson: ClaimantRequiredOccupation, payloadId: String? = null, expense: ClaimHospitalSurgicalExpense? = null): SurgicalExpenseFragment {
            val fragment = SurgicalExpenseFragment()
            val bundle = Bundle()
            bundle.putSerializable("person", insuredPerson)
            bundle.putString("payload_id", payloadId)
            bundle.putSerializable("payload", expense)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Set only in onCreate from the arguments, so a fragment built without create leaves it
     * uninitialized, and submitExpense then throws.
     */
    private lateinit var person: ClaimantRequiredOccupation
    /**
     * When this is null, submitExpense keys the expense under a new random UUID.
     */
    private var payloadId: String? = null

    /**
     * When this is non-null, the dialog uses the edit title and fills the fields from it.
     */
    private var existingExpense: ClaimHospitalSurgicalExpense? = null


    private lateinit var viewModel: HospitalCashClaimViewModel
    private lateinit var claimFlowViewModel: app.claim3.ClaimFlowViewModel

    private lateinit var permanentDisabilityCategories: List<Category>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getSerializable returns null for a missing key, so this non-null cast throws if
            // "person" was never put.
            person = it.getSerializable("person") as ClaimantRequiredOccupation
            existingExpense = it.getSerializable("payload") as ClaimHospitalSurgicalExpense?
            payloadId = it.getString("payload_id")
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): HospitalCashSurgicalBinding {
        return HospitalCashSurgicalBinding.inflate(layoutInflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        (activity?.application as? HlApplication)?.apply {
            // The same event name goes to both Firebase and AnalyticsLogger on every resume.
            // Nothing is logged if the application is not an HlApplication.
            val name = "HSPClaimMedicalStep2Modal"
            Log.d("FirebaseLogEvent", name)
            firebaseAnalytics.logEvent(name, Bundle())
            app.filepicker.AnalyticsLogger.getInstance().logEvent(name, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the grandparent fragment, so this fragment must be nested two levels deep or
        // requireParentFragment throws.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(app.claim3.ClaimFlowViewModel::class.java)
        // The !! throws if orderOptions has no value yet. The filter keeps only AccidentMedical
        // categories whose item type is PermanentDisability.
        permanentDisabilityCategories = claimFlowViewModel.orderOptions.value!!.claim.expenseCategories.filter { category ->
            category.claimTypeId == app.claim5.ClaimCategory.AccidentMedical.id && category.itemType == app.claim5.ExpenseType.PermanentDisability.type
        }
        binding.surgicalPaymentPicker.apply {
            setMaxDate(LocalDate.now())
            // The window runs from today back thirteen months. minusMonths clamps to month end, so
            // from the 31st it can land on an earlier day of a shorter month.
            setMinDate(LocalDate.now().minusMonths(13))
        }
        // Scoped to the direct parent, which lets that screen see the expenses that submitExpense
        // adds.
        viewModel = ViewModelProvider(requireParentFragment()).get(HospitalCashClaimViewModel::class.java)
        
        if (existingExpense == null) {
            binding.toolbar.setTitle(R.string.claim_hospital_cash_add_surgical_expense_title)
        } else {
            binding.toolbar.setTitle(R.string.claim_hospital_cash_edit_surgical_expense_title)

            existingExpense?.let {
                binding.apply {
                    surgicalNameView.text = it.name
                    incurredAmountView.text = it.amount.amount
                    // The stored date is wrapped in a ValueBox, which the picker hands back
                    // through data when saving.
                    surgicalPaymentPicker.setDate(ValueBox(it.date))
                }
            }
        }
        
        binding.apply {
            toolbar.setNavigationOnClickListener {
                onBackClicked(it)
            }

            nextButton.setOnClickListener {
                onSaveClicked(it)
            }
        }
    }

    private val isFormValid: Boolean
        get() {
            val valids = mutableListOf<Boolean>()

            binding.apply {
                valids.addAll(arrayOf(
                    !surgicalNameView.isValid(),
                    !surgicalPaymentPicker.isValid(),
                    !incurredAmountView.isValid()
                ))
            }

            return valids.all { it }
        }

    private fun onBackClicked(v: View) {
        dismiss()
    }

    private fun onSaveClicked(v: View) {
        if (isFormValid) {
            // Saving happens before dismiss, while the bound views can still be read.
            hideKeyboard()
            submitExpense()
            dismiss()
        }
    }

    private fun submitExpense() {
        val name: String = binding.surgicalNameView.text
        // The !! throws if no date has been chosen.
        val date = binding.surgicalPaymentPicker.data!!.value
        val ammount = ClaimAmount(binding.incurredAmountView.text)
        val expense = ClaimHospitalSurgicalExpense(name, date, ammount)
        // When editing, the original payloadId is reused, so the expense keeps the same key it had
        // before.
        viewModel.addSurgicalExpense(person, payloadId ?: UUID.randomUUID().toString(), expense)
    }
}
