/*
 * Collects a claim's supporting documents through four embedded upload widgets, one per
 * TravelDocumentType, and keeps them in sync with a PersonalLiabilityViewModel scoped to the
 * parent fragment. onViewCreated finds and configures the widgets; from then on, observed view
 * model documents are pushed into each widget in Edit mode, while submitDocuments reads all
 * widgets back into the view model. Submission runs on every resume and on the next button. The
 * button also tells the parent, which must implement DocumentCallback, that the step is done.
 */
package app.claim.liability

import app.claim.document.DocumentItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.document.DocumentUploadViewModel
import app.ui.binding.TravelLiabilityStep3Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.TravelDocumentType

class OverseasUploadFragment : BaseFragment<PersonalLiabilityViewModel, TravelLiabilityStep3Binding>() {

    /**
     * Taken from the parent fragment in onCreate; a parent that does not implement
     * DocumentCallback makes that cast throw.
     */
    private lateinit var callback: DocumentCallback
    /**
     * The four widgets are assigned in onViewCreated, so submitDocuments and onDocumentsChanged
     * must not run before it or the lateinit reads throw.
     */
    private lateinit var uploadPhoto: UploadDocumentFragment
    private lateinit var uploadPoliceReport: UploadDocumentFragment
    private lateinit var uploadLegal: UploadDocumentFragment
    private lateinit var uploadOther: UploadDocumentFragment

    interface DocumentCallback {
        fun onDocumentsSubmitted()
    }

    private fun submitDocuments() {
        // Each of the four types gets an entry on every call, whatever its widget currently holds.
        viewModel.setDocuments(
            mapOf(
                TravelDocumentType.PTP to uploadPhoto.getDocuments(),
                TravelDocumentType.QPR to uploadPoliceReport.getDocuments(),
                TravelDocumentType.CTP to uploadLegal.getDocuments(),
                TravelDocumentType.OTH to uploadOther.getDocuments()
            )
        )
    }

    private fun onDocumentsChanged(documents: Map<TravelDocumentType, List<DocumentItem>>) {
        // Only types present in the map are refreshed; a widget whose type is absent keeps its
        // contents.
        for ((docType, list) in documents) {
            when (docType) {
                TravelDocumentType.PTP -> {
                    uploadPhoto.setMode(DocumentUploadViewModel.DisplayMode.Edit, list)
                }
                TravelDocumentType.QPR -> {
                    uploadPoliceReport.setMode(DocumentUploadViewModel.DisplayMode.Edit, list)
                }
                TravelDocumentType.CTP -> {
                    uploadLegal.setMode(DocumentUploadViewModel.DisplayMode.Edit, list)
                }
                TravelDocumentType.OTH -> {
                    uploadOther.setMode(DocumentUploadViewModel.DisplayMode.Edit, list)
                }
            }
        }
    }

    private fun onSubmitClicked(view: View) {
        submitDocuments()
        // Documents are written first so the parent's handler reads the latest lists from the
        // shared view model.
        callback.onDocumentsSubmitted()
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): TravelLiabilityStep3Binding {
        return TravelLiabilityStep3Binding.inflate(layoutInflater, container, false)
    }

    override fun createViewModel(): PersonalLiabilityViewModel {
        return ViewModelProvider(requireParentFragment()).get(
            PersonalLiabilityViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = requireParentFragment() as DocumentCallback
    }

    override fun onResume() {
        super.onResume()
        // Writes the widgets' current contents each time the step becomes visible again, even
        // without the next button.
        submitDocuments()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (childFragmentManager.findFragmentById(R.id.upload_photo) as UploadDocumentFragment).also {
            uploadPhoto = it
            // Each widget gets the OVERSEA_STUDENT category, the enum constant's name as its key
            // and the label from the type's resId; the cast throws if the layout lacks this child.
            uploadPhoto.setupDocument(DocumentUploadViewModel.PolicyCategory.OVERSEA_STUDENT, TravelDocumentType.PTP.name, getString(TravelDocumentType.PTP.resId), null)
        }

        (childFragmentManager.findFragmentById(R.id.upload_police_report) as UploadDocumentFragment).also {
            uploadPoliceReport = it
            uploadPoliceReport.setupDocument(DocumentUploadViewModel.PolicyCategory.OVERSEA_STUDENT, TravelDocumentType.QPR.name, getString(TravelDocumentType.QPR.resId), null)
        }

        (childFragmentManager.findFragmentById(R.id.upload_legal) as UploadDocumentFragment).also {
            uploadLegal = it
            uploadLegal.setupDocument(DocumentUploadViewModel.PolicyCategory.OVERSEA_STUDENT, TravelDocumentType.CTP.name, getString(TravelDocumentType.CTP.resId), null)
        }

        (childFragmentManager.findFragmentById(R.id.upload_other) as UploadDocumentFragment).also {
            uploadOther = it
            uploadOther.setupDocument(DocumentUploadViewModel.PolicyCategory.OVERSEA_STUDENT, TravelDocumentType.OTH.name, getString(TravelDocumentType.OTH.resId), null)
        }

        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.documents.observe(
            viewLifecycleOwner,
            { documents -> onDocumentsChanged(documents) }
        )


        binding.nextButton.setOnClickListener { onSubmitClicked(it) }
    }
}
