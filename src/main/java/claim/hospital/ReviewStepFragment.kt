/*
 * onViewCreated binds four child upload fragments from the layout, one per document type. It then
 * observes the shared documents map to put earlier uploads back into them. The current uploads are
 * written to HospitalClaimViewModel both on Next and in onPause, so leaving the step keeps them.
 * On Next, the documents are stored first and the parent's onSubmitClick runs after. The parent
 * must implement ReviewStepCallback and own the view model.
 */
package claim.hospital

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.document.DocumentItem
import app.claim.document.DocumentUploadViewModel
import app.ui.binding.HospitalStep3Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.ClaimDocumentType

/**
 * Last step of the domestic helper hospital claim: one upload slot per hospital document type
 * (bills, doctor's certificate, discharge note, other). Next stores the documents in the shared
 * HospitalClaimViewModel and asks the host to submit.
 */
class ReviewStepFragment : BaseFragment<HospitalClaimViewModel, HospitalStep3Binding>() {
    /**
     * These four slots are set in onViewCreated. onPause and submitDocuments read them, so they
     * are used only while a view exists.
     */
    private lateinit var mebFragment: UploadDocumentFragment
    private lateinit var cfbFragment: UploadDocumentFragment
    private lateinit var dnoFragment: UploadDocumentFragment
    private lateinit var othFragment: UploadDocumentFragment
    private lateinit var callback: ReviewStepCallback

    interface ReviewStepCallback {
        fun onSubmitClick()
    }

    override fun createViewModel(): HospitalClaimViewModel {
        return ViewModelProvider(requireParentFragment()).get(HospitalClaimViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HospitalStep3Binding {
        return HospitalStep3Binding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws ClassCastException if the parent does not implement ReviewStepCallback.
        callback = requireParentFragment() as ReviewStepCallback
    }

    /**
     * Uploads are saved whenever the step goes out of view, not just on Next, so going back to an
     * earlier step keeps them.
     */
    override fun onPause() {
        super.onPause()
        submitDocuments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val policyCategory = DocumentUploadViewModel.PolicyCategory.DOMESTIC_HELPER
        mebFragment = setupSlot(R.id.upload_billing, policyCategory, ClaimDocumentType.MEB)
        cfbFragment = setupSlot(R.id.upload_doctor_report_2b, policyCategory, ClaimDocumentType.CFB)
        dnoFragment = setupSlot(R.id.upload_discharge_summary, policyCategory, ClaimDocumentType.DNO)
        othFragment = setupSlot(R.id.upload_other, policyCategory, ClaimDocumentType.OTH)

        // Stored documents are pushed back into the slots, for example after returning to this
        // step.
        viewModel.documents.observe(viewLifecycleOwner) { onDocumentsChanged(it) }
        binding.nextButton.setOnClickListener {
            // The documents are stored before the callback, so the submit sees the current
            // uploads.
            submitDocuments()
            callback.onSubmitClick()
        }
    }

    private fun setupSlot(
        id: Int,
        policyCategory: DocumentUploadViewModel.PolicyCategory,
        type: ClaimDocumentType
    ): UploadDocumentFragment {
        // The slot must be declared in this layout as an UploadDocumentFragment, or the cast
        // throws.
        val fragment = childFragmentManager.findFragmentById(id) as UploadDocumentFragment
        // The enum constant's name identifies the slot, and its resource string is the label.
        fragment.setupDocument(policyCategory, type.name, getString(type.resId), null)
        return fragment
    }

    private fun onDocumentsChanged(documents: Map<ClaimDocumentType, List<DocumentItem>>) {
        for ((type, items) in documents) {
            // As an expression, this when must cover every ClaimDocumentType. A new constant
            // therefore needs its own slot here.
            when (type) {
                ClaimDocumentType.MEB -> mebFragment
                ClaimDocumentType.CFB -> cfbFragment
                ClaimDocumentType.DNO -> dnoFragment
                ClaimDocumentType.OTH -> othFragment
            }.setMode(DocumentUploadViewModel.DisplayMode.Edit, items)
        }
    }

    private fun submitDocuments() {
        // All four types are always written, even with empty lists, replacing the whole map.
        viewModel.setDocuments(
            mapOf(
                ClaimDocumentType.MEB to mebFragment.getDocuments(),
                ClaimDocumentType.CFB to cfbFragment.getDocuments(),
                ClaimDocumentType.DNO to dnoFragment.getDocuments(),
                ClaimDocumentType.OTH to othFragment.getDocuments(),
            )
        )
    }
}
