/*
 * Collects the receipt documents for one claim step in seven upload slots and keeps them in a view
 * model scoped to the parent fragment. onViewCreated looks up each child upload fragment,
 * configures it, and then observes documentsLive, so stored lists flow back into the slots through
 * applyDocuments. In the other direction, submitDocuments reads every slot into one map and hands
 * it to the view model, both on pause and when the next button is pressed. After the next button
 * stores the documents, the parent is told through Callback. The slot fields must be assigned in
 * onViewCreated before either direction runs, because they are lateinit.
 */
package app.claim.baggagedamage

import app.claim.document.DocumentItem
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.document.DocumentUploadViewModel
import app.filepicker.AnalyticsLogger
import app.ui.binding.BaggageDamageStep4Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.ReceiptDocumentType

/**
 * Fourth step of the baggage damage claim, with one upload slot per receipt document type, all
 * kept in a view model shared with the host through requireParentFragment().
 */
class ClaimDocumentsFragment : BaseFragment<BaggageDamageClaimViewModel, BaggageDamageStep4Binding>() {
    /**
     * The parent fragment must implement this. onDone fires only from the next button, after the
     * documents have been stored.
     */
    interface Callback {
        fun onDone()
    }

    /**
     * Assigned in onCreate from the parent fragment, so it is ready before any click can reach
     * onSubmitClicked.
     */
    private lateinit var callback: Callback
    /**
     * The seven slot fields stay unassigned until onViewCreated, so reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var opr2Fragment: UploadDocumentFragment
    private lateinit var pirFragment: UploadDocumentFragment
    private lateinit var ptoFragment: UploadDocumentFragment
    private lateinit var purFragment: UploadDocumentFragment
    private lateinit var reqFragment: UploadDocumentFragment
    private lateinit var rtcFragment: UploadDocumentFragment
    private lateinit var othFragment: UploadDocumentFragment

    /**
     * Only keys present in the map touch a slot. A type missing from the map leaves its slot as it
     * was, and an empty map changes nothing. Each matched slot is put in Edit mode with its stored
     * list.
     */
    private fun applyDocuments(documents: Map<ReceiptDocumentType, List<DocumentItem>>) {
        for ((type, document) in documents) {
            // A type outside the seven handled here reaches the else branch and is skipped rather
            // than failing.
            val fragment: UploadDocumentFragment = when (type) {
                ReceiptDocumentType.OPR2 -> opr2Fragment
                ReceiptDocumentType.PIR -> pirFragment
                ReceiptDocumentType.PTO -> ptoFragment
                ReceiptDocumentType.PUR -> purFragment
                ReceiptDocumentType.REQ -> reqFragment
                ReceiptDocumentType.RTC -> rtcFragment
                ReceiptDocumentType.OTH -> othFragment
                else -> continue
            }

            fragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, document)
        }
    }

    /**
     * The map always has exactly seven keys, one per slot, so the view model gets every slot's
     * current list on each call, including lists from slots the user never touched.
     */
    private fun submitDocuments() {
        viewModel.setDocuments(mapOf(
            ReceiptDocumentType.OPR2 to opr2Fragment.getDocuments(),
            ReceiptDocumentType.PIR to pirFragment.getDocuments(),
            ReceiptDocumentType.PTO to ptoFragment.getDocuments(),
            ReceiptDocumentType.PUR to purFragment.getDocuments(),
            ReceiptDocumentType.REQ to reqFragment.getDocuments(),
            ReceiptDocumentType.RTC to rtcFragment.getDocuments(),
            ReceiptDocumentType.OTH to othFragment.getDocuments()
        ))
    }

    /**
     * Storing comes before onDone, so the documents are already in the shared view model when the
     * parent reacts to the callback.
     */
    private fun onSubmitClicked(view: View) {
        submitDocuments()
        callback.onDone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails at creation if requireParentFragment() does not implement Callback.
        callback = requireParentFragment() as Callback
    }

    // Keep the picked documents in the shared view model when leaving the step
    override fun onPause() {
        super.onPause()
        submitDocuments()
    }

    override fun onStart() {
        super.onStart()

        // Logging is skipped when the fragment has no activity or when the application is not an
        // HlApplication. Otherwise one event is sent to two analytics sinks on every start.
        activity?.apply {
            val myApp = application as? HlApplication ?: return@apply
            Log.d("FirebaseLogEvent", "OSIClaimBaggageDamageStep3")
            myApp.analytics.logEvent("OSIClaimBaggageDamageStep3", Bundle())
            AnalyticsLogger.getInstance().logEvent("OSIClaimBaggageDamageStep3", null)
        }
    }

    override fun createViewModel(): BaggageDamageClaimViewModel {
        // Scoping to requireParentFragment() lets this step share one BaggageDamageClaimViewModel with the other
        // steps hosted there.
        return ViewModelProvider(requireParentFragment()).get(BaggageDamageClaimViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All seven slots are configured under this same policy category. Only the slot key and
        // the label differ between them.
        val documentType = DocumentUploadViewModel.PolicyCategory.OVERSEA_STUDENT

        // Each slot is looked up by id through childFragmentManager, and the cast fails if the layout lacks that
        // fragment. The type name becomes the slot key and resId gives its label.
        opr2Fragment = (childFragmentManager.findFragmentById(R.id.opr2Fragment) as UploadDocumentFragment).apply {
            setupDocument(documentType, ReceiptDocumentType.OPR2.name, this@ClaimDocumentsFragment.getString(ReceiptDocumentType.OPR2.resId), null)
        }

        pirFragment = (childFragmentManager.findFragmentById(R.id.pirFragment) as UploadDocumentFragment).apply {
            setupDocument(documentType, ReceiptDocumentType.PIR.name, this@ClaimDocumentsFragment.getString(ReceiptDocumentType.PIR.resId), null)
        }

        ptoFragment = (childFragmentManager.findFragmentById(R.id.ptoFragment) as UploadDocumentFragment).apply {
            setupDocument(documentType, ReceiptDocumentType.PTO.name, this@ClaimDocumentsFragment.getString(ReceiptDocumentType.PTO.resId), null)
        }

        purFragment = (childFragmentManager.findFragmentById(R.id.purFragment) as UploadDocumentFragment).apply {
            setupDocument(documentType, ReceiptDocumentType.PUR.name, this@ClaimDocumentsFragment.getString(ReceiptDocumentType.PUR.resId), null)
        }

        reqFragment = (childFragmentManager.findFragmentById(R.id.reqFragment) as UploadDocumentFragment).apply {
            setupDocument(documentType, ReceiptDocumentType.REQ.name, this@ClaimDocumentsFragment.getString(ReceiptDocumentType.REQ.resId), null)
        }

        rtcFragment = (childFragmentManager.findFragmentById(R.id.rtcFragment) as UploadDocumentFragment).apply {
            setupDocument(documentType, ReceiptDocumentType.RTC.name, this@ClaimDocumentsFragment.getString(ReceiptDocumentType.RTC.resId), null)
        }

        othFragment = (childFragmentManager.findFragmentById(R.id.othFragment) as UploadDocumentFragment).apply {
            setupDocument(documentType, ReceiptDocumentType.OTH.name, this@ClaimDocumentsFragment.getString(ReceiptDocumentType.OTH.resId), null)
        }

        // Observation starts only after all seven slots are assigned, because applyDocuments may
        // read any of them. It is tied to the view lifecycle, so it stops when the view is
        // destroyed.
        viewModel.documentsLive.observe(viewLifecycleOwner, this::applyDocuments)
        binding.nextButton.setOnClickListener(this::onSubmitClicked)
    }

    /**
     * attachToParent is false because the fragment framework adds the returned root to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BaggageDamageStep4Binding {
        return BaggageDamageStep4Binding.inflate(inflater, container, false)
    }
}
