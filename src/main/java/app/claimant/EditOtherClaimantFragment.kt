/*
 * Edits one extra claimant in a dialog whose fields are driven by list indices. onCreate must run
 * before onViewCreated, which fills the name, relationship, age and confirmation fields from
 * addClaimant and wires the relationship drop-down. The done button runs validation and then
 * saveClaimant, which builds a copy with the edited values. The drop-down's selectedIndex is
 * always read as an index into relationships, the list without SELF, so the drop-down,
 * validateForm and saveClaimant must all use that same list.
 */
package app.claimant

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

/**
 * Dialog that edits one claimant. It reads an AddClaimant from its arguments and writes the edited
 * copy back to the WorldwideLiabilityViewModel.
 */
class EditOtherClaimantFragment: BaseDialogFragment<EditClaimantBinding>() {

    private lateinit var viewModel: WorldwideLiabilityViewModel
    /**
     * Set in onCreate from the arguments. Both onViewCreated and saveClaimant read it.
     */
    private lateinit var addClaimant: AddClaimant

    // Subset of all relationships: Excludes SELF
    private val relationships = Relationship.values().filter { it != Relationship.SELF }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): EditClaimantBinding {
        return EditClaimantBinding.inflate(layoutInflater, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Analytics events fire on every resume, not once per dialog, and only when the
        // application is an HlApplication. There is no logging when the fragment has no activity.
        val app = activity?.application ?: return
        if (app is HlApplication) {
            Log.d("FirebaseLogEvent", "HOMClaimWorldwideAllRisksStep2Modal")
            app.firebaseAnalytics.logEvent("HOMClaimWorldwideAllRisksStep2Modal", Bundle())
            AnalyticsLogger.getInstance().logEvent("HOMClaimWorldwideAllRisksStep2Modal", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = getString(R.string.edit_claimant_bar_title2)
        binding.nameInput.label = getString(R.string.edit_claimant_name_label2)
        binding.nameInput.hint = getString(R.string.edit_claimant_name_hint2)

        // Scoped to the activity, so this dialog and the other screens of the flow share one
        // WorldwideLiabilityViewModel instance.
        viewModel = ViewModelProvider(requireParentFragment()).get(WorldwideLiabilityViewModel::class.java)
        with(addClaimant) {
            binding.nameInput.valueText = insuredPerson.name
            binding.relationshipDropDown.valueText = getString(insuredPerson.relationship.redId)
            // The index is taken from the filtered list, where SELF is excluded, not from
            // Relationship.values(). A claimant whose relationship is SELF gives -1.
            binding.relationshipDropDown.selectedIndex = relationships.indexOf(insuredPerson.relationship)
            binding.ageInput.valueText = insuredPerson.age.toString()

            if (insuredPerson.relationship == Relationship.OTHER_RELATIVE) {
                binding.otherRelationshipInput.visibility = View.VISIBLE
                // Only OTHER_RELATIVE shows the free-text field with its stored description. Other
                // relationships hide it, and validateForm skips it for them.
                binding.otherRelationshipInput.valueText = insuredPerson.relationship.description
            } else {
                binding.otherRelationshipInput.visibility = View.GONE
            }

            // In confirmView, index 0 means confirmed and 1 means not confirmed. saveClaimant
            // reads it back with the same mapping.
            if (isConfirmed) {
                binding.confirmView.selectedIndex = 0
            } else {
                binding.confirmView.selectedIndex = 1
            }
        }

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        // The method references adapt both handlers to the click listener type, and both ignore
        // the view they receive.
        binding.doneButton.setOnClickListener(::onSaveClick)

        // The option labels are built from relationships in the same order, so the index passed to
        // the callback maps straight back into relationships.
        binding.relationshipDropDown.setup(
            R.string.claimant_relationship_label,
            relationships.map { getString(it.redId) }.toTypedArray(),
        ) { text, index ->
            binding.relationshipDropDown.valueText = text
            binding.relationshipDropDown.selectedIndex = index
            // relationships[index] relies on the callback index staying within the labels array,
            // which has the same size as relationships.
            binding.otherRelationshipInput.visibility = when (relationships[index]) {
                Relationship.OTHER_RELATIVE -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    private fun onNavigationClick(view: View) {
        dismiss()
    }

    /**
     * Validation runs first. On failure the dialog stays open with its errors shown, and nothing
     * is saved.
     */
    private fun onSaveClick(view: View) {
        // validateAge runs first and short-circuits, so validateForm's field errors are not shown
        // while the age check fails.
        if (!validateAge() || !validateForm()) return

        hideKeyboard()
        saveClaimant()
        dismiss()
    }

    /**
     * The age field passes if its own validation passes, or if the number is at most 100. Passing
     * clears any earlier error text.
     */
    private fun validateAge(): Boolean {
        // When validate() fails, toInt runs on the raw text and throws NumberFormatException for
        // empty or non-numeric input. Worked case: "120" passes when validate() is true, but fails
        // with the max-age message when validate() is false.
        if (binding.ageInput.validate() || binding.ageInput.valueText.toInt() <= 100) {
            binding.ageInput.setErrorText("")
            binding.ageInput.setErrorEnabled(false)
            return true
        }
        binding.ageInput.setErrorText(getString(R.string.error_message_max_age_is_100))
        binding.ageInput.setErrorEnabled(true)
        return false
    }

    private fun validateForm(): Boolean {
        // Each entry is true when that field's validation failed. OTHER_RELATIVE adds one more
        // entry for the free-text field.
        val errors = arrayListOf(
            !binding.nameInput.validate(),
            !binding.relationshipDropDown.validate(),
            !binding.ageInput.validate(),
            !binding.confirmView.validate(),
        )

        // selectedIndex must be a valid index into relationships. A value of -1 makes the lookup
        // throw IndexOutOfBoundsException.
        val relationshipIndex = binding.relationshipDropDown.selectedIndex
        val relationship = relationships[relationshipIndex]
        if (relationship == Relationship.OTHER_RELATIVE) {
            errors.add(!binding.otherRelationshipInput.validate())
        }

        return errors.all { it }
    }

    /**
     * Only OTHER_RELATIVE takes the free-text description. Every other relationship is saved as
     * the enum value alone.
     */
    private fun saveClaimant() {
        // confirmView index 0 maps to true. Any other index, including -1, maps to false.
        var confirm = false
        if (binding.confirmView.selectedIndex == 0) {
            confirm = true
        }
        val relationshipIndex = binding.relationshipDropDown.selectedIndex
        val relationship = relationships[relationshipIndex]
        if(relationship ==  Relationship.OTHER_RELATIVE){
            // The description is written onto the enum constant itself, so every use of
            // OTHER_RELATIVE sees the same value.
            relationship.description = binding.otherRelationshipInput.valueText
        }
        // The copy keeps the original id, while name and age come from the inputs and sameAddress
        // takes the confirm value. The age text is parsed with toInt again here.
        viewModel.setAddClaimant(addClaimant.copy(
            insuredPerson = InsuredPerson(
                id = addClaimant.insuredPerson.id,
                age = binding.ageInput.valueText.toInt(),
                name = binding.nameInput.valueText,
                relationship = relationships[relationshipIndex],
            ),
            sameAddress = confirm,
        ))
    }
    companion object {
        /**
         * The claimant is stored under "add_claimant", the same key onCreate reads, so AddClaimant
         * must be Serializable.
         */
        fun newInstance(claimant: AddClaimant): EditOtherClaimantFragment = EditOtherClaimantFragment().apply {
            arguments = Bundle().apply {
                putSerializable("add_claimant", claimant)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // onCreate runs before onViewCreated, which reads addClaimant. If the fragment has no
            // arguments, the lateinit field stays unset and that read throws.
            addClaimant = it.getSerializable("add_claimant") as AddClaimant

        }
    }
}
