/*
 * Shows one insured person's medical-claim expenses in two lists, clinical expenses and other
 * expenses, each backed by its own ExpenseEntry state. The person arrives through the fragment
 * arguments, and the view model is shared with the parent fragment. Observing expensesByPerson
 * copies that person's entries into both states whenever the map changes. Callbacks on the states
 * either open an add or edit dialog or ask the view model to remove an entry.
 */
package app.claim.medical

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.MedicalStep3Binding
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.ClinicalExpenses
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.OtherExpenses
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import domain.expense.ExpenseEntry
import domain.expense.ExpenseType

class ExpenseListFragment : BaseFragment<MedicalClaimViewModel, MedicalStep3Binding>() {
  /**
   * Set in onCreate from the "person" argument, and read by onStateChanged and every callback, so
   * the fragment must be built through newInstance.
   */
  private lateinit var person: InsuredPerson
  private val clinicalExpensesState = ExpenseEntry(ExpenseType.ClinicalExpense)
  private val otherExpensesState = ExpenseEntry(ExpenseType.OtherExpense)

  /**
   * When the map has no entry for this person, both lists keep their previous items.
   */
  private fun onStateChanged(map: Map<InsuredPerson, MedicalClaimDetail>) {
    map[person]?.let {
      clinicalExpensesState.items = it.clinicalExpenses
      otherExpensesState.items = it.otherExpenses
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      person = it.getSerializable("person") as InsuredPerson
    }
  }

  override fun createViewModel(): MedicalClaimViewModel {
    // Scoped to the parent fragment; the dialogs shown through parentFragmentManager resolve that
    // same parent and so get the same instance.
    return ViewModelProvider(requireParentFragment()).get(MedicalClaimViewModel::class.java)
  }

  override fun createBinding(
    layoutInflater: LayoutInflater,
    container: ViewGroup?
  ): MedicalStep3Binding {
    return MedicalStep3Binding.inflate(layoutInflater, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.clinicalExpenseView.bind(clinicalExpensesState)
    binding.otherExpenseView.bind(otherExpensesState)
    // Wired after bind, so the callbacks hold before any user action can reach them.
    clinicalExpensesState.onCompleted = {
      ClinicalExpenseModal
        .newInstance(person).show(parentFragmentManager, ClinicalExpenseModal::class.java.name)
    }
    // Uses the key handed back by the list to remove that person's clinical expense from the view
    // model.
    clinicalExpensesState.onNameChanged = { viewModel.removeClinicalExpense(person, it) }
    // Passes the entry's key and value so the dialog opens in edit mode; the cast requires the
    // clinical list to hold only ClinicalExpenses.
    clinicalExpensesState.onItemChanged = { key, v ->
      run {
        ClinicalExpenseModal.newInstance(person, key, v as ClinicalExpenses).show(parentFragmentManager, ClinicalExpenseModal::class.java.name)
      }
    };

    otherExpensesState.onCompleted = {
      MedicalOtherExpenseFragment.newInstance(person)
        .show(parentFragmentManager, MedicalOtherExpenseFragment::class.java.name)
    }
    otherExpensesState.onNameChanged = { viewModel.removeOtherExpense(person, it) }
    otherExpensesState.onItemChanged = { key, v ->
      run {
        MedicalOtherExpenseFragment.newInstance(person, key, v as OtherExpenses).show(parentFragmentManager, ClinicalExpenseModal::class.java.name);
      }
    }

    // Tied to the view lifecycle, so updates stop when the view is destroyed and resume with the
    // next view.
    viewModel.expensesByPerson.observe(viewLifecycleOwner, ::onStateChanged)
  }

  companion object {
    /**
     * The person goes into the arguments bundle, so it is still there when the system re-creates
     * the fragment.
     */
    fun newInstance(insuredPerson: InsuredPerson): ExpenseListFragment {
      return ExpenseListFragment().apply {
        arguments = Bundle().apply {
          putSerializable("person", insuredPerson)
        }
      }
    }
  }
}
