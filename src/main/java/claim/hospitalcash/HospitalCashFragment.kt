/*
 * Shows a dialog for adding or editing a hospital cash benefit in an accident medical claim. The
 * claimant, an optional id and an optional existing benefit travel through the fragment arguments
 * into onCreate. onViewCreated picks the toolbar title by whether a benefit was passed, prefills
 * the form from it and bounds both date pickers. When the click handler's check passes, the
 * hospital name, admission and discharge dates and incurred amount become a
 * ClaimHospitalCashBenefit. That benefit goes to the parent fragment's
 * AccidentMedicalClaimViewModel under the original id or a fresh UUID.
 */
package claim.hospitalcash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.accident.AccidentMedicalClaimViewModel
import app.claim3.ClaimFlowViewModel
import app.ui.binding.AccidentHospitalCashBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.hospital.ClaimHospitalCashBenefit
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import org.threeten.bp.LocalDateTime
import java.util.UUID

class HospitalCashFragment : BaseDialogFragment<AccidentHospitalCashBinding>() {

    companion object {

        fun newInstance(
            insuredPerson: ClaimantRequiredOccupation,
            payloadId: String? = null,
            benefit: ClaimHospitalCashBenefit? = null
        ): HospitalCashFragment {
            return HospitalCashFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("person", insuredPerson)
                    putString("payload_id", payloadId)
                    putSerializable("payload", benefit)
                }
            }
        }
    }

    /**
     * Scoped to the parent fragment, which collects the benefits submitted here.
     */
    private lateinit var viewModel: AccidentMedicalClaimViewModel
    private lateinit var claimFlowViewModel: ClaimFlowViewModel
    private lateinit var person: ClaimantRequiredOccupation
    private var payload: ClaimHospitalCashBenefit? = null
    private var payloadId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The non-null cast makes the person argument required; if it is absent, this line
            // throws.
            person = it.getSerializable("person") as ClaimantRequiredOccupation
            payload = it.getSerializable("payload") as ClaimHospitalCashBenefit?
            payloadId = it.getString("payload_id")
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): AccidentHospitalCashBinding {
        return AccidentHospitalCashBinding.inflate(layoutInflater, container, false)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires this dialog to be nested two fragments deep; otherwise requireParentFragment
        // throws.
        claimFlowViewModel =
            ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel::class.java)
        viewModel =
            ViewModelProvider(requireParentFragment()).get(AccidentMedicalClaimViewModel::class.java)

        // A passed benefit switches the dialog into edit mode, which shows the edit title and
        // prefills the fields.
        if (payload == null) {
            binding.toolbar.setTitle(R.string.claim_accident_hospital_cash_title)
        } else {
            binding.toolbar.setTitle(R.string.claim_accident_hospital_cash_edit_title)
            payload?.let {
                binding.hospitalNameField.setText(it.hospitalName)
                // The pickers hold LocalDateTime, so stored LocalDate values are widened to
                // midnight here and narrowed back with toLocalDate in submit.
                binding.hospitalAdmissionPicker.setDate(it.startDate.atStartOfDay())
                binding.hospitalDischargePicker.setDate(it.endDate.atStartOfDay())
                binding.incurredAmountView.setText(it.amount.amount)
            }
        }

        binding.toolbar.setNavigationOnClickListener(::onNavigateUp)

        binding.nextButton.setOnClickListener(::onSubmitClick)

        // Both date pickers get the same bounds, taken from LocalDateTime.now() and minusMonths(1L).
        binding.hospitalAdmissionPicker.apply {
            setMaxDate(LocalDateTime.now())
            setMinDate((LocalDateTime.now().minusMonths(1L)))
        }
        binding.hospitalDischargePicker.apply {
            setMaxDate(LocalDateTime.now())
            setMinDate((LocalDateTime.now().minusMonths(1L)))
        }
    }

    private fun submit() {
        // balance holds the hospital name text and becomes the first constructor argument of the
        // benefit.
        val balance = binding.hospitalNameField.getText()
        // The !! throws if either picker has no date selected.
        val startDate = binding.hospitalAdmissionPicker.data!!.toLocalDate()
        val endDate = binding.hospitalDischargePicker.data!!.toLocalDate()
        val amount = binding.incurredAmountView.getText()
        // The amount text is wrapped as it is, with no parsing here.
        val claim = ClaimAmount(amount)

        val benefit = ClaimHospitalCashBenefit(balance, startDate, endDate, claim)
        // An edit keeps its original id, and a new benefit gets a random UUID string.
        val id = payloadId ?: UUID.randomUUID().toString()
        viewModel.addHospitalCashBenefit(person, id, benefit)
    }

    // Valid only when none of the fields reports an error.
    private fun isFormValid(): Boolean {
        val results = listOf(
            !binding.hospitalNameField.hasError(),
            !binding.hospitalAdmissionPicker.validate(),
            !binding.hospitalDischargePicker.validate(),
            !binding.incurredAmountView.hasError()
        )
        // True only when all four entries are true. For example, three passing checks and one
        // false entry give false, and the click is ignored.
        return results.none { it == false }
    }

    private fun onNavigateUp(v: View) {
        dismiss()
    }

    /**
     * Hides the keyboard, stores the benefit and closes the dialog in that order. An invalid form
     * leaves the dialog open with nothing stored.
     */
    private fun onSubmitClick(v: View) {
        if (isFormValid()) {
            hideKeyboard()
            submit()
            dismiss()
        }
    }
}
