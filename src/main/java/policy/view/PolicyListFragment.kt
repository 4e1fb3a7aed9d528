/*
 * Shows the user's policies from a view model shared across the host activity, with a category
 * selector that filters the list. onViewCreated requests the policy history, wires the adapter,
 * and observes two streams: policies, which switch between the list and an empty view, and product
 * codes, which build the selector dialogs whose choices call the view model's filters. Row clicks
 * go from PolicyAdapter through policyClickListener to categorySelectListener. Both host callbacks
 * are nullable, so leaving them unset makes the matching action do nothing.
 */
package policy.view

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.insurance.model.InsuranceType
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.policy.Policy
import com.pelmero.hlinsurance.domain.product.ProductCode
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.widget.clickToShowSingleChoiceDialog
import homepage.WalletViewModel
import app.ui.binding.PolicyHistoryBinding

class PolicyListFragment : BaseFragment<WalletViewModel, PolicyHistoryBinding>() {
    /**
     * Set by the host; it receives the policy number and the category's code string rather than
     * the InsuranceType itself.
     */
    var categorySelectListener: ((String, String) -> Unit)? = null
    var onBottomButtonAction: (() -> Unit)? = null

    override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): PolicyHistoryBinding {
        return PolicyHistoryBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): WalletViewModel {
        // The key "profileViewModel" is scoped to the activity, so every fragment there that uses
        // this key gets the same instance and its data.
        return ViewModelProvider(requireActivity()).get("profileViewModel", WalletViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only requests the data; the observers below show the result when it arrives.
        viewModel.fetchPolicyHistory()

        val adapter = PolicyAdapter()
        binding.run {
            historyContainer.adapter = adapter
            historyContainer.layoutManager = LinearLayoutManager(requireContext())
            historyContainer.addItemDecoration(PolicyItemDecoration(historyContainer))
            // Maps the adapter's InsuranceType to its code before passing it on, so the host deals
            // only in strings.
            adapter.policyClickListener = { policyNo, category ->
                categorySelectListener?.invoke(policyNo, category.code)
            }
            applyNowButton.setOnClickListener { onBottomButtonClicked(it) }
        }

        viewModel.productCodes.observe(viewLifecycleOwner) { productCodes ->
            showClaimableProductSelector(productCodes)
        }
        // Both branches hide both state views first, then show one; an empty list leaves
        // historyContainer invisible and historyEmpty visible.
        viewModel.getPolicies().observe(viewLifecycleOwner){
            if (it.value.isNotEmpty()) {
                adapter.setPolicies(it.value)
                hideStateViews()
                binding.historyContainer.visibility = View.VISIBLE
            } else {
                hideStateViews()
                binding.historyEmpty.visibility = View.VISIBLE
            }
        }
        viewModel.productCodes.observe(viewLifecycleOwner){productCode->
            showPolicyProductSelector(productCode)
        }
    }

    /**
     * The names array keeps the order of productCodes, so the dialog's index maps straight back:
     * picking the third name filters by productCodes[2].code through filterPoliciesByCode.
     */
    private fun showClaimableProductSelector(productCodes: List<ProductCode>) {
        val categoryView = binding.categorySelect
        val displayProductNames = productCodes.map { it.name }.toTypedArray()
        categoryView.clickToShowSingleChoiceDialog(
            R.string.claimable_select_title,
            displayProductNames
        ) {
            value, index ->
            categoryView.text = value
            val selectedProductCode = productCodes[index]
            viewModel.filterPoliciesByCode(selectedProductCode.code)
        }
    }

    /**
     * Builds the same dialog on the same view, but the chosen code goes to
     * filterPoliciesByProductCode.
     */
    private fun showPolicyProductSelector(productCodes: List<ProductCode>) {
        val categoryView = binding.categorySelect
        val displayProductNames = productCodes.map { it.name }.toTypedArray()
        categoryView.clickToShowSingleChoiceDialog(
            R.string.claimable_select_title,
            displayProductNames
        ) {
                value, index ->
            categoryView.text = value
            val selectedProductCode = productCodes[index]
            viewModel.filterPoliciesByProductCode(selectedProductCode.code)
        }
    }

    private fun onBottomButtonClicked(view: View) {
        onBottomButtonAction?.invoke()
    }

    /**
     * INVISIBLE keeps each view's layout space, unlike GONE, so the screen does not shift when the
     * state changes.
     */
    private fun hideStateViews() {
        binding.historyEmpty.visibility = View.INVISIBLE
        binding.historyContainer.visibility = View.INVISIBLE
    }
    /**
     * Has a single view type; every row is a PolicyItemView created in code with no layout
     * inflation.
     */
    class PolicyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var policies = listOf<Policy>()
        /**
         * Starts as a no-op so rows bound before the fragment assigns a listener still work.
         */
        var policyClickListener: (String, InsuranceType) -> Unit = NoOpPolicyClickListener::accept

        @SuppressLint("NotifyDataSetChanged")
        fun setPolicies(policies: List<Policy>) {
            this.policies = policies
            notifyDataSetChanged()
        }

        class PolicyViewHolder(itemView: PolicyItemView) : RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return PolicyViewHolder(PolicyItemView(parent.context, null))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as PolicyItemView).apply {
                bind(policies[position])
                // Reset on each bind; the lambda reads policyClickListener when the click happens,
                // so a listener assigned later also applies to rows already shown.
                setOnPolicyClick { policyNo: String, category: InsuranceType ->
                    policyClickListener(policyNo, category)
                }
            }
        }

        override fun getItemCount(): Int = policies.size

        private object NoOpPolicyClickListener {
            fun accept(policyNo: String, category: InsuranceType) {}
        }
    }

    /**
     * Gives each item left and right offsets from one dimension and a bottom offset from another,
     * leaving the top offset at zero.
     */
    private class PolicyItemDecoration(
        private val recyclerView: RecyclerView
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            with(outRect) {
                left = recyclerView.resources.getDimensionPixelSize(R.dimen.profile_policy_item_margin_y)
                right = recyclerView.resources.getDimensionPixelSize(R.dimen.profile_policy_item_margin_y)
                bottom = recyclerView.resources.getDimensionPixelSize(R.dimen.profile_policy_item_margin_x)
            }
        }
    }
}
