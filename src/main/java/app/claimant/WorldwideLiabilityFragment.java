/*
 * Runs one step of a worldwide liability claim form. It fills the fields from a request held in a
 * view model shared with the parent fragment, and shows or hides dependent fields as dropdown
 * answers change. When Next is pressed and validation passes, it builds a
 * WorldwideLiabilityOccurrenceCreateRequest, stores it and notifies the parent. onViewCreated
 * wires every listener and subscribes to two LiveData streams: each request value runs
 * bindRequest, and each claimant list value runs renderThirdClaimants, which rebuilds one row per
 * claimant. For the yes/no style dropdowns, index 0 means the answer that makes a section present
 * (true or non-null) and index 1 the other; submitRequest and bindRequest apply that same mapping
 * in opposite directions.
 */
package app.claimant;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.HomeWorldwideLiabilityStep1Binding;
import app.ui.widget.ActionDeleteView;
import app.filepicker.DialogUtils;
import app.claim3.ClaimFlowViewModel;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimWitnessReport;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.HomeBuildingManagementReport;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.HomeLiabilities;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.HomeThirdClaimant;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.WorldwideLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTitleActionView;

import org.threeten.bp.LocalDateTime;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Form fragment typed by its view model and generated view binding; BaseFragment supplies
 * getViewModel and getBinding2 from createViewModel and createBinding2.
 */
