/*
 * Edits one claimant's name, age, relationship and a confirm choice in a dialog, and on save
 * builds a new InsuredPerson and passes it to the shared claim view model. The claimant comes in
 * through the arguments bundle from newInstance and is restored in onCreate before onViewCreated
 * fills the inputs. The dropdown, saveClaimant and validateForm all index into the same filtered
 * relationships list, so dropdown positions and saved values line up. Saving runs validateAge and
 * then validateForm, and dismisses only when both return true.
 */
package app.claim.allrisks

import app.filepicker.AnalyticsLogger
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.EditClaimantBinding
import app.claimtype.AddClaimant
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.domain.policy.detail.Relationship
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment

class ClaimantDetailFragment: BaseDialogFragment<EditClaimantBinding>() {
    private lateinit var viewModel: WorldwideClaimViewModel
    private lateinit var addClaimant: AddClaimant
    /**
     * SELF is left out, so dropdown index 0 is the first non-SELF value, and indexOf gives -1 for
     * a claimant whose relationship is SELF.
     */
    private val relationships = Relationship.values().filter { it != Relationship.SELF }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): EditClaimantBinding {
        return EditClaimantBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let{
            addClaimant = it.getSerializable("add_claimant") as AddClaimant
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = activity ?: return
        when(activity.application) {
            is HlApplication->{
                val firebaseAnalytics = (activity.application as HlApplication).firebaseAnalytics
                val firebaseEventName = "HOMClaimWorldwideAllRisksStep2Modal"
                Log.d("FirebaseLogEvent", firebaseEventName)
                firebaseAnalytics.logEvent(firebaseEventName,Bundle())
                AnalyticsLogger.getInstance().logEvent(firebaseEventName, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireParentFragment()).get(WorldwideClaimViewModel::class.java)
        binding.nameInput.value = addClaimant.insuredPerson.name
        binding.relationshipDropDown.setValueText(getString(addClaimant.insuredPerson.relationship.redId))
        binding.relationshipDropDown.selectedIndex = relationships.indexOf(addClaimant.insuredPerson.relationship)
        binding.ageInput.value = addClaimant.insuredPerson.age.toString()
        // The free-text input is shown only for OTHER_RELATIVE, and its text is taken from that
        // relationship's description.
        if(addClaimant.insuredPerson.relationship == Relationship.OTHER_RELATIVE) {
            binding.otherRelationshipInput.visibility = View.VISIBLE
            binding.otherRelationshipInput.value = addClaimant.insuredPerson.relationship.description
        } else {
            binding.otherRelationshipInput.visibility = View.GONE
        }

        // 0 stands for confirmed and 1 for not; saveClaimant maps index 0 back to sameAddress =
        // true.
        if(addClaimant.isConfirmed) {
            binding.confirmView.selectedIndex = 0
        } else {
            binding.confirmView.selectedIndex = 1
        }

        binding.toolbar.setNavigationOnClickListener{ onBackClicked(it) }
        binding.doneButton.setOnClickListener{ onSaveClicked(it) }

        // Labels are built in the same order as relationships, so the index handed to the
        // selection callback can be used directly on that list.
        val relationshipsString = relationships.map { getString(it.redId) }.toTypedArray()
        binding.relationshipDropDown.setup(
            R.string.claimant_relationship_label,
            relationshipsString,
            { text, index ->
                binding.relationshipDropDown.setValueText(text)
                // The stored index is what saveClaimant and validateForm read later; the
                // visibility rule repeats the one applied when the view was first filled.
                binding.relationshipDropDown.selectedIndex = index
                binding.otherRelationshipInput.visibility =
                    if(relationships[index] == Relationship.OTHER_RELATIVE) View.VISIBLE else View.GONE
            })
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    private fun onSaveClicked(view: View) {
        // Because of &&, validateForm runs only after validateAge has returned true.
        if(validateAge() && validateForm()) {
            hideKeyboard()
            saveClaimant()
            dismiss()
        }
    }

    private fun saveClaimant() {
        val isConfirmed = binding.confirmView.selectedIndex == 0
        // The saved relationship comes from the stored index, not from the displayed text.
        val relationship = relationships[binding.relationshipDropDown.selectedIndex]
        if(relationship == Relationship.OTHER_RELATIVE) {
            // description is assigned on the enum constant itself, so the text lives on
            // OTHER_RELATIVE and is visible wherever that constant is used.
            relationship.description = binding.otherRelationshipInput.value
        }
        // The id is carried over from the original claimant; age is parsed with toInt, which
        // throws NumberFormatException on text that is not a whole number.
        val person = InsuredPerson(
            id = addClaimant.insuredPerson.id,
            age = binding.ageInput.value.toInt(),
            name = binding.nameInput.value,
            relationship = relationship
        )
        viewModel.addOrReplaceClaimant(addClaimant.copy(
            insuredPerson = person,
            sameAddress = isConfirmed
        ))
    }

    private fun validateAge(): Boolean {
        val valid = binding.ageInput.validate() || binding.ageInput.value.toInt() <= 100
        // On failure the input shows the max-age message and is marked invalid; on success both
        // are cleared so an earlier error does not stay on screen.
        if(!valid) {
            binding.ageInput.setErrorText(getString(R.string.error_message_max_age_is_100))
            binding.ageInput.isInvalid = true
            return false
        }
        binding.ageInput.setErrorText("")
        binding.ageInput.isInvalid = false
        return true
    }

    private fun validateForm(): Boolean {
        val vnt = mutableListOf(
            !binding.nameInput.validate(),
            !binding.relationshipDropDown.validate(),
            !binding.ageInput.validate(),
            !binding.confirmView.isValid()
        )
        
        // The extra free-text check is added only when OTHER_RELATIVE is selected.
        val relationship = relationships[binding.relationshipDropDown.selectedIndex]
        if(relationship == Relationship.OTHER_RELATIVE) {
            vnt.add(!binding.otherRelationshipInput.validate())
        }
        // The form passes only when every entry is true
        return vnt.all { it }
    }

    companion object {
        /**
         * Uses the same key that onCreate reads; the claimant goes into the bundle through
         * putSerializable.
         */
        fun newInstance(claimant: AddClaimant): ClaimantDetailFragment {
            val fragment = ClaimantDetailFragment()
            val args = Bundle()
            args.putSerializable("add_claimant", claimant)
            fragment.arguments = args
            return fragment
        }
    }
}
