/*
 * Shows a dialog that displays a claimant's name and lets the user choose whether their address is
 * the same as the policy's. The claimant arrives serialized in the arguments set by newInstance
 * and is read back in onCreate, which has to happen before onViewCreated fills the views from it.
 * Pressing Done copies the claimant with the chosen sameAddress flag, passes it to the
 * HouseholdContentsViewModel scoped to the parent fragment, and dismisses the dialog.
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
import app.ui.binding.EditPolicyHolderBinding
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment

class ClaimantConfirmFragment : BaseDialogFragment<EditPolicyHolderBinding>() {

    private lateinit var addClaimant: AddClaimant
    private lateinit var viewModel: HouseholdContentsViewModel

    companion object {
        /**
         * Stores the claimant under the "add_claimant" key that onCreate reads back, so the value
         * comes back from the arguments when the fragment is recreated.
         */
        fun newInstance(addClaimant: AddClaimant) =
            ClaimantConfirmFragment().apply {
                val args = Bundle().apply {
                    putSerializable("add_claimant", addClaimant)
                }
                this.arguments = args
            }
    }

    private fun saveClaimant() {
        // Index 0 of the selector means the same address and index 1 a different one, matching how
        // onViewCreated sets it.
        val sameAddress = binding.addressSameAsPolicyView.selectedIndex == 0
        viewModel.addClaimant(
            addClaimant.copy(
                sameAddress = sameAddress
            )
        )
    }

    private fun canConfirm(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, addClaimant stays uninitialized and the first read of it in
            // onViewCreated throws.
            addClaimant = it.getSerializable("add_claimant") as AddClaimant
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): EditPolicyHolderBinding {
        return EditPolicyHolderBinding.inflate(layoutInflater, container, false)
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

        binding.nameView.setValue(addClaimant.insuredPerson.name)

        if (addClaimant.sameAddress) {
            binding.addressSameAsPolicyView.selectedIndex = 0
        } else {
            binding.addressSameAsPolicyView.selectedIndex = 1
        }

        binding.toolbar.setNavigationOnClickListener { dismiss() }

        binding.doneButton.setOnClickListener {
            if (canConfirm()) {
                hideKeyboard()
                saveClaimant()
                dismiss()
            }
        }

    }
}
