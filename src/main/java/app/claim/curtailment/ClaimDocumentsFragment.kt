/*
 * The fourth curtailment claim step, holding seven embedded upload widgets, one per document type.
 * onViewCreated finds each child UploadDocumentFragment in the layout and configures it with the
 * travel category, the type name and a label. It then observes viewModel.documents and pushes the
 * stored lists back into the widgets in edit mode. submitDocuments gathers all seven lists into
 * one map and writes it to the curtailment view model scoped to the parent fragment. That write
 * runs on every pause, so leaving the step keeps the selections, and also on Next, before the
 * parent is told through DocumentsCallback.
 */
package app.claim.curtailment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.filepicker.AnalyticsLogger
import app.claim.document.DocumentEntry
import app.claim.document.DocumentUploadViewModel
import app.ui.binding.CurtailmentStep4Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import documenttype.VehicleDocumentType

class ClaimDocumentsFragment : BaseFragment<ClaimCurtailmentViewModel, CurtailmentStep4Binding>() {

    // Implemented by the parent fragment, notified when the documents are submitted
    interface DocumentsCallback {
        fun onSubmit()
    }

    /**
     * Assigned in onCreate by casting the parent fragment, which therefore must implement
     * DocumentsCallback or a ClassCastException is thrown.
     */
    private lateinit var callback: DocumentsCallback

    /**
     * These widget references are set in onViewCreated; submitDocuments and onDocumentsChanged
     * touch them, so calling either before the view exists throws an uninitialized-property error.
     */
    private lateinit var bdrFragment: UploadDocumentFragment
    private lateinit var aarFragment: UploadDocumentFragment
    private lateinit var ntg2Fragment: UploadDocumentFragment
    private lateinit var mcu2Fragment: UploadDocumentFragment
    private lateinit var ccr2Fragment: UploadDocumentFragment
    private lateinit var porFragment: UploadDocumentFragment
    private lateinit var othFragment: UploadDocumentFragment

    /**
     * Replaces the whole document map in one call, with one entry for each of the seven types,
     * including types whose list is empty.
     */
    private fun submitDocuments() {
        viewModel.setDocuments(
            mapOf(
                VehicleDocumentType.BDR to bdrFragment.documents,
                VehicleDocumentType.AAR to aarFragment.documents,
                VehicleDocumentType.NTG2 to ntg2Fragment.documents,
                VehicleDocumentType.MCU2 to mcu2Fragment.documents,
                VehicleDocumentType.CCR2 to ccr2Fragment.documents,
                VehicleDocumentType.POR to porFragment.documents,
                VehicleDocumentType.OTH to othFragment.documents
            )
        )
    }

    /**
     * Map entries whose type has no widget here fall through to the else branch and are skipped by
     * continue.
     */
    private fun onDocumentsChanged(map: Map<VehicleDocumentType, List<DocumentEntry>>) {
        for ((type, list) in map) {
            val fragment = when (type) {
                VehicleDocumentType.BDR -> bdrFragment
                VehicleDocumentType.AAR -> aarFragment
                VehicleDocumentType.NTG2 -> ntg2Fragment
                VehicleDocumentType.MCU2 -> mcu2Fragment
                VehicleDocumentType.CCR2 -> ccr2Fragment
                VehicleDocumentType.POR -> porFragment
                VehicleDocumentType.OTH -> othFragment
                else -> null
            } ?: continue
            // Restores the saved list into the widget in edit mode, so the user can still change
            // it.
            fragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, list)
        }
    }

    /**
     * Documents are saved before the parent is notified, so the parent sees the current lists when
     * onSubmit runs.
     */
    private fun onSubmitClick(view: View) {
        submitDocuments()
        callback.onSubmit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = requireParentFragment() as DocumentsCallback
    }

    override fun onPause() {
        super.onPause()

        // Saving on pause preserves the uploads when the user navigates away without pressing
        // Next.
        submitDocuments()
    }

    override fun onResume() {
        super.onResume()
        activity?.application?.apply {
            val application = this as? HlApplication
            if (application != null) {
                Log.d("FirebaseLogEvent", "TNVClaimCurtailmentStep4")
                application.firebaseAnalytics.logEvent("TNVClaimCurtailmentStep4", Bundle())
                AnalyticsLogger.getInstance().logEvent("TNVClaimCurtailmentStep4", null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every widget on this step uses the travel policy category.
        val category = DocumentUploadViewModel.PolicyCategory.TRAVEL

        // The cast throws unless the layout declares an UploadDocumentFragment with this id. The
        // label is read through the outer fragment because apply's receiver is the child.
        bdrFragment = (childFragmentManager.findFragmentById(R.id.bdrFragment) as UploadDocumentFragment).apply {
            setupDocument(category, VehicleDocumentType.BDR.name, this@ClaimDocumentsFragment.getString(VehicleDocumentType.BDR.resId), null)
        }
        aarFragment = (childFragmentManager.findFragmentById(R.id.aarFragment) as UploadDocumentFragment).apply {
            setupDocument(category, VehicleDocumentType.AAR.name, this@ClaimDocumentsFragment.getString(VehicleDocumentType.AAR.resId), null)
        }
        ntg2Fragment = (childFragmentManager.findFragmentById(R.id.ntg2Fragment) as UploadDocumentFragment).apply {
            setupDocument(category, VehicleDocumentType.NTG2.name, this@ClaimDocumentsFragment.getString(VehicleDocumentType.NTG2.resId), null)
        }
        mcu2Fragment = (childFragmentManager.findFragmentById(R.id.mcu2Fragment) as UploadDocumentFragment).apply {
            setupDocument(category, VehicleDocumentType.MCU2.name, this@ClaimDocumentsFragment.getString(VehicleDocumentType.MCU2.resId), null)
        }
        ccr2Fragment = (childFragmentManager.findFragmentById(R.id.ccr2Fragment) as UploadDocumentFragment).apply {
            setupDocument(category, VehicleDocumentType.CCR2.name, this@ClaimDocumentsFragment.getString(VehicleDocumentType.CCR2.resId), null)
        }
        porFragment = (childFragmentManager.findFragmentById(R.id.porFragment) as UploadDocumentFragment).apply {
            setupDocument(category, VehicleDocumentType.POR.name, this@ClaimDocumentsFragment.getString(VehicleDocumentType.POR.resId), null)
        }
        othFragment = (childFragmentManager.findFragmentById(R.id.othFragment) as UploadDocumentFragment).apply {
            setupDocument(category, VehicleDocumentType.OTH.name, this@ClaimDocumentsFragment.getString(VehicleDocumentType.OTH.resId), null)
        }

        // Bound to the view lifecycle, so the observer stops when the view is destroyed and is
        // registered again on the next onViewCreated.
        viewModel.documents.observe(viewLifecycleOwner) { onDocumentsChanged(it) }
        binding.nextButton.setOnClickListener(this::onSubmitClick)
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): CurtailmentStep4Binding {
        return CurtailmentStep4Binding.inflate(layoutInflater, container, false)
    }

    override fun createViewModel(): ClaimCurtailmentViewModel {
        // Scoped to the parent fragment, so sibling steps that request it from the same parent
        // share this instance and its document map.
        return ViewModelProvider(requireParentFragment()).get(ClaimCurtailmentViewModel::class.java)
    }
}
