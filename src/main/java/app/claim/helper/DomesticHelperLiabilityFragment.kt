/*
 * Shows and collects the first step of a domestic helper liability claim. It shares a
 * HelperLiabilityViewModel with its parent fragment and reads the helper's policy detail from a
 * ClaimFlowViewModel scoped two fragment levels up. Observers on the view model's request, policy
 * detail and third-claimant list fill the form, and selector listeners switch sections on and off.
 * Third claimants are added or edited through LiabilityDialogFragment and listed as
 * ActionDeleteView rows. On submit the form is turned into a
 * HelperLiabilityOccurrenceCreateRequest, stored with setRequest, and then the parent is notified
 * through OnSubmitListener.
 */
package app.claim.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.claim3.ClaimFlowState
import app.claim3.ClaimFlowViewModel
import app.filepicker.hideFragmentKeyboard
import app.ui.binding.FragmentHelperLiabilityStep1Binding
import app.ui.widget.ActionDeleteView
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimWitnessReport
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.DomesticHelper
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty.ClaimDetail
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty.DHLiabilities
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty.HelperLiabilityOccurrenceCreateRequest
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty.ThirdClaimant
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class DomesticHelperLiabilityFragment : BaseFragment<HelperLiabilityViewModel, FragmentHelperLiabilityStep1Binding>() {

    /**
     * The parent fragment must implement this interface, because onCreate casts the parent to it
     * without checking.
     */
    interface OnSubmitListener {
        fun onSubmitted()
    }

    /**
     * This is assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    private lateinit var callback: OnSubmitListener
    /**
     * One instance is reused for every rebind of the claimant list. bindThirdClaimants changes its
     * top margin in place instead of creating new params.
     */
    private val containerLayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the parent does not implement OnSubmitListener, this cast throws ClassCastException
        // while the fragment is being created.
        callback = requireParentFragment() as OnSubmitListener
    }

    override fun createViewModel(): HelperLiabilityViewModel {
        // The view model is scoped to the parent fragment, so any code asking that parent's
        // provider for this class gets the same instance. The request and claimant list therefore
        // outlive this fragment's view.
        return ViewModelProvider(requireParentFragment())[HelperLiabilityViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHelperLiabilityStep1Binding = FragmentHelperLiabilityStep1Binding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The claim flow model lives two levels up. It must be set here before policyDetail is
        // read a few lines below.
        claimFlowViewModel =
            ViewModelProvider(requireParentFragment().requireParentFragment())[ClaimFlowViewModel::class.java]

        binding.apply {
            occurrenceDateTime.apply {
                // Accepted occurrence times run from 60 days before now up to now. Both limits are
                // computed once, when the view is created.
                setMaxDate(LocalDateTime.now())
                setMinDate(LocalDateTime.now().minusDays(60))
            }
            // This throws if policyDetail has no value yet or holds a state other than
            // DomesticHelperDetail.
            val policyDetail =
                (claimFlowViewModel.policyDetail.value!! as ClaimFlowState.DomesticHelperDetail).detail
        // A null helper or null address gives null from the safe-call chain, and orEmpty turns
        // that into an empty string.
        employmentPlaceView.text = policyDetail.domesticHelper?.address?.toString().orEmpty()
        occurrencePlace.text = policyDetail.domesticHelper?.address?.toString().orEmpty()
        serviceCommencementDatePicker.setMaxDate(LocalDate.now())
        occurrenceReportDateTime.apply {
            setMaxDate(LocalDateTime.now())
            // A police report may be dated up to 13 months back.
            setMinDate(LocalDateTime.now().minusMonths(13))
        }

           // Index 0 means the occurrence happened at the employment place, so the separate place
           // field is hidden. Any other index shows it.
           occurrenceInWhereView.setOnSelectListener { _, _, index ->
                occurrencePlace.visibility = when (index) {
                    0 -> View.GONE
                    else -> View.VISIBLE
                }
            }

            thirdClaimant.setOnSelectListener { _, _, index ->
                thirdClaimantLayout.isVisible = index == 0
            }

            // This listener and the injury listener each read the other selector's current index.
            // Sections are hidden only when both selectors are at index 1, and shown again when
            // either changes away from 1.
            thirdPartyDamage.setOnSelectListener { _, _, index ->
                if (index == 1 && thirdPartyInjury.selectedIndex == 1) {
                    updateVisibility(true)
                } else {
                    updateVisibility(false)
                }
            }

            thirdPartyInjury.setOnSelectListener { _, _, index ->
                if (index == 1 && thirdPartyDamage.selectedIndex == 1) {
                    updateVisibility(true)
                } else {
                    updateVisibility(false)
                }
            }

            thirdClaimantTitle.setOnClickListener { onLiabilityClicked(it) }

            // The observers are tied to viewLifecycleOwner, so they stop at onDestroyView. Each
            // new view gets the latest values again when it observes.
            viewModel.request.observe(viewLifecycleOwner) { bindRequest(it) }
            viewModel.policyDetail.observe(viewLifecycleOwner) { bindDetail(it) }
            viewModel.thirdClaimants.observe(viewLifecycleOwner) { bindThirdClaimants(it) }

            nextButton.setOnClickListener { onSubmitClicked(it) }
        }
    }

    private fun bindDetail(state: ClaimFlowState) {
        // This throws ClassCastException for any other ClaimFlowState subtype.
        val policyDetail = state as ClaimFlowState.DomesticHelperDetail
        val helperDetail = policyDetail.detail
        binding.helperNameView.setValue(helperDetail.domesticHelper?.name)
    }

    private fun bindRequest(request: HelperLiabilityOccurrenceCreateRequest) {
        binding.apply {
            this.relationshipView.text = request.domesticHelper.relationship
            // The stored date is wrapped in ValueBox before it goes to the picker.
            this.serviceCommencementDatePicker.setDate(app.event.ValueBox(request.domesticHelper.serviceCommencement))
            this.serviceYearView.text = request.domesticHelper.serviceYears.toString()
            this.occurrenceDateTime.setDate(request.occurDateTime)
            this.employmentPlaceView.text = request.domesticHelper.address

            // Visibility is set here as well as in the selector listener, so the place field
            // matches the restored choice.
            if (request.occurAtEmploymentPlace) {
                occurrenceInWhereView.selectedIndex = 0
                occurrencePlace.visibility = View.GONE
            } else {
                occurrenceInWhereView.selectedIndex = 1
                occurrencePlace.visibility = View.VISIBLE
                occurrencePlace.text = request.place
            }

            // A false flag maps to index 1 and a true flag to index 0. This is the reverse of
            // submitOccurrence, which reads index 0 as true.
            thirdPartyDamage.selectedIndex = if (!request.dhLiabilities.isInvolveThirdPartyProperty) 1 else 0
            thirdPartyInjury.selectedIndex = if (!request.dhLiabilities.isInvolveThirdPartyBody) 1 else 0

            // Only the first claim detail is checked. For example, an empty claimDetails list, or
            // a first entry with no liability items, selects index 1.
            if (request.claimDetails.isNotEmpty() && request.claimDetails[0].liabilitiesItems.isNotEmpty()) {
                thirdClaimant.selectedIndex = 0
            } else {
                thirdClaimant.selectedIndex = 1
            }

            occurrenceDescription.setInputText(request.description)
            occurrenceOwnView.setInputText(request.dhLiabilities.liabilityStatement)

            // Each optional report follows the same pattern. A present object fills its fields and
            // selects index 0. A null object selects index 1 and leaves the fields as they were.
            request.witnessReport?.let {
                witnessNameView.text = it.witnessName
                witnessContactView.text = it.witnessContact
                witnessAddressView.text = it.witnessAddress
                witnessView.selectedIndex = 0
            } ?: run {
                witnessView.selectedIndex = 1
            }

            request.policeReport?.let {
                occurrenceReportDateTime.setDate(it.reportDateTime)
                occurrenceReportStationNameView.text = it.policyStationName
                occurrenceReportStationPlaceView.text = it.policyStationAddress
                occurrenceReportReferenceNumberView.text = it.caseReferenceNo
                occurrenceReportPoliceView.selectedIndex = 0
            } ?: run {
                occurrenceReportPoliceView.selectedIndex = 1
            }

            request.coveredByOtherInsurance?.let {
                otherPolicyCoverNameView.text = it.companyName
                otherPolicyCoverPolicyView.text = it.policyNo
                otherPolicyCoverView.selectedIndex = 0
            } ?: run {
                otherPolicyCoverView.selectedIndex = 1
            }
        }
    }

    private fun onLiabilityClicked(view: View) {
        // Passing a null claimant opens the dialog for a new entry. The current damage and injury
        // indices go along with it.
        LiabilityDialogFragment.newInstance(
            claimant = null,
            thirdPartyPropertyDamage = binding.thirdPartyDamage.selectedIndex,
            thirdPartyBodyInjury = binding.thirdPartyInjury.selectedIndex,
        ).show(parentFragmentManager, LiabilityDialogFragment::class.java.name)
    }

    private fun onSubmitClicked(view: View) {
        // Both checks must return true. The request is stored through setRequest before
        // callback.onSubmitted, so the parent sees the new request when it is notified.
        if (validateForm() && isNotFilled()) {
            hideFragmentKeyboard()
            submitOccurrence()
            callback.onSubmitted()

        }
    }

    /**
     * This returns the negation of hlScrollView.isValid().
     */
    private fun isNotFilled(): Boolean = !binding.hlScrollView.isValid()

    /**
     * Failures set result instead of returning early, so both checks always run and both can show
     * their errors at the same time.
     */
    private fun validateForm(): Boolean {
        with(binding) {
            var result = true
            // At index 0 at least one claimant row must exist. Otherwise the title's action is
            // made visible and validation fails.
            if (thirdClaimant.selectedIndex == 0) {
                if (thirdClaimantContainer.childCount <= 0) {
                    result = false
                    thirdClaimantTitle.setActionVisible(thirdClaimant.selectedIndex == 0)
                }
            }

            // Both third-party selectors at index 1 is rejected, and the same error text is shown
            // on both.
            if (this.thirdPartyDamage.selectedIndex == 1 && thirdPartyInjury.selectedIndex == 1) {
                result = false
                thirdPartyDamage.setErrorText(getString(R.string.claim_liability_error_cannot_false_together))
                thirdPartyInjury.setErrorText(getString(R.string.claim_liability_error_cannot_false_together))
                thirdPartyDamage.setErrorVisible(thirdPartyDamage.selectedIndex == 1 && thirdPartyInjury.selectedIndex == 1)
                thirdPartyInjury.setErrorVisible(thirdPartyDamage.selectedIndex == 1 && thirdPartyInjury.selectedIndex == 1)
            }
            return result
        }
    }

    /**
     * The container is cleared and rebuilt on every emission, so rows never pile up across
     * updates.
     */
    private fun bindThirdClaimants(thirdClaimants: List<ThirdClaimant>?) {
        with(binding) {
            thirdClaimantContainer.removeAllViews()
            val witnessLayout = thirdClaimantTitle
            // A null list is handled the same as an empty one, so the heading shows a count of 0.
            if (thirdClaimants.isNullOrEmpty()) {
                witnessLayout.setHeading(
                    getString(
                        R.string.claim_travel_liability_third_claimant_number_title,
                        0
                    )
                )
                witnessLayout.updateVisibility(true)
            } else {
                witnessLayout.setHeading(
                    getString(
                        R.string.claim_travel_liability_third_claimant_number_title,
                        thirdClaimants.size
                    )
                )
                // Only the top margin changes, to 72 pixels because setMargins takes pixel values.
                // The other three margins keep their current values.
                containerLayoutParams.setMargins(
                    containerLayoutParams.leftMargin,
                    72,
                    containerLayoutParams.rightMargin,
                    containerLayoutParams.bottomMargin,
                )
                thirdClaimantContainer.layoutParams = containerLayoutParams
                // One row is added per claimant, in list order. For example, three claimants give
                // three rows and a heading count of 3.
                thirdClaimants.forEach {
                    addThirdClaimantView(it)
                }
                witnessLayout.updateVisibility(thirdClaimants.isEmpty())
            }
        }
    }

    private fun addThirdClaimantView(claimant: ThirdClaimant) {
        // Edit reopens the dialog with this claimant and the current third-party indices.
        with(ActionDeleteView(requireContext())) {
            setTitle(claimant.name)
            setSubtitle(claimant.address)
            setOnEditListener {
                val bottomSheetDialog = LiabilityDialogFragment.newInstance(
                    claimant,
                    binding.thirdPartyDamage.selectedIndex,
                    binding.thirdPartyInjury.selectedIndex
                )
                bottomSheetDialog.show(
                    parentFragmentManager,
                    LiabilityDialogFragment::class.java.name
                )
            }
            setOnDeleteListener {
                // The container is not changed here. Rows shown come only from bindThirdClaimants
                // when thirdClaimants emits a new list.
                AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                    .setTitle(R.string.medical_occurrence_delete_dialog_title)
                    .setMessage(R.string.medical_occurrence_delete_dialog_message)
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        viewModel.removeThirdClaimant(claimant)
                    }.setNegativeButton(R.string.cancel) { _, _ ->
                    }.show()
            }
            binding.thirdClaimantContainer.addView(this)
        }
    }

    // Hides the liability sections when both third-party damage and injury are answered "no".
    private fun updateVisibility(isDenied: Boolean) {
        with(binding) {
            thirdClaimant.isVisible = !isDenied
            thirdClaimantLayout.isVisible = !isDenied && thirdClaimant.selectedIndex == 0
            witnessView.isVisible = !isDenied
            occurrenceOwnView.isVisible = !isDenied
            occurrenceReportPoliceView.isVisible = !isDenied
            otherPolicyCoverView.isVisible = isDenied
        }
    }

    /**
     * Each field is read from the current views, and the assembled request replaces the view
     * model's request.
     */
    private fun submitOccurrence() {
        binding.apply {
            // The id is null and name and idNumber are empty strings. The `!!` throws if no
            // commencement date is picked, and toInt throws NumberFormatException on blank or
            // non-numeric service years.
            val helper = DomesticHelper(
                null,
                name = "",
                idNumber = "",
                serviceCommencement = this.serviceCommencementDatePicker.data?.value!!,
                serviceYears = this.serviceYearView.text.toInt(),
                address = employmentPlaceView.text,
                relationship = relationshipView.text
            )
            val atEmploymentPlace = occurrenceInWhereView.selectedIndex == 0
            val hasReportPolice = occurrenceReportPoliceView.selectedIndex == 0
            val policeReport = if (hasReportPolice) {
                PoliceReport(
                    occurrenceReportReferenceNumberView.text,
                    occurrenceReportStationPlaceView.text,
                    occurrenceReportStationNameView.text,
                    occurrenceReportDateTime.getData()!!
                )
            } else null

            val thirdClaimants = viewModel.thirdClaimants.value

            // The list always has exactly one ClaimDetail. Claimants are included only at index 0,
            // and a null list becomes empty.
            val claimDetails = if (thirdClaimant.selectedIndex == 0) {
                arrayListOf(ClaimDetail(
                    thirdClaimants ?: emptyList(),
                    viewModel.insuredPerson
                ))
            } else {
                arrayListOf(ClaimDetail(
                    emptyList(),
                    viewModel.insuredPerson
                ))
            }

            // Index 0 becomes true for both flags, which mirrors the mapping used in bindRequest.
            val thirdParty = thirdPartyDamage.selectedIndex == 0
            val thirdPartyInjury = thirdPartyInjury.selectedIndex == 0
            val ownLiability = occurrenceOwnView.getInputText()
            val hdLiabilities = DHLiabilities(
                thirdParty,
                thirdPartyInjury,
                ownLiability
            )
            val hasWitness = witnessView.selectedIndex == 0
            val witnessReport = if (hasWitness) {
                ClaimWitnessReport(
                    witnessNameView.text,
                    witnessContactView.text,
                    witnessAddressView.text
                )
            } else null

            // An empty place field falls back to the employment address.
            val placeStr =
                if (occurrencePlace.text.isNotEmpty()) occurrencePlace.text else employmentPlaceView.text
            val description = occurrenceDescription.getInputText()
            // This throws if no occurrence date and time has been chosen.
            val occurDateTime = occurrenceDateTime.getData()!!

            val hasOtherPolicy = otherPolicyCoverView.selectedIndex == 0
            val otherPolicy = if (hasOtherPolicy) {
                CoveredByOtherInsurance(
                    otherPolicyCoverNameView.text,
                    otherPolicyCoverPolicyView.text
                )
            } else null
            // The arguments are positional, so their order must match the parameter order of the
            // HelperLiabilityOccurrenceCreateRequest constructor.
            viewModel.setRequest(
                HelperLiabilityOccurrenceCreateRequest(
                    helper,
                    atEmploymentPlace,
                    policeReport,
                    claimDetails,
                    hdLiabilities,
                    witnessReport,
                    placeStr,
                    description,
                    occurDateTime,
                    otherPolicy,
                )
            )
        }
    }
}
