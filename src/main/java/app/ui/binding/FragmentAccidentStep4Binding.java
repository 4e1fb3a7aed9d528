/*
 * Wraps an inflated layout whose root is a LinearLayout and gives typed, non-null access to six
 * FrameLayout containers and a LocalizedButton. Callers either use inflate, which creates the root
 * and hands it to bind, or pass an existing root to bind directly. bind looks each child up by ID
 * in a fixed order and builds the instance only when all seven are present; otherwise it throws,
 * naming the first ID that was not found. The instance holds no state besides these final view
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

public final class FragmentAccidentStep4Binding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns the LinearLayout type rather
     * than a plain View, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout burialFuneralExpensesContainer;

    @NonNull
    public final FrameLayout creditCardContainer;

    @NonNull
    public final FrameLayout deathCertContainer;

    @NonNull
    public final FrameLayout letterAdministrationContainer;

    @NonNull
    public final LocalizedButton nextButton;

    @NonNull
    public final FrameLayout permanentDisabilityReportContainer;

    @NonNull
    public final FrameLayout midavanReceiptContainer;

    /**
     * Private so that instances come only from bind after every lookup has succeeded, which is
     * what keeps each non-null field non-null.
     */
    private FragmentAccidentStep4Binding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout burialFuneralExpensesContainer, @NonNull FrameLayout creditCardContainer,
            @NonNull FrameLayout deathCertContainer, @NonNull FrameLayout letterAdministrationContainer,
            @NonNull LocalizedButton nextButton, @NonNull FrameLayout permanentDisabilityReportContainer,
            @NonNull FrameLayout midavanReceiptContainer) {
        this.rootView = rootView;
        this.burialFuneralExpensesContainer = burialFuneralExpensesContainer;
        this.creditCardContainer = creditCardContainer;
        this.deathCertContainer = deathCertContainer;
        this.letterAdministrationContainer = letterAdministrationContainer;
        this.nextButton = nextButton;
        this.permanentDisabilityReportContainer = permanentDisabilityReportContainer;
        this.midavanReceiptContainer = midavanReceiptContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccidentStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets a given parent supply the root's layout
        // params, and makes inflate return the layout's own root rather than the parent, which is
        // the view bind needs.
        View root = inflater.inflate(R.layout.fragment_accident_step_4, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccidentStep4Binding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left by falling off its end as soon as any lookup returns null; id
        // then still holds that failed lookup's ID, so the later message names the first missing
        // view and later lookups never run.
        missingId: {
            id = R.id.burial_funeral_expenses_container;
            // ViewBindings.findChildViewById searches the views below rootView, not rootView
            // itself, and returns null when nothing with that ID is found.
            FrameLayout burialFuneralExpensesContainer = ViewBindings
                    .findChildViewById(rootView, R.id.burial_funeral_expenses_container);
            if (burialFuneralExpensesContainer != null) {
                id = R.id.credit_card_container;
                FrameLayout creditCardContainer = ViewBindings.findChildViewById(rootView,
                        R.id.credit_card_container);
                if (creditCardContainer != null) {
                    id = R.id.death_cert_container;
                    FrameLayout deathCertContainer = ViewBindings.findChildViewById(rootView,
                            R.id.death_cert_container);
                    if (deathCertContainer != null) {
                        id = R.id.letter_administration_container;
                        FrameLayout letterAdministrationContainer = ViewBindings
                                .findChildViewById(rootView, R.id.letter_administration_container);
                        if (letterAdministrationContainer != null) {
                            id = R.id.nextButton;
                            LocalizedButton nextButton = ViewBindings.findChildViewById(rootView,
                                    R.id.nextButton);
                            if (nextButton != null) {
                                id = R.id.permanent_disability_report_container;
                                FrameLayout permanentDisabilityReportContainer = ViewBindings
                                        .findChildViewById(rootView, R.id.permanent_disability_report_container);
                                if (permanentDisabilityReportContainer != null) {
                                    id = R.id.midavan_receipt_container;
                                    FrameLayout midavanReceiptContainer = ViewBindings
                                            .findChildViewById(rootView, R.id.midavan_receipt_container);
                                    if (midavanReceiptContainer != null) {
                                        // The cast requires the layout root to be a LinearLayout;
                                        // any other root type throws ClassCastException here,
                                        // after all lookups have succeeded.
                                        return new FragmentAccidentStep4Binding((LinearLayout) rootView,
                                                burialFuneralExpensesContainer, creditCardContainer, deathCertContainer,
                                                letterAdministrationContainer, nextButton,
                                                permanentDisabilityReportContainer, midavanReceiptContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if deathCertContainer is absent, id equals R.id.death_cert_container here, and
        // getResourceName yields its full package:type/entry name ending in
        // id/death_cert_container, which follows "Missing required view with ID: " in the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
