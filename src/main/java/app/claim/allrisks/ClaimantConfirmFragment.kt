/*
 * Shows a dialog with one claimant's name and a two-option selector, then writes the chosen option
 * back into the shared claim view model. The claimant is put into the arguments bundle by
 * newInstance, restored in onCreate and read in onViewCreated, so the fragment has to be created
 * through newInstance or the lateinit field stays unset. The view model is scoped to the parent
 * fragment, so the screen hosting this dialog sees the updated claimant. Each resume also records
 * one analytics event in two loggers.
 */
package app.claim.allrisks

import app.filepicker.AnalyticsLogger
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.EditPolicyHolderBinding
import app.claimtype.AddClaimant
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment

class ClaimantConfirmFragment: BaseDialogFragment<EditPolicyHolderBinding>() {
    /**
     * Obtained in onViewCreated from the parent fragment's store, so it is the same instance the
     * host screen uses.
     */
    private lateinit var viewModel: WorldwideClaimViewModel
    private lateinit var addClaimant: AddClaimant

    companion object {
        // Creates a PolicyHolderFragment, not a ClaimantConfirmFragment
        fun newInstance(addClaimant: AddClaimant): ClaimantConfirmFragment {
            val fragment = ClaimantConfirmFragment()
            val args = Bundle()
            // The key must match the one read in onCreate; with a different key getSerializable
            // returns null and the cast to AddClaimant there throws.
            args.putSerializable("add_claimant", addClaimant)
            fragment.arguments = args
            return fragment
        }
    }
    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): EditPolicyHolderBinding {
        return EditPolicyHolderBinding.inflate(layoutInflater, container, false)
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
        // Logging happens only when the application is an HlApplication; the same event name then
        // goes to both Firebase and AnalyticsLogger.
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
        binding.nameView.setSubtitle(addClaimant.insuredPerson.name)
        // Index 0 stands for confirmed and 1 for not confirmed; saveConfirmedClaimant reads the
        // same mapping back.
        binding.addressSameAsPolicyView.selectedIndex = if(addClaimant.isConfirmed) 0 else 1

        binding.toolbar.setNavigationOnClickListener{ onBackClicked(it) }
        binding.doneButton.setOnClickListener{ onConfirmClicked(it) }
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        if(isFormValid()) {
            hideKeyboard()
            saveConfirmedClaimant()
            dismiss()
        }
    }

    private fun isFormValid() = true

    private fun saveConfirmedClaimant() {
        val isConfirmed = binding.addressSameAsPolicyView.selectedIndex == 0
        // copy keeps every other field of the claimant and replaces only sameAddress, so choosing
        // index 0 saves sameAddress = true.
        viewModel.addOrReplaceClaimant(addClaimant.copy(sameAddress = isConfirmed))
    }
}
