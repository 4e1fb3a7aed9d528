/*
 * Lists the user's policies in a RecyclerView and lets them be filtered by a code chosen from a
 * dialog. The view model comes from the activity's ViewModelProvider. It is asked for product
 * codes once, in onCreate, while the adapter and observers are rebuilt on every onViewCreated.
 * Each policies emission replaces the adapter data, and each claimCodes emission rebinds the
 * filter dialog. A policy tap navigates to its detail screen with the policy number and category
 * code.
 */
package com.pelmero.hlinsurance.presentation.ui.useraccount.policyrecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.policy.ui.ClaimablePolicyViewModel as PolicyRecordViewModel
import app.policy.ui.PolicyListAdapter
import app.policy.ui.PolicyListFragmentDirections
import app.ui.binding.FragmentPolicyRecordBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.policy.Policy
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.clickToShowSingleChoiceDialog
import java.util.ArrayList

class PolicyRecordFragment : BaseFragment<PolicyRecordViewModel, FragmentPolicyRecordBinding>() {

  override fun isLoadingEnabled(): Boolean = true

  override fun createBinding2(inflater: LayoutInflater, container: ViewGroup?): FragmentPolicyRecordBinding {
    return FragmentPolicyRecordBinding.inflate(inflater, container, false)
  }

  override fun createViewModel(): PolicyRecordViewModel {
    return ViewModelProvider(requireActivity()).get(PolicyRecordViewModel::class.java)
  }

  private lateinit var adapter: PolicyListAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Called in onCreate rather than onViewCreated, so recreating only the view, as when returning
    // from the detail screen, does not reload the codes.
    viewModel.loadProductCodes()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val activity = requireActivity() as AppCompatActivity
    activity.supportActionBar?.apply { show() }

    // Starts empty. Rows arrive only through the policies observer below.
    adapter = PolicyListAdapter(requireContext(), arrayListOf())
    adapter.setOnPolicyClickListener { policy, category ->
      val navController = NavHostFragment.findNavController(this)
      val action = PolicyListFragmentDirections.goToPolicyDetail(policy.policyNo, category.code)
      navController.navigate(action)
    }

    binding2.recyclerView.adapter = adapter
    binding2.recyclerView.layoutManager = LinearLayoutManager(requireContext())

    viewModel.policies.observe(viewLifecycleOwner) { policies ->
      adapter.setData(policies as ArrayList<Policy>)
    }

    // Each emission rebinds the click handler with the new list. The chosen index i points back
    // into that same codes list, so the shown name and the filtered code stay aligned.
    viewModel.claimCodes.observe(viewLifecycleOwner) { codes ->
      binding2.filterText.clickToShowSingleChoiceDialog(R.string.claimable_select_title, codes.map { it.name }.toTypedArray()) { text, i ->
        binding2.filterText.text = text
        viewModel.filterPoliciesByCode(codes[i].code)
      }
    }
  }

  companion object {
    private val TAG = PolicyRecordFragment::class.java.simpleName
  }
}
