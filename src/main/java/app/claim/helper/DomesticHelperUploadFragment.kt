/*
 * Runs a claim step with five document upload sections, one per EmploymentDocumentType, each a
 * child UploadDocumentFragment taken from the layout. Once the view exists, each section is set up
 * and the shared view model's documents are observed, so stored entries are shown back in the
 * sections in edit mode. On every resume, and again on the next button, all sections are gathered
 * into one map for the view model. A button press then hands control to the parent fragment
 * through Callback.
 */
package app.claim.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.document.DocumentUploadViewModel
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import app.claim.document.DocumentEntry
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import app.ui.binding.HelperLiabilityStep2Binding
import documenttype.EmploymentDocumentType

class DomesticHelperUploadFragment :
    BaseFragment<HelperLiabilityViewModel, HelperLiabilityStep2Binding>() {

    /**
     * The parent fragment must implement this; onSubmit is called only after the sections'
     * documents have been passed to the view model.
     */
    interface Callback {
        fun onSubmit()
    }

    private lateinit var callback: Callback


    /**
     * The five section fields are lateinit and set in onViewCreated; buildDocumentMap or
     * renderDocuments would throw if run before that.
     */
    private lateinit var ptpFragment: UploadDocumentFragment

    private lateinit var echFragment: UploadDocumentFragment

    private lateinit var oprFragment: UploadDocumentFragment

    private lateinit var ctpFragment: UploadDocumentFragment

    private lateinit var othFragment: UploadDocumentFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if there is no parent fragment or it does not implement Callback, so this
        // fragment only works as a child of such a fragment.
        callback = requireParentFragment() as Callback
    }

    override fun createBinding2(
        inflater: LayoutInflater,
        container: ViewGroup?)
            : HelperLiabilityStep2Binding {
        return HelperLiabilityStep2Binding.inflate(inflater, container, false)
    }

    override fun createViewModel(): HelperLiabilityViewModel {
        // Scoped to the host dialog (the parent) so the documents set here are seen by the other steps of the same
        // claim.
        return ViewModelProvider(requireParentFragment()).get(HelperLiabilityViewModel::class.java)
    }



    // Collects the documents of every upload section into the shared view model
    private fun buildDocumentMap()
    {
        // Builds a single map with a key for each of the five types, whatever each section
        // returns, and passes it in one setDocuments call.
        viewModel.setDocuments(
            mapOf(
                EmploymentDocumentType.PTP to ptpFragment.getDocuments(),
                EmploymentDocumentType.ECH to echFragment.getDocuments(),
                EmploymentDocumentType.OPR to oprFragment.getDocuments(),
                EmploymentDocumentType.CTP to ctpFragment.getDocuments(),
                EmploymentDocumentType.OTH to othFragment.getDocuments()

            )
        )
    }

    private fun renderDocuments(documents : Map<EmploymentDocumentType, List<DocumentEntry>>)
    {
        for ((documentType, entries) in documents)
        {
            // Types not listed here hit continue and are skipped. For example, an ECH entry with
            // two documents puts echFragment into Edit mode with those two, while sections whose
            // type is missing from the map are left unchanged.
            val fragment = when (documentType)
            {
                EmploymentDocumentType.PTP -> ptpFragment
                EmploymentDocumentType.ECH -> echFragment
                EmploymentDocumentType.OPR -> oprFragment
                EmploymentDocumentType.CTP -> ctpFragment
                EmploymentDocumentType.OTH -> othFragment
                else -> continue
            }

            fragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, entries)
        }
    }

    private fun onSubmitClicked(view: View)
    {
        // Gathered first so the parent sees the documents as they stand at the press.
        buildDocumentMap()
        callback.onSubmit()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The cast throws if the layout has no child fragment with this id or if it has another
        // type.
        ptpFragment = childFragmentManager.findFragmentById(R.id.ptp_fragment) as UploadDocumentFragment

        // Each section gets the domestic-helper category, the enum constant's name and the text of
        // its string resource; the other four sections follow the same pattern.
        ptpFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.DOMESTIC_HELPER, EmploymentDocumentType.PTP.name, getString(
            EmploymentDocumentType.PTP.resId), null)


        echFragment = childFragmentManager.findFragmentById(R.id.ech_fragment) as UploadDocumentFragment

        echFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.DOMESTIC_HELPER, EmploymentDocumentType.ECH.name, getString(
            EmploymentDocumentType.ECH.resId), null)


        oprFragment = childFragmentManager.findFragmentById(R.id.opr_fragment) as UploadDocumentFragment

        oprFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.DOMESTIC_HELPER, EmploymentDocumentType.OPR.name, getString(
            EmploymentDocumentType.OPR.resId), null)

        ctpFragment = childFragmentManager.findFragmentById(R.id.ctp_fragment) as UploadDocumentFragment

        ctpFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.DOMESTIC_HELPER, EmploymentDocumentType.CTP.name, getString(
            EmploymentDocumentType.CTP.resId), null)

        othFragment = childFragmentManager.findFragmentById(R.id.oth_fragment) as UploadDocumentFragment

        othFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.DOMESTIC_HELPER, EmploymentDocumentType.OTH.name, getString(
            EmploymentDocumentType.OTH.resId), null)




        // Registered after all five sections are assigned, so renderDocuments never reads an unset
        // field; it is bound to the view lifecycle, so it stops when the view is destroyed.
        viewModel.documents.observe(viewLifecycleOwner, ::renderDocuments)


        binding2.nextButton.setOnClickListener(::onSubmitClicked)
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so the sections exist; it pushes their contents each time the
        // fragment returns to the foreground, not only on submit.
        buildDocumentMap()
    }


}
