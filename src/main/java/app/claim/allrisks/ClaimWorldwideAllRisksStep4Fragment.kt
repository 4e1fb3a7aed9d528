/*
 * Step four of a worldwide all-risks claim shows the document upload sections that the chosen
 * personal-effect categories call for, and stores the picked files in a view model shared through
 * the parent fragment. onViewCreated finds and sets up eight child upload fragments, one per
 * document type. It then observes personEffects, which drives which sections are visible, and
 * documents, which refills the sections in edit mode. On pause and on the next button,
 * saveSelectedDocuments writes back only the visible types' files, and the next button then calls
 * the parent's onProceed. The parent must implement ProceedListener and hold the view model.
 */
package app.claim.allrisks

import app.claim.document.DocumentItem
import app.filepicker.AnalyticsLogger
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.document.DocumentEntry
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment
import app.ui.binding.WorldwideRiskStep4Binding
import documenttype.RequestDocumentType
import documenttype.RequestDocumentType.CCC
import documenttype.RequestDocumentType.OPR
import documenttype.RequestDocumentType.OTH
import documenttype.RequestDocumentType.POA
import documenttype.RequestDocumentType.POR
import documenttype.RequestDocumentType.PTO5
import documenttype.RequestDocumentType.PUR2
import documenttype.RequestDocumentType.REQ
import app.claim.document.DocumentUploadViewModel.DisplayMode.Edit
import app.claim.document.DocumentUploadViewModel.PolicyCategory

