/*
 * Shows a price summary row in the order flow: the total premium, an optional gross price, levy
 * and pre-levy amounts, a heading label chosen from the order type and step, and a voucher button.
 * Callers push values through the setters. Each price setter formats its amount with
 * PriceFormatter into a shared template string and writes the result into a bound TextView.
 * setTotalPrice, setGrossPrice and setOrderType share the stored prices and the grossHidden flag
 * to decide whether the gross view shows. setOrderType should therefore run before the price
 * setters, so that the price-equality rule gets applied afterwards.
 */
package com.pelmero.hlinsurance.presentation.ui.order.step3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.PriceEstimateRowBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment.OrderType;

import app.format.PriceFormatter;

import java.math.BigDecimal;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PriceEstimateRow extends BindingLinearLayout<PriceEstimateRowBinding> {
    /**
     * The form step the row appears on. Together with the order type, it selects the heading label
     * in setOrderType.
     */
    public enum InfoStep {
        ApplicantInfo,
        ExtraInfo,
        MemberInfo,
        Summary
    }

    /**
     * Hold the latest prices handed to the setters. The constructor starts them all at
     * BigDecimal.ZERO, so they are never null. setLevyPrice updates levyPrice only when the levy
     * is visible.
     */
    private BigDecimal excludeLevyPrice;
    /**
     * Set by setOrderType for product types whose gross price must never show. While it is true,
     * updateGrossVisibility keeps the gross view gone whatever the prices are.
     */
    private boolean grossHidden;
    private BigDecimal grossPrice;
    private BigDecimal levyPrice;
    /**
     * Callback for the voucher button. It is null until setOnClickUseVoucherListener is called,
     * and clicks are ignored while it is null.
     */
    private Function0<Unit> onVoucherClickListener;
    private BigDecimal totalPrice;

    /**
     * Target of the click listener registered once in the constructor. It reads the listener field
     * at click time, so a callback set or replaced later still takes effect.
     */
    private static final void handleVoucherClick(PriceEstimateRow row, View view) {
        Function0<Unit> function0 = row.onVoucherClickListener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Hides the gross view when the gross price equals the total or the order type hides it. The
     * comparison uses BigDecimal.equals, which counts scale: 100.00 against 100.00 hides it, but
     * 100.0 against 100.00 counts as different and shows it. Example: total 80, gross 100,
     * grossHidden false gives VISIBLE.
     */
    private final void updateGrossVisibility() {
        if (Intrinsics.areEqual(this.totalPrice, this.grossPrice) || this.grossHidden) {
            getBinding().grossPrice.setVisibility(View.GONE);
        } else {
            getBinding().grossPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts all four prices at zero, so until a price setter runs, total and gross compare equal.
     * Children are laid out side by side. The voucher click is wired here once, and the callback
     * it calls is looked up later.
     */
    public PriceEstimateRow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        BigDecimal bigDecimal = BigDecimal.ZERO;
        Intrinsics.checkNotNullExpressionValue(bigDecimal, "ZERO");
        this.grossPrice = bigDecimal;
        bigDecimal = BigDecimal.ZERO;
        Intrinsics.checkNotNullExpressionValue(bigDecimal, "ZERO");
        this.totalPrice = bigDecimal;
        bigDecimal = BigDecimal.ZERO;
        Intrinsics.checkNotNullExpressionValue(bigDecimal, "ZERO");
        this.levyPrice = bigDecimal;
        bigDecimal = BigDecimal.ZERO;
        Intrinsics.checkNotNullExpressionValue(bigDecimal, "ZERO");
        this.excludeLevyPrice = bigDecimal;
        setOrientation(HORIZONTAL);
        getBinding().useVoucherButton.setOnClickListener(view -> handleVoucherClick(this, view));
    }

    /**
     * Called by the BindingLinearLayout base to build the binding. The two-argument inflate uses
     * this row as the parent of the inflated layout.
     */
    @Override
    public PriceEstimateRowBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        PriceEstimateRowBinding inflate = PriceEstimateRowBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this)");
        return inflate;
    }

    /**
     * Shows the voucher button when true and removes it from layout with GONE when false. It
     * changes visibility only, not the enabled state.
     */
    public final void setButtonEnable(boolean enabled) {
        getBinding().useVoucherButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the price in every case but only writes text when visible is true. When false, the
     * label and the amount are both set to GONE and their old text stays in place until a later
     * visible call.
     */
    public final void setExcludeLevyPrice(BigDecimal price, boolean visible) {
        Intrinsics.checkNotNullParameter(price, "price");
        this.excludeLevyPrice = price;
        if (visible) {
            TextView textView = getBinding().totalExcludeLevy;
            // The resource is a format template. The formatted price fills its first argument, and
            // String.format applies the default locale.
            String string = getResources().getString(R.string.order_step3_price);
            Intrinsics.checkNotNullExpressionValue(string, "resources\n              …string.order_step3_price)");
            Object[] objArr = new Object[]{PriceFormatter.format(price)};
            String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            textView.setText(format);
            getBinding().labelExcludeLevy.setVisibility(View.VISIBLE);
            getBinding().totalExcludeLevy.setVisibility(View.VISIBLE);
            return;
        }
        getBinding().labelExcludeLevy.setVisibility(View.GONE);
        getBinding().totalExcludeLevy.setVisibility(View.GONE);
    }

    /**
     * Stores the gross price and re-runs the visibility rule against the current total, then
     * writes the formatted amount. The text is updated even while the view is hidden, so it is
     * already correct if a later call shows it.
     */
    public final void setGrossPrice(BigDecimal bigDecimal) {
        Intrinsics.checkNotNullParameter(bigDecimal, "price");
        this.grossPrice = bigDecimal;
        updateGrossVisibility();
        TextView textView = getBinding().grossPrice;
        String string = getResources().getString(R.string.order_step3_price);
        Intrinsics.checkNotNullExpressionValue(string, "resources\n            .g…string.order_step3_price)");
        Object[] objArr = new Object[]{PriceFormatter.format(bigDecimal)};
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        textView.setText(format);
    }

    /**
     * levyRate is checked for null before the visible branch, so it must be non-null even when
     * hiding the levy. When visible, the rate fills the levy label template, the price fills the
     * amount template, and both views are shown. When hidden, levyPrice keeps its previous value.
     */
    public final void setLevyPrice(BigDecimal price, boolean visible, String levyRate) {
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(levyRate, "levyRate");
        if (visible) {
            this.levyPrice = price;
            getBinding().labelLevy.setText(getResources().getString(R.string.order_step2_levy, new Object[]{levyRate}));
            TextView textView = getBinding().levyPrice;
            String string = getResources().getString(R.string.order_step3_price);
            Intrinsics.checkNotNullExpressionValue(string, "resources\n              …string.order_step3_price)");
            Object[] objArr = new Object[]{PriceFormatter.format(price)};
            String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            textView.setText(format);
            getBinding().levyPrice.setVisibility(View.VISIBLE);
            getBinding().labelLevy.setVisibility(View.VISIBLE);
            return;
        }
        getBinding().levyPrice.setVisibility(View.GONE);
        getBinding().labelLevy.setVisibility(View.GONE);
    }

    /**
     * Passing null clears the callback, after which voucher clicks do nothing.
     */
    public final void setOnClickUseVoucherListener(Function0<Unit> function0) {
        this.onVoucherClickListener = function0;
    }

    /**
     * Sets three things for the given type: the heading label, the label of the pre-levy amount,
     * and whether the gross price may show. The gross visibility set here is written directly
     * without comparing prices. The equality rule only applies again at the next setTotalPrice or
     * setGrossPrice call.
     */
    public final void setOrderType(OrderType orderType, InfoStep infoStep) {
        int i;
        Intrinsics.checkNotNullParameter(orderType, "type");
        Intrinsics.checkNotNullParameter(infoStep, "step");
        // The pair is compared by value against each known combination in turn, and the first
        // match wins. Example: (Accident, Summary) falls through every earlier branch and picks
        // order_premium_accident_summary.
        Pair<OrderType, InfoStep> pair = new Pair<>(orderType, infoStep);
        // Combinations without a premium label leave the current label unchanged
        Integer labelRes;
        if (Intrinsics.areEqual(pair, new Pair<>(OrderType.SingleTravel, InfoStep.ApplicantInfo))) {
            labelRes = R.string.order_premium_single_travel_applicant_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.SingleTravel, InfoStep.ExtraInfo))) {
            labelRes = R.string.order_premium_single_travel_extra_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.SingleTravel, InfoStep.MemberInfo))) {
            labelRes = R.string.order_premium_single_travel_member_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.SingleTravel, InfoStep.Summary))) {
            labelRes = R.string.order_premium_single_travel_summary;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.AnnualTravel, InfoStep.ApplicantInfo))) {
            labelRes = R.string.order_premium_annual_travel_applicant_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.AnnualTravel, InfoStep.ExtraInfo))) {
            labelRes = R.string.order_premium_annual_travel_extra_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.AnnualTravel, InfoStep.MemberInfo))) {
            labelRes = R.string.order_premium_annual_travel_member_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.AnnualTravel, InfoStep.Summary))) {
            labelRes = R.string.order_premium_annual_travel_summary;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.WorkingHoliday, InfoStep.ApplicantInfo))) {
            labelRes = R.string.order_premium_working_holiday_applicant_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.WorkingHoliday, InfoStep.ExtraInfo))) {
            labelRes = R.string.order_premium_working_holiday_extra_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.WorkingHoliday, InfoStep.MemberInfo))) {
            labelRes = R.string.order_premium_working_holiday_member_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.WorkingHoliday, InfoStep.Summary))) {
            labelRes = R.string.order_premium_working_holiday_summary;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.HospitalCash, InfoStep.ApplicantInfo))) {
            labelRes = R.string.order_premium_hospital_cash_applicant_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.HospitalCash, InfoStep.ExtraInfo))) {
            labelRes = R.string.order_premium_hospital_cash_extra_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.HospitalCash, InfoStep.MemberInfo))) {
            labelRes = R.string.order_premium_hospital_cash_member_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.HospitalCash, InfoStep.Summary))) {
            labelRes = R.string.order_premium_hospital_cash_summary;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.Accident, InfoStep.ApplicantInfo))) {
            labelRes = R.string.order_premium_accident_applicant_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.Accident, InfoStep.ExtraInfo))) {
            labelRes = R.string.order_premium_accident_extra_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.Accident, InfoStep.MemberInfo))) {
            labelRes = R.string.order_premium_accident_member_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.Accident, InfoStep.Summary))) {
            labelRes = R.string.order_premium_accident_summary;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.DomesticHelper, InfoStep.ApplicantInfo))) {
            labelRes = R.string.order_premium_domestic_helper_applicant_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.DomesticHelper, InfoStep.ExtraInfo))) {
            labelRes = R.string.order_premium_domestic_helper_extra_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.DomesticHelper, InfoStep.MemberInfo))) {
            labelRes = R.string.order_premium_domestic_helper_member_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.DomesticHelper, InfoStep.Summary))) {
            labelRes = R.string.order_premium_domestic_helper_summary;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.HomeContent, InfoStep.ApplicantInfo))) {
            labelRes = R.string.order_premium_home_content_applicant_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.HomeContent, InfoStep.ExtraInfo))) {
            labelRes = R.string.order_premium_home_content_extra_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.HomeContent, InfoStep.MemberInfo))) {
            labelRes = R.string.order_premium_home_content_member_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.HomeContent, InfoStep.Summary))) {
            labelRes = R.string.order_premium_home_content_summary;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.HomeAssistant, InfoStep.ApplicantInfo))) {
            labelRes = R.string.order_premium_home_assistant_applicant_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.HomeAssistant, InfoStep.ExtraInfo))) {
            labelRes = R.string.order_premium_home_assistant_extra_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.HomeAssistant, InfoStep.MemberInfo))) {
            labelRes = R.string.order_premium_home_assistant_member_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.HomeAssistant, InfoStep.Summary))) {
            labelRes = R.string.order_premium_home_assistant_summary;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.HomeBuilding, InfoStep.ApplicantInfo))) {
            labelRes = R.string.order_premium_home_building_applicant_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.HomeBuilding, InfoStep.ExtraInfo))) {
            labelRes = R.string.order_premium_home_building_extra_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.HomeBuilding, InfoStep.MemberInfo))) {
            labelRes = R.string.order_premium_home_building_member_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.HomeBuilding, InfoStep.Summary))) {
            labelRes = R.string.order_premium_home_building_summary;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.OverseasStudent, InfoStep.ApplicantInfo))) {
            labelRes = R.string.order_premium_overseas_student_applicant_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.OverseasStudent, InfoStep.ExtraInfo))) {
            labelRes = R.string.order_premium_overseas_student_extra_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.OverseasStudent, InfoStep.MemberInfo))) {
            labelRes = R.string.order_premium_overseas_student_member_info;
        } else if (Intrinsics.areEqual(pair, new Pair<>(OrderType.OverseasStudent, InfoStep.Summary))) {
            labelRes = R.string.order_premium_overseas_student_summary;
        } else {
            labelRes = null;
        }
        if (labelRes != null) {
            getBinding().label.setText(labelRes.intValue());
        }
        TextView textView = getBinding().labelExcludeLevy;
        // Overseas student orders relabel the pre-levy amount as a gross premium, and every other
        // type gets the total-excluding-levy label. Only the text changes; visibility stays as
        // setExcludeLevyPrice left it.
        switch (orderType) {
            case OverseasStudent:
                i = R.string.order_premium_overseas_student_gross_premium;
                break;
            default:
                i = R.string.order_step3_total_exclude_levy;
                break;
        }
        textView.setText(i);
        // HospitalCash, Accident and HomeContent never show the gross price, because grossHidden
        // makes later price updates keep it gone. Any other type shows it right away, even if
        // total and gross are currently equal.
        switch (orderType) {
            case HospitalCash:
            case Accident:
            case HomeContent:
                getBinding().grossPrice.setVisibility(View.GONE);
                this.grossHidden = true;
                return;
            default:
                getBinding().grossPrice.setVisibility(View.VISIBLE);
                this.grossHidden = false;
                return;
        }
    }

    /**
     * Stores the total, re-checks gross visibility against it, then writes the formatted amount.
     * Example: with gross 120 and grossHidden false, setTotalPrice(120) hides the gross view and
     * setTotalPrice(100) shows it.
     */
    public final void setTotalPrice(BigDecimal bigDecimal) {
        Intrinsics.checkNotNullParameter(bigDecimal, "price");
        this.totalPrice = bigDecimal;
        updateGrossVisibility();
        TextView textView = getBinding().totalPrice;
        String string = getResources().getString(R.string.order_step3_price);
        Intrinsics.checkNotNullExpressionValue(string, "resources\n            .g…string.order_step3_price)");
        Object[] objArr = new Object[]{PriceFormatter.format(bigDecimal)};
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        textView.setText(format);
    }
}
