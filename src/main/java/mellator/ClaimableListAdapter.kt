/*
 * Binds a fixed list of policies to RecyclerView rows. onCreateViewHolder inflates one row binding
 * per holder, and onBindViewHolder fills that binding for the policy at the given position each
 * time a holder is reused. The item count is the list size, so positions run from 0 to size minus
 * 1.
 */
package mellator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filepicker.DateUtilsKt
import app.ui.binding.ItemClaimableBinding
import com.pelmero.hlinsurance.domain.policy.Policy

/**
 * One row a claimable policy: title, number and expiry date (hidden when the policy has none).
 * Tapping a row hands its policy to onClick.
 */
class ClaimableListAdapter(
    private val policies: List<Policy>,
    private val onClick: (Policy) -> Unit
) : RecyclerView.Adapter<ClaimableListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemClaimableBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemClaimableBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = policies.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val policy = policies[position]
        with(holder.binding) {
            policyTitle.text = policy.title
            policyNumber.text = policy.policyNo
            val expiry = policy.expiryDate
            // Value and label share one visibility, so both show or both are gone. Because holders
            // are reused, visibility is set on every bind and not only when hiding.
            val visibility = if (expiry != null) View.VISIBLE else View.GONE
            policyExpiredDate.visibility = visibility
            policyExpiredDateLabel.visibility = visibility
            if (expiry != null) {
                // Text is set only when a date exists; when the row is hidden, the old text from
                // an earlier binding stays in the view but is not shown.
                policyExpiredDate.text = DateUtilsKt.formatDateShortSpaced(expiry)
            }
            // The listener is replaced on every bind, so a recycled row reports the policy now at
            // its position rather than the one it showed before.
            root.setOnClickListener { onClick(policy) }
        }
    }
}
