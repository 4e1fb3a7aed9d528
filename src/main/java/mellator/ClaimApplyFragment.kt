/*
 * Shows the claimable policies of the shared ClaimHomeViewModel as a list, with a category picker
 * and an empty state. Once the view exists, it observes product codes, which feed the
 * single-choice category dialog, and policies, which switch between the list and the empty layout.
 * Picking a category asks the view model to filter by that code. Tapping a policy navigates to its
 * detail screen with its number and product code, and the main button navigates to the main
 * screen. Each resume logs a "ClaimApply" event.
 */
package mellator

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.navigation.fragment.findNavController
import app.filepicker.AnalyticsLogger
import app.claim5.ClaimHomeDirections
import app.claim5.ClaimHomeViewModel
import app.ui.binding.FragmentClaimableListBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.policy.Policy
import com.pelmero.hlinsurance.domain.product.ProductCode
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.clickToShowSingleChoiceDialog

class ClaimApplyFragment : BaseFragment<ClaimHomeViewModel, FragmentClaimableListBinding>() {

    private fun updateListState(list: List<Policy>) {
        if (list.isEmpty()) {
            binding.listLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            return
        }

        binding.listLayout.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        // The layout manager and adapter are rebuilt on every emission, and a one-span grid lays
        // rows out as a single column.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.recyclerView.adapter = ClaimableListAdapter(list) { toClaimableDetail(it) }
    }

    private fun toClaimableDetail(policy: Policy) {
        val action = ClaimHomeDirections.toClaimableDetail(policy.policyNo, policy.productCode)
        // Navigation controller lookup and navigate
        findNavController().navigate(action)
    }

    private fun onMainButtonClick(v: View) {
        val action = ClaimHomeDirections.toMainFromHome()
        findNavController().navigate(action)
    }

    private fun bindCategories(codes: List<ProductCode>) {
        binding.categorySelect.clickToShowSingleChoiceDialog(
                R.string.claimable_select_title,
                codes.map { it.name }.toTypedArray()
        ) { text, index ->
            binding.categorySelect.text = text
            // The dialog lists names in the same order as codes, so the chosen index maps straight
            // back to its code.
            viewModel.filterPoliciesByCode(codes[index].value)
        }
    }

    override fun createViewModel(): ClaimHomeViewModel {
        // Scoped to the host activity, so other fragments that get it from the same activity share
        // this instance and its filtered state.
        return ViewModelProvider(requireActivity()).get(ClaimHomeViewModel::class.java)
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentClaimableListBinding {
        return FragmentClaimableListBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the observers stop when the view is destroyed and never
        // write to a stale binding.
        viewModel.productCodesLiveData.observe(viewLifecycleOwner, Observer { bindCategories(it) })
        viewModel.policiesLiveData.observe(viewLifecycleOwner, Observer { updateListState(it) })

        binding.selectPolicyButton.setOnClickListener { onMainButtonClick(it) }
    }

    override fun onResume() {
        super.onResume()
        (activity?.application as? HlApplication)?.let {
            Log.d("FirebaseLogEvent", "ClaimApply")
            // The same event goes both to Firebase, with an empty bundle, and to AnalyticsLogger,
            // with no parameters.
            it.firebaseAnalytics.logEvent("ClaimApply", Bundle())
            AnalyticsLogger.getInstance().logEvent("ClaimApply", null)
        }
    }
}
