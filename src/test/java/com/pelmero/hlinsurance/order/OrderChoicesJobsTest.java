package com.pelmero.hlinsurance.order;

import static com.pelmero.hlinsurance.order.OrderJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.filepicker.DeepLinkRouter;
import testsupport.App;
import testsupport.Backend;

/** Jobs H1 and H7 as a buyer chooses: the travel destination tapped and the helper's insurance period reach the summary, priced as chosen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderChoicesJobsTest {
    @Before
    public void setUp() {
        App.beforeEachTest();
    }

    @After
    public void tearDown() {
        Backend.reset();
        DeepLinkRouter.Companion.clearDeepLink();
    }

    static List<String> shownTexts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : find(root, TextView.class)) if (t.isShown() && t.getText().length() > 0) out.add(t.getText().toString());
        return out;
    }

    /** The texts of every row of the summary list, made and bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    static List<String> summaryTexts(Fragment summary) {
        RecyclerView list = find(summary.requireView(), RecyclerView.class).get(0);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            for (TextView t : find(holder.itemView, TextView.class)) out.add(t.getText().toString());
        }
        return out;
    }

    /** H1: each destination is one option of the destination control; the one tapped is the summary's destination. */
    @Test
    public void h1_destinationTappedIsTheSummarysDestination() {
        App.loggedIn("h1dest@example.com");
        MainActivity activity = orderOf(1);
        Fragment options = waitStep(activity, app.order.ui.OrderOptionsFragment.class);
        ViewGroup choices = options.requireView().findViewById(R.id.single_travel_radio_button_destination).findViewById(R.id.outer_container);
        App.waitUntil("destinations", () -> choices.getChildCount() > 0);
        for (int i = 0; i < choices.getChildCount(); i++) {
            assertEquals("lines of option " + i + ": " + shownTexts(choices.getChildAt(i)), 1, shownTexts(choices.getChildAt(i)).size());
        }
        String destination = shownTexts(choices.getChildAt(0)).get(0);
        choices.getChildAt(0).performClick();
        fillOptions(activity);
        planAndApplicant(activity);
        Fragment summary = waitStep(activity, app.order.step3.PriceEstimateFragment.class);
        assertTrue(summaryTexts(summary).toString(), summaryTexts(summary).contains(destination));
    }

    /**
     * H7: two years chosen on the options step, the last plan the plan step offers: the summary's price is that plan's
     * yearly price (its caption, "From HK$n/year") for two years.
     */
    @Test
    public void h7_helperPlanAndYearsPricedAsChosen() {
        App.loggedIn("h7years@example.com");
        MainActivity activity = orderOf(5);
        Fragment options = waitStep(activity, app.order.ui.OrderOptionsFragment.class);
        app.order.viewmodel.OrderViewModel vm = orderVm(activity);
        View period = options.requireView().findViewById(R.id.domestic_helper_period_radio_button);
        App.waitUntil("periods", () -> shownTexts(period).contains("2 years"));
        for (TextView t : find(period, TextView.class)) if (t.getText().toString().equals("2 years")) t.performClick();
        TextView start = find(options.requireView().findViewById(R.id.domestic_helper_insurance_effective_date_picker),
                com.pelmero.hlinsurance.presentation.ui.widget.DatePicker.class).get(0);
        start.performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil("start date shown", () -> start.getText().length() > 0);
        click(options, R.id.domestic_helper_next_step_button);

        waitStep(activity, app.order2.ProductDetailCoverageFragmentOrderStep2.class);
        List<app.product.CoveragePlan> plans = (List<app.product.CoveragePlan>) vm.getPlansLive().getValue();
        app.product.CoveragePlan plan = plans.get(plans.size() - 1);
        // as a tap on the plan's card does (ProductDetailViewModel.selectPlan)
        new androidx.lifecycle.ViewModelProvider(activity).get("orderProductDetailViewModel", app.productdetail.ProductDetailViewModel.class).selectPlan(plan);
        App.waitUntil("plan chosen", () -> vm.getSelectedPlanLive().getValue() == plan);
        planAndApplicant(activity);
        Fragment own = waitStep(activity, order.step3.OrderStep3Fragment2.class);
        HomeHelperOrderJobsTest.helper(own, 1, "P7654321");
        click(own, R.id.next_step_button);
        waitStep(activity, app.order.step3.PriceEstimateFragment.class);
        BigDecimal yearly = new BigDecimal(plan.getReferencePriceCaption().replaceAll("[^0-9.]", ""));
        App.waitUntil("priced", () -> vm.getVerifyGrossPremium().getValue() != null);
        assertEquals(plan.getName() + " " + yearly + "/year, summary " + vm.getVerifyGrossPremium().getValue(), 0, yearly.multiply(BigDecimal.valueOf(2)).compareTo((BigDecimal) vm.getVerifyGrossPremium().getValue()));
    }
}
