/*
 * Shows a dialog for editing a claimant's name, age, relationship and address choice, then hands a
 * rebuilt AddClaimant to the HouseholdContentsViewModel scoped to the parent fragment. The
 * claimant comes in through the arguments set by newInstance and is read in onCreate, which has to
 * run before onViewCreated fills the inputs from it. Dropdown positions are indices into the
 * relationships list, which leaves out SELF, so the saved relationship and the visibility of the
 * other-relationship input both follow that list's order. Done saves only when the age and field
 * checks both pass, then dismisses.
 */
package app.claim.household

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claimtype.AddClaimant
import app.filepicker.AnalyticsLogger
import app.ui.binding.EditClaimantBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.domain.policy.detail.Relationship
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment

class ClaimantEditFragment : BaseDialogFragment<EditClaimantBinding>() {

    /**
     * Relationship values in declaration order without SELF; the dropdown labels built in
     * onViewCreated and the lookups in saveClaimant and validateFields stay aligned only because
     * all of them index this same list.
     */
    private val relationships = Relationship.values().filter { it != Relationship.SELF }

    private lateinit var addClaimant: AddClaimant
    private lateinit var viewModel: HouseholdContentsViewModel

    companion object {
        fun newInstance(claimant: AddClaimant) =
            ClaimantEditFragment().apply {
                val args = Bundle().apply {
                    // Uses the same "add_claimant" key that onCreate reads back.
                    putSerializable("add_claimant", claimant)
                }
                this.arguments = args
            }


    }

    private fun saveClaimant() {
        val sameAddress = binding.confirmView.selectedIndex == 0
        // Maps the dropdown position back to a Relationship; with SELF removed, position 0 is the
        // first value declared after or around it, not the first enum constant if that is SELF.
        val relationship = relationships[binding.relationshipDropDown.selectedIndex]

        if (relationship == Relationship.OTHER_RELATIVE) {
            relationship.description = binding.otherRelationshipInput.getInputText()
        }

        // The age text is parsed with toInt here, so this runs only after the Done handler has
        // passed validateAge and validateFields.
        viewModel.addClaimant(
            addClaimant.copy(
                insuredPerson = InsuredPerson(
                    binding.ageInput.getInputText().toInt(),
                    binding.nameInput.getInputText(),
                    relationship
                ),
                sameAddress = sameAddress
            )
        )
    }

    // Age may not exceed 100; the error is cleared otherwise
    private fun validateAge(): Boolean {
        // An empty field passes this check and is left to validateFields; for example 101 fails
        // and shows the max-age message, while 100 passes.
        if (!binding.ageInput.isEmpty() && binding.ageInput.getInputText().toInt() > 100) {
            binding.ageInput.setErrorMessage(getString(R.string.error_message_max_age_is_100))
            binding.ageInput.setErrorState(true)
            return false
        }

        binding.ageInput.setErrorMessage("")
        binding.ageInput.setErrorState(false)
        return true
    }

    private fun validateFields(): Boolean {
        var isValid = listOf(
            !binding.nameInput.isEmpty(),
            !binding.relationshipDropDown.validate(),
            !binding.ageInput.isEmpty(),
            !binding.confirmView.isValid()
        ).toMutableList()

        // The other-relationship text is checked only when the selected relationship is
        // OTHER_RELATIVE, adding one more entry to the checks.
        if (relationships[binding.relationshipDropDown.selectedIndex] == Relationship.OTHER_RELATIVE) {
            isValid.add(!binding.otherRelationshipInput.isEmpty())
        }

        return isValid.isEmpty() || isValid.all { it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            addClaimant = it.getSerializable("add_claimant") as AddClaimant
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): EditClaimantBinding {
        return EditClaimantBinding.inflate(layoutInflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        activity
            ?.application
            ?.let {
                if (it is HlApplication) {
                    val eventName = "HOMClaimHouseholdContentsStep2Modal"
                    Log.d("FirebaseLogEvent", eventName)
                    it.firebaseAnalytics.logEvent(eventName, Bundle())
                    AnalyticsLogger.getInstance().logEvent(eventName, null)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asking the parent fragment for the view model hands back the instance any other caller
        // scoped to that parent also gets.
        viewModel = ViewModelProvider(requireParentFragment()).get(HouseholdContentsViewModel::class.java)

        binding.nameInput.setInputText(addClaimant.insuredPerson.name)

        // Sets the visible label from the stored relationship's string resource, since the
        // dropdown's own callback only fires when the user picks an entry.
        val relationshipText = getString(addClaimant.insuredPerson.relationship.redId)
        binding.relationshipDropDown.setValueText(relationshipText)
        binding.relationshipDropDown.selectedIndex = relationships.indexOf(addClaimant.insuredPerson.relationship)

        binding.ageInput.setInputText(addClaimant.insuredPerson.age.toString())

        // The free-text input is shown only for OTHER_RELATIVE, mirroring the dropdown callback
        // below so the initial state matches later selections.
        if (addClaimant.insuredPerson.relationship == Relationship.OTHER_RELATIVE) {
            binding.otherRelationshipInput.setVisibility(View.VISIBLE)
            binding.otherRelationshipInput.setInputText(addClaimant.insuredPerson.relationship.description)
        } else {
            binding.otherRelationshipInput.setVisibility(View.GONE)
        }

        if (addClaimant.sameAddress) {
            binding.confirmView.selectedIndex = 0
        } else {
            binding.confirmView.selectedIndex = 1
        }

        binding.toolbar.setNavigationOnClickListener { dismiss() }

        binding.doneButton.setOnClickListener {
            // validateAge runs first, so an age over 100 shows its error and stops the && before
            // validateFields is called.
            if (validateAge() && validateFields()) {
                hideKeyboard()
                saveClaimant()
                dismiss()
            }
        }

        // Labels are built in the same order as relationships, so index i in the dropdown and
        // relationships[i] name the same value.
        val relationshipStringsSequence = relationships.map { getString(it.redId) }
        val relationshipStrings = relationshipStringsSequence.toTypedArray()
        binding.relationshipDropDown.setup(
            R.string.edit_claimant_relationship_label,
            relationshipStrings
        ) { s, i ->
            binding.relationshipDropDown.setValueText(s)
            binding.relationshipDropDown.selectedIndex = i

            // Picking OTHER_RELATIVE reveals the free-text input that validateFields then
            // requires; any other choice hides it.
            if (relationships[i] == Relationship.OTHER_RELATIVE) {
                binding.otherRelationshipInput.setVisibility(View.VISIBLE)
            } else {
                binding.otherRelationshipInput.setVisibility(View.GONE)
            }
        }
    }
}
