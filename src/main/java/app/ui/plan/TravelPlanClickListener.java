package app.ui.plan;

import android.os.Bundle;
import android.view.ViewGroup;

import com.hlinsurance.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

import app.product.CoveragePlan;

/**
 * Same as PlanClickListener, used for the travel plan tabs.
 */
final class TravelPlanClickListener extends Lambda implements Function1 {
    final ViewGroup group;
    final ProductDetailCoverageFragment.ProductDetailAdapter adapter;

    TravelPlanClickListener(ViewGroup group, ProductDetailCoverageFragment.ProductDetailAdapter adapter) {
        super(1);
        this.group = group;
        this.adapter = adapter;
    }

    public final void onPlanClicked(CoveragePlan plan) {
        Bundle args = new Bundle();
        String key = group.getContext().getString(R.string.ga_param_product_plan);
        String productName = plan.getProductName();
        // Whitespace is stripped from both names. For example, "Go Travel" and "Gold" give
        // "GoTravel_Gold".
        String compactProductName = new Regex("\\s").replace(productName, "");
        String planName = plan.getPlanName();
        // The bundle is filled but not sent anywhere in the code shown.
        args.putString(key, compactProductName + "_" + new Regex("\\s").replace(planName, ""));
        ProductDetailCoverageFragment.ProductDetailAdapter.viewModelOf(adapter).selectPlan(plan);
    }

    @Override
    public Object invoke(Object plan) {
        onPlanClicked((CoveragePlan) plan);
        return Unit.INSTANCE;
    }
}
