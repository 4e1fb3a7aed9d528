/*
 * Callers open the dialog through newInstance, passing the entry to edit or null to add one. That
 * entry travels in the arguments bundle and is read back in onCreate. onViewCreated then binds the
 * parent fragment's view model, fills the two fields from the entry and wires the buttons. When
 * the form passes validation, Next sends the original entry and a newly built one to
 * addOtherInsurance, then closes the dialog.
 */
package claim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.claim.hospitalcash.HospitalCashClaimViewModel
import app.ui.binding.AddOtherInsuranceBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment

/**
 * Dialog that adds one other insurance covering the hospital cash claim, or edits the one passed
 * in. The entry goes into the hospital cash view model of the fragment that opened it.
 */
class CoveredByOtherInsuranceFragment : BaseDialogFragment<AddOtherInsuranceBinding>() {

    companion object {
        fun newInstance(insurance: CoveredByOtherInsurance?): CoveredByOtherInsuranceFragment {
            return CoveredByOtherInsuranceFragment().apply {
                // A null insurance is stored as well, and it means "add". The key must match the
                // one read back in onCreate.
                arguments = Bundle().apply { putSerializable("insurance", insurance) }
            }
        }
    }

    private var insurance: CoveredByOtherInsurance? = null
    private lateinit var viewModel: HospitalCashClaimViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_DialogFragment)
        // With no arguments bundle or no stored entry, this stays null and the dialog starts
        // empty.
        insurance = arguments?.getSerializable("insurance") as CoveredByOtherInsurance?
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AddOtherInsuranceBinding {
        return AddOtherInsuranceBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the parent fragment, not this dialog, so the entry reaches
        // the instance the opener observes. requireParentFragment throws if the dialog was shown
        // without a parent fragment.
        viewModel = ViewModelProvider(requireParentFragment())[HospitalCashClaimViewModel::class.java]
        insurance?.let {
            binding.companyView.setInputText(it.companyName)
            binding.policyNoView.setInputText(it.policyNo)
        }
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.nextButton.setOnClickListener {
            // validate() is true when a field is missing.
            if (!binding.scrollView.validate()) {
                hideKeyboard()
                // The original entry, or null when adding, goes along with the one built from the
                // fields as typed.
                viewModel.addOtherInsurance(
                    insurance,
                    CoveredByOtherInsurance(binding.companyView.getInputText(), binding.policyNoView.getInputText())
                )
                // The dialog closes only after validation passes; otherwise it stays open with the
                // input kept.
                dismiss()
            }
        }
    }
}
