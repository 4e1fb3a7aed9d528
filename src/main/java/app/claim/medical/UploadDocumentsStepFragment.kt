/*
 * Drives the document step of the medical claim, with three UploadDocumentFragment children for
 * billing (MEB), report (MDR) and other (OTH) files. It shares MedicalClaimViewModel with the
 * parent fragment. The view model's document map is observed and pushed into the children in edit
 * mode, and the children's current lists are written back as one map on onPause and before moving
 * on. The parent must own the view model and implement StepCallback.
 */
package app.claim.medical

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.document.DocumentItem
import app.claim.document.DocumentUploadViewModel
import app.filepicker.AnalyticsLogger
import app.ui.binding.FragmentMedicalStep4Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.VisaDocumentType

class UploadDocumentsStepFragment :
    BaseFragment<MedicalClaimViewModel, FragmentMedicalStep4Binding>() {

    /**
     * onCreate casts the parent fragment to this interface, so a parent that does not implement it
     * makes onCreate throw a ClassCastException.
     */
    interface StepCallback {
        fun onContinue()
    }

    private lateinit var callback: StepCallback
    /**
     * The three sections are looked up by id in onViewCreated; onDocumentsChanged and
     * uploadDocuments rely on them being set by then.
     */
    private lateinit var uploadBilling: UploadDocumentFragment
    private lateinit var uploadReport: UploadDocumentFragment
    private lateinit var uploadOther: UploadDocumentFragment

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentMedicalStep4Binding {
        return FragmentMedicalStep4Binding.inflate(layoutInflater, container, false)
    }

    override fun createViewModel(): MedicalClaimViewModel {
        return ViewModelProvider(requireParentFragment()).get(MedicalClaimViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = requireParentFragment() as StepCallback
    }

    // Pass the documents of each upload section to the view model
    private fun uploadDocuments() {
        // The whole map is rebuilt from the three sections each time, so the view model always
        // receives all three types together.
        val documents = mapOf(
            VisaDocumentType.MEB to uploadBilling.documents,
            VisaDocumentType.MDR to uploadReport.documents,
            VisaDocumentType.OTH to uploadOther.documents
        )
        viewModel.setDocuments(documents)
    }

    private fun onDocumentsChanged(documents: Map<VisaDocumentType, List<DocumentItem>>) {
        for ((type, paths) in documents) {
            // Document types other than these three map to null, and the safe call skips them.
            when (type) {
                VisaDocumentType.MEB -> uploadBilling
                VisaDocumentType.MDR -> uploadReport
                VisaDocumentType.OTH -> uploadOther
                else -> null
            }?.setMode(DocumentUploadViewModel.DisplayMode.Edit, paths)
        }
    }

    /**
     * Saving on pause keeps the user's files in the view model even when they leave this step
     * without pressing Continue.
     */
    override fun onPause() {
        super.onPause()
        uploadDocuments()
    }

    private fun onContinueClicked(view: View) {
        // The documents are stored before the callback so that whatever runs after onContinue sees
        // the current lists.
        uploadDocuments()
        callback.onContinue()
    }

    override fun onStart() {
        super.onStart()

        activity?.application?.let { app ->
            if (app is HlApplication) {
                val fireBaseAnalyticsEventTag = "TNVClaimMedicalStep4"
                Log.d("FirebaseLogEvent", fireBaseAnalyticsEventTag)
                app.firebaseAnalytics.logEvent(fireBaseAnalyticsEventTag, Bundle())
                AnalyticsLogger.getInstance().logEvent(fireBaseAnalyticsEventTag, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the layout has no child with this id, findFragmentById returns null and the cast
        // throws.
        uploadBilling = childFragmentManager.run {
            findFragmentById(R.id.upload_billing)
        } as UploadDocumentFragment
        uploadBilling.also {
            // The enum name is passed as the document key and its string resource as the visible
            // label.
            it.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL,
                    VisaDocumentType.MEB.name, getString(VisaDocumentType.MEB.resId), null)
        }

        uploadReport = childFragmentManager.run {
            findFragmentById(R.id.upload_report)
        } as UploadDocumentFragment
        uploadReport.also {
            it.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL,
                    VisaDocumentType.MDR.name, getString(VisaDocumentType.MDR.resId), null)
        }

        uploadOther = childFragmentManager.run {
            findFragmentById(R.id.upload_other)
        } as UploadDocumentFragment
        uploadOther.also {
            it.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL,
                    VisaDocumentType.OTH.name, getString(VisaDocumentType.OTH.resId), null)
        }

        // The observer is registered after all three sections are assigned, because
        // onDocumentsChanged uses them; with viewLifecycleOwner, updates stop when the view is
        // destroyed.
        viewModel.documents.observe(viewLifecycleOwner, this::onDocumentsChanged)
        binding.nextButton.setOnClickListener(this::onContinueClicked)
    }
}
