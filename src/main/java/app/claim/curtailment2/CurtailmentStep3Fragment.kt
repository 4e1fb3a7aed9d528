/*
 * Collects six kinds of supporting document for one step of a working holiday curtailment claim,
 * each through its own child UploadDocumentFragment. Once the view exists, each child is
 * configured with the WORKING_HOLIDAY category, its type name and its label. The fragment then
 * observes the view model's documents so stored lists are shown back in edit mode. On every stop
 * and on the next button, the lists are gathered into a map keyed by PrimaryDocumentType and
 * written to a view model shared through the parent fragment. The next button then tells the
 * parent, which must implement Callback, that the step is done.
 */
package app.claim.curtailment2

import app.filepicker.AnalyticsLogger
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.WorkingHolidayCurtailmentStep3Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import app.claim.document.DocumentUploadViewModel
import documenttype.PrimaryDocumentType

class CurtailmentStep3Fragment : BaseFragment<TravelCurtailmentViewModel, WorkingHolidayCurtailmentStep3Binding>() {

    /**
     * The six upload fragments are only assigned in onViewCreated, so anything that reads them,
     * including getDocuments, must run after that.
     */
    private lateinit var bdrFragment: UploadDocumentFragment
    private lateinit var aarFragment: UploadDocumentFragment
    private lateinit var ntg2Fragment: UploadDocumentFragment
    private lateinit var decFragment: UploadDocumentFragment
    private lateinit var porFragment: UploadDocumentFragment
    private lateinit var othFragment: UploadDocumentFragment

    interface Callback {
        fun onFinished()
    }

    private lateinit var callback: Callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if there is no parent fragment or the parent does not implement Callback, so this
        // fragment can only be hosted by such a parent.
        callback = requireParentFragment() as Callback
    }

    /**
     * Builds a new map on each call, one entry per upload fragment, holding whatever that child
     * returns at that moment.
     */
    private fun getDocuments() = mapOf(
        PrimaryDocumentType.BDR to bdrFragment.getDocuments(),
        PrimaryDocumentType.AAR to aarFragment.getDocuments(),
        PrimaryDocumentType.NTG2 to ntg2Fragment.getDocuments(),
        PrimaryDocumentType.DEC to decFragment.getDocuments(),
        PrimaryDocumentType.POR to porFragment.getDocuments(),
        PrimaryDocumentType.OTH to othFragment.getDocuments(),
    )

    /**
     * Pushes the current documents on every stop, so the view model has them even if the user
     * leaves without pressing next.
     */
    override fun onStop() {
        submitDocuments()

        super.onStop()
    }

    override fun onResume() {
        super.onResume()

        // Logging is skipped when the fragment has no activity or the application is not an
        // HlApplication, because the safe cast then yields null.
        activity?.let {
            val application = it.application as? HlApplication
            if (application != null) {
                Log.d("FirebaseLogEvent", "TWKClaimCurtailmentStep3")
                application.analytics.logEvent("TWKClaimCurtailmentStep3", Bundle())
                AnalyticsLogger.getInstance().logEvent("TWKClaimCurtailmentStep3", null)
            }
        }
    }

    private fun submitDocuments() {
        viewModel.setDocuments(getDocuments())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize Upload Document Fragment
        bdrFragment = childFragmentManager.findFragmentById(R.id.bdrFragment) as UploadDocumentFragment
        bdrFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.WORKING_HOLIDAY, PrimaryDocumentType.BDR.name, getString(PrimaryDocumentType.BDR.getResId()), null)

        aarFragment = childFragmentManager.findFragmentById(R.id.aarFragment) as UploadDocumentFragment
        aarFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.WORKING_HOLIDAY, PrimaryDocumentType.AAR.name, getString(PrimaryDocumentType.AAR.getResId()), null)

        ntg2Fragment = childFragmentManager.findFragmentById(R.id.ntg2Fragment) as UploadDocumentFragment
        ntg2Fragment.setupDocument(DocumentUploadViewModel.PolicyCategory.WORKING_HOLIDAY, PrimaryDocumentType.NTG2.name, getString(PrimaryDocumentType.NTG2.getResId()), null)

        decFragment = childFragmentManager.findFragmentById(R.id.decFragment) as UploadDocumentFragment
        decFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.WORKING_HOLIDAY, PrimaryDocumentType.DEC.name, getString(PrimaryDocumentType.DEC.getResId()), null)

        porFragment = childFragmentManager.findFragmentById(R.id.porFragment) as UploadDocumentFragment
        // POR is the only type set up with a non-null fourth argument.
        porFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.WORKING_HOLIDAY, PrimaryDocumentType.POR.name, getString(PrimaryDocumentType.POR.getResId()), "curtailment")

        othFragment = childFragmentManager.findFragmentById(R.id.othFragment) as UploadDocumentFragment
        othFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.WORKING_HOLIDAY, PrimaryDocumentType.OTH.name, getString(PrimaryDocumentType.OTH.getResId()), null)

        // Each entry is routed to the upload fragment for its key and shown in Edit mode; for
        // example, a map with only BDR and OTH updates just those two children.
        viewModel.documentsLive.observe(viewLifecycleOwner) { documents ->
            documents.forEach {
                when (it.key) {
                    PrimaryDocumentType.BDR -> bdrFragment
                    PrimaryDocumentType.AAR -> aarFragment
                    PrimaryDocumentType.NTG2 -> ntg2Fragment
                    PrimaryDocumentType.DEC -> decFragment
                    PrimaryDocumentType.POR -> porFragment
                    PrimaryDocumentType.OTH -> othFragment
                    else -> null
                }?.setMode(DocumentUploadViewModel.DisplayMode.Edit, it.value)
            }
        }
        binding.nextButton.setOnClickListener {
            onSaveClicked(it)
        }
    }

    private fun onSaveClicked(view: View) {
        // Documents are written before onFinished so the parent reads this step's latest lists
        // when it moves on.
        submitDocuments()
        callback.onFinished()
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): WorkingHolidayCurtailmentStep3Binding {
        return WorkingHolidayCurtailmentStep3Binding.inflate(layoutInflater, container, false)
    }

    override fun createViewModel(): TravelCurtailmentViewModel {
        // Scoping to the parent fragment lets this step share one TravelCurtailmentViewModel with
        // any other fragment that asks the same parent, so the documents set here survive past
        // this fragment.
        return ViewModelProvider(requireParentFragment()).get(TravelCurtailmentViewModel::class.java)
    }
}
