/*
 * Maps app enum values to analytics string resource ids: an ordinal of
 * SignupAndLoginFragment.EntryPoint becomes a parameter resource, and an OrderFragment.OrderType
 * becomes a product-type resource. The two functions are separate lookups and share no state.
 */
package app.filepicker;

import com.hlinsurance.R;

import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.signuplogin.SignupAndLoginFragment;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsMappingKt {
    /**
     * Compares the int with each EntryPoint constant's ordinal in turn, so callers must pass
     * ordinal() of the entry point, not an id or resource. An ordinal that matches none of the six
     * listed constants returns 0, which callers must treat as "no resource" rather than as a valid
     * id.
     */
    public static final int toAnalyticsParamRes(int entryPoint) {
        return entryPoint == SignupAndLoginFragment.EntryPoint.Claim.ordinal() ? R.string.ga_param_claim : entryPoint == SignupAndLoginFragment.EntryPoint.Account.ordinal() ? R.string.ga_param_account : entryPoint == SignupAndLoginFragment.EntryPoint.Apply.ordinal() ? R.string.ga_param_apply : entryPoint == SignupAndLoginFragment.EntryPoint.Walkthrough.ordinal() ? R.string.ga_param_walk_through : entryPoint == SignupAndLoginFragment.EntryPoint.OrderSuccess.ordinal() ? R.string.ga_param_order_success : entryPoint == SignupAndLoginFragment.EntryPoint.ForgetPassword.ordinal() ? R.string.ga_param_forget_password : 0;
    }

    public static final int toAnalyticsProductTypeRes(OrderFragment.OrderType orderType) {
        Intrinsics.checkNotNullParameter(orderType, "<this>");
        switch (orderType) {
            case SingleTravel:
                return R.string.ga_click_product_type_travel_single;
            case AnnualTravel:
                return R.string.ga_click_product_type_travel_annual;
            case WorkingHoliday:
                return R.string.ga_click_product_type_working_holiday;
            case HospitalCash:
                return R.string.ga_click_product_type_hospital_cash;
            case Accident:
                return R.string.ga_click_product_type_accident;
            case DomesticHelper:
                return R.string.ga_click_product_type_domestic_helper;
            case HomeContent:
                return R.string.ga_click_product_type_home_content;
            case HomeAssistant:
                return R.string.ga_click_product_type_home_assistant;
            case HomeBuilding:
                return R.string.ga_click_product_type_home_building;
            case OverseasStudent:
                return R.string.ga_click_product_type_overseas_student;
            default:
                // Reached only for an OrderType constant that has no case above, so a constant
                // added to the enum without a matching case here throws at runtime.
                throw new NoWhenBranchMatchedException();
        }
    }
}
