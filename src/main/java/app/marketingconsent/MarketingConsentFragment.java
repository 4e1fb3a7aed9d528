/*
 * Shows the marketing-consent step of the order flow for the current product type and passes the
 * user's choice to the order view model. onCreateView inflates the binding, which onViewCreated
 * then uses. It resets the consent in the view model, wires the consent view's change listener to
 * setMarketingConsent, and picks three product-specific strings: title, note and subtitle. It also
 * observes the view model's consent to keep the view in step. The next button records the step for
 * tracking and then asks the view model to move on, while a back press asks it to go back.
 */
package app.marketingconsent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.OrderViewModel;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.OrderStepMarketingConsentBinding;

public final class MarketingConsentFragment extends BaseOrderFragment {

    /**
     * Set in onCreateView and read from onViewCreated onward; the fragment lifecycle always runs
     * onCreateView first, so the field is non-null there.
     */
    private OrderStepMarketingConsentBinding binding;

    public MarketingConsentFragment() {
    }

    @Override
    public void onBackPressed() {
        // Kotlin default-argument bridge: mask 1 makes the first argument take its default value
        getViewModel().goBack();
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = OrderStepMarketingConsentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated ( @NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs before the listener and the observer are attached, so the first consent the
        // observer pushes into the view reflects the state after this reset.
        getViewModel().resetMarketingConsent();
        binding.marketingConsentView
                .setOnMarketingConsentChangedListener(
                        new Function1<MarketingConsent, Unit>() {
                            @Override
                                public Unit invoke(MarketingConsent it) {
                                    Intrinsics.checkNotNullParameter(it, "it");

                                    getViewModel().setMarketingConsent(it);
                                    return Unit.INSTANCE;
                            }
                        }
                );

        // Each of the three switches maps the ten product types to that product's own string, and
        // any other value throws NoWhenBranchMatchedException. A new product type therefore needs
        // a case in all three switches. Example: AnnualTravel gives
        // marketing_consent_travel_annual_declaration as the title, the matching no_hope_receive
        // note and the matching understanding subtitle.
        int titleResId = 0;
        switch (getProductType()) {
            case SingleTravel:
                titleResId = R.string.marketing_consent_travel_single_declaration;
                break;
            case AnnualTravel:
                titleResId = R.string.marketing_consent_travel_annual_declaration;
                break;
            case WorkingHoliday:
                titleResId = R.string.marketing_consent_working_holiday_declaration;
                break;
            case HospitalCash:
                titleResId = R.string.marketing_consent_hospital_cash_declaration;
                break;
            case Accident:
                titleResId = R.string.marketing_consent_accident_declaration;
                break;
            case DomesticHelper:
                titleResId = R.string.marketing_consent_domestic_helper_declaration;
                break;
            case HomeContent:
                titleResId = R.string.marketing_consent_home_content_declaration;
                break;
            case HomeAssistant:
                titleResId = R.string.marketing_consent_home_assistant_declaration;
                break;
            case HomeBuilding:
                titleResId = R.string.marketing_consent_home_building_declaration;
                break;
            case OverseasStudent:
                titleResId = R.string.marketing_consent_overseas_student_declaration;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        binding.marketingConsentView.setTitleResId(titleResId);

        int messageResId = 0;
        switch (getProductType()) {
            case SingleTravel:
                messageResId = R.string.marketing_consent_travel_single_no_hope_receive_declaration;
                break;
            case AnnualTravel:
                messageResId = R.string.marketing_consent_travel_annual_no_hope_receive_declaration;
                break;
            case WorkingHoliday:
                messageResId = R.string.marketing_consent_working_holiday_no_hope_receive_declaration;
                break;
            case HospitalCash:
                messageResId = R.string.marketing_consent_hospital_cash_no_hope_receive_declaration;
                break;
            case Accident:
                messageResId = R.string.marketing_consent_accident_no_hope_receive_declaration;
                break;
            case DomesticHelper:
                messageResId = R.string.marketing_consent_domestic_helper_no_hope_receive_declaration;
                break;
            case HomeContent:
                messageResId = R.string.marketing_consent_home_content_no_hope_receive_declaration;
                break;
            case HomeAssistant:
                messageResId = R.string.marketing_consent_home_assistant_no_hope_receive_declaration;
                break;
            case HomeBuilding:
                messageResId = R.string.marketing_consent_home_building_no_hope_receive_declaration;
                break;
            case OverseasStudent:
                messageResId = R.string.marketing_consent_overseas_student_no_hope_receive_declaration;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        binding.marketingConsentView.setNoteHtmlResId(messageResId);

        int subtitleResId = 0;
        switch (getProductType()) {
            case SingleTravel:
                subtitleResId = R.string.marketing_consent_travel_single_understanding_declaration;
                break;
            case AnnualTravel:
                subtitleResId = R.string.marketing_consent_travel_annual_understanding_declaration;
                break;
            case WorkingHoliday:
                subtitleResId = R.string.marketing_consent_working_holiday_understanding_declaration;
                break;
            case HospitalCash:
                subtitleResId = R.string.marketing_consent_hospital_cash_understanding_declaration;
                break;
            case Accident:
                subtitleResId = R.string.marketing_consent_accident_understanding_declaration;
                break;
            case DomesticHelper:
                subtitleResId = R.string.marketing_consent_domestic_helper_understanding_declaration;
                break;
            case HomeContent:
                subtitleResId = R.string.marketing_consent_home_content_understanding_declaration;
                break;
            case HomeAssistant:
                subtitleResId = R.string.marketing_consent_home_assistant_understanding_declaration;
                break;
            case HomeBuilding:
                subtitleResId = R.string.marketing_consent_home_building_understanding_declaration;
                break;
            case OverseasStudent:
                subtitleResId = R.string.marketing_consent_overseas_student_understanding_declaration;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        binding.marketingConsentView.setSubtitleResId(subtitleResId);

        // Observing with the view lifecycle owner stops updates when the view is destroyed and
        // avoids piling up observers when the view is recreated while the fragment instance lives
        // on.
        getViewModel().getMarketingConsentLive().observe(getViewLifecycleOwner(), consent2 -> {
            binding.marketingConsentView.setConsent(consent2);
        });
        binding.marketingConsentNextStepButton
                .setOnClickListener( v -> {
                    // Tracking runs before goToNextStep, so the step is recorded with the current
                    // product type before the view model moves the flow on.
                    getViewModel().trackMarketingStep(getProductType());
                    getViewModel().goToNextStep();
                });
        // requireActivity throws if the fragment is not attached, and the cast assumes the host is
        // an AppCompatActivity. getSupportActionBar returns null when the activity has no action
        // bar, hence the check.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.marketing_content_title);
        }
    }
}
