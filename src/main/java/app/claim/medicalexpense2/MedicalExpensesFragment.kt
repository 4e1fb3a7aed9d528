/*
 * Shows one insured person's medical-expense step of a claim, with one list for clinical expenses
 * and one for other expenses. The person comes from newInstance. Both lists are ExpenseEntry
 * objects bound to their views. Their callbacks open the matching add or edit modal for this
 * person, or ask the view model to remove an item. The view model is scoped to the parent
 * fragment, and its details LiveData refills both lists and decides whether Next is enabled. Next
 * hands control back to the parent through MedicalCallback, which the parent must implement.
 */
package app.claim.medicalexpense2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.filepicker.AnalyticsLogger
import app.ui.binding.OverseasStudentStep2Binding
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.ClinicalExpenses
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.OtherExpenses
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import domain.expense.ExpenseEntry
import domain.expense.ExpenseType

class MedicalExpensesFragment : BaseFragment<OsiMedicalClaimViewModel, OverseasStudentStep2Binding>() {

    interface MedicalCallback {
        fun onExpensesNext()
    }

    /**
     * Read from the arguments in onCreate. If the fragment was built without newInstance it stays
     * unset, and any later use throws UninitializedPropertyAccessException.
     */
    private lateinit var person: InsuredPerson
    private lateinit var callback: MedicalCallback

    private val clinicalEntry = ExpenseEntry(ExpenseType.ClinicalExpense)
    private val otherEntry = ExpenseEntry(ExpenseType.OtherExpense)

    private fun updateSubmitButton(details: Map<InsuredPerson, OsiMedicalClaimDetailDisplay>) {

        // If details has no entry for this person, both lists keep the items they already had
        // rather than being cleared.
        details[person]?.let { detail ->
            clinicalEntry.items = detail.clinicalExpenses
            otherEntry.items = detail.otherExpenses
        }

        // Enabled once any insured person has at least one clinical expense
        binding.nextButton.isEnabled = details.any { it.value.clinicalExpenses.isNotEmpty() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            person = it.getSerializable(ARGUMENT_PERSON) as InsuredPerson
        }
        // The parent fragment must implement MedicalCallback, otherwise this cast throws
        // ClassCastException while the fragment is being created.
        callback = requireParentFragment() as MedicalCallback
    }

    override fun onResume() {
        super.onResume()
        // Each time the step resumes, it logs the same event name to Firebase with an empty bundle
        // and to AnalyticsLogger, but only when the application is an HlApplication.
        activity?.application?.let { application ->
            if (application is HlApplication) {
                val event = "OSIClaimMedicalStep2"
                Log.d("FirebaseLogEvent", event)
                application.getFirebaseAnalytics().logEvent(event, Bundle())
                AnalyticsLogger.getInstance().logEvent(event, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.clinicalExpenseView.bind(clinicalEntry)
        binding.otherExpenseView.bind(otherEntry)

        // Opens a blank clinical modal for this person, while onItemChanged below opens the same
        // modal prefilled with the given source and item.
        clinicalEntry.onCompleted = {
            val clinicalFragment = ClinicalExpenseModal.newInstance(person)
            clinicalFragment.show(parentFragmentManager, ClinicalExpenseModal::class.java.name)
        }
        clinicalEntry.onNameChanged = { key ->
            viewModel.removeClinicalExpense(person, key)
        }
        // The item must be a ClinicalExpenses, or this cast throws.
        clinicalEntry.onItemChanged = { source, item ->
            val clinicalFragment = ClinicalExpenseModal.newInstance(person, source, item as ClinicalExpenses)
            clinicalFragment.show(parentFragmentManager, ClinicalExpenseModal::class.java.name)
        }

        otherEntry.onCompleted = {
            val f = OtherExpenseModal.newInstance(person)
            f.show(parentFragmentManager, OtherExpenseModal::class.java.name)
        }
        otherEntry.onNameChanged = { key ->
            viewModel.removeOtherExpense(person, key)
        }
        otherEntry.onItemChanged = { source, item ->
            val f = OtherExpenseModal.newInstance(person, source, item as OtherExpenses)
            f.show(parentFragmentManager, OtherExpenseModal::class.java.name)
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched after that.
        viewModel.details.observe(viewLifecycleOwner) { details ->
            updateSubmitButton(details)
        }
        binding.nextButton.setOnClickListener(::onNextClick)


    }

    private fun onNextClick(ignored: View) {
        callback.onExpensesNext()
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): OverseasStudentStep2Binding {
        return OverseasStudentStep2Binding.inflate(layoutInflater, container, false)
    }

    override fun createViewModel(): OsiMedicalClaimViewModel {
        // Scoping to the parent fragment means this fragment and UploadStepFragment share one view
        // model instance when both sit under the same parent.
        return ViewModelProvider(requireParentFragment())[OsiMedicalClaimViewModel::class.java]
    }

    companion object {

        private const val ARGUMENT_PERSON = "person"

        fun newInstance(person: InsuredPerson): MedicalExpensesFragment {
            return MedicalExpensesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGUMENT_PERSON, person)
                }
            }
        }
    }
}
