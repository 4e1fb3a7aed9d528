/*
 * Collects the documents for a domestic helper claim through six embedded upload widgets, one per
 * IdentityDocumentType, and keeps them in an InfidelityViewModel shared with the parent fragment.
 * Once the view exists, each child upload fragment is looked up by id and set up for its type. The
 * view model's documents LiveData then fills the widgets in edit mode. On resume and on the next
 * button, the widgets' current lists are gathered into one map and written to the view model. The
 * button also tells the parent to move on.
 */
package claim.infidelity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.document.DocumentItem
import app.claim.document.DocumentUploadViewModel
import app.ui.binding.HelperInfidelityStep3Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.IdentityDocumentType

class DomesticHelperDocumentsFragment : BaseFragment<InfidelityViewModel, HelperInfidelityStep3Binding>() {
    /**
     * Like the other widget fields below, this is assigned only in onViewCreated, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pilFragment: UploadDocumentFragment
    private lateinit var iddFragment: UploadDocumentFragment
    private lateinit var echFragment: UploadDocumentFragment
    private lateinit var oprFragment: UploadDocumentFragment
    private lateinit var nopFragment: UploadDocumentFragment
    private lateinit var aidFragment: UploadDocumentFragment
    /**
     * Set in onCreate from the parent fragment.
     */
    private lateinit var callback: DocumentsCallback

    /**
     * Callback for parent fragment
     */
    interface DocumentsCallback {
        fun onDocumentsSubmit()
    }


    override fun createViewModel(): InfidelityViewModel {
        // Scoping to the parent fragment means this fragment and its parent get one instance, so
        // the document map outlives this fragment's view.
        return ViewModelProvider(requireParentFragment()).get(InfidelityViewModel::class.java)
    }

    override fun createBinding2(inflater: LayoutInflater, container: ViewGroup?): HelperInfidelityStep3Binding {
        return HelperInfidelityStep3Binding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent must implement DocumentsCallback, or this cast throws ClassCastException when
        // the fragment is created.
        callback = requireParentFragment() as DocumentsCallback
    }

    override fun onResume() {
        super.onResume()
        // onResume comes after onViewCreated, so every widget field is set by the time
        // submitDocuments reads them.
        submitDocuments()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val policyCategory = DocumentUploadViewModel.PolicyCategory.DOMESTIC_HELPER

        // If the layout has no fragment with this id, findFragmentById returns null and the cast
        // throws.
        pilFragment = childFragmentManager.findFragmentById(R.id.pil_fragment) as UploadDocumentFragment
        pilFragment.setupDocument(policyCategory, IdentityDocumentType.PIL.name, getString(IdentityDocumentType.PIL.resId), null)
        iddFragment = childFragmentManager.findFragmentById(R.id.idd_fragment) as UploadDocumentFragment
        iddFragment.setupDocument(policyCategory, IdentityDocumentType.IDD.name, getString(IdentityDocumentType.IDD.resId), null)
        echFragment = childFragmentManager.findFragmentById(R.id.ech_fragment) as UploadDocumentFragment
        echFragment.setupDocument(policyCategory, IdentityDocumentType.ECH.name, getString(IdentityDocumentType.ECH.resId), null)
        oprFragment = childFragmentManager.findFragmentById(R.id.opr_fragment) as UploadDocumentFragment
        oprFragment.setupDocument(policyCategory, IdentityDocumentType.OPR.name, getString(IdentityDocumentType.OPR.resId), null)
        nopFragment = childFragmentManager.findFragmentById(R.id.nop_fragment) as UploadDocumentFragment
        nopFragment.setupDocument(policyCategory, IdentityDocumentType.NOP.name, getString(IdentityDocumentType.NOP.resId), null)
        aidFragment = childFragmentManager.findFragmentById(R.id.aid_fragment) as UploadDocumentFragment
        aidFragment.setupDocument(policyCategory, IdentityDocumentType.AID.name, getString(IdentityDocumentType.AID.resId), null)

        // Bound to viewLifecycleOwner, so updates stop at onDestroyView and the widget fields are
        // never touched without a view.
        viewModel.documents.observe(viewLifecycleOwner) {onDocumentsChanged(it)}

        binding2.nextButton.setOnClickListener { onSubmitClick(it) }
    }

    private fun onDocumentsChanged(documents: Map<IdentityDocumentType, List<DocumentItem>>){
        for (entry in documents) {
            // Types other than the six handled ones map to null and are skipped by the safe call
            // below.
            val fragment = when(entry.key){
                IdentityDocumentType.PIL-> pilFragment
                IdentityDocumentType.IDD-> iddFragment
                IdentityDocumentType.ECH-> echFragment
                IdentityDocumentType.OPR-> oprFragment
                IdentityDocumentType.NOP-> nopFragment
                IdentityDocumentType.AID-> aidFragment
                else-> null
            }

            fragment?.setMode(DocumentUploadViewModel.DisplayMode.Edit, entry.value)
        }
    }

    private fun onSubmitClick(view: View) {
        submitDocuments()
        // Submitting first means the view model already holds the latest lists when the parent is
        // notified.
        callback.onDocumentsSubmit()
    }


    /**
     * Submit document data to view model
     */
    private fun submitDocuments() {
        // The map always has all six keys, each holding whatever its widget currently reports, so
        // the view model's previous map for these types is replaced rather than merged.
        val documents = mapOf(
                IdentityDocumentType.PIL to pilFragment.getDocuments(),
                IdentityDocumentType.IDD to iddFragment.getDocuments(),
                IdentityDocumentType.ECH to echFragment.getDocuments(),
                IdentityDocumentType.OPR to oprFragment.getDocuments(),
                IdentityDocumentType.NOP to nopFragment.getDocuments(),
                IdentityDocumentType.AID to aidFragment.getDocuments(),
        )

        viewModel.setDocuments(documents)
    }
}
