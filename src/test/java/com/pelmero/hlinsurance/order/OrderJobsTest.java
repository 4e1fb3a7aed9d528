/*
 * Drives the app's product ordering flow in Robolectric, from a product's detail screen through
 * options, plan, applicant, summary and payment, against a BackendStub fetched fresh for each test
 * and reset afterwards. The static helpers are shared with PaymentJobsTest and chain in a fixed
 * order: orderOf opens the order host, then fillOptions, planAndApplicant and summaryToPayment
 * each finish one or more steps. Each helper waits on waitStep before acting, so every action
 * lands on a resumed step screen. Steps are found through the navigation host's primary fragment
 * and its step container. State is read from the order view model rather than from the views
 * wherever a view would be hard to reach.
 */
package com.pelmero.hlinsurance.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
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
import com.pelmero.hlinsurance.presentation.ui.widget.WidgetData;
import stubs.backend.BackendStub;
import testsupport.App;
import testsupport.Backend;

/** Buying each product through the order host, against the backend stand-in; the destination tapped and the helper's insurance period reach the summary, priced as chosen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderJobsTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        App.beforeEachTest();
        // Taken after App.beforeEachTest so each test uses the backend that preparation set up;
        // tearDown resets it and clears any pending deep link so the next test does not start on
        // the link left by this one.
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        Backend.reset();
        DeepLinkRouter.Companion.clearDeepLink();
    }

    /** The product's detail opened by its deep link, then its first order button: the order host on its first step. */
    static MainActivity orderOf(int product) {
        // Every caller that passes only a product uses the detail screen's first order button.
        return orderOf(product, R.id.product_detail_button_first);
    }

    static MainActivity orderOf(int product, int button) {
        // Marked as not the first launch before the activity starts, so the app opens on the main
        // screen that the next waits expect.
        App.notFirstLaunch();
        MainActivity activity = App.launch().get();
        App.waitForDestination(activity, R.id.main_fragment);
        App.waitUntil("home tab", () -> App.destination(App.mainNav(activity)) == R.id.main_home_fragment);
        // The product number is appended to a fixed id prefix, so a single-digit product becomes
        // the id's last character: product 3 gives an id ending in 3.
        activity.getNavController().navigate(main.MainNavDirections.goToProductDetailFromMain(0, "00000000-0000-0000-0000-00000000000" + product, "home"));
        App.waitForDestination(activity, R.id.product_detail_fragment);
        try {
            // This always waits on the first button, even when another button is clicked below;
            // the catch adds the button and the detail view model's load state to the timeout
            // message.
            App.waitUntil("order button", () -> activity.findViewById(R.id.product_detail_button_first) != null && activity.findViewById(R.id.product_detail_button_first).hasOnClickListeners());
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " button " + activity.findViewById(R.id.product_detail_button_first) + " state "
                    + new androidx.lifecycle.ViewModelProvider(activity).get(app.productdetail.ProductDetailViewModel.class).getLoadState().getValue());
        }
        activity.findViewById(button).performClick();
        // The order host counts as ready only once the shared "orderProductDetailViewModel"
        // instance reaches EditingPlanMode, not when the destination appears.
        App.waitForDestination(activity, R.id.order_fragment);
        // as a person would, wait for the product's plans before going on
        App.waitUntil("plans loaded", () -> new androidx.lifecycle.ViewModelProvider(activity).get("orderProductDetailViewModel", app.productdetail.ProductDetailViewModel.class)
                .getMode().getValue() instanceof app.productdetail.ProductDetailViewModel.ProductDetailMode.EditingPlanMode);
        return activity;
    }

    static Fragment step(MainActivity activity) {
        // The root navigation fragment's primary child is the order host; the current step lives
        // in that host's step_container.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_root_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        return host.getChildFragmentManager().findFragmentById(R.id.step_container);
    }

    /**
     * Depth-first and pre-order: the root itself comes first if it matches, then each child's
     * matches in child order, so get(0) is the first match in layout order.
     */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    static Object readField(Object o, String name) {
        // Looks only at fields declared on the object's own class, not on its superclasses; any
        // reflection failure surfaces as a test failure.
        try { java.lang.reflect.Field f = o.getClass().getDeclaredField(name); f.setAccessible(true); return f.get(o); } catch (Exception e) { throw new AssertionError(e); }
    }

    static app.order.viewmodel.OrderViewModel orderVm(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_root_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // Built through the factory with the activity's ViewModelProvider and the order type read
        // from the host's arguments, so it works on whichever order the host is showing.
        return app.viewmodel.factory.OrderViewModelFactory.createOrderViewModel(new androidx.lifecycle.ViewModelProvider(activity),
                com.pelmero.hlinsurance.presentation.ui.order.OrderFragment.OrderType.Companion.fromBundle(host.requireArguments()));
    }

    /** Waits for the step screen of the given class, telling what shows instead when it does not come. */
    static <T extends Fragment> T waitStep(MainActivity activity, Class<T> type) {
        try {
            // All three must hold together: the right class, a created view and the resumed state;
            // a step that is still animating in or already leaving does not count.
            App.waitUntil(type.getSimpleName(), () -> type.isInstance(step(activity)) && step(activity).getView() != null && step(activity).isResumed());
        } catch (AssertionError e) {
            // Only reached after a timeout: the message then reports the current step, the UI
            // state, error messages and any open dialog, to show why the expected screen never
            // came.
            app.order.viewmodel.OrderViewModel vm = orderVm(activity);
            throw new AssertionError(e.getMessage() + "; step " + step(activity) + ", ui " + vm.getUiStateLive().getValue() + ", errors "
                    + vm.getErrorMessages().getValue() + ", dialog " + dialogText());
        }
        return type.cast(step(activity));
    }

    static String dialogText() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Null when no dialog was ever shown or the latest one is closed.
        if (d == null || !d.isShowing()) return null;
        android.widget.TextView m = d.findViewById(android.R.id.message);
        // A dialog without the standard message view is reported by its toString instead.
        return m == null ? d.toString() : m.getText().toString();
    }

    static void click(Fragment step, int id) {
        View v = step.requireView().findViewById(id);
        // Failing here rather than on a null view names the missing id by its resource entry.
        if (v == null) throw new AssertionError("no view " + step.getResources().getResourceEntryName(id) + " in " + step);
        // a person taps once the loading spinner has gone
        App.waitUntil("no spinner", () -> !App.loading());
        v.performClick();
        // A wait whose condition is true at once, used after every tap as a named pause before the
        // caller goes on.
        App.waitUntil("idle", () -> true);
    }

    /**
     * Options step: each widget's own listener gets a plain answer (dates from 10 days ahead, first option, no spouse,
     * no children, boxes unticked), then the step's next button is clicked.
     */
    static app.order.viewmodel.OrderViewModel fillOptions(MainActivity activity) {
        // The default of 600 is given to every number field.
        return fillOptions(activity, new java.math.BigDecimal(600));
    }

    /** amount: what a number field asks (floor area, sum insured). */
    static app.order.viewmodel.OrderViewModel fillOptions(MainActivity activity, java.math.BigDecimal amount) {
        Fragment options = waitStep(activity, app.order.ui.OrderOptionsFragment.class);
        app.order.viewmodel.OrderViewModel vm = orderVm(activity);
        App.waitUntil("options loaded", () -> vm.getOrderOptions().getValue() != null);
        // Ten days ahead keeps the start date in the future; ranges end 6 days after it.
        org.threeten.bp.LocalDate start = org.threeten.bp.LocalDate.now().plusDays(10);
        int next = 0;
        // These checks are independent ifs, not else-ifs, so a widget that is an instance of
        // several listed types receives each matching call.
        for (Object w : vm.getStep1Widgets()) {
            if (w instanceof WidgetData.TitledDateRangePickerDataWithLiveMaxDate) ((WidgetData.TitledDateRangePickerDataWithLiveMaxDate) w).getOnDateRangeChangeListener().invoke(start, start.plusDays(6));
            if (w instanceof WidgetData.TitledDateRangePickerData) ((WidgetData.TitledDateRangePickerData) w).getOnDateRangeChangeListener().invoke(start, start.plusDays(6));
            if (w instanceof WidgetData.TitledDatePickerData) ((WidgetData.TitledDatePickerData) w).getOnDateChangedListener().invoke(start);
            if (w instanceof WidgetData.TitledRadioStackButtonDataWithLiveOptions) ((WidgetData.TitledRadioStackButtonDataWithLiveOptions) w).getOnValueChangedListener().invoke(0);
            // Answers through the YesNo enum's ordinal rather than a literal index, so the No
            // answer stays No if the enum order changes.
            if (w instanceof WidgetData.TitledRadioButtonData) ((WidgetData.TitledRadioButtonData) w).getOnValueChangedListener().invoke(app.order.viewmodel.OrderViewModel.YesNo.No.ordinal());
            if (w instanceof WidgetData.TitledRadioButtonDataWithLiveOptions) ((WidgetData.TitledRadioButtonDataWithLiveOptions) w).getOnValueChangedListener().invoke(0);
            if (w instanceof WidgetData.TitledRadioButtonDataWithLiveOptionsAndEnabled) ((WidgetData.TitledRadioButtonDataWithLiveOptionsAndEnabled) w).getOnValueChangedListener().invoke(0);
            if (w instanceof WidgetData.TitledNumberPickerData) ((WidgetData.TitledNumberPickerData) w).getOnValueChangedListener().invoke(0);
            if (w instanceof WidgetData.CheckboxData) ((WidgetData.CheckboxData) w).getOnValueChangedListener().invoke(false);
            if (w instanceof WidgetData.TitledPickerData) ((WidgetData.TitledPickerData) w).getOnConfirmListener().invoke(0);
            if (w instanceof WidgetData.TitledPickerDataWithLiveOptions) ((WidgetData.TitledPickerDataWithLiveOptions) w).getOnConfirmListener().invoke(0);
            if (w instanceof WidgetData.PickerData) ((WidgetData.PickerData) w).getOnConfirmListener().invoke(0);
            if (w instanceof WidgetData.PickerDataAndOptionalTextField) ((WidgetData.PickerDataAndOptionalTextField) w).getOnConfirmListener().invoke(0);
            if (w instanceof WidgetData.NumberFieldData) ((WidgetData.NumberFieldData) w).getOnNumberChangedListener().invoke(amount);
            if (w instanceof WidgetData.NumberFieldObserveHintData) ((WidgetData.NumberFieldObserveHintData) w).getOnNumberChangedListener().invoke(amount);
            if (w instanceof WidgetData.CheckboxDataWithLiveEnabled) ((WidgetData.CheckboxDataWithLiveEnabled) w).getOnValueChangedListener().invoke(false);
            // Only the id is kept for the button; when several ButtonData widgets exist, the last
            // one in the list is the one clicked.
            if (w instanceof WidgetData.ButtonData) next = ((WidgetData.ButtonData) w).getId();
        }
        App.waitUntil("idle", () -> true);
        // Asserting canProceed before the click makes an incomplete form fail here with a clear
        // message, instead of timing out in a later waitStep.
        assertTrue("options complete", vm.canProceed());
        click(options, next);
        return vm;
    }

    /** The step-1 widget of the given kind from the view model's own list. */
    static <T> T widget(app.order.viewmodel.OrderViewModel vm, Class<T> type) {
        // Returns the first match in list order; a missing kind fails rather than returning null.
        for (Object w : vm.getStep1Widgets()) if (type.isInstance(w)) return type.cast(w);
        throw new AssertionError("no widget " + type.getSimpleName());
    }

    /** Plan step, applicant step (prefilled from the signed-in member's profile), to the summary. */
    static void planAndApplicant(MainActivity activity) {
        Fragment plans = waitStep(activity, app.order2.ProductDetailCoverageFragmentOrderStep2.class);
        app.order.viewmodel.OrderViewModel vm = orderVm(activity);
        // A plan is picked only when none is chosen yet, so a plan selected earlier by the caller
        // (as in helperPlanAndYearsPricedAsChosen) is kept.
        if (vm.getSelectedPlanLive().getValue() == null) {
            // as a tap on the first plan of the plan selector does
            new androidx.lifecycle.ViewModelProvider(activity).get("orderProductDetailViewModel", app.productdetail.ProductDetailViewModel.class)
                    .selectPlan(vm.getPlansLive().getValue().get(0));
            App.waitUntil("plan chosen", () -> vm.getSelectedPlanLive().getValue() != null);
        }
        click(plans, R.id.order_step_2_next_step_button);
        Fragment applicant = waitStep(activity, order.step3.OrderStep3Fragment.class);
        // Only applicant-detail items are changed; other form items stay as the step built them.
        for (order.step3.OrderStep3Fragment.FormItem item : vm.getStep3FormItems()) {
            if (!(item instanceof order.step3.OrderStep3Fragment.FormItem.ApplicantDetailItem)) continue;
            // the profile has no gender: pick the first one, as the gender picker does
            order.step3.OrderStep3Fragment.FormItem.ApplicantDetailItem form = (order.step3.OrderStep3Fragment.FormItem.ApplicantDetailItem) item;
            // Both lists must be loaded, since the first gender and the current details are read
            // right below.
            App.waitUntil("genders", () -> form.getGenders().getValue() != null && form.getDetails().getValue() != null);
            com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView.ApplicantDetails d = form.getDetails().getValue().getValue();
            // Rebuilds the details from the current ones, replacing only gender and profession;
            // name, birth date, id number and the prefilled and gender-disabled flags are passed
            // through unchanged.
            form.getOnDetailsChangedListener().invoke(new app.event.ValueBox<>(new com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView.ApplicantDetails(
                    new app.validation3.NonNullGenderRule(new app.event.ValueBox<>(form.getGenders().getValue().get(0)), true),
                    d.getSurname(), d.getGivenName(), d.getDayOfBirth(), d.getHkid(), profession(vm, d), d.isPrefilled(), d.isGenderDisabled())));
        }
        click(applicant, R.id.next_step_button);
    }

    /** Summary, marketing consent, declaration, confirm and pay: returns the payment step shown. */
    static Fragment summaryToPayment(MainActivity activity) {
        click(waitStep(activity, app.order.step3.PriceEstimateFragment.class), R.id.next_step_button);
        click(waitStep(activity, app.marketingconsent.MarketingConsentFragment.class), R.id.marketing_consent_next_step_button);
        click(waitStep(activity, app.order.declaration.DeclarationFragment.class), R.id.btnApply);
        click(waitStep(activity, app.order.confirm.OrderStep7Fragment.class), R.id.pay_by_credit_card_button);
        // The next screen's class depends on the payment route, so this waits for any resumed step
        // other than the confirmation instead of a given class.
        App.waitUntil("payment step", () -> !(step(activity) instanceof app.order.confirm.OrderStep7Fragment) && step(activity) != null && step(activity).isResumed());
        return step(activity);
    }

    static List<String> shownTexts(View root) {
        List<String> out = new ArrayList<>();
        // Only views that are shown and have text count, so hidden labels and empty fields are
        // skipped.
        for (TextView t : find(root, TextView.class)) if (t.isShown() && t.getText().length() > 0) out.add(t.getText().toString());
        return out;
    }

    /** The texts of every row of the summary list, made and bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    static List<String> summaryTexts(Fragment summary) {
        // Assumes the summary's first RecyclerView, in layout order, is the summary list.
        RecyclerView list = find(summary.requireView(), RecyclerView.class).get(0);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created and bound through the adapter itself, so rows that are not laid
            // out on screen are read too, unlike shownTexts.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            for (TextView t : find(holder.itemView, TextView.class)) out.add(t.getText().toString());
        }
        return out;
    }

    private String lastOrderId;


    /** The first occupation offered, where the product asks one (as the profession picker does). */
    static app.validation3.NonNullOccupationRule profession(app.order.viewmodel.OrderViewModel vm,
            com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView.ApplicantDetails d) {
        List<com.pelmero.hlinsurance.domain.info.Occupation> all = vm.getOrderOptions().getValue().getOccupations();
        // Keeps the profile's own profession when the options offer no occupations, null or empty
        // alike.
        return all == null || all.isEmpty() ? d.getProfession() : new app.validation3.NonNullOccupationRule(new app.event.ValueBox<>(all.get(0)), true);
    }

    /** Single-trip travel for a member: options, plan, applicant, summary, consent and declaration lead to the confirmation with the verified total. */
    @Test
    public void singleTravelToConfirmation() {
        App.loggedIn("h1@example.com");
        MainActivity activity = orderOf(1);
        app.order.viewmodel.OrderViewModel vm = fillOptions(activity);
        planAndApplicant(activity);
        click(waitStep(activity, app.order.step3.PriceEstimateFragment.class), R.id.next_step_button);
        click(waitStep(activity, app.marketingconsent.MarketingConsentFragment.class), R.id.marketing_consent_next_step_button);
        click(waitStep(activity, app.order.declaration.DeclarationFragment.class), R.id.btnApply);
        waitStep(activity, app.order.confirm.OrderStep7Fragment.class);
        // Only checks that the verified total is positive, not its amount.
        assertTrue(vm.getVerifyTotalPremium().getValue().signum() > 0);
    }

    /** Each destination is one option of the destination control; the one tapped is the summary's destination. */
    @Test
    public void destinationTappedIsTheSummarysDestination() {
        App.loggedIn("h1dest@example.com");
        MainActivity activity = orderOf(1);
        Fragment options = waitStep(activity, app.order.ui.OrderOptionsFragment.class);
        // The destination control's option rows are the direct children of its outer_container.
        ViewGroup choices = options.requireView().findViewById(R.id.single_travel_radio_button_destination).findViewById(R.id.outer_container);
        App.waitUntil("destinations", () -> choices.getChildCount() > 0);
        for (int i = 0; i < choices.getChildCount(); i++) {
            // Each option must show exactly one line of text, so the text read next is that
            // option's whole label.
            assertEquals("lines of option " + i + ": " + shownTexts(choices.getChildAt(i)), 1, shownTexts(choices.getChildAt(i)).size());
        }
        // The label is read before the tap; fillOptions then also answers the live-options radio
        // with index 0, the same first option, so the two agree.
        String destination = shownTexts(choices.getChildAt(0)).get(0);
        choices.getChildAt(0).performClick();
        fillOptions(activity);
        planAndApplicant(activity);
        Fragment summary = waitStep(activity, app.order.step3.PriceEstimateFragment.class);
        // The failure message lists every summary row; the check matches the destination as a
        // whole row text.
        assertTrue(summaryTexts(summary).toString(), summaryTexts(summary).contains(destination));
    }

    /** Plan step: a product with two plans other than travel (hospital cash); a tap on the second plan's tab selects that plan. */
    @Test
    public void planTapSelectsPlanOfNonTravelProduct() {
        App.loggedIn("h2plan@example.com");
        MainActivity activity = orderOf(3);
        app.order.viewmodel.OrderViewModel vm = fillOptions(activity);
        Fragment plans = waitStep(activity, app.order2.ProductDetailCoverageFragmentOrderStep2.class);
        App.waitUntil("plan tabs", () -> !find(plans.requireView(), app.ui.plan.PlanSelectorView.class).isEmpty());
        // The second tab is clicked inside the first PlanSelectorView, and success is judged by
        // the view model's selected plan id, not by the tab's look.
        find(plans.requireView(), app.ui.plan.PlanSelectorView.class).get(0).findViewById(R.id.product_detail_plan_tab_layout_second).performClick();
        App.waitUntil("second plan chosen", () -> vm.getSelectedPlanLive().getValue() != null
                && "hsp-plus".equals(vm.getSelectedPlanLive().getValue().getId()));
    }

    /**
     * Two years chosen on the options step, the last plan the plan step offers: the summary's price is that plan's
     * yearly price (its caption, "From HK$n/year") for two years.
     */
    @Test
    public void helperPlanAndYearsPricedAsChosen() {
        App.loggedIn("h7years@example.com");
        MainActivity activity = orderOf(5);
        Fragment options = waitStep(activity, app.order.ui.OrderOptionsFragment.class);
        app.order.viewmodel.OrderViewModel vm = orderVm(activity);
        View period = options.requireView().findViewById(R.id.domestic_helper_period_radio_button);
        // Waits until the period labels show, since the options are filled in after loading.
        App.waitUntil("periods", () -> shownTexts(period).contains("2 years"));
        // Every TextView whose text is exactly "2 years" is tapped.
        for (TextView t : find(period, TextView.class)) if (t.getText().toString().equals("2 years")) t.performClick();
        TextView start = find(options.requireView().findViewById(R.id.domestic_helper_insurance_effective_date_picker),
                com.pelmero.hlinsurance.presentation.ui.widget.DatePicker.class).get(0);
        start.performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Accepting the dialog as it opens keeps the date the picker offers by default.
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil("start date shown", () -> start.getText().length() > 0);
        click(options, R.id.domestic_helper_next_step_button);

        waitStep(activity, app.order2.ProductDetailCoverageFragmentOrderStep2.class);
        List<app.product.CoveragePlan> plans = vm.getPlansLive().getValue();
        app.product.CoveragePlan plan = plans.get(plans.size() - 1);
        // as a tap on the plan's card does (ProductDetailViewModel.selectPlan)
        new androidx.lifecycle.ViewModelProvider(activity).get("orderProductDetailViewModel", app.productdetail.ProductDetailViewModel.class).selectPlan(plan);
        // Compared by identity, so the chosen plan must be the same object taken from the plans
        // list.
        App.waitUntil("plan chosen", () -> vm.getSelectedPlanLive().getValue() == plan);
        planAndApplicant(activity);
        Fragment own = waitStep(activity, order.step3.DomesticHelperOrderStep3Fragment.class);
        HomeHelperOrderJobsTest.helper(own, 1, "P7654321");
        click(own, R.id.next_step_button);
        waitStep(activity, app.order.step3.PriceEstimateFragment.class);
        // Removes every character except digits and dots from the caption: "From HK$1,234/year"
        // becomes "1234", commas included.
        BigDecimal yearly = new BigDecimal(plan.getReferencePriceCaption().replaceAll("[^0-9.]", ""));
        App.waitUntil("priced", () -> vm.getVerifyGrossPremium().getValue() != null);
        // compareTo ignores scale, so 2468 and 2468.00 count as equal.
        assertEquals(plan.getName() + " " + yearly + "/year, summary " + vm.getVerifyGrossPremium().getValue(), 0, yearly.multiply(BigDecimal.valueOf(2)).compareTo(vm.getVerifyGrossPremium().getValue()));
    }

    /** Single-trip travel paid with a new card on the eWAY page; the status poll leads to the result screen, then home. */
    @Test
    public void singleTravelPaidByNewCard() {
        App.loggedIn("h13@example.com");
        MainActivity activity = orderOf(1);
        app.order.viewmodel.OrderViewModel vm = fillOptions(activity);
        planAndApplicant(activity);
        Fragment step = summaryToPayment(activity);
        assertTrue("card step, not " + step, step instanceof payment.CreditCardFragment);
        // The pay button lives in the card step's first child fragment.
        click(step.getChildFragmentManager().getFragments().get(0), R.id.credit_card_pay);
        waitStep(activity, payment.WebPaymentFragment.class);
        // The order id is read from the web payment state; the backend's status for it is checked
        // before and after paying.
        String orderId = ((app.order.viewmodel.OrderViewModel.UiState.ProceedingEwayState) vm.getUiStateLive().getValue()).getOrderId();
        assertEquals("RequireEwayCardPayment", backend.orderStatus(orderId));
        payOnEwayPage(activity, orderId);
        waitStep(activity, app.order.success.OrderSuccessFragment.class);
        assertEquals("Success", backend.orderStatus(orderId));
        click(step(activity), R.id.order_success_done);
        App.waitForDestination(activity, R.id.main_fragment);
    }

    /** The eWAY page (a WebView here): the stand-in takes the card, then the page redirects to the app's processing link. */
    static void payOnEwayPage(MainActivity activity, String orderId) {
        payment.WebPaymentFragment web = waitStep(activity, payment.WebPaymentFragment.class);
        String processing = activity.getString(R.string.deep_link_payment_processing);
        // The return URL is set before the payment completes, so the backend sends the app's
        // processing link back as the page's destination.
        Backend.get().setPaymentReturnUrl(processing);
        Backend.get().completePayment(orderId);
        returnFromEwayPage(web, processing);
    }

    /** The page redirects to the app's link, as the stand-in's page does once the card is taken. */
    static void returnFromEwayPage(payment.WebPaymentFragment web, String link) {
        android.webkit.WebView view = (android.webkit.WebView) web.requireView();
        // Calls the WebView's own client directly with a made-up request, so the app handles the
        // link just as it would handle the page's redirect.
        org.robolectric.Shadows.shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new android.webkit.WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(link); }
            // Described as a main-frame GET redirect with no user gesture, as a page's redirect
            // would be.
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        });
    }
}
