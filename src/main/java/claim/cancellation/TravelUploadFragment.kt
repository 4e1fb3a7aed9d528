/*
 * Runs a travel cancellation claim step with seven document upload sections keyed by
 * ResidenceDocumentType, each a child UploadDocumentFragment from the layout. After the view is
 * created, the sections are set up and the shared view model's documentsLiveData is observed, so
 * stored entries return to the sections in edit mode. Each resume and each press of the next
 * button gathers all seven sections into one map for the view model. A press then calls the
 * parent's Callback. Starting the fragment also logs an analytics event.
 */
package claim.cancellation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.document.DocumentUploadViewModel
import app.ui.binding.CancellationStep4Binding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import app.claim.document.DocumentEntry
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import app.filepicker.AnalyticsLogger
import documenttype.ResidenceDocumentType

class TravelUploadFragment : BaseFragment<CancellationClaimViewModel, CancellationStep4Binding>() {

    interface Callback {
        fun onSubmit()
    }

    /**
     * Set in onCreate from the parent fragment; this throws there if the parent is missing or does
     * not implement Callback.
     */
    private lateinit var callback: Callback

    /**
     * Assigned in onViewCreated. aarFragment is the section for ResidenceDocumentType.CTA, and the
     * fields ntg2Fragment, mcu2Fragment and ccr2Fragment hold NTG, MCU and CCR.
     */
    private lateinit var bdrFragment: UploadDocumentFragment

    private lateinit var aarFragment: UploadDocumentFragment

    private lateinit var ntg2Fragment: UploadDocumentFragment

    private lateinit var mcu2Fragment: UploadDocumentFragment

    private lateinit var ccr2Fragment: UploadDocumentFragment

    private lateinit var porFragment: UploadDocumentFragment

    private lateinit var othFragment: UploadDocumentFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = requireParentFragment() as Callback
    }

    override fun createBinding2(inflater: LayoutInflater, container: ViewGroup?)
            : CancellationStep4Binding {
        return CancellationStep4Binding.inflate(inflater, container, false)
    }

    override fun createViewModel(): CancellationClaimViewModel {
        // Obtained from the parent fragment's store, so other steps under the same parent share
        // these documents.
        return ViewModelProvider(requireParentFragment()).get(CancellationClaimViewModel::class.java)
    }



    // Collects the documents of every upload section into the shared view model
    private fun buildDocumentMap()
    {
        // One key per type, seven in all, set in a single call whatever each section returns; the
        // section fields must already be assigned.
        viewModel.setDocuments(
            mapOf(
                ResidenceDocumentType.BDR to bdrFragment.getDocuments(),
                ResidenceDocumentType.CTA to aarFragment.getDocuments(),
                ResidenceDocumentType.NTG to ntg2Fragment.getDocuments(),
                ResidenceDocumentType.MCU to mcu2Fragment.getDocuments(),
                ResidenceDocumentType.CCR to ccr2Fragment.getDocuments(),
                ResidenceDocumentType.POR to porFragment.getDocuments(),
                ResidenceDocumentType.OTH to othFragment.getDocuments()

            )
        )
    }

    private fun renderDocuments(documents : Map<ResidenceDocumentType, List<DocumentEntry>>)
    {
        for ((documentType, entries) in documents)
        {
            // Types without a section here are skipped by continue. For instance, a map holding
            // only CTA and POR updates aarFragment and porFragment and leaves the other five
            // sections as they are.
            val fragment = when (documentType)
            {
                ResidenceDocumentType.BDR -> bdrFragment
                ResidenceDocumentType.CTA -> aarFragment
                ResidenceDocumentType.NTG -> ntg2Fragment
                ResidenceDocumentType.MCU -> mcu2Fragment
                ResidenceDocumentType.CCR -> ccr2Fragment
                ResidenceDocumentType.POR -> porFragment
                ResidenceDocumentType.OTH -> othFragment
                else -> continue
            }

            fragment.setMode(DocumentUploadViewModel.DisplayMode.Edit, entries)
        }
    }

    private fun onSubmitClicked(view: View)
    {
        // Runs before onSubmit so the parent sees the documents as they were at the press.
        buildDocumentMap()
        callback.onSubmit()
    }

    override fun onStart() {
        super.onStart()

        // The event is sent only when the fragment has an activity whose application is an
        // HlApplication; otherwise the safe call or safe cast yields null and nothing is logged.
        activity?.let {
            (it.application as? HlApplication)?.let {
                Log.d("FirebaseLogEvent","TNVClaimCancellationStep4")

                // Here it is the HlApplication from the inner let. The same event name goes to
                // Firebase Analytics with an empty Bundle and to AnalyticsLogger with null.
                it.firebaseAnalytics.logEvent("TNVClaimCancellationStep4", Bundle())
                AnalyticsLogger.getInstance().logEvent("TNVClaimCancellationStep4", null)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The cast throws if no child fragment with this id exists in the layout or it has another
        // type.
        bdrFragment = childFragmentManager.findFragmentById(R.id.bdrFragment) as UploadDocumentFragment

        bdrFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL, ResidenceDocumentType.BDR.name, getString(
            ResidenceDocumentType.BDR.resId), null)


        aarFragment = childFragmentManager.findFragmentById(R.id.aarFragment) as UploadDocumentFragment

        // Set up under CTA even though its id and field are named aar; buildDocumentMap and
        // renderDocuments use the same pairing.
        aarFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL, ResidenceDocumentType.CTA.name, getString(
            ResidenceDocumentType.CTA.resId), null)


        ntg2Fragment = childFragmentManager.findFragmentById(R.id.ntg2Fragment) as UploadDocumentFragment

        ntg2Fragment.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL, ResidenceDocumentType.NTG.name, getString(
            ResidenceDocumentType.NTG.resId), null)


        mcu2Fragment = childFragmentManager.findFragmentById(R.id.mcu2Fragment) as UploadDocumentFragment

        mcu2Fragment.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL, ResidenceDocumentType.MCU.name, getString(
            ResidenceDocumentType.MCU.resId), null)

        ccr2Fragment = childFragmentManager.findFragmentById(R.id.ccr2Fragment) as UploadDocumentFragment

        ccr2Fragment.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL, ResidenceDocumentType.CCR.name, getString(
            ResidenceDocumentType.CCR.resId), null)

        porFragment = childFragmentManager.findFragmentById(R.id.porFragment) as UploadDocumentFragment

        porFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL, ResidenceDocumentType.POR.name, getString(
            ResidenceDocumentType.POR.resId), null)

        othFragment = childFragmentManager.findFragmentById(R.id.othFragment) as UploadDocumentFragment

        othFragment.setupDocument(DocumentUploadViewModel.PolicyCategory.TRAVEL, ResidenceDocumentType.OTH.name, getString(
            ResidenceDocumentType.OTH.resId), null)




        // Observed only after all seven sections are assigned, so renderDocuments never reads an
        // unset lateinit field; it is bound to the view lifecycle.
        viewModel.documentsLiveData.observe(viewLifecycleOwner, ::renderDocuments)


        binding2.nextButton.setOnClickListener(::onSubmitClicked)

    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so every section exists, and it refreshes the view model each
        // time the fragment resumes.
        buildDocumentMap()
    }


}
