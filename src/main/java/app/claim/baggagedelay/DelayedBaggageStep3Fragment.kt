/*
 * Gathers the claim's proof documents of three kinds and keeps them in the shared
 * BaggageDelayViewModel. Three UploadDocumentFragment children declared in the layout are set up
 * for PIR2, PEI and OTH under the oversea-student category. They are then refilled in edit mode
 * from documents the view model already holds. The three lists are pushed back to the view model
 * on every resume and again on confirm. After that the parent, which must implement
 * UploadCallback, is told to advance.
 */
package app.claim.baggagedelay

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.document.DocumentUploadViewModel.DisplayMode
import app.claim.document.DocumentUploadViewModel.PolicyCategory
import app.filepicker.AnalyticsLogger
import app.ui.binding.BaggageDelayStep4Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.ProofDocumentType

class DelayedBaggageStep3Fragment : BaseFragment<BaggageDelayViewModel, BaggageDelayStep4Binding>() {

    interface UploadCallback {
        fun onDocumentsConfirmed()
    }

    /**
     * Assigned in onCreate by casting the parent fragment; a parent without UploadCallback makes
     * that cast throw.
     */
    private lateinit var callback: UploadCallback
    /**
     * The three children are assigned in onViewCreated; onResume and the confirm click read them,
     * and both happen only after the view exists.
     */
    private lateinit var pir2Fragment: UploadDocumentFragment
    private lateinit var peiFragment: UploadDocumentFragment
    private lateinit var othFragment: UploadDocumentFragment

    override fun createBinding2(layoutInflater: LayoutInflater, group: ViewGroup?): BaggageDelayStep4Binding =
        BaggageDelayStep4Binding.inflate(layoutInflater, group, false)

    override fun createViewModel(): BaggageDelayViewModel =
        ViewModelProvider(requireParentFragment()).get(BaggageDelayViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = requireParentFragment() as UploadCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    // A missing fragment under this id, or one of another type, makes the cast throw.
    pir2Fragment = childFragmentManager.findFragmentById(R.id.pir2Fragment) as UploadDocumentFragment
    // The enum name is passed as the document type key and the label comes from the enum's string
    // resource.
    pir2Fragment.setupDocument(PolicyCategory.OVERSEA_STUDENT, ProofDocumentType.PIR2.name, getString(ProofDocumentType.PIR2.resId), null)
        peiFragment = childFragmentManager.findFragmentById(R.id.peiFragment) as UploadDocumentFragment
        peiFragment.setupDocument(PolicyCategory.OVERSEA_STUDENT, ProofDocumentType.PEI.name, getString(ProofDocumentType.PEI.resId), null)
        othFragment = childFragmentManager.findFragmentById(R.id.othFragment) as UploadDocumentFragment
        othFragment.setupDocument(PolicyCategory.OVERSEA_STUDENT, ProofDocumentType.OTH.name, getString(ProofDocumentType.OTH.resId), null)
        // Feeds stored lists back into the matching child, so returning to this step shows uploads
        // made earlier.
        viewModel.getDocuments().observe(viewLifecycleOwner) { documents ->
            documents.forEach { (type, entries) ->
                when (type) {
                    ProofDocumentType.PIR2 -> pir2Fragment
                    ProofDocumentType.PEI -> peiFragment
                    ProofDocumentType.OTH -> othFragment
                    else -> null
                }?.run {
                    setMode(DisplayMode.Edit, entries)
                }
            }
        }
        binding2.nextButton.setOnClickListener(this::onConfirmClicked)
    }

    override fun onStart() {
        super.onStart()
        (activity?.application as? HlApplication)?.run {
            Log.d("FirebaseLogEvent", "OSIClaimDelayedBaggageStep3")
            firebaseAnalytics.logEvent("OSIClaimDelayedBaggageStep3", Bundle())
            AnalyticsLogger.getInstance().logEvent("OSIClaimDelayedBaggageStep3", null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Syncs on each resume so the view model holds the children's current lists even when the
        // user leaves without confirming.
        collectDocuments()
    }

    /**
     * Sends all three lists together in one map on every call.
     */
    private fun collectDocuments() = viewModel.setDocuments(mapOf(
        ProofDocumentType.PIR2 to pir2Fragment.documents,
        ProofDocumentType.PEI to peiFragment.documents,
        ProofDocumentType.OTH to othFragment.documents,
    ))

    private fun onConfirmClicked(view: View) {
        // Collecting first means the parent sees the latest lists when it handles the
        // confirmation.
        collectDocuments()
        callback.onDocumentsConfirmed()
    }
}
