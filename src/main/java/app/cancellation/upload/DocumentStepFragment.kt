/*
 * A step of a travel-cancellation claim that lets the user attach documents through seven embedded
 * upload widgets, one per correspondence document type. It shares its view model with the parent
 * fragment. Documents flow both ways: changes observed from the view model are pushed into the
 * widgets in Edit mode, and the widgets' contents are written back to the view model when the
 * fragment pauses or when Next is tapped. After a Next tap the parent is told to continue through
 * SubmitCallback, so the parent must implement that interface.
 */
package app.cancellation.upload

import app.claim.document.DocumentItem
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.document.DocumentUploadViewModel
import app.filepicker.AnalyticsLogger
import app.ui.binding.CancellationStep4Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.CorrespondenceDocumentType

class DocumentStepFragment : BaseFragment<ClaimTravelCancellationViewModel, CancellationStep4Binding>() {

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): CancellationStep4Binding {
        return CancellationStep4Binding.inflate(layoutInflater, parent, false)
    }

    override fun createViewModel(): ClaimTravelCancellationViewModel {
        // Scoping the provider to the parent fragment gives this step the same view model instance
        // as the parent, and as any sibling that scopes the same way; requireParentFragment throws
        // if this fragment is not nested.
        return ViewModelProvider(requireParentFragment())[ClaimTravelCancellationViewModel::class.java]
    }

    /**
     * Every lateinit field below is assigned in onCreate or onViewCreated; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: SubmitCallback
    private lateinit var bdrFragment: UploadDocumentFragment
    private lateinit var aarFragment: UploadDocumentFragment
    private lateinit var ntg2Fragment: UploadDocumentFragment
    private lateinit var mcu2Fragment: UploadDocumentFragment
    private lateinit var ccr2Fragment: UploadDocumentFragment
    private lateinit var porFragment: UploadDocumentFragment
    private lateinit var othFragment: UploadDocumentFragment

    /* Lifecycle Function */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the parent does not implement SubmitCallback.
        callback = requireParentFragment() as SubmitCallback
    }

    override fun onPause() {
        super.onPause()
        // Saving on pause keeps the view model current even when the user leaves this step without
        // tapping Next.
        submitDocuments()
    }

    override fun onStart() {
        super.onStart()
        // The event is logged on every start, and only when the activity's application is an
        // HlApplication.
        activity?.let {
            val app = it.application as? HlApplication
            if (app != null) {
                Log.d("FirebaseLogEvent", "TWKClaimCancellationStep3")
                app.firebaseAnalytics.logEvent("TWKClaimCancellationStep3", Bundle())
                AnalyticsLogger.getInstance().logEvent("TWKClaimCancellationStep3", null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All seven widgets are configured with the same working-holiday category.
        val policyType = DocumentUploadViewModel.PolicyCategory.WORKING_HOLIDAY

        bdrFragment = childFragmentManager.findFragmentById(R.id.bdrFragment) as UploadDocumentFragment
        // Each widget is looked up in the child fragment manager, cast, and given its type's enum
        // name plus its label string resolved from the type's resource id.
        bdrFragment.setupDocument(policyType, CorrespondenceDocumentType.BDR.name, getString(CorrespondenceDocumentType.BDR.resId), null)
        aarFragment = childFragmentManager.findFragmentById(R.id.aarFragment) as UploadDocumentFragment
        aarFragment.setupDocument(policyType, CorrespondenceDocumentType.CTA.name, getString(CorrespondenceDocumentType.CTA.resId), null)
        ntg2Fragment = childFragmentManager.findFragmentById(R.id.ntg2Fragment) as UploadDocumentFragment
        ntg2Fragment.setupDocument(policyType, CorrespondenceDocumentType.NTG.name, getString(CorrespondenceDocumentType.NTG.resId), null)
        mcu2Fragment = childFragmentManager.findFragmentById(R.id.mcu2Fragment) as UploadDocumentFragment
        mcu2Fragment.setupDocument(policyType, CorrespondenceDocumentType.MCU.name, getString(CorrespondenceDocumentType.MCU.resId), null)
        ccr2Fragment = childFragmentManager.findFragmentById(R.id.ccr2Fragment) as UploadDocumentFragment
        ccr2Fragment.setupDocument(policyType, CorrespondenceDocumentType.CCR.name, getString(CorrespondenceDocumentType.CCR.resId), null)
        porFragment = childFragmentManager.findFragmentById(R.id.porFragment) as UploadDocumentFragment
        // Only the POR widget receives a non-null fourth argument.
        porFragment.setupDocument(policyType, CorrespondenceDocumentType.POR.name, getString(CorrespondenceDocumentType.POR.resId), "cancellation")
        othFragment = childFragmentManager.findFragmentById(R.id.othFragment) as UploadDocumentFragment
        othFragment.setupDocument(policyType, CorrespondenceDocumentType.OTH.name, getString(CorrespondenceDocumentType.OTH.resId), null)

        // Binding the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // the widget references are not touched after that.
        viewModel.documentsLiveData.observe(viewLifecycleOwner) {
            onDocumentsChanged(it)
        }

        binding.nextButton.setOnClickListener(this::onSubmitClicked)
    }

    private fun submitDocuments() {
        // Every widget is read in one pass and handed to the view model as a single map keyed by
        // document type; aarFragment supplies the CTA entry.
        viewModel.setDocuments(mapOf(
            CorrespondenceDocumentType.BDR to bdrFragment.getDocuments(),
            CorrespondenceDocumentType.NTG to ntg2Fragment.getDocuments(),
            CorrespondenceDocumentType.CTA to aarFragment.getDocuments(),
            CorrespondenceDocumentType.MCU to mcu2Fragment.getDocuments(),
            CorrespondenceDocumentType.CCR to ccr2Fragment.getDocuments(),
            CorrespondenceDocumentType.POR to porFragment.getDocuments(),
            CorrespondenceDocumentType.OTH to othFragment.getDocuments()
        ))
    }

    private fun onSubmitClicked(view: View) {
        // Storing first means the parent sees the latest documents by the time it handles the
        // callback.
        submitDocuments()
        callback.onDocumentsSubmitted()
    }

    /* ViewModel Observers */
    private fun onDocumentsChanged(documents: Map<CorrespondenceDocumentType, List<DocumentItem>?>) {
        // Entries whose list is null are passed to setMode unchanged. Types without a widget here
        // fall through to the empty else branch and are ignored.
        for ((documentType, uploadedDocuments) in documents) {
            when (documentType) {
                CorrespondenceDocumentType.BDR -> bdrFragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, uploadedDocuments)
                CorrespondenceDocumentType.CTA -> aarFragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, uploadedDocuments)
                CorrespondenceDocumentType.NTG -> ntg2Fragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, uploadedDocuments)
                CorrespondenceDocumentType.MCU -> mcu2Fragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, uploadedDocuments)
                CorrespondenceDocumentType.CCR -> ccr2Fragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, uploadedDocuments)
                CorrespondenceDocumentType.POR -> porFragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, uploadedDocuments)
                CorrespondenceDocumentType.OTH -> othFragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, uploadedDocuments)
                else -> {}
            }
        }
    }

    /**
     * Implemented by the parent fragment to learn that the user finished this step.
     */
    interface SubmitCallback {
        fun onDocumentsSubmitted()
    }
}
