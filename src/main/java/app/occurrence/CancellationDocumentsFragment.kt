/*
 * Collects claim-cancellation documents through seven child upload widgets, one per business
 * document type, and keeps their lists in a view model shared with the parent fragment. In
 * onViewCreated each widget is found by id and set up, and then an observer pushes the view
 * model's document map back into the matching widgets in edit mode. On pause and on the next
 * button the widgets' lists are gathered into a map and written to the view model. The button then
 * notifies the parent through SubmitCallback. The widget fields must be assigned before the
 * observer, onPause or the button use them.
 */
package app.occurrence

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
import documenttype.BusinessDocumentType
import app.claim.document.DocumentEntry

class CancellationDocumentsFragment :
    BaseFragment<CancellationOccurrenceViewModel, CancellationStep4Binding>() {

    /**
     * Assigned in onCreate from the parent fragment and used only when the next button is pressed.
     */
    private lateinit var callback: SubmitCallback
    /**
     * Each widget field is lateinit and set in onViewCreated, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bdrFragment: UploadDocumentFragment
    private lateinit var aarFragment: UploadDocumentFragment
    private lateinit var ntg2Fragment: UploadDocumentFragment
    private lateinit var mcu2Fragment: UploadDocumentFragment
    private lateinit var ccr2Fragment: UploadDocumentFragment
    private lateinit var porFragment: UploadDocumentFragment
    private lateinit var othFragment: UploadDocumentFragment

    interface SubmitCallback {
        fun onSubmit()
    }

    /**
     * Every call passes all seven keys. The CTA key reads aarFragment, and applyDocuments maps CTA
     * back to the same widget, so the two mappings must change together.
     */
    private fun submitDocuments() {
        viewModel.setDocuments(
            mapOf(
                BusinessDocumentType.BDR to bdrFragment.getDocuments(),
                BusinessDocumentType.CTA to aarFragment.getDocuments(),
                BusinessDocumentType.NTG to ntg2Fragment.getDocuments(),
                BusinessDocumentType.MCU to mcu2Fragment.getDocuments(),
                BusinessDocumentType.CCR to ccr2Fragment.getDocuments(),
                BusinessDocumentType.POR to porFragment.getDocuments(),
                BusinessDocumentType.OTH to othFragment.getDocuments()
            )
        )
    }

    /**
     * Types with no widget here fall to else and are skipped by the safe call. For example, {BDR
     * to [a], OTH to []} updates only bdrFragment and othFragment and leaves the other five
     * widgets unchanged.
     */
    private fun applyDocuments(documents: Map<BusinessDocumentType, List<DocumentEntry>>) {
        for ((type, list) in documents) {
            when (type) {
                BusinessDocumentType.BDR -> bdrFragment
                BusinessDocumentType.CTA -> aarFragment
                BusinessDocumentType.NTG -> ntg2Fragment
                BusinessDocumentType.MCU -> mcu2Fragment
                BusinessDocumentType.CCR -> ccr2Fragment
                BusinessDocumentType.POR -> porFragment
                BusinessDocumentType.OTH -> othFragment
                else -> null
            }?.setMode(DocumentUploadViewModel.DisplayMode.Edit, list)
        }
    }

    /**
     * Documents are written before the callback, so the view model already holds the current lists
     * when the parent is told.
     */
    private fun onSubmitClicked(ignored: View) {
        submitDocuments()
        callback.onSubmit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host fragment (the occurrence dialog) must implement SubmitCallback. Any other host
        // fails here with a ClassCastException.
        callback = requireParentFragment() as SubmitCallback
    }

    /**
     * Saving here keeps documents picked before leaving the screen, even if next was never
     * pressed.
     */
    override fun onPause() {
        super.onPause()
        submitDocuments()
    }

    override fun onStart() {
        super.onStart()

        // The event is sent on every start, but only when the application is an HlApplication. It
        // goes to both Firebase, with an empty Bundle, and AnalyticsLogger.
        activity?.application
            ?.let { it as? HlApplication }
            ?.let {
                val s = "OSIClaimCancellationStep3"
                Log.d("FirebaseLogEvent", s)
                it.firebaseAnalytics.logEvent(s, Bundle())

                AnalyticsLogger.getInstance().logEvent(s, null)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All seven widgets share this one policy category.
        val category = DocumentUploadViewModel.PolicyCategory.OVERSEA_STUDENT

        // A missing child or a child of another type throws at this cast. The second setup
        // argument is the enum name and the third is the label from the type's string resource.
        bdrFragment = (childFragmentManager.findFragmentById(R.id.bdrFragment) as UploadDocumentFragment)
            .also {
                it.setupDocument(category, BusinessDocumentType.BDR.name, getString(BusinessDocumentType.BDR.resId), null)
            }

        aarFragment = (childFragmentManager.findFragmentById(R.id.aarFragment) as UploadDocumentFragment)
            .also {
                it.setupDocument(category, BusinessDocumentType.CTA.name, getString(BusinessDocumentType.CTA.resId), null)
            }

        ntg2Fragment = (childFragmentManager.findFragmentById(R.id.ntg2Fragment) as UploadDocumentFragment)
            .also {
                it.setupDocument(category, BusinessDocumentType.NTG.name, getString(BusinessDocumentType.NTG.resId), null)
            }

        mcu2Fragment = (childFragmentManager.findFragmentById(R.id.mcu2Fragment) as UploadDocumentFragment)
            .also {
                it.setupDocument(category, BusinessDocumentType.MCU.name, getString(BusinessDocumentType.MCU.resId), null)
            }

        ccr2Fragment = (childFragmentManager.findFragmentById(R.id.ccr2Fragment) as UploadDocumentFragment)
            .also {
                it.setupDocument(category, BusinessDocumentType.CCR.name, getString(BusinessDocumentType.CCR.resId), null)
            }

        porFragment = (childFragmentManager.findFragmentById(R.id.porFragment) as UploadDocumentFragment)
            .also {
                it.setupDocument(category, BusinessDocumentType.POR.name, getString(BusinessDocumentType.POR.resId), null)
            }

        othFragment = (childFragmentManager.findFragmentById(R.id.othFragment) as UploadDocumentFragment)
            .also {
                it.setupDocument(category, BusinessDocumentType.OTH.name, getString(BusinessDocumentType.OTH.resId), null)
            }

        // This is registered after all seven widgets are set up because applyDocuments
        // dereferences them. It is bound to the view lifecycle, so it stops when the view is
        // destroyed.
        viewModel.documentsLiveData.observe(viewLifecycleOwner, ::applyDocuments)
        binding.nextButton.setOnClickListener(::onSubmitClicked)
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): CancellationStep4Binding {
        // Fragment views are returned unattached, hence false for attachToParent.
        return CancellationStep4Binding.inflate(layoutInflater, container, false)
    }

    /**
     * Scoped to the parent fragment, so any fragment asking that same parent for this class gets
     * this same instance and its documents.
     */
    override fun createViewModel(): CancellationOccurrenceViewModel {
        return ViewModelProvider(requireParentFragment()).get(CancellationOccurrenceViewModel::class.java)
    }
}
