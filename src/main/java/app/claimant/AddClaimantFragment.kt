/*
 * Shows a dialog where the user picks who is claiming: either the policyholder taken from the
 * parent fragment's view model, or another person whose name, age, relationship and address choice
 * are typed in. Two check views switch between these modes and show the matching address selector
 * or other-claimant layout. On Done, the age is checked first and then the form, and only when
 * both pass is an AddClaimant with a random UUID built and handed to
 * WorldwideLiabilityViewModel.setAddClaimant before the dialog closes. The parent's view model
 * must already hold a HouseholdDetail state with a SELF insured person, because onViewCreated
 * reads it with a cast and first().
 */
package app.claimant

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.AddClaimantBinding
import app.claimtype.AddClaimant
import app.claim3.ClaimFlowState
import app.filepicker.AnalyticsLogger
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson
import com.pelmero.hlinsurance.domain.policy.detail.Relationship
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import java.util.UUID

class AddClaimantFragment : BaseDialogFragment<AddClaimantBinding>() {

    private lateinit var viewModel: WorldwideLiabilityViewModel

    private lateinit var policyHolder: InsuredPerson

    /**
     * SELF is left out because the policyholder has its own check view. Indexes from
     * relationshipView are used directly on this list, so its order must match the items passed to
     * setItems.
     */
    private val relationships =
        Relationship.values().toList().filter { relationship -> relationship != Relationship.SELF }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
        AddClaimantBinding.inflate(layoutInflater, container, false)

