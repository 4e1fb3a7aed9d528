/*
 * Shows the third step of an accident medical claim for one insured person. The step has four
 * expense lists (clinical, other, hospital cash and accident cash), and each is backed by an
 * ExpenseEntry. onCreate reads the person from the fragment arguments. onViewCreated then binds
 * the four lists and wires each entry's callbacks so that it opens an editor fragment through
 * parentFragmentManager or removes an item through the view model. It also observes
 * occupationExpenses, which refills all four lists for that person. The step's view model comes
 * from the parent fragment and ClaimFlowViewModel from the grandparent, and onResume records a
 * screen event.
 */
package app.claim.accident

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.accidentcash.AccidentCashFragment
import app.claim.medicalexpense.MedicalClinicalExpenseFragment
import app.claim.medicalexpense.MedicalOtherExpenseFragment
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.filepicker.AnalyticsLogger
import app.ui.binding.FragmentAccidentMedicalStep3Binding
import claim.hospitalcash.HospitalCashFragment
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.clinical.ClaimMedicalClinicalExpense
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.clinical.ClaimMedicalOtherExpense
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.hospital.ClaimHospitalCashBenefit
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.injury.ClaimAccidentCashBenefit
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import domain.expense.ExpenseEntry
import domain.expense.ExpenseType

