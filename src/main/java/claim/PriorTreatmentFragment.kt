/*
 * Callers open the dialog through newInstance with the treatment to edit or null. The treatment is
 * carried in the arguments bundle and restored in onCreate, before any view exists. onViewCreated
 * binds the view model of the parent fragment, limits the date picker, fills both fields when
 * editing and wires the buttons. Next sends the original treatment and a new one to
 * addPriorTreatment, but only when validation passes.
 */
package claim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.hospitalcash.HospitalCashClaimViewModel
import app.ui.binding.AddPriorTreatmentsBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.ClaimPriorTreatment
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment
import app.event.ValueBox
import org.threeten.bp.LocalDate

/**
 * Dialog that adds one earlier treatment of the same condition (where and when), or edits the one
 * passed in. The entry goes into the hospital cash view model of the fragment that opened it.
 */
class PriorTreatmentFragment : BaseDialogFragment<AddPriorTreatmentsBinding>() {

    companion object {
        fun newInstance(treatment: ClaimPriorTreatment?): PriorTreatmentFragment {
            return PriorTreatmentFragment().apply {
                // A null treatment is stored too, and the dialog then opens empty for a new entry.
                arguments = Bundle().apply { putSerializable("treatment", treatment) }
            }
        }
    }

    private var treatment: ClaimPriorTreatment? = null
    private lateinit var viewModel: HospitalCashClaimViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_DialogFragment)
        // This must use the same key as newInstance, or every dialog would open in the add case.
        treatment = arguments?.getSerializable("treatment") as ClaimPriorTreatment?
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AddPriorTreatmentsBinding {
        return AddPriorTreatmentsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This shares the HospitalCashClaimViewModel instance of the opening fragment. It throws
        // if the dialog has no parent fragment.
        viewModel = ViewModelProvider(requireParentFragment())[HospitalCashClaimViewModel::class.java]
        // A prior treatment cannot be in the future, so the latest pickable date is today.
        binding.treatmentDateView.setMaxDate(LocalDate.now())
        treatment?.let {
            // The doctor-name field holds the treatment's hospital, and its text goes back into
            // that same property on save.
            binding.doctorNameView.setInputText(it.hospital)
            // setDate takes the date wrapped in a ValueBox, the same box getData returns on save.
            binding.treatmentDateView.setDate(ValueBox(it.treatmentDate))
        }
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.nextButton.setOnClickListener {
            // validate() is true when a field is missing.
            if (!binding.scrollView.validate()) {
                hideKeyboard()
                viewModel.addPriorTreatment(
                    treatment,
                    ClaimPriorTreatment(binding.doctorNameView.getInputText(), binding.treatmentDateView.getData()!!.value!!)
                )
                dismiss()
            }
        }
    }
}
