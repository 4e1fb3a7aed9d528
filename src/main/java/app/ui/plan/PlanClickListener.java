/*
 * Click handler that the adapter attaches to each plan selector row when it creates that view.
 * invoke casts its argument to CoveragePlan and calls onPlanClicked. onPlanClicked reaches the
 * adapter's view model through viewModelOf and calls selectPlan with the tapped plan. The parent
 * ViewGroup is kept only for its Context.
 */
package app.ui.plan;

import android.os.Bundle;
import android.view.ViewGroup;

import com.hlinsurance.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

import app.product.CoveragePlan;

final class PlanClickListener extends Lambda implements Function1 {
    final ViewGroup group;
    final ProductDetailCoverageFragment.ProductDetailAdapter adapter;

    PlanClickListener(ViewGroup group, ProductDetailCoverageFragment.ProductDetailAdapter adapter) {
        super(1);
        this.group = group;
        this.adapter = adapter;
    }

    public final void onPlanClicked(CoveragePlan plan) {
        Bundle args = new Bundle();
        String key = group.getContext().getString(R.string.ga_param_product_plan);
        String productName = plan.getProductName();
        String compactProductName = new Regex("\\s").replace(productName, "");
        String planName = plan.getPlanName();
        args.putString(key, compactProductName + "_" + new Regex("\\s").replace(planName, ""));
        // Goes through the adapter's view model, so this is the same instance whose LiveData the
        // fragment observes.
        ProductDetailCoverageFragment.ProductDetailAdapter.viewModelOf(adapter).selectPlan(plan);
    }

    @Override
    public Object invoke(Object plan) {
        onPlanClicked((CoveragePlan) plan);
        // Returns Unit to satisfy Kotlin's Function1 contract.
        return Unit.INSTANCE;
    }
}