class ClaimMedicalStep3Fragment :
    BaseFragment<AccidentMedicalClaimViewModel, FragmentAccidentMedicalStep3Binding>() {
    /**
     * Assigned only in onCreate; every callback and the observer read it, so without a "person"
     * argument they throw on first access.
     */
    private lateinit var person: ClaimantRequiredOccupation
    /**
     * Created with the fragment instance, so on each onViewCreated the entry gets its callbacks
     * and its view binding again.
     */
    private val clinicalExpenseAdapter = ExpenseEntry(ExpenseType.ClinicalExpense)
    private val otherExpenseAdapter = ExpenseEntry(ExpenseType.OtherExpense)
    private val hospitalCashAdapter = ExpenseEntry(ExpenseType.HospitalCashExpense)
    private val accidentCashAdapter = ExpenseEntry(ExpenseType.AccidentCashExpense)
    /**
     * Scoped to the grandparent fragment, so its orderOptions are those held for the whole claim
     * flow.
     */
    private lateinit var claimFlowViewModel: ClaimFlowViewModel


    companion object {
        /**
         * Stores the person under the "person" key that onCreate reads back, so the value is
         * restored when the system recreates the fragment.
         */
        fun newInstance(insuredPerson: ClaimantRequiredOccupation) =
            ClaimMedicalStep3Fragment().apply {
                arguments = Bundle().apply {
                    putSerializable("person", insuredPerson)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The argument must be a ClaimantRequiredOccupation; a null or other value makes this
            // cast throw.
            person = it.getSerializable("person") as ClaimantRequiredOccupation
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing is logged unless the application is an HlApplication; when it is, the same event
        // name goes to Firebase and to AnalyticsLogger.
        activity?.application?.let { application ->
            (application as? HlApplication)?.let {
                Log.d("FirebaseLogEvent", "ACCClaimMedicalStep3")
                it.firebaseAnalytics.logEvent("ACCClaimMedicalStep3", Bundle())
                AnalyticsLogger.getInstance().logEvent("ACCClaimMedicalStep3", null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires this fragment to sit two levels deep; otherwise requireParentFragment throws
        // IllegalStateException.
        claimFlowViewModel =
            ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        binding.clinicalExpense.bind(clinicalExpenseAdapter)
        binding.hospitalCashExpense.bind(hospitalCashAdapter)
        binding.injuryDeathExpense.bind(accidentCashAdapter)
        binding.otherExpense.bind(otherExpenseAdapter)

        clinicalExpenseAdapter.occurrence = ClaimCategory.AccidentMedical
        // Each list follows one pattern: onCompleted opens an empty editor for the person,
        // onItemChanged opens it with the item's key and value, and onNameChanged removes the item
        // in the view model.
        clinicalExpenseAdapter.onCompleted = {
            MedicalClinicalExpenseFragment.newInstance(person)
                .show(parentFragmentManager, MedicalClinicalExpenseFragment::class.java.name)
        }
        clinicalExpenseAdapter.onNameChanged = {
            viewModel.removeClinicalExpense(person, it)
        }

        // The cast relies on this list holding only the clinical expenses that applyExpenseAmounts
        // assigns to it.
        clinicalExpenseAdapter.onItemChanged = { key, claimable->
            MedicalClinicalExpenseFragment.newInstance(person, key, claimable as ClaimMedicalClinicalExpense)
                .show(parentFragmentManager, MedicalClinicalExpenseFragment::class.java.name)
        }

        otherExpenseAdapter.onCompleted = {
            MedicalOtherExpenseFragment.newInstance(person)
                .show(parentFragmentManager, MedicalOtherExpenseFragment::class.java.name)
        }
        otherExpenseAdapter.onNameChanged = {
            viewModel.removeOtherExpense(person, it)
        }

        otherExpenseAdapter.onItemChanged = { key, claimable->
            MedicalOtherExpenseFragment.newInstance(person, key, claimable as ClaimMedicalOtherExpense)
                .show(parentFragmentManager, MedicalOtherExpenseFragment::class.java.name)
        }

        // Only the clinical and accident cash lists get an occurrence.
        accidentCashAdapter.occurrence = ClaimCategory.AccidentMedical
        // Read once per view creation, so later changes to orderOptions do not reach this list
        // until the view is rebuilt.
        accidentCashAdapter.orderOptions = claimFlowViewModel.orderOptions.value
        accidentCashAdapter.onCompleted = {
            AccidentCashFragment.newInstance(person)
                .show(parentFragmentManager, AccidentCashFragment::class.java.name)
        }
        accidentCashAdapter.onNameChanged = {
            viewModel.removeAccidentCashBenefit(person, it)
        }

        accidentCashAdapter.onItemChanged = { key, item->
            AccidentCashFragment.newInstance(person, key, item as ClaimAccidentCashBenefit)
                .show(parentFragmentManager, AccidentCashFragment::class.java.name)
        }


        hospitalCashAdapter.onCompleted = {
            HospitalCashFragment.newInstance(person)
                .show(parentFragmentManager, HospitalCashFragment::class.java.name)
        }
        hospitalCashAdapter.onNameChanged = {
            viewModel.removeHospitalCashBenefit(person, it)
        }

        hospitalCashAdapter.onItemChanged = { key, item->
            HospitalCashFragment.newInstance(person, key, item as ClaimHospitalCashBenefit)
                .show(parentFragmentManager, HospitalCashFragment::class.java.name)
        }

        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume after
        // it is recreated.
        viewModel.occupationExpenses.observe(viewLifecycleOwner) {
            applyExpenseAmounts(it)
        }
    }

    /**
     * Scoped to the parent fragment, so any fragment that asks the same parent gets the same
     * instance.
     */
    override fun createViewModel() =
        ViewModelProvider(requireParentFragment()).get(AccidentMedicalClaimViewModel::class.java)

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentAccidentMedicalStep3Binding.inflate(layoutInflater, container, false)

    /**
     * Only the current person's entry is used; for example, a map with one other person changes
     * nothing, and the lists keep their previous items.
     */
    private fun applyExpenseAmounts(
        map: Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay>
    ) {
        map[person]?.let {
            clinicalExpenseAdapter.items = it.claimMedicalClinicalExpenses
            hospitalCashAdapter.items = it.claimHospitalCashBenefits
            accidentCashAdapter.items = it.claimAccidentCashBenefits
            otherExpenseAdapter.items = it.claimMedicalOtherExpenses
        }

    }
}
