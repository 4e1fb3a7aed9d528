/*
 * Collects the supporting documents for a baggage damage claim through seven upload slots, one per
 * InvoiceDocumentType, and keeps them in a BaggageDamageClaimViewModel shared with the parent
 * fragment. Data flows both ways: documentsLiveData pushes stored lists into the slots in Edit
 * mode, and collectDocuments reads every slot back into the view model on each resume and on
 * submit. Submit then tells the parent, through DocumentsCallback, that this step is done.
 * onCreate must obtain the callback, and onViewCreated must bind the slots, before onResume or a
 * click touches these lateinit fields.
 */
package app.claim.baggage

import app.claim.document.DocumentItem
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.filepicker.AnalyticsLogger
import app.ui.binding.BaggageDamageStep4Binding
import app.claim.document.DocumentUploadViewModel.DisplayMode.Edit
import app.claim.document.DocumentUploadViewModel.PolicyCategory
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.InvoiceDocumentType

class DamageDocumentsFragment : BaseFragment<BaggageDamageClaimViewModel, BaggageDamageStep4Binding>() {

    /**
     * These are child fragments declared in the layout and bound in onViewCreated; reading them
     * earlier throws because they are lateinit.
     */
    private lateinit var opr2Fragment: UploadDocumentFragment
    private lateinit var pirFragment: UploadDocumentFragment
    private lateinit var ptoFragment: UploadDocumentFragment
    private lateinit var purFragment: UploadDocumentFragment
    private lateinit var reqFragment: UploadDocumentFragment
    private lateinit var rtcFragment: UploadDocumentFragment
    private lateinit var othFragment: UploadDocumentFragment
    private lateinit var callback: DocumentsCallback

    /**
     * Only the seven types handled here reach a slot, and other keys are skipped; a type missing
     * from the map leaves its slot unchanged.
     */
    private fun onDocumentsChanged(value: Map<InvoiceDocumentType, List<DocumentItem>>) {
        for ((k, v) in value) {
            when (k) {
                InvoiceDocumentType.OPR2 -> opr2Fragment.setMode(Edit, v)
                InvoiceDocumentType.PIR -> pirFragment.setMode(Edit, v)
                InvoiceDocumentType.PTO -> ptoFragment.setMode(Edit, v)
                InvoiceDocumentType.PUR -> purFragment.setMode(Edit, v)
                InvoiceDocumentType.REQ -> reqFragment.setMode(Edit, v)
                InvoiceDocumentType.RTC -> rtcFragment.setMode(Edit, v)
                InvoiceDocumentType.OTH -> othFragment.setMode(Edit, v)
                else -> {}
            }
        }
    }

    /**
     * Always sends all seven keys, so a slot without documents is stored as whatever its
     * getDocuments returns rather than dropped.
     */
    private fun collectDocuments() {
        viewModel.setDocuments(
            mapOf(
                Pair(InvoiceDocumentType.OPR2, opr2Fragment.getDocuments()),
                Pair(InvoiceDocumentType.PIR, pirFragment.getDocuments()),
                Pair(InvoiceDocumentType.PTO, ptoFragment.getDocuments()),
                Pair(InvoiceDocumentType.PUR, purFragment.getDocuments()),
                Pair(InvoiceDocumentType.REQ, reqFragment.getDocuments()),
                Pair(InvoiceDocumentType.RTC, rtcFragment.getDocuments()),
                Pair(InvoiceDocumentType.OTH, othFragment.getDocuments())
            )
        )
    }

    private fun onSubmitClicked(view: View) {
        // Documents are written to the view model before the parent is notified, so the parent
        // sees this step's final lists.
        collectDocuments()
        callback.onDocumentsDone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails with ClassCastException in onCreate if requireParentFragment() does not implement DocumentsCallback.
        callback = requireParentFragment() as DocumentsCallback
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the view model from the slots on every resume, which requires the slots to
        // have been bound in onViewCreated first.
        collectDocuments()
    }
    override fun onStart() {
        super.onStart()

        activity?.run {
            (application as? HlApplication)?.run {
                // The same event name goes to logcat, Firebase and AnalyticsLogger; nothing is
                // logged if the application is not an HlApplication.
                val eventName = "TNVClaimBaggageDamageStep4"
                Log.d("FirebaseLogEvent", eventName)
                firebaseAnalytics.logEvent(eventName, Bundle())
                AnalyticsLogger.getInstance().logEvent(eventName, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each slot must exist in childFragmentManager under its layout id before this cast; a missing id makes the
        // cast throw.
        opr2Fragment =
            childFragmentManager.findFragmentById(R.id.opr2Fragment) as UploadDocumentFragment
        // Each slot gets the travel policy category, the type's enum name as its key and the
        // type's localized label from its resId.
        opr2Fragment.setupDocument(PolicyCategory.TRAVEL, InvoiceDocumentType.OPR2.name, getString(InvoiceDocumentType.OPR2.resId), null)
        pirFragment = childFragmentManager.findFragmentById(R.id.pirFragment) as UploadDocumentFragment
        pirFragment.setupDocument(PolicyCategory.TRAVEL, InvoiceDocumentType.PIR.name, getString(InvoiceDocumentType.PIR.resId), null)
        ptoFragment = childFragmentManager.findFragmentById(R.id.ptoFragment) as UploadDocumentFragment
        ptoFragment.setupDocument(PolicyCategory.TRAVEL, InvoiceDocumentType.PTO.name, getString(InvoiceDocumentType.PTO.resId), null)
        purFragment = childFragmentManager.findFragmentById(R.id.purFragment) as UploadDocumentFragment
        purFragment.setupDocument(PolicyCategory.TRAVEL, InvoiceDocumentType.PUR.name, getString(InvoiceDocumentType.PUR.resId), null)
        reqFragment = childFragmentManager.findFragmentById(R.id.reqFragment) as UploadDocumentFragment
        reqFragment.setupDocument(PolicyCategory.TRAVEL, InvoiceDocumentType.REQ.name, getString(InvoiceDocumentType.REQ.resId), null)
        rtcFragment = childFragmentManager.findFragmentById(R.id.rtcFragment) as UploadDocumentFragment
        rtcFragment.setupDocument(PolicyCategory.TRAVEL, InvoiceDocumentType.RTC.name, getString(InvoiceDocumentType.RTC.resId), null)
        othFragment = childFragmentManager.findFragmentById(R.id.othFragment) as UploadDocumentFragment
        othFragment.setupDocument(PolicyCategory.TRAVEL, InvoiceDocumentType.OTH.name, getString(InvoiceDocumentType.OTH.resId), null)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, while the
        // view model keeps the stored lists.
        viewModel.documentsLiveData.observe(viewLifecycleOwner) {
            onDocumentsChanged(it)
        }
        binding2.nextButton.setOnClickListener { onSubmitClicked(it) }
    }

    override fun createBinding2(layoutInflater: LayoutInflater, container: ViewGroup?): BaggageDamageStep4Binding {
        return BaggageDamageStep4Binding.inflate(layoutInflater, container, false)
    }

    override fun createViewModel(): BaggageDamageClaimViewModel {
        // Scoped to requireParentFragment() rather than this fragment, so the documents survive leaving this step and
        // are visible to the other baggage damage screens.
        return ViewModelProvider(requireParentFragment()).get(BaggageDamageClaimViewModel::class.java)
    }

    interface DocumentsCallback {

        /**
         * Called only from onSubmitClicked, after collectDocuments; the parent decides what comes
         * next.
         */
        fun onDocumentsDone()
    }
}