    override fun onResume() {
        super.onResume()
        // Events are sent only when the host application is HlApplication, which holds the
        // Firebase Analytics instance. The same event name also goes to AnalyticsLogger.
        activity?.application?.let {
            if (it is HlApplication) {
                Log.d("FirebaseLogEvent", "HOMClaimWorldwideAllRisksStep2Modal")
                it.firebaseAnalytics.logEvent("HOMClaimWorldwideAllRisksStep2Modal", Bundle())
                AnalyticsLogger.getInstance().logEvent("HOMClaimWorldwideAllRisksStep2Modal", null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setTitle(getString(R.string.add_claimant_bar_title2))
            tvTitle.setTitle(getString(R.string.claimant2))
            nameView.setLabel(getString(R.string.edit_claimant_name_label2))
            nameView.setHint(getString(R.string.edit_claimant_name_hint2))

            // The view model is scoped to the parent fragment, so the claimant saved here reaches
            // the screen that opened this dialog.
            viewModel = ViewModelProvider(requireParentFragment())[WorldwideLiabilityViewModel::class.java]
            policyHolder =
                (viewModel.policyDetail.value!! as ClaimFlowState.HouseholdDetail).policyDetail.insuredPersons.first { it.relationship == Relationship.SELF }

            policyHolderNameView.text = policyHolder.name

            val policyHolderEnable = requireArguments().getBoolean(ARG_POLICY_HOLDER_ENABLE)
            policyHolderCheckView.isEnabled = policyHolderEnable
            // The two check views exclude each other
            policyHolderCheckView.setOnCheckedChangeListener {
                if (it) {
                    otherClaimantCheckView.setChecked(false, false)
                    policyHolderAddressSameAsPolicyView.setVisibility(View.VISIBLE)
                    this.layoutOtherClaimant.setVisibility(View.GONE)
                } else {
                    otherClaimantCheckView.setChecked(true, false)
                    policyHolderAddressSameAsPolicyView.setVisibility(View.GONE)
                    this.layoutOtherClaimant.setVisibility(View.VISIBLE)
                }
            }

            otherClaimantCheckView.setOnCheckedChangeListener {
                if (it) {
                    // When the policyholder option is disabled it is left alone, so unchecking the
                    // other claimant only hides the other-claimant layout.
                    if (policyHolderEnable) {
                        policyHolderCheckView.setChecked(false, false)
                    }
                    policyHolderAddressSameAsPolicyView.setVisibility(View.GONE)
                    this.layoutOtherClaimant.setVisibility(View.VISIBLE)
                } else {
                    if (policyHolderEnable) {
                        policyHolderCheckView.setChecked(true, false)
                        policyHolderAddressSameAsPolicyView.setVisibility(View.VISIBLE)
                    }
                    this.layoutOtherClaimant.setVisibility(View.GONE)
                }
            }

            // With the policyholder disabled, both views start checked. isCheckedAndEnabled on the
            // policyholder view is then false, so saving and validation take the other-claimant
            // path.
            if (!policyHolderEnable) {
                policyHolderCheckView.setChecked(true, false)
                otherClaimantCheckView.setChecked(true, false)
                this.layoutOtherClaimant.setVisibility(View.VISIBLE)
            }

            relationshipView.setItems(
                R.string.edit_claimant_relationship_label,
                relationships.map {
                    getString(it.redId)
                }.toTypedArray()
            ) { item, position ->
                relationshipView.setSelectedText(item)
                relationshipView.setSelectedIndex(position)
                // The position indexes into relationships, and the free-text description field
                // appears only for OTHER_RELATIVE.
                otherRelationshipDescriptionView.setVisibility(if (relationships[position] == Relationship.OTHER_RELATIVE) View.VISIBLE else View.GONE)
            }

            toolbar.setNavigationOnClickListener(::onBackClicked)
            btnDone.setOnClickListener(::onSaveClicked)
        }
    }

    private fun saveClaimant() {
        // isCheckedAndEnabled is used rather than the checked state alone, because the disabled
        // policyholder view can still be checked.
        if (with(binding) { policyHolderCheckView.isCheckedAndEnabled() }) {

            val addClaimant = AddClaimant(
                id = UUID.randomUUID().toString(),
                insuredPerson = policyHolder,
                sameAddress = with(binding) { policyHolderAddressSameAsPolicyView.selectedIndex == 0 }
            )
            viewModel.setAddClaimant(addClaimant)
        } else {
            val addClaimant = with(binding) {

                // The selected index picks the relationship from relationships. For
                // OTHER_RELATIVE, the typed description is set on it before use.
                val claimant = if (relationships[with(binding) {
                        relationshipView.getSelectedIndex()
                    }] == Relationship.OTHER_RELATIVE) {
                    Relationship.OTHER_RELATIVE.apply {
                        description =
                            otherRelationshipDescriptionView.getInputText()
                    }
                } else {

                        relationships[with(binding) {
                            relationshipView.getSelectedIndex()
                        }]
                    }

                    // The age is parsed with toInt, which throws on non-numeric text.
                    AddClaimant(
                        id = UUID.randomUUID().toString(),
                        insuredPerson = InsuredPerson(
                            age = ageView.getInputText().toInt(),
                            name = nameView.getInputText(),
                            relationship = claimant
                        ),
                        sameAddress = with(binding) { otherClaimantAddressSameAsPolicyView.selectedIndex == 0 })
            }
            viewModel.setAddClaimant(addClaimant)
        }
    }

    private fun isFormValid(): Boolean {
        // Each entry is true when that field passes. hasError and validate return true on a
        // problem, hence the not() calls.
        var listOfValidations: List<Boolean> = if (with(binding) {
                policyHolderCheckView.isCheckedAndEnabled()
            }) {

            listOf(
                with(binding) { policyHolderAddressSameAsPolicyView.validate().not() }
            )

        } else {
            listOf(
                with(binding) { nameView.hasError().not() },
                with(binding) { relationshipView.validate().not() },
                with(binding) { ageView.hasError().not() },
                with(binding) { otherClaimantAddressSameAsPolicyView.validate().not() }
            )

        }

        var validations: ArrayList<Boolean> = arrayListOf()
        validations.addAll(listOfValidations)
        // The description field counts only when another claimant with OTHER_RELATIVE is chosen.
        if (!with(binding) {
                policyHolderCheckView.isCheckedAndEnabled()
            } && relationships[with(binding) {
                relationshipView.getSelectedIndex()
            }] == Relationship.OTHER_RELATIVE
        ) {
            validations.add(with(binding) { otherRelationshipDescriptionView.hasError().not() })
        }

        return if (validations.isNotEmpty()) {
            validations.all { it }
        } else {
            true
        }
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    private fun onSaveClicked(view: View) {
        // validateAge runs first and also sets or clears the age error. Nothing is saved or
        // dismissed unless both checks pass.
        if (validateAge() && isFormValid()) {
            hideKeyboard()
            saveClaimant()
            dismiss()
        }
    }

    /**
     * Ages above 100 are rejected with an error: 101 fails and 100 passes. If the age view already
     * reports an error, the limit check is skipped, the error display is cleared and true is
     * returned.
     */
    private fun validateAge(): Boolean {
        if (!with(binding) { ageView.hasError() }) {
            if (with(binding) { ageView.getInputText().toInt() } > 100) {
                with(binding) { ageView.setErrorMessage(getString(R.string.error_message_max_age_is_100)) }
                with(binding) { ageView.setErrorVisible(true) }
                return false
            }
        }
        with(binding) { ageView.setErrorMessage("") }
        with(binding) { ageView.setErrorVisible(false) }
        return true
    }

    companion object {
        private const val ARG_POLICY_HOLDER_ENABLE = "ARG_POLICY_HOLDER_ENABLE"

        /**
         * This is the only place the policyholder flag is set. onViewCreated uses
         * requireArguments, so a fragment created without it throws.
         */
        fun newInstance(policyHolderEnable: Boolean) =
            AddClaimantFragment().apply {
                this.arguments = Bundle().apply {
                    putBoolean(ARG_POLICY_HOLDER_ENABLE, policyHolderEnable)
                }
            }
    }
}
