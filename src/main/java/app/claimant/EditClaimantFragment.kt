/*
 * Shows a dialog where the user sets whether a claimant's address is the same as the policy
 * address. newInstance puts an AddClaimant into the arguments, and onCreate reads it back.
 * onViewCreated shows the insured person's name and the current choice. Saving writes a copy with
 * the new choice into the parent fragment's WorldwideLiabilityViewModel and then closes the
 * dialog.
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
import app.ui.binding.EditPolicyHolderBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment

class EditClaimantFragment : BaseDialogFragment<EditPolicyHolderBinding>() {

    /**
     * A copy from the arguments; changes reach the rest of the screen only through the view model,
     * never through this field.
     */
    private lateinit var addClaimant: AddClaimant
    private lateinit var viewModel: WorldwideLiabilityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            addClaimant = it.getSerializable(ARG_ADD_CLAIMANT) as AddClaimant
        }
    }

    private fun updateClaimant() {
        // Replaces the whole object in the shared view model. Only sameAddress is taken
        // from the form; every other field keeps the value passed in.
        viewModel.setAddClaimant(addClaimant.copy(
            sameAddress = binding.addressSameAsPolicyView.selectedIndex == 0
        ))
    }

    /**
     * No check is made, so every save goes through.
     */
    private fun isFormValid() = true

    /**
     * Runs on every resume, so returning to the dialog logs the event again.
     */
    override fun onResume() {
        super.onResume()
        (activity?.application as? HlApplication)?.apply {
            val event = "HOMClaimWorldwideAllRisksStep2Modal"
            Log.d("FirebaseLogEvent", event)
            val bundle = Bundle()
            firebaseAnalytics.logEvent(event, bundle)
            AnalyticsLogger.getInstance().logEvent(event, null)
        }
    }

    private fun onNavigationClick(view: View) {
        dismiss()
    }

    /**
     * The copy is stored before dismiss(), while the binding can still be read.
     */
    private fun onSaveClicked(view: View) {
        if (isFormValid()) {
            hideKeyboard()
            updateClaimant()
            dismiss()
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
        EditPolicyHolderBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(R.string.edit_claimant_bar_title2)
        binding.nameView.setTitle(getString(R.string.edit_claimant_name_label2))
        // Scoped to the parent fragment, so the screen that opened this dialog sees the updated
        // claimant.
        viewModel = ViewModelProvider(requireParentFragment()).get(WorldwideLiabilityViewModel::class.java)

        binding.nameView.setValue(addClaimant.insuredPerson.name)
        // Index 0 means same address and 1 means different; updateClaimant maps the index back
        // with the same rule.
        binding.addressSameAsPolicyView.selectedIndex =
            if (addClaimant.sameAddress) 0 else 1

        // handle button
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)
        binding.doneButton.setOnClickListener(this::onSaveClicked)
    }

    companion object {
        private const val ARG_ADD_CLAIMANT = "add_claimant"

        fun newInstance(addClaimant: AddClaimant) = EditClaimantFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_ADD_CLAIMANT, addClaimant)
            }
        }
    }
}
