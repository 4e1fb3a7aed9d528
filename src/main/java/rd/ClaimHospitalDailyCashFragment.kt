/*
 * Shows a dialog where a hospital daily cash entry is added or edited for one claimant and handed
 * to the parent fragment's HospitalCashClaimViewModel. newInstance packs the claimant, an optional
 * id and an optional existing entry into arguments, and onCreate reads them back. onViewCreated
 * then loads expense categories from the claim flow view model, prefills the form when an entry
 * was passed, and wires the buttons. Tapping next checks the day count and the form, then
 * submitDailyCash builds a ClaimHospitalDailyCash from the widgets and passes it on before the
 * dialog closes. The admission and discharge pickers matter only when the chosen category has code
 * I8.
 */
package rd

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.hospitalcash.HospitalCashClaimViewModel
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.claim5.ExpenseType
import app.event.ValueBox
import app.filepicker.AnalyticsLogger
import app.filepicker.Logger
import app.ui.binding.HospitalCashDailyCashBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.daily.cash.ClaimHospitalDailyCash
import com.pelmero.hlinsurance.domain.info.Category
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import org.threeten.bp.LocalDate
import java.util.UUID

class ClaimHospitalDailyCashFragment : BaseDialogFragment<HospitalCashDailyCashBinding>() {

