/*
 * Hosts eight document upload sections, one for each payment document type, and keeps their
 * contents in a view model shared with the parent fragment. Each section is a child fragment found
 * by id and set up for the home-content category. Data flows both ways: the view model's documents
 * LiveData fills the sections in edit mode, and submitDocuments copies every section's documents
 * back into the view model. That copy runs when the screen stops and when the next button is
 * pressed. Only the next button then tells the parent through UploadCallback.
 */
package app.claimant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.document.DocumentUploadViewModel
import app.ui.binding.FragmentHomeWorldwideLiabilityStep3Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.PaymentDocumentType

class UploadDocumentsFragment : BaseFragment<WorldwideLiabilityViewModel, FragmentHomeWorldwideLiabilityStep3Binding>() {

    /**
     * Set in onCreate from the parent fragment, so the parent must implement UploadCallback or the
     * cast throws ClassCastException.
     */
    private lateinit var callback: UploadCallback
    /**
     * These eight section fields are assigned only in onViewCreated; submitDocuments reads all of
     * them, so calling it before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var ptpFragment: UploadDocumentFragment
    private lateinit var pwsFragment: UploadDocumentFragment
    private lateinit var morFragment: UploadDocumentFragment
    private lateinit var oprFragment: UploadDocumentFragment
    private lateinit var ctpFragment: UploadDocumentFragment
    private lateinit var porFragment: UploadDocumentFragment
    private lateinit var poaFragment: UploadDocumentFragment
    private lateinit var othFragment: UploadDocumentFragment

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
            FragmentHomeWorldwideLiabilityStep3Binding.inflate(layoutInflater, container, false)

    /**
     * Scoped to the parent fragment, so this step and its parent share one instance and the
     * documents outlive this fragment's own view.
     */
    override fun createViewModel() =
            ViewModelProvider(requireParentFragment()).get(WorldwideLiabilityViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException when this fragment is not nested in
        // another fragment.
        callback = requireParentFragment() as UploadCallback
    }

    /**
     * onStop runs while all section fragments still hold their documents. Each time the screen
     * stops being visible, the current documents are copied into the view model.
     */
    override fun onStop() {
        super.onStop()

        // Push the documents of every section to the view model
        submitDocuments()
    }

    override fun onResume() {
        super.onResume()


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up document upload sections
        ptpFragment = childFragmentManager.findFragmentById(R.id.ptp_fragment) as UploadDocumentFragment
        // Each section gets the category, the enum constant's name as its document key, a
        // localized label from the type's string resource, and null as the fourth argument.
        ptpFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.HOME_CONTENT, PaymentDocumentType.PTP.name, getString(PaymentDocumentType.PTP.resId), null)

        pwsFragment = childFragmentManager.findFragmentById(R.id.pws_fragment) as UploadDocumentFragment
        pwsFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.HOME_CONTENT, PaymentDocumentType.PWS.name, getString(PaymentDocumentType.PWS.resId), null)

        morFragment = childFragmentManager.findFragmentById(R.id.mor_fragment) as UploadDocumentFragment
        morFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.HOME_CONTENT, PaymentDocumentType.MOR.name, getString(PaymentDocumentType.MOR.resId), null)

        oprFragment = childFragmentManager.findFragmentById(R.id.opr_fragment) as UploadDocumentFragment
        oprFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.HOME_CONTENT, PaymentDocumentType.OPR.name, getString(PaymentDocumentType.OPR.resId), null)

        ctpFragment = childFragmentManager.findFragmentById(R.id.ctp_fragment) as UploadDocumentFragment
        ctpFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.HOME_CONTENT, PaymentDocumentType.CTP.name, getString(PaymentDocumentType.CTP.resId), null)

        porFragment = childFragmentManager.findFragmentById(R.id.por_fragment) as UploadDocumentFragment
        porFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.HOME_CONTENT, PaymentDocumentType.POR.name, getString(PaymentDocumentType.POR.resId), null)

        poaFragment = childFragmentManager.findFragmentById(R.id.poa_fragment) as UploadDocumentFragment
        poaFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.HOME_CONTENT, PaymentDocumentType.POA.name, getString(PaymentDocumentType.POA.resId), null)

        othFragment = childFragmentManager.findFragmentById(R.id.oth_fragment) as UploadDocumentFragment
        othFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.HOME_CONTENT, PaymentDocumentType.OTH.name, getString(PaymentDocumentType.OTH.resId), null)

        // Only types present in the emitted map are applied, so a map holding only PTP refreshes
        // just ptpFragment and leaves the other seven sections as they were.
        viewModel.documents.observe(viewLifecycleOwner) { documents ->
            for ((type, entries) in documents) {
                val fragment = when (type) {
                    PaymentDocumentType.PTP -> ptpFragment
                    PaymentDocumentType.PWS -> pwsFragment
                    PaymentDocumentType.MOR -> morFragment
                    PaymentDocumentType.OPR -> oprFragment
                    PaymentDocumentType.CTP -> ctpFragment
                    PaymentDocumentType.POR -> porFragment
                    PaymentDocumentType.POA -> poaFragment
                    PaymentDocumentType.OTH -> othFragment
                    else -> continue
                }

                // Shows the stored entries in edit mode, so earlier uploads appear again when the
                // view is rebuilt.
                fragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, entries)
            }
        }
        binding.nextButton.setOnClickListener(::onSubmitClick)
    }

    /**
     * Always sends all eight keys, so the map passed to setDocuments holds every type, even a
     * section with no documents.
     */
    private fun submitDocuments() {
        viewModel.setDocuments(mapOf(
                PaymentDocumentType.PTP to ptpFragment.documents,
                PaymentDocumentType.PWS to pwsFragment.documents,
                PaymentDocumentType.MOR to morFragment.documents,
                PaymentDocumentType.OPR to oprFragment.documents,
                PaymentDocumentType.CTP to ctpFragment.documents,
                PaymentDocumentType.POR to porFragment.documents,
                PaymentDocumentType.POA to poaFragment.documents,
                PaymentDocumentType.OTH to othFragment.documents
        ))
    }

    /**
     * Documents are saved first so the view model already holds them when the parent reacts to the
     * callback.
     */
    private fun onSubmitClick(view: View) {
        submitDocuments()
        callback.onDocumentsSubmitted()
    }

    /**
     * Implemented by the parent fragment, which receives onDocumentsSubmitted after the next
     * button is pressed.
     */
    interface UploadCallback {
        fun onDocumentsSubmitted()
    }
}
