/*
 * Collects the claim documents for this step in three child upload widgets, one for each
 * proof-of-income document type, and keeps them in step with the view model that the parent
 * fragment owns. In onViewCreated the children are looked up and configured. The view model's
 * document map is then observed and pushed back into each child in edit mode. On every pause and
 * on the next-button click, the children's current documents are copied into the view model; the
 * click then passes control to the parent through DocumentsCallback. The parent fragment must
 * implement that interface.
 */
package app.claim.travel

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
import app.claim.document.DocumentEntry
import documenttype.ProofOfIncomeDocumentType

class DelayedBaggageDocumentsFragment : BaseFragment<BaggageDelayClaimViewModel,BaggageDelayStep4Binding>() {
    interface DocumentsCallback {
        fun onDone()
    }

    /**
     * Set in onCreate by casting the parent fragment, so a parent that does not implement
     * DocumentsCallback fails there with a ClassCastException.
     */
    private lateinit var callback : DocumentsCallback

    /**
     * These three are assigned in onViewCreated; touching them any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pir2Fragment : UploadDocumentFragment
    private lateinit var peiFragment : UploadDocumentFragment
    private lateinit var othFragment : UploadDocumentFragment

    /**
     * Builds one map entry per widget, so the view model always receives all three types, even
     * when a widget holds an empty list.
     */
    private fun pushDocumentsToViewModel() {
        val r = mapOf(
            ProofOfIncomeDocumentType.PIR2 to pir2Fragment.getDocuments(),
            ProofOfIncomeDocumentType.PEI to peiFragment.getDocuments(),
            ProofOfIncomeDocumentType.OTH to othFragment.getDocuments()
        )
        viewModel.setDocuments(r)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = requireParentFragment() as DocumentsCallback
    }

    /**
     * Saving on pause keeps the user's picks in the shared view model when they leave the step, so
     * the observer can restore them after the view is recreated.
     */
    override fun onPause() {
        super.onPause()
        pushDocumentsToViewModel()
    }

    private fun observeDocuments(documents : Map<ProofOfIncomeDocumentType,List<DocumentEntry>>) {
        for ((type,doc) in documents) {
            // Any document type other than these three hits continue, so extra keys in the map
            // leave the widgets untouched.
            val f = when(type) {
                ProofOfIncomeDocumentType.PIR2 -> pir2Fragment
                ProofOfIncomeDocumentType.PEI -> peiFragment
                ProofOfIncomeDocumentType.OTH -> othFragment
                else -> continue
            }
            f.setMode(DisplayMode.Edit,doc)
        }
    }

    private fun onSubmitClicked(view: View) {
        // Pushing before onDone means the parent sees the latest documents when it moves to the
        // next step.
        pushDocumentsToViewModel()

        // go to next step
        callback.onDone()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BaggageDelayStep4Binding.inflate(inflater,container,false)

    /**
     * Any fragment that asks the parent's provider for this class gets the same instance, which is
     * how the step fragments share claim state.
     */
    override fun createViewModel(): BaggageDelayClaimViewModel =
        ViewModelProvider(requireParentFragment()).get(BaggageDelayClaimViewModel::class.java)

    /**
     * The events are logged only when the application object is an HlApplication.
     */
    override fun onResume() {
        super.onResume()
        (activity?.application as? HlApplication)?.let {
            val event = "TNVClaimDelayedBaggageStep4"
            Log.d("FirebaseLogEvent", event)
            it.firebaseAnalytics.logEvent(event, Bundle())
            AnalyticsLogger.getInstance().logEvent(event, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pir2Fragment = childFragmentManager.findFragmentById(R.id.pir2Fragment) as UploadDocumentFragment
        pir2Fragment.setupDocument(PolicyCategory.TRAVEL, ProofOfIncomeDocumentType.PIR2.name, getString(ProofOfIncomeDocumentType.PIR2.resId), null)

        peiFragment = childFragmentManager.findFragmentById(R.id.peiFragment) as UploadDocumentFragment
        peiFragment.setupDocument(PolicyCategory.TRAVEL, ProofOfIncomeDocumentType.PEI.name, getString(ProofOfIncomeDocumentType.PEI.resId), null)

        othFragment = childFragmentManager.findFragmentById(R.id.othFragment) as UploadDocumentFragment
        othFragment.setupDocument(PolicyCategory.TRAVEL, ProofOfIncomeDocumentType.OTH.name, getString(ProofOfIncomeDocumentType.OTH.resId), null)

        // Registered after the three children are assigned, because observeDocuments dereferences
        // them.
        viewModel.getDocuments().observe(viewLifecycleOwner, this::observeDocuments)

        binding.nextButton.setOnClickListener(this::onSubmitClicked)
    }
}