public final class WorldwideLiabilityFragment
       extends BaseFragment<WorldwideLiabilityViewModel, HomeWorldwideLiabilityStep1Binding> {

    /**
     * Flow-wide view model looked up from the grandparent fragment in onViewCreated, one level
     * above the view model this form writes to.
     */
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * The parent fragment, cast in onCreate; onSubmitClick calls it after the request has been
     * stored.
     */
    private Callback callback;
    /**
     * MATCH_PARENT width and WRAP_CONTENT height; one instance is reused on every render, so
     * margin changes made in renderThirdClaimants persist across renders.
     */
    private final FrameLayout.LayoutParams thirdClaimantLayoutParams = new FrameLayout.LayoutParams(-1, -2);

    /**
     * Implemented by the parent fragment; onCreate casts the parent to this type, so a parent
     * without it fails at creation.
     */
    public interface Callback {
        void onSubmit();
    }

    /**
     * Builds one claimant row with name as title and address as subtitle, and appends it to the
     * container. It is called only from renderThirdClaimants, after the container has been
     * cleared, so rows follow the list order.
     */
    private void addThirdClaimantView(HomeThirdClaimant thirdClaimant) {
        Context ctx = requireContext();
        ActionDeleteView view = new ActionDeleteView(ctx, null, 0, 6, null);
        view.setTitle(thirdClaimant.getName());
        view.setSubtitle(thirdClaimant.getAddress());

        // The edit handler reads the damage and injury answers when tapped, so the editor gets the
        // current selections rather than those from when the row was built.
        view.setOnEditListener(new ClaimantOpenAction(thirdClaimant, this));

        // The delete handler only asks for confirmation and, on confirm, removes the claimant
        // through the view model. The row itself is not removed here; the container is only
        // cleared and rebuilt in renderThirdClaimants.
        view.setOnDeleteListener(new Function0() {

            // Positive-button action; the dialog and which arguments are ignored, and only the
            // captured claimant is passed on.
            private final void deleteClaimant(
                   WorldwideLiabilityFragment fragment,
                   HomeThirdClaimant claimant,
                   DialogInterface dialog,
                   int which) {

                // Removal goes through the view model, which also owns the list that submitRequest
                // reads into ClaimDetail.
                fragment.getViewModel().removeThirdClaimant(claimant);
            }

            // Negative-button action with no work; pressing the button still dismisses the dialog
            // through AlertDialog's own handling.
            private final void cancel(DialogInterface dialog, int which) {
            }

            // Function0 entry point used by ActionDeleteView; returning Unit satisfies the
            // function type.
            @Override
            public Object invoke() {
                showDeleteDialog();
                return Unit.INSTANCE;
            }

            public final void showDeleteDialog() {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                        .setTitle(R.string.medical_occurrence_delete_dialog_title)
                        .setMessage(R.string.medical_occurrence_delete_dialog_message);
                // Captures the enclosing fragment so the button lambda can reach its view model.
                WorldwideLiabilityFragment worldwideLiabilityFragment = WorldwideLiabilityFragment.this;
                builder.setPositiveButton(R.string.confirm, (dialog, which) -> deleteClaimant(worldwideLiabilityFragment, thirdClaimant, dialog, which)).setNegativeButton(R.string.cancel, (dialog, which) -> cancel(dialog, which)).show();
            }
        });

        // Rows are appended in call order, so the container shows claimants in list order.
        getBinding2().thirdClaimantContainer.addView(view);
    }

    /**
     * Collects every field into a WorldwideLiabilityOccurrenceCreateRequest and stores it in the
     * view model. It does no validation itself; onSubmitClick runs validateForm first. Each
     * optional section is built only when its toggle is at index 0 and is null otherwise, even if
     * its inner fields still hold text.
     */
    private void submitRequest() {
        CoveredByOtherInsurance coverByOther = null;
        // Other-insurance details are sent only for answer index 0; any other index sends null,
        // even if name and policy text remain.
        if (getBinding2().otherPolicyCoverView.getSelectedIndex() == 0) {
            String insurerName = getBinding2().otherPolicyCoverNameView.getInputText();
            String policyNumber = getBinding2().otherPolicyCoverPolicyView.getInputText();
            coverByOther = new CoveredByOtherInsurance(insurerName, policyNumber);
        }
        String description = getBinding2().occurrenceDescription.getInputText();
        LocalDateTime occurrenceDate = getBinding2().occurrenceDateTime
                .getData();
        // An empty place becomes null, for example "" gives null and "Harbour Road" stays as is.
        // Only length zero counts, so a single space is sent unchanged.
        String place = getBinding2().occurrencePlace
                .getInputText().length() == 0 ? null :
                getBinding2().occurrencePlace.getInputText();
        // Witness details go into a report only when the witness toggle is at index 0.
        ClaimWitnessReport witnessReport = null;
        if (getBinding2().witnessView.getSelectedIndex() == 0) {
            String witnessName = getBinding2().witnessNameView.getInputText();
            String witnessContact = getBinding2().witnessContactView.getInputText();
            String witnessAddress = getBinding2().witnessAddressView.getInputText();
            witnessReport = new ClaimWitnessReport(witnessName, witnessContact, witnessAddress);
        }
        // Building-management report, built from its date, name and contact only for index 0.
        HomeBuildingManagementReport buildingReport = null;
        if (getBinding2().managementView.getSelectedIndex() == 0) {
            LocalDateTime managementDate = getBinding2().managementDateTimeView.getData();
            String managementName = getBinding2().managementNameView.getInputText();
            String managementContact = getBinding2().managementContactView.getInputText();
            buildingReport = new HomeBuildingManagementReport(managementDate, managementName, managementContact);
        }
        // Each (index == 0 ? 1 : null) != null reduces to index == 0, so damage index 0 gives true
        // and index 1 gives false; injury works the same way. The third argument is the free-text
        // account from occurrenceOwnView.
        HomeLiabilities liability = new HomeLiabilities(
                (getBinding2().thirdPartyDamage.getSelectedIndex() == 0 ? 1 : null) !=
                        null,
                (getBinding2().thirdPartyInjury.getSelectedIndex() == 0 ? 1 : null) !=
                        null,
                getBinding2().occurrenceOwnView.getInputText());
        // These three stay null unless their own branches below assign them.
        PoliceReport policeReport = null;
        String relationshipString = null;
        ClaimDetail claimDetail = null;
        // Police report fields are read only when the police toggle is at index 0; the date comes
        // straight from the picker.
        if (this.getBinding2()
                .occurrenceReportPoliceView.getSelectedIndex() == 0) {
            String referenceNumber = this.getBinding2()
                    .occurrenceReportReferenceNumberView.getInputText();
            String stationPlace = this.getBinding2()
                    .occurrenceReportStationPlaceView.getInputText();
            String stationName = this.getBinding2()
                    .occurrenceReportStationNameView.getInputText();
            LocalDateTime reportDate = this.getBinding2()
                    .occurrenceReportDateTime.getData();
            policeReport = new PoliceReport(
                    referenceNumber,
                    stationPlace,
                    stationName,
                    reportDate);
        }
        // Always a definite true or false, unlike propertyOwner below, which can be null.
        boolean occurredAtInsuredPlace = this.getBinding2()
                .occurrenceAtInsuredPlaceView.getSelectedIndex() == 0;
        // Hidden owner and name fields are sent as null, so
        // values left in hidden inputs are dropped.
        Boolean propertyOwner = this.getBinding2()
                .propertyOwnerView.getVisibility() == View.VISIBLE ?
                (this.getBinding2()
                .propertyOwnerView.getSelectedIndex() == 0) : null;
        // Same visibility rule as propertyOwner: a hidden name field is sent as null.
        String propertyName = this.getBinding2()
                .propertyNameDetailsView.getVisibility() == View.VISIBLE ?
                this.getBinding2()
                .propertyNameDetailsView.getInputText() : null;
        // Maps the dropdown position to a stored code string: 0 parent, 1 other relative, 2
        // tenants, 3 other. Any other position leaves relationshipString null. bindRequest
        // performs the reverse lookup against the same code resources.
        if (this.getBinding2()
                .propertyRelationshipView.getVisibility() == View.VISIBLE) {
            int code = this.getBinding2()
                    .propertyRelationshipView.getSelectedPosition();
            switch (code) {
                case 0 -> {
                    int resId = R.string.claim_home_liability_relationship_parent_code;
                    relationshipString = this.getString(resId);
                }
                case 1 -> {
                    int resId = R.string.claim_home_liability_relationship_other_relative_code;
                    relationshipString = this.getString(resId);
                }
                case 2 -> {
                    int resId = R.string.claim_home_liability_relationship_tenants_code;
                    relationshipString = this.getString(resId);
                }
                case 3 -> {
                    int resId = R.string.claim_home_liability_relationship_other_code;
                    relationshipString = this.getString(resId);
                }
            }
        }
        // Read regardless of visibility, so text typed while "other" was selected is still sent
        // after switching to another relationship.
        String relationshipDescription = this.getBinding2()
                .propertyRelationshipDescription.getInputText();
        // Third-claimant details are attached only for index 0. A null list from the view model
        // becomes an empty list, so the request never holds a null claimant list inside a
        // ClaimDetail.
        if (this.getBinding2()
                .thirdClaimant.getSelectedIndex() == 0) {
            List<HomeThirdClaimant> thirdClaimants = this.getViewModel()
                    .getClaimants().getValue();
            List<HomeThirdClaimant> claimants = thirdClaimants == null ? CollectionsKt.emptyList() : thirdClaimants;
            claimDetail = new ClaimDetail(false, "", claimants, null);
        }
        // The request is stored in the view model, where the parent can read it once onSubmit is
        // called.
        this.getViewModel()
                .setRequest(new WorldwideLiabilityOccurrenceCreateRequest(
                        Boolean.valueOf(occurredAtInsuredPlace),
                        propertyOwner,
                        propertyName,
                        relationshipString,
                        relationshipDescription,
                        liability,
                        description,
                        witnessReport,
                        buildingReport,
                        policeReport,
                        claimDetail,
                        occurrenceDate,
                        place,
                        coverByOther));
    }

    /**
     * Position 0 (owner) hides the name and relationship fields; any other
     * position shows them.
     */
    private void setRelationshipVisibility(int position) {
        // For example, position 0 hides both views, and position 1 or 2 shows them. The
        // relationship description field is not touched here; only the relationship item listener
        // and bindRequest change it.
        int visibility = position == 0 ? View.GONE : View.VISIBLE;
        this.getBinding2().propertyNameDetailsView
                .setVisibility(visibility);
        this.getBinding2().propertyRelationshipView
                .setVisibility(visibility);
    }

    /**
     * A true argument means both damage and injury are answered at index 1; the select listeners
     * pass that, and it hides the dependent questions. A false argument shows them again.
     * thirdClaimantLayout is shown only when the fields are visible and the third-claimant answer
     * is index 0.
     */
    private void updateFieldsVisibility(boolean visibility) {
        int toVisibility = visibility ? View.GONE : View.VISIBLE;
        this.getBinding2().occurrenceDescription.setVisibility(toVisibility);
        this.getBinding2().thirdClaimant.setVisibility(toVisibility);
        this.getBinding2().thirdClaimantLayout.setVisibility(!visibility
                && this.getBinding2()
                .thirdClaimant.getSelectedIndex() == 0 ? View.VISIBLE : View.GONE);
        this.getBinding2().witnessView.setVisibility(toVisibility);
        this.getBinding2().managementView.setVisibility(toVisibility);
        this.getBinding2().occurrenceOwnView.setVisibility(toVisibility);
        this.getBinding2().occurrenceReportPoliceView.setVisibility(toVisibility);
        this.getBinding2().otherPolicyCoverView.setVisibility(!visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the negation of hlScrollView.validate().
     */
    private boolean isAgreementUnchecked() {
        boolean boolean1 = !this.getBinding2()
                .hlScrollView.validate() ? true : false;
        return boolean1;
    }

    /**
     * Both checks always run, so both sets of errors can appear in a single pass; the result is
     * false if either fails.
     */
    private boolean validateForm() {
        boolean valid = true;
        if (this.getBinding2()
                .thirdClaimant.getSelectedIndex() == 0) {
            ViewGroup viewGroup = this.getBinding2()
                    .thirdClaimantContainer;
            // A "yes" third-claimant answer with no rows in the container fails. Inside this
            // branch the showError argument is always true.
            if (viewGroup.getChildCount() <= 0) {
                this.getBinding2()
                        .thirdClaimantTitle.showError(this.getBinding2()
                                .thirdClaimant.getSelectedIndex() == 0);
                valid = false;
            }
        }
        // Damage and injury both at index 1 is rejected, and the same error text is put on both
        // dropdowns.
        if (this.getBinding2()
                .thirdPartyDamage.getSelectedIndex() == 1 &&
                this.getBinding2()
                        .thirdPartyInjury.getSelectedIndex() == 1) {
            this.getBinding2().thirdPartyDamage
                    .setErrorText(getString(R.string.claim_liability_error_cannot_false_together));
            this.getBinding2().thirdPartyInjury
                    .setErrorText(getString(R.string.claim_liability_error_cannot_false_together));
            valid = false;
            // Recomputes the same condition that was just checked, so inside this branch it is
            // always false and both errors are made visible.
            boolean thirdPartyDamageValid = (this.getBinding2()
                    .thirdPartyDamage.getSelectedIndex() == 1 &&
                    this.getBinding2()
                            .thirdPartyInjury.getSelectedIndex() == 1) ? false : true;
            this.getBinding2().thirdPartyDamage.setErrorVisible(!(thirdPartyDamageValid));
            boolean bl2 = (this.getBinding2()
                    .thirdPartyDamage.getSelectedIndex() == 1 &&
                    this.getBinding2()
                            .thirdPartyInjury.getSelectedIndex() == 1) ? false : true;
            this.getBinding2().thirdPartyInjury.setErrorVisible(!(bl2));
        }
        return valid;
    }

    /**
     * Saves the request and then notifies the host; submitRequest runs first so the host reads the
     * new request. callback is set in onCreate and must be non-null here.
     */
    private static final void onSubmitClick(
           WorldwideLiabilityFragment worldwideLiabilityFragment,
           View view) {

        // Because && short-circuits, hlScrollView.validate() runs only after validateForm returns
        // true. The keyboard is hidden before submitRequest, and submitRequest runs before the
        // callback.
        if (worldwideLiabilityFragment.validateForm() && worldwideLiabilityFragment.isAgreementUnchecked()) {
            DialogUtils.hideFragmentKeyboard(worldwideLiabilityFragment, true);
            worldwideLiabilityFragment.submitRequest();
            Callback callback = worldwideLiabilityFragment.callback;
            callback.onSubmit();
        }
    }

    /**
     * A null claimant opens the editor for a new entry. Like the edit action, it passes the
     * current damage and injury indexes.
     */
    private static final void onAddThirdClaimantClick(
           WorldwideLiabilityFragment worldwideLiabilityFragment,
           View view) {

        ThirdClaimantFragment.Companion.newInstance(null,
                        worldwideLiabilityFragment.getBinding2()
                                .thirdPartyDamage.getSelectedIndex(),
                        worldwideLiabilityFragment.getBinding2()
                                .thirdPartyInjury.getSelectedIndex())
                .show(worldwideLiabilityFragment.getParentFragmentManager(),
                        ThirdClaimantFragment.class.getName());
    }

    /**
     * Called by the request observer and writes a stored request back into the form, using the
     * same index-to-value mapping as submitRequest: true maps to 0 and false to 1. Optional
     * sections map null to 1. When a section is null, its inner fields are left untouched.
     */
    private static final void bindRequest(
            WorldwideLiabilityFragment worldwideLiabilityFragment,
            WorldwideLiabilityOccurrenceCreateRequest request) {
        worldwideLiabilityFragment.getBinding2()
                .occurrenceDateTime.setDate(request.getOccurrenceDate());
        worldwideLiabilityFragment.getBinding2()
                .thirdPartyDamage.setSelectedIndex(!request.getLiabilities().getThirdPartyDamage() ? 1 : 0);
        worldwideLiabilityFragment.getBinding2()
                .thirdPartyInjury.setSelectedIndex(!request.getLiabilities().getThirdPartyInjury() ? 1 : 0);
        // Index 0 is selected only when ClaimDetail exists and its list is non-empty; a
        // ClaimDetail with an empty list selects index 1. The rows themselves come from the
        // separate claimants observer.
        if (request.getClaimDetail() != null && !request.getClaimDetail().getThirdClaimants().isEmpty()) {
            worldwideLiabilityFragment.getBinding2()
                    .thirdClaimant.setSelectedIndex(0);
        } else {
            worldwideLiabilityFragment.getBinding2()
                    .thirdClaimant.setSelectedIndex(1);
        }
        worldwideLiabilityFragment.getBinding2()
                .occurrenceDescription.setInputText(request.getDescription());
        worldwideLiabilityFragment.getBinding2()
                .occurrenceOwnView.setInputText(request.getLiabilities().getDescription());
        // Objects.equals treats a null Boolean like false, so a null occurredAtInsuredPlace takes
        // the else branch.
        if (Objects.equals(request.getOccurredAtInsuredPlace(), Boolean.TRUE)) {
            worldwideLiabilityFragment.getBinding2()
                    .occurrencePlace.setVisibility(View.GONE);
            worldwideLiabilityFragment.getBinding2()
                    .propertyOwnerView.setVisibility(View.VISIBLE);
            worldwideLiabilityFragment.getBinding2()
                    .occurrenceAtInsuredPlaceView.setSelectedIndex(0);
            // A null or false owner selects index 1 and shows the name and relationship fields,
            // matching setRelationshipVisibility for a non-zero position.
            if (Objects.equals(request.getPropertyOwner(), Boolean.TRUE)) {
                worldwideLiabilityFragment.getBinding2()
                        .propertyOwnerView.setSelectedIndex(0);
                worldwideLiabilityFragment.getBinding2()
                        .propertyNameDetailsView.setVisibility(View.GONE);
                worldwideLiabilityFragment.getBinding2()
                        .propertyRelationshipView.setVisibility(View.GONE);
            } else {
                worldwideLiabilityFragment.getBinding2()
                        .propertyOwnerView.setSelectedIndex(1);
                worldwideLiabilityFragment.getBinding2()
                        .propertyNameDetailsView.setVisibility(View.VISIBLE);
                worldwideLiabilityFragment.getBinding2()
                        .propertyRelationshipView.setVisibility(View.VISIBLE);

                worldwideLiabilityFragment.getBinding2()
                        .propertyNameDetailsView.setInputText(request.getPropertyName());
                // Compares the stored code with each code resource, shows the matching title
                // resource as the selected text, and sets the position 0 to 3 that submitRequest
                // maps back to the same code.
                HlSingleLineDropDownView relationshipView = worldwideLiabilityFragment.getBinding2()
                        .propertyRelationshipView;
                String relationship = request.getRelationship();
                int selectedId;
                if (Objects.equals(relationship,
                        worldwideLiabilityFragment.getString(R.string.claim_home_liability_relationship_parent_code))) {
                    HlSingleLineDropDownView hlSingleLineDropDownView = worldwideLiabilityFragment.getBinding2().propertyRelationshipView;
                    int nameResId = R.string.claim_home_liability_relationship_parent_title;
                    String string = worldwideLiabilityFragment.getString(nameResId);
                    hlSingleLineDropDownView.setSelectedText(string);
                    selectedId = 0;
                } else if (Objects.equals(relationship,
                        worldwideLiabilityFragment.getString(R.string.claim_home_liability_relationship_other_relative_code))) {
                    HlSingleLineDropDownView hlSingleLineDropDownView2 = worldwideLiabilityFragment.getBinding2().propertyRelationshipView;
                    int nameResId2 = R.string.claim_home_liability_relationship_other_relative_title;
                    String string2 = worldwideLiabilityFragment.getString(nameResId2);
                    hlSingleLineDropDownView2.setSelectedText(string2);
                    selectedId = 1;
                } else if (Objects.equals(relationship,
                        worldwideLiabilityFragment.getString(R.string.claim_home_liability_relationship_tenants_code))) {
                    HlSingleLineDropDownView hlSingleLineDropDownView3 = worldwideLiabilityFragment.getBinding2().propertyRelationshipView;
                    int nameResId3 = R.string.claim_home_liability_relationship_tenants_title;
                    String string3 = worldwideLiabilityFragment.getString(nameResId3);
                    hlSingleLineDropDownView3.setSelectedText(string3);
                    selectedId = 2;
                } else if (Objects.equals(relationship,
                        worldwideLiabilityFragment.getString(R.string.claim_home_liability_relationship_other_code))) {
                    HlSingleLineDropDownView hlSingleLineDropDownView4 = worldwideLiabilityFragment.getBinding2().propertyRelationshipView;
                    int nameResId4 = R.string.claim_home_liability_relationship_other_title;
                    String string4 = worldwideLiabilityFragment.getString(nameResId4);
                    hlSingleLineDropDownView4.setSelectedText(string4);
                    // Only the "other" code shows and fills the description field; the other
                    // branches leave its visibility as it was.
                    worldwideLiabilityFragment.getBinding2().propertyRelationshipDescription
                            .setVisibility(View.VISIBLE);
                    worldwideLiabilityFragment.getBinding2().propertyRelationshipDescription
                            .setInputText(request.getRelationshipDescription());
                    selectedId = 3;
                } else {
                    // A null or unknown code falls back to position 0 without changing the
                    // displayed text.
                    selectedId = 0;
                }
                relationshipView.setSelectedPosition(selectedId);
            }
        } else {
            // Not at the insured place: the place text is shown and filled, and the owner dropdown
            // is hidden. The name and relationship fields keep their current visibility.
            worldwideLiabilityFragment.getBinding2()
                    .occurrencePlace.setInputText(request.getPlace());
            worldwideLiabilityFragment.getBinding2()
                    .occurrencePlace.setVisibility(View.VISIBLE);
            worldwideLiabilityFragment.getBinding2()
                    .propertyOwnerView.setVisibility(View.GONE);
            worldwideLiabilityFragment.getBinding2()
                    .occurrenceAtInsuredPlaceView.setSelectedIndex(1);
        }

        // Witness section: a non-null report fills all three fields and selects index 0; a null
        // report selects index 1.
        if (request.getWitnessReport() != null) {
            worldwideLiabilityFragment.getBinding2()
                    .witnessNameView.setInputText(request.getWitnessReport().getWitnessName());
            worldwideLiabilityFragment.getBinding2()
                    .witnessContactView.setInputText(request.getWitnessReport().getWitnessContact());
            worldwideLiabilityFragment.getBinding2()
                    .witnessAddressView.setInputText(request.getWitnessReport().getWitnessAddress());
            worldwideLiabilityFragment.getBinding2()
                    .witnessView.setSelectedIndex(0);
        } else {
            worldwideLiabilityFragment.getBinding2()
                    .witnessView.setSelectedIndex(1);
        }

        // Management report follows the same pattern: the date goes to the picker, name and
        // contact to text fields.
        if (request.getBuildingManagementReport() != null) {
            worldwideLiabilityFragment.getBinding2()
                    .managementDateTimeView.setDate(request.getBuildingManagementReport().getDate());
            worldwideLiabilityFragment.getBinding2()
                    .managementNameView.setInputText(request.getBuildingManagementReport().getName());
            worldwideLiabilityFragment.getBinding2()
                    .managementContactView.setInputText(request.getBuildingManagementReport().getContact());
            worldwideLiabilityFragment.getBinding2()
                    .managementView.setSelectedIndex(0);
        } else {
            worldwideLiabilityFragment.getBinding2()
                    .managementView.setSelectedIndex(1);
        }

        // Police report fields map back to the views that submitRequest reads them from, station
        // address into the station place field.
        if (request.getPoliceReport() != null) {
            worldwideLiabilityFragment.getBinding2()
                    .occurrenceReportDateTime.setDate(request.getPoliceReport().getReportDateTime());
            worldwideLiabilityFragment.getBinding2()
                    .occurrenceReportStationNameView.setInputText(request.getPoliceReport().getPolicyStationName());
            worldwideLiabilityFragment.getBinding2()
                    .occurrenceReportStationPlaceView.setInputText(request.getPoliceReport().getPolicyStationAddress());
            worldwideLiabilityFragment.getBinding2()
                    .occurrenceReportReferenceNumberView.setInputText(request.getPoliceReport().getCaseReferenceNo());
            worldwideLiabilityFragment.getBinding2()
                    .occurrenceReportPoliceView.setSelectedIndex(0);
        } else {
            worldwideLiabilityFragment.getBinding2()
                    .occurrenceReportPoliceView.setSelectedIndex(1);
        }

        // Other-insurance section: a company name and policy number fill the two text fields when
        // present.
        if (request.getCoveredByOtherInsurance() != null) {
            worldwideLiabilityFragment.getBinding2()
                    .otherPolicyCoverNameView.setInputText(request.getCoveredByOtherInsurance().getCompanyName());
            worldwideLiabilityFragment.getBinding2()
                    .otherPolicyCoverPolicyView.setInputText(request.getCoveredByOtherInsurance().getPolicyNo());
            worldwideLiabilityFragment.getBinding2()
                    .otherPolicyCoverView.setSelectedIndex(0);
        } else {
            worldwideLiabilityFragment.getBinding2()
                    .otherPolicyCoverView.setSelectedIndex(1);
        }
    }

    /**
     * Called by the claimants observer; each call clears the container and rebuilds it from the
     * list. For example, two claimants give a heading formatted with 2 and two rows. A null or
     * empty list gives a heading formatted with 0, and updateVisibility gets true.
     */
    private static final void renderThirdClaimants(
            WorldwideLiabilityFragment worldwideLiabilityFragment,
            List<HomeThirdClaimant> thirdClaimants) {

        worldwideLiabilityFragment.getBinding2()
                .thirdClaimantContainer.removeAllViews();
        HlTitleActionView view = worldwideLiabilityFragment.getBinding2()
                .thirdClaimantTitle;

        if (thirdClaimants==null || thirdClaimants.isEmpty()) {
            view.setHeading(worldwideLiabilityFragment.getString(R.string.claim_travel_liability_third_claimant_number_title, 0));
            view.updateVisibility(true);
        } else {
            view.setHeading(worldwideLiabilityFragment.getString(
                    R.string.claim_travel_liability_third_claimant_number_title,
                    thirdClaimants.size()));
            // Sets the top margin to 72 on the shared params and keeps the other margins. The
            // empty branch does not reset it, so the margin stays once a non-empty list has been
            // rendered.
            worldwideLiabilityFragment.thirdClaimantLayoutParams.setMargins(
                    worldwideLiabilityFragment.thirdClaimantLayoutParams.leftMargin,
                    72,
                    worldwideLiabilityFragment.thirdClaimantLayoutParams.rightMargin,
                    worldwideLiabilityFragment.thirdClaimantLayoutParams.bottomMargin);
            worldwideLiabilityFragment.getBinding2()
                    .thirdClaimantContainer.setLayoutParams(worldwideLiabilityFragment.thirdClaimantLayoutParams);
            Iterator iterator = thirdClaimants.iterator();
            while (iterator.hasNext()) {
                worldwideLiabilityFragment.addThirdClaimantView((HomeThirdClaimant) iterator.next());
            }
            // The list is non-empty in this branch, so this always passes false.
            view.updateVisibility(thirdClaimants.isEmpty());
        }
    }

    /**
     * Static bridge that the anonymous select listeners call to reach the private
     * updateFieldsVisibility.
     */
    public static final void applyFieldsVisibility(
            WorldwideLiabilityFragment worldwideLiabilityFragment,
            boolean visibility) {
        worldwideLiabilityFragment.updateFieldsVisibility(visibility);
    }

    /**
     * Static bridge to setRelationshipVisibility, used by the place and owner listeners.
     */
    public static final void updateRelationshipVisibility(
            WorldwideLiabilityFragment worldwideLiabilityFragment,
            int position) {
        worldwideLiabilityFragment.setRelationshipVisibility(position);
    }

    /**
     * Inflates with attachToRoot false, so the view is returned without being added to viewGroup.
     */
    @Override
    public HomeWorldwideLiabilityStep1Binding createBinding2(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup) {
        HomeWorldwideLiabilityStep1Binding binding = HomeWorldwideLiabilityStep1Binding
                .inflate(layoutInflater, viewGroup, false);
        return binding;
    }

    /**
     * requireParentFragment throws if this fragment has no parent, and the cast fails if the
     * parent does not implement Callback. Either way the failure happens at creation instead of on
     * Next.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.callback = (Callback) requireParentFragment();
    }

    /**
     * Scoped to the parent fragment, so the request and claimant list are shared with the parent
     * and outlive this fragment's own view.
     */
    @Override
    public WorldwideLiabilityViewModel createViewModel() {
        final WorldwideLiabilityViewModel viewModel = new ViewModelProvider(requireParentFragment())
                .get(WorldwideLiabilityViewModel.class);
        return viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Order matters: date limits and listeners are set up before the LiveData observers are
     * registered, and those observers are what fill the form from stored data.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped two levels up, to the fragment that hosts the parent.
        ClaimFlowViewModel claimFlowViewModel = new ViewModelProvider(requireParentFragment().requireParentFragment())
                .get(ClaimFlowViewModel.class);
        this.claimFlowViewModel = claimFlowViewModel;
        OrderOptions orderOptions = claimFlowViewModel.getOrderOptions().getValue();
        LocalDateTime now = LocalDateTime.now();
        // The occurrence date can range from 13 months before now up to now; both bounds are
        // computed once, when the view is created.
        getBinding2().occurrenceDateTime.setMaxDate(now);
        LocalDateTime minusMonths = LocalDateTime.now().minusMonths(13L);
        HlDateTimePickerView setMinDate = getBinding2().occurrenceDateTime;
        setMinDate.setMinDate(minusMonths);
        // Shows the claimant list area only for index 0; any other index hides it.
        getBinding2().thirdClaimant.setOnSelectListener(new Function3() {

            public final void onSelected(
                   View selectedView,
                   String text,
                   int index) {

                WorldwideLiabilityFragment.this
                        .getBinding2().thirdClaimantLayout.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public Object invoke(Object view, Object text, Object index) {
                onSelected((View) view, (String) text, ((Number) index).intValue());
                return Unit.INSTANCE;
            }
        });
        WorldwideLiabilityFragment worldwideLiabilityFragment = this;
        // Tapping the claimant section title opens the editor for a new claimant.
        getBinding2().thirdClaimantTitle.setOnClickListener(clickedView ->
                onAddThirdClaimantClick(worldwideLiabilityFragment, clickedView));
        // Hides the dependent questions only when this answer becomes 1 while injury is already 1.
        // For example, damage 1 with injury 0 shows them, and damage 1 with injury 1 hides them.
        getBinding2().thirdPartyDamage.setOnSelectListener(new Function3() {

            public final void onSelected(
                   View selectedView,
                   String text,
                   int index) {

                if (index == 1 &&
                        WorldwideLiabilityFragment.this
                                .getBinding2().thirdPartyInjury.getSelectedIndex() == 1) {
                    WorldwideLiabilityFragment.applyFieldsVisibility(WorldwideLiabilityFragment.this, true);
                } else {
                    WorldwideLiabilityFragment.applyFieldsVisibility(WorldwideLiabilityFragment.this, false);
                }
            }

            @Override
            public Object invoke(Object view, Object text, Object index) {
                onSelected((View) view, (String) text, ((Number) index).intValue());
                return Unit.INSTANCE;
            }
        });
        // Mirror of the damage listener, with the roles of the two dropdowns swapped.
        getBinding2().thirdPartyInjury.setOnSelectListener(new Function3() {

            public final void onSelected(
                   View selectedView,
                   String text,
                   int index) {

                if (index == 1 &&
                        WorldwideLiabilityFragment.this
                                .getBinding2().thirdPartyDamage.getSelectedIndex() == 1) {
                    WorldwideLiabilityFragment.applyFieldsVisibility(WorldwideLiabilityFragment.this, true);
                } else {
                    WorldwideLiabilityFragment.applyFieldsVisibility(WorldwideLiabilityFragment.this, false);
                }
            }

            @Override
            public Object invoke(Object view, Object text, Object index) {
                onSelected((View) view, (String) text, ((Number) index).intValue());
                return Unit.INSTANCE;
            }
        });
        // Index 0 shows the owner dropdown and hides the place field. If the owner answer is
        // already index 1, it also reveals the name and relationship fields. Any other index hides
        // the owner dropdown, hides name and relationship by passing 0, and shows the place field.
        getBinding2().occurrenceAtInsuredPlaceView.setOnSelectListener(new Function3() {

            public final void onSelected(
                   View selectedView,
                   String text,
                   int index) {
                if (index == 0) {
                    WorldwideLiabilityFragment.this
                            .getBinding2().propertyOwnerView.setVisibility(View.VISIBLE);
                    WorldwideLiabilityFragment.this
                            .getBinding2().occurrencePlace.setVisibility(View.GONE);
                    if (WorldwideLiabilityFragment.this
                            .getBinding2()
                            .propertyOwnerView.getSelectedIndex() == 1) {
                        WorldwideLiabilityFragment.updateRelationshipVisibility(WorldwideLiabilityFragment.this, 1);
                    }
                } else {
                    WorldwideLiabilityFragment.this
                            .getBinding2().propertyOwnerView.setVisibility(View.GONE);
                    WorldwideLiabilityFragment.updateRelationshipVisibility(WorldwideLiabilityFragment.this, 0);
                    WorldwideLiabilityFragment.this
                            .getBinding2().occurrencePlace.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public Object invoke(Object view, Object text, Object index) {
                onSelected((View) view, (String) text, ((Number) index).intValue());
                return Unit.INSTANCE;
            }
        });
        // Passes the owner index straight through: 0 hides name and relationship, and any other
        // index shows them.
        getBinding2().propertyOwnerView.setOnSelectListener(new Function3() {

            public final void onSelected(
                   View selectedView,
                   String text,
                   int index) {

                WorldwideLiabilityFragment.updateRelationshipVisibility(WorldwideLiabilityFragment.this, index);
            }

            @Override
            public Object invoke(Object view, Object text, Object index) {
                onSelected((View) view, (String) text, ((Number) index).intValue());
                return Unit.INSTANCE;
            }
        });
        HlSingleLineDropDownView hlSingleLineDropDownView = getBinding2().propertyRelationshipView;
        String g0 = getString(R.string.credit_card_bank_hint);
        hlSingleLineDropDownView.setHint(g0);
        HlSingleLineDropDownView setConcreteItemClickListener = getBinding2().propertyRelationshipView;
        // Each choice shows its text as the selection. Choice 3 reveals the description field,
        // matching position 3 ("other") in submitRequest and bindRequest; other choices hide it.
        String[] stringArray = getResources().getStringArray(R.array.claim_home_relationship_type);
        setConcreteItemClickListener
                .setItems(R.string.claim_home_liability_owner_relation_title, stringArray, new Function2() {
                    public final void onItemSelected(String text, int index) {
                        WorldwideLiabilityFragment.this
                                .getBinding2().propertyRelationshipView.setSelectedText(text);
                        FrameLayout relationshipDescription = WorldwideLiabilityFragment.this.getBinding2()
                                .propertyRelationshipDescription;
                        relationshipDescription.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public Object invoke(Object text, Object index) {
                        onItemSelected((String) text, ((Number) index).intValue());
                        return Unit.INSTANCE;
                    }
                });
        // Police report and management dates get the same window as the occurrence date: 13 months
        // before now up to now.
        HlDateTimePickerView occurrenceReportMaxVal = getBinding2().occurrenceReportDateTime;
        LocalDateTime now2 = LocalDateTime.now();
        occurrenceReportMaxVal.setMaxDate(now2);
        minusMonths = LocalDateTime.now().minusMonths(13L);
        occurrenceReportMaxVal.setMinDate(minusMonths);
        HlDateTimePickerView maxDate2 = getBinding2().managementDateTimeView;
        LocalDateTime now3 = LocalDateTime.now();
        maxDate2.setMaxDate(now3);
        LocalDateTime minusMonths2 = LocalDateTime.now().minusMonths(13L);
        maxDate2.setMinDate(minusMonths2);
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and deliver the latest value again when a new view is created.
        getViewModel().getRequest()
                .observe(getViewLifecycleOwner(), request ->
                        bindRequest(worldwideLiabilityFragment, request));
        getViewModel().getClaimants()
                .observe(getViewLifecycleOwner(), claimants ->
                        renderThirdClaimants(worldwideLiabilityFragment, claimants));
        // Next runs onSubmitClick, which validates, stores the request and notifies the parent.
        getBinding2().nextButton
                .setOnClickListener(clickedView ->
                        onSubmitClick(worldwideLiabilityFragment, clickedView));
    }

}
