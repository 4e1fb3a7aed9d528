/*
 * Shows one insured person's clinical and other expense lists and opens add or edit dialogs for
 * them, working against the TravelMedicalClaimViewModel that the parent fragment owns. Two
 * ExpenseEntry sections are bound to views, and their callbacks either open MedicalExpenseFragment
 * or OtherExpenseFragment or ask the view model to remove an item by key. The view model's
 * per-person expense map returns through a LiveData observer that refreshes both sections and the
 * next button. The fragment must be built with create so "person" is present, and its parent must
 * implement Callback, which receives the continue action.
 */
package app.claim.medical2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.filepicker.AnalyticsLogger
import app.ui.binding.WorkingHolidayMedicalStep2Binding
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.ClinicalExpenses
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.OtherExpenses
import domain.expense.ExpenseEntry
import domain.expense.ExpenseType
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment

class ExpenseSummaryFragment : BaseFragment<TravelMedicalClaimViewModel, WorkingHolidayMedicalStep2Binding>() {
    /**
     * Set only from the "person" argument; every callback and the observer look up data by this
     * value, so it must be initialized before onViewCreated runs.
     */
    private lateinit var person : InsuredPerson
    private lateinit var callback : Callback
    private val clinicalSection : ExpenseEntry = ExpenseEntry(ExpenseType.ClinicalExpense)
    private val otherSection : ExpenseEntry = ExpenseEntry(ExpenseType.OtherExpense)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(arguments !== null){
            person = (requireArguments().getSerializable("person") as InsuredPerson)
        }
        // The parent fragment must implement Callback, or this cast throws when the fragment is
        // created.
        callback = (requireParentFragment() as Callback)
    }

    override fun onResume() {
        super.onResume()
        val app = activity?.application
        if (app is HlApplication) {
            Log.d("FirebaseLogEvent", "TWKClaimMedicalStep2")
            app.firebaseAnalytics.logEvent("TWKClaimMedicalStep2", Bundle())

            AnalyticsLogger.getInstance().logEvent("TWKClaimMedicalStep2", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the parent fragment, so this is the same view model instance the expense
        // dialogs obtain, and items they add there reach the observer below.
        viewModel = ViewModelProvider(requireParentFragment()).get(TravelMedicalClaimViewModel::class.java)
        binding.clinicalExpenseView.setEntry(clinicalSection)
        binding.otherExpenseView.setEntry(otherSection)
        // Completing a section opens a blank dialog that adds a new item for this person.
        clinicalSection.onCompleted = {
            MedicalExpenseFragment.create(person)
                .show(parentFragmentManager, MedicalExpenseFragment::class.java.name)
        }
        // The name-changed callback removes the item with the given key from this person's
        // expenses in the view model.
        clinicalSection.onNameChanged = { key ->
            viewModel.removeClinicalExpense(person, key)
        }
        // Items from the clinical section are ClinicalExpenses and are opened under their key in
        // MedicalExpenseFragment for editing.
        clinicalSection.onItemChanged = { key, payload ->
            MedicalExpenseFragment.create(person, key, payload as ClinicalExpenses)
                .show(parentFragmentManager, MedicalExpenseFragment::class.java.name)
        }
        otherSection.onCompleted = {
            OtherExpenseFragment.newInstance(person)
                .show(parentFragmentManager, OtherExpenseFragment::class.java.name)
        }
        otherSection.onNameChanged = { key ->
            viewModel.removeOtherExpense(person, key)
        }
        // Items from the other section are OtherExpenses and are opened under their key in
        // OtherExpenseFragment for editing.
        otherSection.onItemChanged = { key, payload ->
            OtherExpenseFragment.newInstance(person, key, payload as OtherExpenses)
                .show(parentFragmentManager, MedicalExpenseFragment::class.java.name)
        }
        viewModel.expensesByPersonLive.observe(viewLifecycleOwner) {
            // The sections are refreshed only when the map has an entry for this person; otherwise
            // they keep their previous items.
            val details = it[person]
            if (details != null){
                clinicalSection.items = details.clinicalExpenses
                otherSection.items = details.otherExpenses
            }
            // The button is enabled from every person in the map, not only this one: if this
            // person has no clinical expense but another person has one, it is still enabled,
            // while other expenses alone never enable it.
            binding.nextButton.isEnabled = it.values.any { detail -> detail.clinicalExpenses.isNotEmpty() }
        }
        binding.nextButton.setOnClickListener {
            callback.onContinue()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        WorkingHolidayMedicalStep2Binding.inflate(inflater, container, false)

    override fun createViewModel() = ViewModelProvider(requireParentFragment()).get(TravelMedicalClaimViewModel::class.java)

    interface Callback {
        fun onContinue()
    }

    companion object {
        fun create(insuredPerson: InsuredPerson): ExpenseSummaryFragment {
            val frag = ExpenseSummaryFragment()
            val args = Bundle()
            args.putSerializable("person", insuredPerson)
            frag.arguments = args
            return frag
        }
    }
}