    companion object {
        /**
         * The three argument keys must match those read in onCreate; leaving payload null opens
         * the dialog in add mode with an empty form.
         */
        fun newInstance(
            insuredPerson: ClaimantRequiredOccupation,
            payloadId: String? = null,
            cash: ClaimHospitalDailyCash? = null
        ): ClaimHospitalDailyCashFragment {
            val fragment = ClaimHospitalDailyCashFragment()
            val args = Bundle()
            args.putSerializable("person", insuredPerson)
            args.putString("payload_id", payloadId)
            args.putSerializable("payload", cash)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var person: ClaimantRequiredOccupation
    private var payload: ClaimHospitalDailyCash? = null
    private lateinit var viewModel: HospitalCashClaimViewModel
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    /**
     * Null in add mode, in which case submitDailyCash creates a fresh UUID instead.
     */
    private var payloadId: String? = null

    /**
     * Reads every value straight from the widgets, so it relies on the next button having already
     * passed the day range and form checks.
     */
    private fun submitDailyCash() {
        val days = binding.totalDateField.value.toInt()
        val isCategoryBased = binding.doubleCashBenefitField.selectedIndex == 0

        // The second benefit option always stores code I5 and ignores the dropdown; the first
        // option takes the code of the category at the dropdown's selected index.
        val code = if (binding.doubleCashBenefitField.selectedIndex == 1)
            "I5"
        else
            dailyCashCategories[binding.conditionEligibleDropDown.selectedIndex].code

        val startDate =
            if (binding.dateAdmissionPicker.data?.value != null) binding.dateAdmissionPicker.data?.value else null
        val endDate =
            if (binding.dateDischargePicker.data?.value != null) binding.dateDischargePicker.data?.value else null

        val dailyCash = ClaimHospitalDailyCash(
            days = days,
            isCategoryBased = isCategoryBased,
            code = code,
            startDate = startDate,
            endDate = endDate
        )

        // An existing id is reused so an edited entry reaches addDailyCash under the same id; a
        // new entry gets a random UUID.
        val id = payloadId ?: UUID.randomUUID().toString()

        viewModel.addDailyCash(
            person,
            id,
            dailyCash
        )
    }

    /**
     * Holds the hospital cash medical categories of the default expense type, filled in
     * onViewCreated. The edit prefill, the dropdown, validation and submit all read it, so it must
     * be set before any of them run.
     */
    private lateinit var dailyCashCategories: List<Category>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arguments?.let {
            person = it.getSerializable("person") as ClaimantRequiredOccupation
            payload = it.getSerializable("payload") as ClaimHospitalDailyCash?
            payloadId = it.getString("payload_id")
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HospitalCashDailyCashBinding {
        return HospitalCashDailyCashBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Analytics are skipped when the fragment is detached or the application is not an
        // HlApplication.
        val activity = activity ?: return
        val application = activity.application as? HlApplication ?: return
        val eventName = "HSPClaimMedicalStep2Modal"
        Log.d("FirebaseLogEvent", eventName)
        application.firebaseAnalytics.logEvent(eventName, Bundle())
        AnalyticsLogger.getInstance().logEvent(eventName, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The claim flow view model is taken from the grandparent fragment's scope, while
        // viewModel below uses the parent's, so this dialog must be hosted two levels deep.
        claimFlowViewModel = ViewModelProvider(requireParentFragment().requireParentFragment()).get(
            ClaimFlowViewModel::class.java
        )

        // The !! assumes the order options were loaded before this dialog opens.
        val orderOptions = claimFlowViewModel.orderOptions.value!!
        dailyCashCategories = orderOptions.claim.expenseCategories.filter {
            it.claimTypeId == ClaimCategory.HospitalCashMedical.id && it.itemType == ExpenseType.DefaultExpense.type
        }

        viewModel = ViewModelProvider(requireParentFragment()).get(
            HospitalCashClaimViewModel::class.java
        )

        // Both pickers accept only dates from one month back up to today.
        binding.dateAdmissionPicker.setMinDate(LocalDate.now().minusMonths(1))
        binding.dateAdmissionPicker.setMaxDate(LocalDate.now())

        binding.dateDischargePicker.setMinDate(LocalDate.now().minusMonths(1))
        binding.dateDischargePicker.setMaxDate(LocalDate.now())

        val dailyCash = payload

        if (dailyCash == null) {
            binding.toolbar.setTitle(R.string.claim_hospital_cash_add_daily_cash_title)
        } else {
            binding.toolbar.setTitle(R.string.claim_hospital_cash_edit_daily_cash_title)

            binding.totalDateField.setTextValue(dailyCash.days.toString())
            // Index 0 is the category-based option and index 1 the fixed I5 benefit, matching the
            // choice made in submitDailyCash.
            binding.doubleCashBenefitField.setSelectedIndex(if (dailyCash.isCategoryBased) 0 else 1)
            if (dailyCash.isCategoryBased) {
                // The stored code must exist in dailyCashCategories, since first throws when
                // nothing matches.
                val selectedCategoryIndex =
                    dailyCashCategories.indexOfFirst { it.code == dailyCash.code }
                val selectedCategory = dailyCashCategories.first { it.code == dailyCash.code }
                binding.conditionEligibleDropDown.setValueText(selectedCategory.name)
                binding.conditionEligibleDropDown.setSelectedIndex(selectedCategoryIndex)

                if (dailyCash.code == "I8") {
                    binding.dateAdmissionPicker.visibility = View.VISIBLE
                    binding.dateDischargePicker.visibility = View.VISIBLE

                    // An I8 entry is expected to carry both dates; the !! throws otherwise.
                    binding.dateAdmissionPicker.setDate(ValueBox(dailyCash.startDate!!))
                    binding.dateDischargePicker.setDate(ValueBox(dailyCash.endDate!!))
                } else {
                    binding.dateAdmissionPicker.visibility = View.GONE
                    binding.dateDischargePicker.visibility = View.GONE
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        binding.nextButton.setOnClickListener {
            try {
                Logger.logDebug("HospitalCashDailyCashFragment: onViewCreated:115", binding.totalDateField.value.toString().trim().toInt().toString())
                // Blank or non-numeric input makes toInt throw, and the catch below shows the
                // cannot-blank error. The range check then rejects counts outside 1 to 750, for
                // example 0 or 751, before the full form check runs.
                val totalDays = binding.totalDateField.value.toString().trim().toInt()
                if (totalDays !in 1..750) {
                    binding.totalDateField.setErrorText(getString(R.string.claim_hospital_cash_days_error_message))
                    binding.totalDateField.isErrorVisible = true
                    return@setOnClickListener
                } else {
                    binding.totalDateField.isErrorVisible = false
                }
                // The double negation leaves the plain isFormValid result, so the entry is
                // submitted and the dialog closed only when it returns true.
                if (!isFormValid().not()) {
                    hideKeyboard()
                    submitDailyCash()
                    dismiss()
                }
            } catch (e: Exception) {
                Logger.logError("HospitalCashDailyCashFragment: onViewCreated:126", e.toString())
                e.printStackTrace()
                binding.totalDateField.setErrorText(getString(R.string.error_message_cannot_blank))
                binding.totalDateField.isErrorVisible = true
            }
        }

        binding.conditionEligibleDropDown.setup(
            R.string.medical_expense_category_text,
            dailyCashCategories.map { it.name }.toTypedArray()
        ) { option, i ->
            binding.conditionEligibleDropDown.setValueText(option)

            // Choosing I8 reveals the date pickers and any other category hides them;
            // areAllFieldsValid likewise checks the pickers only for I8.
            if (dailyCashCategories[i].code == "I8") {
                binding.dateAdmissionPicker.visibility = View.VISIBLE
                binding.dateDischargePicker.visibility = View.VISIBLE
            } else {
                binding.dateAdmissionPicker.visibility = View.GONE
                binding.dateDischargePicker.visibility = View.GONE
            }
        }
    }

    /**
     * For the category-based option, areAllFieldsValid also checks the dropdown and, for I8, the
     * dates; otherwise only the day count and benefit fields contribute.
     */
    private fun isFormValid(): Boolean {
        return if (binding.doubleCashBenefitField.selectedIndex == 0) {
            areAllFieldsValid()
        } else {
            val results = mutableListOf<Boolean>()

            results.add(!binding.totalDateField.isValid())
            results.add(!binding.doubleCashBenefitField.isValid())

            // Collect validity of all fields
            results.all { it }
        }
    }

    /**
     * Each check adds one Boolean, negated from the widget's own result, and the form passes only
     * when every entry in the list is true.
     */
    private fun areAllFieldsValid(): Boolean {
        val selectedCode =
            dailyCashCategories[binding.conditionEligibleDropDown.selectedIndex].code

        val results = mutableListOf<Boolean>()

        // Check the validity of fields and add results to the list
        results.add(!binding.totalDateField.isValid())
        results.add(!binding.doubleCashBenefitField.isValid())
        results.add(!binding.conditionEligibleDropDown.validate())

        // Only include dateAdmission and dateDischarge if code is I8
        if (selectedCode == "I8") {
            results.add(!binding.dateAdmissionPicker.isValid())
            results.add(!binding.dateDischargePicker.isValid())
        }

        // Collect validity of all fields
        return results.all { it }
    }
}
