/*
 * Runs the document step of a travel liability claim, with one upload widget for each of four
 * passport document types. onViewCreated finds the four child upload fragments and sets each up
 * for the TRAVEL category and its type. It then observes the view model's documents map and pushes
 * each type's list back into its widget in edit mode. The widgets' documents are copied into the
 * view model on every resume and again on submit. After that, the parent fragment, which must
 * implement Callback, is notified.
 */
package claim.occurrence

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
import documenttype.PassportDocumentType

class TravelDocumentsFragment : BaseFragment<PersonalLiabilityViewModel, TravelLiabilityStep3Binding>() {

    private lateinit var callback: Callback
    private lateinit var uploadPhoto: UploadDocumentFragment
    private lateinit var uploadPoliceReport: UploadDocumentFragment
    private lateinit var uploadLegal: UploadDocumentFragment
    private lateinit var uploadOther: UploadDocumentFragment

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): TravelLiabilityStep3Binding = TravelLiabilityStep3Binding.inflate(inflater, container, false)

    /**
     * The view model is scoped to the parent, so the documents map is shared with whatever else
     * uses that parent's instance.
     */
    override fun createViewModel(): PersonalLiabilityViewModel =
        ViewModelProvider(requireParentFragment())[PersonalLiabilityViewModel::class.java]

    /**
     * Each type is paired with the same widget here as in onDocumentsChanged, so documents read
     * out go back into the widget they came from.
     */
    private fun submitDocuments() {
        viewModel.setDocuments(
            mapOf(
                PassportDocumentType.PTP to uploadPhoto.documents,
                PassportDocumentType.QPR to uploadPoliceReport.documents,
                PassportDocumentType.CTP to uploadLegal.documents,
                PassportDocumentType.OTH to uploadOther.documents,
            ),
        )
    }

    private fun onDocumentsChanged(
        documents: Map<PassportDocumentType, List<DocumentItem>>,
    ) {
        // For example, a map holding PTP and some other type updates only the photo widget; any
        // type outside the four is skipped.
        documents.forEach { (documentType, documentsOfType) ->
            val fragment =
                when (documentType) {
                    PassportDocumentType.PTP -> uploadPhoto
                    PassportDocumentType.QPR -> uploadPoliceReport
                    PassportDocumentType.CTP -> uploadLegal
                    PassportDocumentType.OTH -> uploadOther
                    else -> return@forEach
                }

            // Each widget is switched to edit mode with that type's document list.
            fragment.setMode(
                DocumentUploadViewModel.DisplayMode.Edit,
                documentsOfType,
            )
        }
    }

    private fun onSubmitClick(view: View) {
        // Documents are stored before the parent is notified, so the parent's onSubmit already
        // sees the latest lists.
        submitDocuments()
        callback.onSubmit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent must implement Callback, or this cast throws; doing it in onCreate means it
        // is set before any click can happen.
        callback = requireParentFragment() as Callback
    }

    override fun onResume() {
        super.onResume()
        // The upload fields are assigned in onViewCreated, which runs before onResume, so they are
        // initialised here.
        submitDocuments()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The widget comes from the layout; if the id is missing, casting null to the non-null
        // type throws.
        uploadPhoto =
            childFragmentManager.findFragmentById(R.id.upload_photo) as UploadDocumentFragment
        uploadPhoto.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL, PassportDocumentType.PTP.name, getString(PassportDocumentType.PTP.resId), null)

        uploadPoliceReport =
            childFragmentManager.findFragmentById(R.id.upload_police_report) as UploadDocumentFragment
        uploadPoliceReport.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL, PassportDocumentType.QPR.name, getString(PassportDocumentType.QPR.resId), null)

        uploadLegal =
            childFragmentManager.findFragmentById(R.id.upload_legal) as UploadDocumentFragment
        uploadLegal.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL, PassportDocumentType.CTP.name, getString(PassportDocumentType.CTP.resId), null)

        uploadOther = childFragmentManager.findFragmentById(R.id.upload_other) as UploadDocumentFragment
        uploadOther.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL, PassportDocumentType.OTH.name, getString(PassportDocumentType.OTH.resId), null)

        // viewLifecycleOwner ends observation with the view, since the widgets being updated
        // belong to that view.
        viewModel.documents.observe(viewLifecycleOwner) { documents ->
            onDocumentsChanged(documents)
        }
        binding.nextButton.setOnClickListener(this::onSubmitClick)
    }

    /**
     * The hosting parent fragment implements this to learn that the documents step was submitted.
     */
    interface Callback {
        fun onSubmit()
    }
}
