/*
 * Lets the user add or edit one clinical expense (amount, clinic name and treatment date) and
 * hands it to the MedicalClaimViewModel owned by the parent fragment. newInstance packs the
 * insured person, an optional expense id and an optional existing expense into the arguments, and
 * onCreate reads them back. onViewCreated then picks the title, pre-fills the fields when an
 * expense was given, wires both buttons and limits the date picker. On submit, the fields are
 * turned into a ClinicalExpenses and passed on with the kept id or a new one.
 */
package app.claim.medical

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.event.ValueBox
import app.filepicker.AnalyticsLogger
import app.ui.binding.MedicalExpenseFragmentBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.ClinicalExpenses
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import org.threeten.bp.LocalDate
import java.util.UUID

/**
 * Dialog for adding or editing one clinical expense. It writes into the host-scoped
 * MedicalClaimViewModel, so the change is visible to the rest of the claim flow.
 */
class ClinicalExpenseModal : BaseDialogFragment<MedicalExpenseFragmentBinding>() {

    /**
     * Assigned only in onViewCreated, so submitExpense works only after the view has been created.
     */
    private lateinit var viewModel: MedicalClaimViewModel
    private lateinit var person: InsuredPerson
    /**
     * Null means add mode; onViewCreated uses it to choose between the add and edit titles and to
     * decide whether to pre-fill.
     */
    private var payload: ClinicalExpenses? = null
    /**
     * When this is null, submitExpense makes a new id; when it is set, the edited expense is sent
     * again under the same id.
     */
    private var payloadId: String? = null

    companion object {
        /**
         * Both optional values default to null for add mode, and an edit call needs to pass both,
         * because the id and the expense are stored under separate keys.
         */
        fun newInstance(insuredPerson: InsuredPerson,
                        expenseId: String? = null,
                        expenses: ClinicalExpenses? = null): ClinicalExpenseModal {
            val fragment = ClinicalExpenseModal()
            val args = Bundle()
            args.putSerializable("person", insuredPerson)
            args.putString("payload_id", expenseId)
            args.putSerializable("payload", expenses)
            fragment.arguments = args
            return fragment
        }
    }

    private fun submitExpense() {
        // Both non-null assertions throw a NullPointerException if no amount or no date has been
        // chosen when this runs.
        val payload = ClinicalExpenses(
            expense = binding.currencyView.getExpense()!!,
            clinicalName = binding.clinicalName.text,
            date = binding.treatmentDatePicker.data!!.value
        )
        // A random UUID string is generated only for a new expense, so each added entry gets its
        // own id.
        val id = payloadId ?: UUID.randomUUID().toString()
        viewModel.addClinicalExpense(person, id, payload)
    }

    private fun isIncomplete(): Boolean {
        // Returns the inverse of the scroll view's isValid result.
        return !binding.hlScrollView.isValid()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onSubmitClicked(view: View) {
        if (isIncomplete()) {
            hideKeyboard()
            submitExpense()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_DialogFragment)
        val args = arguments
        if (args != null) {
            // The cast is not null-checked, and without arguments person stays uninitialized, so a
            // later access throws UninitializedPropertyAccessException.
            person = args.getSerializable("person") as InsuredPerson
            payload = args.getSerializable("payload") as ClinicalExpenses?
            payloadId = args.getString("payload_id")
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): MedicalExpenseFragmentBinding {
        return MedicalExpenseFragmentBinding.inflate(layoutInflater, container, false)
    }

    override fun onStart() {
        super.onStart()

        activity?.application?.let { app ->
            if (app is HlApplication) {
                // The same tag goes to Firebase and to AnalyticsLogger on every onStart, so it is
                // logged again each time the dialog becomes visible.
                val fireBaseAnalyticsEventTag = "TNVClaimMedicalStep3Modal"
                Log.d("FirebaseLogEvent", fireBaseAnalyticsEventTag)
                app.firebaseAnalytics.logEvent(fireBaseAnalyticsEventTag, Bundle())
                AnalyticsLogger.getInstance().logEvent(fireBaseAnalyticsEventTag, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the host dialog (the parent: the expense list shows it there) as the owner so this dialog shares the same view model instance as the
        // claim steps.
        viewModel = ViewModelProvider(requireParentFragment()).get(MedicalClaimViewModel::class.java)

        if (payload == null) {
            binding.toolbar.setTitle(R.string.medical_clinical_title)
        } else {
            binding.toolbar.setTitle(R.string.medical_clinical_edit_title)
            // The fields are filled from the passed expense so the user edits the existing values
            // instead of starting from empty ones.
            payload?.let { expenses ->
                binding.clinicalName.text = expenses.clinicalName
                binding.treatmentDatePicker.setDate(ValueBox(expenses.date))
                binding.currencyView.setExpense(expenses.expense)
            }
        }

        binding.toolbar.setNavigationOnClickListener(this::onCloseClicked)
        binding.nextButton.setOnClickListener(this::onSubmitClicked)

        binding.treatmentDatePicker.also { picker ->
            picker.setMaxDate(LocalDate.now())
            picker.setMinDate(LocalDate.now().minusMonths(13))
        }
    }
}
