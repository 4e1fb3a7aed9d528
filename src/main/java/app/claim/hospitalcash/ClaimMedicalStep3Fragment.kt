/*
 * Shows the third step of a hospital-cash claim for one claimant. The screen has two expense
 * sections, daily cash and surgical expenses, and each is an ExpenseEntry bound to its view in the
 * binding. The claimant arrives serialized under "person" in the arguments and is read in
 * onCreate, so the fragment must be built with newInstance before onViewCreated wires handlers
 * that use it. The section callbacks either open a dialog to add or edit an item, or ask the view
 * model to remove one. The view model's occupationExpenses map, keyed by claimant, refills both
 * sections whenever it changes.
 */
package app.claim.hospitalcash

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.filepicker.AnalyticsLogger
import renverex.SurgicalExpenseFragment
import rd.ClaimHospitalDailyCashFragment
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.daily.cash.ClaimHospitalDailyCash
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.surgical.expenses.ClaimHospitalSurgicalExpense
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import domain.expense.ExpenseEntry
import domain.expense.ExpenseType
import app.ui.binding.HospitalCashStep3Binding

class ClaimMedicalStep3Fragment : BaseFragment<HospitalCashClaimViewModel, HospitalCashStep3Binding>() {

    /**
     * Assigned only in onCreate, and only when arguments exist; any handler that reads it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var person: ClaimantRequiredOccupation
    /**
     * Created once per fragment instance, so both sections outlive view recreation; onViewCreated
     * binds them again and reassigns their handlers each time.
     */
    private val hospitalDailyCashSection = ExpenseEntry(ExpenseType.HospitalDailyCashExpense)
    private val surgicalExpenseSection = ExpenseEntry(ExpenseType.SurgicalExpense)

    companion object {
        fun newInstance(insuredPerson: ClaimantRequiredOccupation) =
            ClaimMedicalStep3Fragment().apply {
                arguments = Bundle().apply {
                    putSerializable("person", insuredPerson)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            person = getSerializable("person") as ClaimantRequiredOccupation
        }
    }

    override fun onStart() {
        super.onStart()
        // Each start sends the same event name to Log, Firebase Analytics and AnalyticsLogger, so
        // coming back to this step logs it again.
        activity?.application.let {
            if (it is HlApplication) {
                Log.d("FirebaseLogEvent", "HSPClaimMedicalStep3")
                it.firebaseAnalytics.logEvent("HSPClaimMedicalStep3", Bundle())
                AnalyticsLogger.getInstance().logEvent("HSPClaimMedicalStep3", null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dailyCashExpense.bind(hospitalDailyCashSection)
        binding.surgicalExpense.bind(surgicalExpenseSection)
        hospitalDailyCashSection.onCompleted = {
            ClaimHospitalDailyCashFragment.newInstance(person)
                .show(parentFragmentManager, ClaimHospitalDailyCashFragment::class.java.name)
        }
        hospitalDailyCashSection.onNameChanged = {
            viewModel.removeDailyCash(person, it)
        }
        // Reopens the daily cash dialog with the item's key and current value for editing; the
        // cast throws ClassCastException if the section passes any other item type.
        hospitalDailyCashSection.onItemChanged = { key, item ->
            ClaimHospitalDailyCashFragment.newInstance(person, key, item as ClaimHospitalDailyCash)
                .show(parentFragmentManager, ClaimHospitalDailyCashFragment::class.java.name)
        }
        surgicalExpenseSection.onCompleted = {
            SurgicalExpenseFragment.create(person)
                .show(parentFragmentManager, SurgicalExpenseFragment::class.java.name)
        }
        surgicalExpenseSection.onNameChanged = {
            viewModel.removeSurgicalExpense(person, it)
        }
        surgicalExpenseSection.onItemChanged = { key, item ->
            SurgicalExpenseFragment.create(person, key, item as ClaimHospitalSurgicalExpense)
                .show(parentFragmentManager, SurgicalExpenseFragment::class.java.name)
        }
        // Claimants with no entry in the map leave both sections unchanged; otherwise each
        // section's items are replaced from that claimant's data.
        viewModel.occupationExpenses.observe(viewLifecycleOwner) {
            it[person]?.let { data ->
                surgicalExpenseSection.items = data.claimHospitalSurgicalExpense
                hospitalDailyCashSection.items = data.claimHospitalDailyCash
            }
        }
    }

    override fun createBinding2(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): HospitalCashStep3Binding {
        return HospitalCashStep3Binding.inflate(layoutInflater, viewGroup, false)
    }

    override fun createViewModel(): HospitalCashClaimViewModel {
        // Scoped to the parent fragment, so steps nested under the same parent share one
        // HospitalCashClaimViewModel; requireParentFragment throws if this fragment has no parent
        // fragment.
        return ViewModelProvider(requireParentFragment())[HospitalCashClaimViewModel::class.java]
    }

}
