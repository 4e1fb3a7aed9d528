/*
 * Runs the document-upload step of the medical claim through three embedded UploadDocumentFragment
 * widgets, one each for the MEB, MDR and OTH document types. Each widget is found in the layout in
 * onViewCreated and set up for the travel policy category with its type's name and label.
 * Documents flow both ways through the view model shared with the parent fragment. Its documents
 * LiveData fills the widgets in edit mode, and submitDocuments writes the widgets' current lists
 * back on pause and on Next. Next then passes control to the parent through UploadCallback.
 */
package app.claim.medicalexpense2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.document.DocumentEntry
import app.claim.document.DocumentUploadViewModel
import app.filepicker.AnalyticsLogger
import app.ui.binding.FragmentMedicalStep4Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.MedicalRecordDocumentType

class UploadStepFragment : BaseFragment<OsiMedicalClaimViewModel, FragmentMedicalStep4Binding>() {

    interface UploadCallback {
        fun onNext()
    }

    private lateinit var callback: UploadCallback

    /**
     * Assigned in onViewCreated from child fragments declared in the layout, and submitDocuments
     * relies on that having happened.
     */
    private lateinit var uploadBilling: UploadDocumentFragment
    private lateinit var uploadReport: UploadDocumentFragment
    private lateinit var uploadOther: UploadDocumentFragment

    private fun submitDocuments() {
        // Builds a map holding all three types, each paired with its widget's current list, even
        // when that list is empty.
        viewModel.setDocuments(
            mapOf(
                MedicalRecordDocumentType.MEB to uploadBilling.getDocuments(),
                MedicalRecordDocumentType.MDR to uploadReport.getDocuments(),
                MedicalRecordDocumentType.OTH to uploadOther.getDocuments(),
            )
        )
    }

    private fun onDocumentsChanged(documents: Map<MedicalRecordDocumentType, List<DocumentEntry>>) {
        documents.forEach {
            val fragment = when (it.key) {
                MedicalRecordDocumentType.MEB -> uploadBilling
                MedicalRecordDocumentType.MDR -> uploadReport
                MedicalRecordDocumentType.OTH -> uploadOther
                else -> return@forEach
            }
            // Each change in the view model reloads the matching widget in edit mode with that
            // type's list. For example, a map holding only MDR updates only uploadReport.
            fragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, it.value)
        }
    }

    private fun onSubmitClick(ignored: View) {
        // Documents are stored first, so the view model already holds this step's lists when
        // onNext runs.
        submitDocuments()
        callback.onNext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent fragment must implement UploadCallback, or this cast throws
        // ClassCastException.
        callback = requireParentFragment() as UploadCallback
    }

    override fun onResume() {
        super.onResume()
        activity?.application?.let { application ->
            if (application is HlApplication) {
                val event = "OSIClaimMedicalStep3"
                Log.d("FirebaseLogEvent", event)
                application.getFirebaseAnalytics().logEvent(event, Bundle())
                AnalyticsLogger.getInstance().logEvent(event, null)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Saving on pause keeps the documents in the shared view model when the user leaves the
        // step without pressing Next.
        submitDocuments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must contain a fragment with this id of type UploadDocumentFragment, or this
        // cast throws.
        uploadBilling = childFragmentManager.findFragmentById(R.id.upload_billing) as UploadDocumentFragment
        uploadBilling.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL, MedicalRecordDocumentType.MEB.name, getString(MedicalRecordDocumentType.MEB.resId), null)

        uploadReport = childFragmentManager.findFragmentById(R.id.upload_report) as UploadDocumentFragment
        uploadReport.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL, MedicalRecordDocumentType.MDR.name, getString(MedicalRecordDocumentType.MDR.resId), null)

        uploadOther = childFragmentManager.findFragmentById(R.id.upload_other) as UploadDocumentFragment
        uploadOther.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL, MedicalRecordDocumentType.OTH.name, getString(MedicalRecordDocumentType.OTH.resId), null)

        viewModel.documents.observe(viewLifecycleOwner) {
            onDocumentsChanged(it)
        }
        binding.nextButton.setOnClickListener(::onSubmitClick)
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentMedicalStep4Binding {
        return FragmentMedicalStep4Binding.inflate(layoutInflater, container, false)
    }

    override fun createViewModel(): OsiMedicalClaimViewModel {
        return ViewModelProvider(requireParentFragment())[OsiMedicalClaimViewModel::class.java]
    }

}
