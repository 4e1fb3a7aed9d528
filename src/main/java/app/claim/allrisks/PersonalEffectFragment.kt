/*
 * Shows the personal-effect expense entry for one insured person and keeps it in step with the
 * parent fragment's WorldwideClaimViewModel. The person comes from the arguments in onCreate.
 * onViewCreated then binds the ExpenseEntry to the view, copies order options from the
 * ClaimFlowViewModel two fragment levels up, and wires the callbacks. Those callbacks open
 * PersonalEffectStepFragment dialogs or remove effects. The personEffects observer refreshes the
 * entry's items whenever the shared map changes.
 */
package app.claim.allrisks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowViewModel
import app.claim5.ClaimCategory
import app.ui.binding.WorldwideRiskStep3Binding
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.PersonalEffectItem
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import domain.expense.ExpenseEntry
import domain.expense.ExpenseType

class PersonalEffectFragment :
    BaseFragment<WorldwideClaimViewModel, WorldwideRiskStep3Binding>() {
    /**
     * One entry per fragment instance; the view, the callbacks and the observer all work on this
     * same object.
     */
    private val effectSelection = ExpenseEntry(ExpenseType.PersonalEffectExpense)

    private lateinit var person: InsuredPerson

    private lateinit var claimFlowViewModel: ClaimFlowViewModel

    private fun onPersonalEffectsChanged(
        map: Map<InsuredPerson, WorldwideRiskClaimDetailDisplay>
    ) {
        // A map without this person leaves the current items unchanged rather than clearing them.
        val pair = map[person] ?: return
        effectSelection.items = pair.personalEffectItems
    }

    override fun createViewModel(): WorldwideClaimViewModel {
        // Scoped to the parent fragment, so this fragment and its parent share one view model
        // instance.
        return ViewModelProvider(
            requireParentFragment(),
        ).get(WorldwideClaimViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Only set when arguments exist, so the fragment must be built through newInstance or
            // later reads of person throw.
            person = it.getSerializable("person") as InsuredPerson
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Two levels up, so this resolves the same ClaimFlowViewModel as other fragments under
        // that grandparent.
        claimFlowViewModel =
            ViewModelProvider(this.requireParentFragment().requireParentFragment(), ).get(ClaimFlowViewModel::class.java)
        binding.vPersonalEffectExpense.setEntry(effectSelection)
        effectSelection.occurrence = ClaimCategory.Worldwide
        // Read once here; later changes to orderOptions are not copied into the entry.
        effectSelection.orderOptions = claimFlowViewModel.orderOptions.value

        // Opens the step dialog with only the person, with no name or item to prefill.
        effectSelection.onCompleted = {
            PersonalEffectStepFragment
                .newInstance(person)
                .show(parentFragmentManager, PersonalEffectStepFragment::class.java.name)
        }

        effectSelection.onNameChanged = {
            viewModel.removePersonalEffect(person, it)
        }

        // Passes the existing name and item so the dialog opens prefilled; the item must be a
        // PersonalEffectItem or the cast throws.
        effectSelection.onItemChanged = { name, item ->
            PersonalEffectStepFragment
                .newInstance(person, name, item as PersonalEffectItem)
                .show(parentFragmentManager, PersonalEffectStepFragment::class.java.name)
        }

        // Bound to viewLifecycleOwner so the observer stops when the view is destroyed.
        viewModel.personEffects.observe(viewLifecycleOwner) {
            onPersonalEffectsChanged(it)
        }
    }


    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): WorldwideRiskStep3Binding {
        return WorldwideRiskStep3Binding.inflate(layoutInflater, container, false)
    }

    companion object {
        fun newInstance(insuredPerson: InsuredPerson): PersonalEffectFragment {
            val args = Bundle()
            args.putSerializable("person", insuredPerson)
            val f = PersonalEffectFragment()
            f.arguments = args
            return f
        }
    }
}