class ClaimWorldwideAllRisksStep4Fragment :
    BaseFragment<WorldwideClaimViewModel, WorldwideRiskStep4Binding>() {

    /**
     * Each set lists the document types one category code needs; CCC appears only for Q6, and Q3
     * and Q6 leave out PTO5, PUR2 and REQ.
     */
    companion object {
        private val q1Types = setOf(PTO5, PUR2, REQ, OPR, POR, POA, OTH)
        private val q2Types = setOf(PTO5, PUR2, REQ, OPR, POR, POA, OTH)
        private val q3Types = setOf(OPR, POR, POA, OTH)
        private val q4Types = setOf(PUR2, REQ, OPR, POR, POA, OTH)
        private val q5Types = setOf(PTO5, PUR2, REQ, OPR, POR, POA, OTH)
        private val q6Types = setOf(OPR, POR, CCC, POA, OTH)

        /**
         * Returns the union of the sets for every code given; unknown codes add nothing, and an
         * empty list gives an empty set. For example ["Q3", "Q6", "Q3"] gives {OPR, POR, POA, OTH,
         * CCC}, since repeated codes collapse in the set.
         */
        fun resolveCategorySets(propertyCategories: List<String>): Set<RequestDocumentType> {
            val resultSet = mutableSetOf<RequestDocumentType>()

            for (item in propertyCategories) {
                when(item){
                    "Q1" -> {
                        resultSet.addAll(q1Types)
                    }
                    "Q2" -> {
                        resultSet.addAll(q2Types)
                    }
                    "Q3" -> {
                        resultSet.addAll(q3Types)
                    }
                    "Q4" -> {
                        resultSet.addAll(q4Types)
                    }
                    "Q5" -> {
                        resultSet.addAll(q5Types)
                    }
                    "Q6" -> {
                        resultSet.addAll(q6Types)
                    }
                }
            }

            return resultSet
        }

        /**
         * Gathers the categoryCode of every personal-effect item across all insured persons;
         * repeated codes are kept, and resolveCategorySets merges them.
         */
        fun collectEffectNames(detail: Map<InsuredPerson, WorldwideRiskClaimDetailDisplay>): List<String> {
            return detail.values
                .flatMap { it.personalEffectItems.values }
                .map { it.categoryCode }
                .toList()
        }
    }

    /**
     * Set in onCreate by casting the parent fragment, so a parent that does not implement
     * ProceedListener makes that cast throw.
     */
    private lateinit var callback: ProceedListener

    /**
     * Assigned in onViewCreated; onPause and the observers read them, so they must not be used
     * before the view exists.
     */
    private lateinit var pto5DocumentFragment: UploadDocumentFragment
    private lateinit var pur2DocumentFragment: UploadDocumentFragment
    private lateinit var reqDocumentFragment: UploadDocumentFragment
    private lateinit var oprDocumentFragment: UploadDocumentFragment
    private lateinit var porDocumentFragment: UploadDocumentFragment
    private lateinit var poaDocumentFragment: UploadDocumentFragment
    private lateinit var cccDocumentFragment: UploadDocumentFragment
    private lateinit var othDocumentFragment: UploadDocumentFragment

    override fun createViewModel(): WorldwideClaimViewModel {
        // Scoping to the parent fragment lets this step share one view model instance with
        // anything else that asks the same parent for it.
        return ViewModelProvider(requireParentFragment()).get(WorldwideClaimViewModel::class.java)
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): WorldwideRiskStep4Binding {
        return WorldwideRiskStep4Binding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = requireParentFragment() as ProceedListener
    }

    override fun onPause() {
        // Saving before super.onPause keeps the picked files when the user leaves this step by any
        // route, not only through the next button.
        saveSelectedDocuments()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Log firebase event
        activity?.application?.let { application ->
            if (application is HlApplication) {
                Log.d("FirebaseLogEvent", "HOMClaimWorldwideAllRisksStep4")
                application.firebaseAnalytics.logEvent("HOMClaimWorldwideAllRisksStep4", Bundle())

                AnalyticsLogger.getInstance()
                    .logEvent("HOMClaimWorldwideAllRisksStep4", null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All eight sections are set up under the HOME_CONTENT category.
        val policyCategory = PolicyCategory.HOME_CONTENT

        // The cast assumes the layout holds an UploadDocumentFragment under each of these ids; a
        // missing or different fragment makes it throw.
        pto5DocumentFragment = childFragmentManager.findFragmentById(R.id.pto5DocumentFragment)
                as UploadDocumentFragment
        pto5DocumentFragment.setupDocument(policyCategory, PTO5.name, getString(PTO5.resId), null)

        pur2DocumentFragment = childFragmentManager.findFragmentById(R.id.pur2DocumentFragment)
                as UploadDocumentFragment
        pur2DocumentFragment.setupDocument(policyCategory, PUR2.name, getString(PUR2.resId), null)

        reqDocumentFragment = childFragmentManager.findFragmentById(R.id.reqDocumentFragment)
                as UploadDocumentFragment
        reqDocumentFragment.setupDocument(policyCategory, REQ.name, getString(REQ.resId), null)

        oprDocumentFragment = childFragmentManager.findFragmentById(R.id.oprDocumentFragment)
                as UploadDocumentFragment
        oprDocumentFragment.setupDocument(policyCategory, OPR.name, getString(OPR.resId), null)

        porDocumentFragment = childFragmentManager.findFragmentById(R.id.porDocumentFragment)
                as UploadDocumentFragment
        porDocumentFragment.setupDocument(policyCategory, POR.name, getString(POR.resId), null)

        poaDocumentFragment = childFragmentManager.findFragmentById(R.id.poaDocumentFragment)
                as UploadDocumentFragment
        poaDocumentFragment.setupDocument(policyCategory, POA.name, getString(POA.resId), null)

        cccDocumentFragment = childFragmentManager.findFragmentById(R.id.cccDocumentFragment)
                as UploadDocumentFragment
        cccDocumentFragment.setupDocument(policyCategory, CCC.name, getString(CCC.resId), null)

        othDocumentFragment = childFragmentManager.findFragmentById(R.id.othDocumentFragment)
                as UploadDocumentFragment
        othDocumentFragment.setupDocument(policyCategory, OTH.name, getString(OTH.resId), null)

        // Visibility is recomputed on each change to the selected items, so sections appear and
        // disappear as categories change.
        viewModel.personEffects.observe(viewLifecycleOwner) {
            updateFragmentVisibility(it)
        }

        viewModel.documents.observe(viewLifecycleOwner) {
            bindDocumentItems(it)
        }

        binding.nextButton.setOnClickListener(this::onProceedClicked)
    }

    // Shows the upload sections required by the selected items and hides the rest
    private fun updateFragmentVisibility(
        detail: Map<InsuredPerson, WorldwideRiskClaimDetailDisplay>,
    ) {
        // For example, items with only code Q3 give {OPR, POR, POA, OTH}, so those four sections
        // are shown below.
        val types = resolveCategorySets(collectEffectNames(detail))
        types.forEach { item ->
            val fragment = when (item) {
                PTO5 -> pto5DocumentFragment
                PUR2 -> pur2DocumentFragment
                REQ -> reqDocumentFragment
                OPR -> oprDocumentFragment
                POR -> porDocumentFragment
                POA -> poaDocumentFragment
                CCC -> cccDocumentFragment
                OTH -> othDocumentFragment
                else -> null
            }

            // Each show runs in its own committed transaction.
            fragment?.let {
                childFragmentManager.beginTransaction()
                    .show(fragment)
                    .commit()
            }
        }

        // Every enum value not required is hidden; with only Q3 selected, that hides PTO5, PUR2,
        // REQ and CCC. Enum values with no section fall to the else branch and are skipped.
        val remainingTypes = RequestDocumentType.values().filter { it !in types }

        remainingTypes.forEach { item ->
            val fragment = when (item) {
                PTO5 -> pto5DocumentFragment
                PUR2 -> pur2DocumentFragment
                REQ -> reqDocumentFragment
                OPR -> oprDocumentFragment
                POR -> porDocumentFragment
                POA -> poaDocumentFragment
                CCC -> cccDocumentFragment
                OTH -> othDocumentFragment
                else -> null
            }

            fragment?.let {
                childFragmentManager.beginTransaction()
                    .hide(fragment)
                    .commit()
            }
        }
    }

    /**
     * Fills each section that has stored entries; types missing from the map keep their current
     * contents, and types with no section are ignored.
     */
    private fun bindDocumentItems(documents: Map<RequestDocumentType, List<DocumentEntry>>) {
        documents.forEach { item ->
            val fragment = when (item.key) {
                PTO5 -> pto5DocumentFragment
                PUR2 -> pur2DocumentFragment
                REQ -> reqDocumentFragment
                OPR -> oprDocumentFragment
                POR -> porDocumentFragment
                POA -> poaDocumentFragment
                CCC -> cccDocumentFragment
                OTH -> othDocumentFragment
                else -> null
            }
            // Edit mode gives the section the saved entries so earlier uploads show again when the
            // step is revisited.
            fragment?.setMode(Edit, item.value)
        }
    }

    private fun onProceedClicked(view: View) {
        // Saving first means the parent sees the current files when onProceed runs.
        saveSelectedDocuments()
        callback.onProceed()
    }

    private fun saveSelectedDocuments() {
        // personEffects must already hold a value whenever this runs, including on pause; the
        // non-null assertion throws otherwise.
        val types = resolveCategorySets(collectEffectNames(viewModel.personEffects.value!!))
        val docs = mapOf(
            PTO5 to pto5DocumentFragment.documents,
            PUR2 to pur2DocumentFragment.documents,
            REQ to reqDocumentFragment.documents,
            OPR to oprDocumentFragment.documents,
            POR to porDocumentFragment.documents,
            POA to poaDocumentFragment.documents,
            CCC to cccDocumentFragment.documents,
            OTH to othDocumentFragment.documents
        ).filter { key -> key.key in types }

        viewModel.updateDocuments(docs)
    }

    /**
     * Implemented by the parent fragment, which decides what happens after this step.
     */
    interface ProceedListener {
        fun onProceed()
    }
}
