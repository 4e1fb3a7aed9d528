/*
 * Shows a list of Policy objects as RecyclerView rows built from ProfilePolicyItemBinding and held
 * in PolicyViewHolder. Each bind writes the title and number, shows or hides the expiry row, and
 * resolves the policy's category code to an InsuranceType. That type decides whether the arrow
 * shows and whether a row click reaches the listener set through setOnPolicyClickListener. setData
 * swaps the backing list and redraws every row.
 */
package app.policy.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmero.hlinsurance.domain.policy.Policy;

import app.ui.binding.ProfilePolicyItemBinding;

import kotlin.Unit;

import app.insurance.model.InsuranceType;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.filepicker.DateUtilsKt;

public final class PolicyListAdapter extends RecyclerView.Adapter<PolicyViewHolder> {
    private final Context context;
    /**
     * Stored by reference as passed in; changing it from outside without calling setData leaves
     * the rows out of step.
     */
    private ArrayList<Policy> dataList;
    /**
     * Optional; while null, row clicks are ignored.
     */
    private Function2<? super Policy, ? super InsuranceType, Unit> policyClickListener;

    public PolicyListAdapter(Context context, ArrayList<Policy> dataList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Position must be from 0 to getItemCount() - 1, or ArrayList throws
     * IndexOutOfBoundsException.
     */
    public final Policy getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public void onBindViewHolder(PolicyViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Policy data = getItem(position);
        holder.getTitleView().setText(data.getTitle());
        holder.getPolicyNumberView().setText(data.getPolicyNumber());
        // Label and value are switched together in both branches, so a recycled row never keeps
        // the previous policy's date.
        if (data.hasExpiryDate()) {
            holder.getExpiredDateLabelView().setVisibility(View.VISIBLE);
            holder.getExpiredDateView().setVisibility(View.VISIBLE);
            TextView expiredDateView = holder.getExpiredDateView();
            org.threeten.bp.LocalDate expiryDate = data.getExpiryDate();
            String expiryText;
            // Show a dash when there is no date or it cannot be formatted
            if (expiryDate == null || (expiryText = DateUtilsKt.formatDateShortSpaced(expiryDate)) == null) {
                expiryText = "-";
            }
            expiredDateView.setText(expiryText);
        } else {
            holder.getExpiredDateLabelView().setVisibility(View.GONE);
            holder.getExpiredDateView().setVisibility(View.GONE);
        }

        // Resolved once per bind. An unrecognized code yields UnknownType, which hides the arrow
        // here and blocks the click in onPolicyClick.
        InsuranceType policyCategory = InsuranceType.Companion.fromCode(data.getCategoryCode());
        if (policyCategory instanceof InsuranceType.UnknownType) {
            holder.getArrowImage().setVisibility(View.GONE);
        } else {
            holder.getArrowImage().setVisibility(View.VISIBLE);
        }
        // A fresh listener is set on every bind and captures this row's policy and category, so a
        // recycled view reports the policy it now shows.
        holder.itemView.setOnClickListener((View view) -> {
            onPolicyClick(policyCategory, this, data, view);
        });
    }

    /**
     * Does nothing for UnknownType or when no listener is set; otherwise it passes the policy and
     * its resolved category to the listener.
     */
    private static final void onPolicyClick(InsuranceType policyCategory, PolicyListAdapter adapter, Policy data, View view) {
        Intrinsics.checkNotNullParameter(policyCategory, "$policyCategory");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        if (!(policyCategory instanceof InsuranceType.UnknownType)) {
            Function2<? super Policy, ? super InsuranceType, Unit> listener = adapter.policyClickListener;
            if (listener != null) {
                listener.invoke(data, policyCategory);
            }
        }
    }

    @Override
    public PolicyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row itself.
        ProfilePolicyItemBinding binding = ProfilePolicyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new PolicyViewHolder(binding);
    }

    public final void setData(ArrayList<Policy> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.dataList = dataList;
        // Every row is rebound, even if only some items changed.
        notifyDataSetChanged();
    }

    public final void setOnPolicyClickListener(Function2<? super Policy, ? super InsuranceType, Unit> listener) {
        this.policyClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
