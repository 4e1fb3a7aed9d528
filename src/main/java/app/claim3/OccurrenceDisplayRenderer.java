/*
 * Builds read-only summary views of submitted claim occurrences inside an Android ViewGroup. The
 * public renderDisplay tests the ClaimOccurrence subtype with an instanceof chain and hands the
 * display to one private render method. That method inflates a generated binding without a parent
 * and fills its field views from the display's create request. For most subtypes it also hands the
 * whole display plus OrderOptions to an occurrenceClaimDetailView. It then appends
 * DocumentListView sections for one enum of document types, looked up in the display's documents
 * map, and only after that adds the binding root to the group. OrderOptions supplies the category
 * and injury-side lists that turn stored codes into display names, while small helpers build
 * yes/no strings and filtered category lists.
 */
package app.claim3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.claim.accident.AccidentAllClaimDetailDisplay;
import app.claim.allrisks.ClaimWorldwideAllRisksStep4Fragment;
import app.claim.document.DocumentItem;
import app.claim.household.HouseholdContentsStep4Fragment;
import app.claim5.ClaimCategory;
import app.filepicker.DateUtilsKt;
import app.ui.binding.AccidentMedicalOccurrenceDisplayBinding;
import app.ui.binding.BaggageDelayedOccurrenceBinding;
import app.ui.binding.CancellationOccurrenceItemBinding;
import app.ui.binding.ClinicalOccurrenceItemBinding;
import app.ui.binding.DelayOccurenceDisplayBinding;
import app.ui.binding.HospitalCashMedicalOccurrenceDisplayBinding;
import app.ui.binding.HospitalOccurrenceDisplayBinding;
import app.ui.binding.HouseholdOccurrenceDisplayBinding;
import app.ui.binding.InfidelityOccurrenceDisplayBinding;
import app.ui.binding.ItemBaggageDamageOccurenceDisplayBinding;
import app.ui.binding.ItemBurglaryOccurenceDisplayBinding;
import app.ui.binding.ItemCurtailmentOccurenceDisplayBinding;
import app.ui.binding.ItemHelperLiabilityOccurenceDisplayBinding;
import app.ui.binding.ItemTravelLiabilityOccurrenceDisplayBinding;
import app.ui.binding.MedicalOccurrenceItemBinding;
import app.ui.binding.OccurrenceClaimItemBinding;
import app.ui.binding.RentalVehicleOccurenceDisplayBinding;
import app.ui.binding.MidavanOccurenceDisplayBinding;
import app.ui.binding.WorldwideLiabilityOccurrenceBinding;
import app.ui.widget.DocumentListView;
import app.ui.widget.SupplementaryDetail;
import app.format.PriceFormatter;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimAccidentOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimOccurrenceAccidentBase;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimWitnessReport;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.clinical.ClaimMedicalOtherExpense;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.injury.ClaimAccidentCashBenefit;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.clinical.ClinicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital.HospitalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.InfidelityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty.HelperLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty.ThirdClaimant;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.RepatriationOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household.HouseHoldContentOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.HomeBuildingManagementReport;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.HomeThirdClaimant;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.WorldwideLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.PersonalEffectItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.WorldwideRiskOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.ClaimHospitalCashOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage.ClaimOsiBaggageDamageOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.delay.ClaimOsiBaggageDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.cancellation.ClaimOsiCancellationOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.medical.ClaimOsiMedicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage.AirlineReport;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage.ClaimTravelBaggageDamageOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.delay.ClaimTravelBaggageDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.ClaimTravelBurglaryOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.cancellation.ClaimTravelCancellationOfTripOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.delay.ClaimTravelDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.ClaimPersonalLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.LiabilitiesThirdClaimant;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.medical.ClaimTravelMedicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.vehicle.ClaimTravelRentalVehicleExcessOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.info.Category;
import com.pelmero.hlinsurance.domain.info.InjurySide;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

import documenttype.ApplicationDocumentType;
import documenttype.BusinessDocumentType;
import documenttype.InvoiceDocumentType;
import documenttype.MedicalExamDocumentType;
import documenttype.ContractDocumentType;
import documenttype.VehicleDocumentType;
import documenttype.EmploymentDocumentType;
import documenttype.FamilyDocumentType;
import documenttype.ClaimDocumentType;
import documenttype.IdentityDocumentType;
import documenttype.MedicalRecordDocumentType;
import documenttype.ReceiptDocumentType;
import documenttype.ProofDocumentType;
import documenttype.PassportDocumentType;
import documenttype.PaymentDocumentType;
import documenttype.PolicyDocumentType;
import documenttype.ProofOfIncomeDocumentType;
import documenttype.VerificationDocumentType;
import documenttype.VisaDocumentType;
import documenttype.ResidenceDocumentType;
import documenttype.PrimaryDocumentType;
import documenttype.MedicalDocumentType;
import documenttype.RequestDocumentType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.StringJoiner;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

/**
 * Holds no fields beyond INSTANCE, so renders share no state between calls. Each call builds fresh
 * views from its arguments and leaves behind only the subtree it adds to the parent.
 */
public final class OccurrenceDisplayRenderer {

    /**
     * The one instance callers use; with the private constructor below no other can be made.
     */
    public static final OccurrenceDisplayRenderer INSTANCE = new OccurrenceDisplayRenderer();

    /**
     * Private so INSTANCE stays the only object; there is nothing to initialise.
     */
    private OccurrenceDisplayRenderer() {
    }

    // Locates the title for the "other" document, R.string.document_oth, so that the list view shows a more appropriate title
    private int otherDocumentTitleRes(int resId) {
        // Only that one resource id is swapped and every other id passes through unchanged.
        // Example: a document type whose getResId() is document_oth gets document_oth_title as its
        // list heading, while a type with any other id keeps its own string as the heading.
        return resId == R.string.document_oth ? R.string.document_oth_title : resId;
    }

    /**
     * Gives the body text for the other-insurance line: the object's toString() when present,
     * otherwise an empty string, so the view never receives null. It pairs with presenceText,
     * which supplies the yes/no marker for the same object.
     */
    private String insuranceText(CoveredByOtherInsurance insurance) {
        String text = insurance == null ? null : insurance.toString();
        // A toString() that itself returns null is also mapped to the empty string.
        return text == null ? "" : text;
    }

    /**
     * Returns the first category whose code equals the given code, scanning in iteration order.
     * Objects.equals lets a null code match a category whose code is null instead of throwing.
     */
    private Category findByCode(Iterable<Category> categories, String code) {
        for (Category category : categories) {
            if (Objects.equals(category.getCode(), code)) {
                return category;
            }
        }
        // No match is treated as an error. No render method here catches this exception, so an
        // unknown code stops before group.addView and that occurrence's layout is never attached
        // to the parent.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Returns a new list of the categories whose claim type id equals the given id, in input
     * order; no match gives an empty list. Because the id is compared with equals on Object, its
     * runtime type must match what getClaimTypeId returns, or nothing matches. The trip-incident
     * reason lookups use this to narrow the shared reason list to one claim category before
     * findByCode.
     */
    private List<Category> filterByClaimCategoryId(Iterable<Category> categories, Object claimCategoryId) {
        List<Category> filtered = new ArrayList<>();
        for (Category category : categories) {
            if (Objects.equals(category.getClaimTypeId(), claimCategoryId)) {
                filtered.add(category);
            }
        }
        return filtered;
    }

    /**
     * The same filter on item type: keeps the categories whose getItemType equals the given
     * string, in their original order. The accident renderers pass one resource string per body
     * region, so each region view only sees its own body parts.
     */
    private List<Category> filterByBodyPart(Iterable<Category> categories, String bodyPart) {
        List<Category> filtered = new ArrayList<>();
        for (Category category : categories) {
            if (Objects.equals(category.getItemType(), bodyPart)) {
                filtered.add(category);
            }
        }
        return filtered;
    }

    /**
     * Travel medical summary: the fields, the claim detail section, then one document list per
     * VisaDocumentType in enum order.
     */
    private void renderMedicalOccurrence(ViewGroup group, ClaimOccurrence.TravelMedicalOccurrence display, OrderOptions orderOptions) {
        ClaimTravelMedicalOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        // The binding is inflated without a parent. It joins the hierarchy only when its root is
        // added to group at the end, after every child view has been filled.
        MedicalOccurrenceItemBinding binding = MedicalOccurrenceItemBinding.inflate(LayoutInflater.from(group.getContext()));
        // The occurrence time is shown as date and time through formatDateTimeHyphen; several
        // other renderers use formatDateShortHyphen for date-only fields.
        binding.occurDateView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getOccurDateTime()));
        binding.placeView.setSubtitle(request.getPlace());
        binding.descriptionView.setContentText(request.getDescription());
        binding.diagnosisDescriptionView.setSubtitle(request.getDiagnosisDescription());
        // booleanText takes a primitive, so if the getter returns a Boolean it is unboxed here and
        // must not be null.
        binding.requireFurtherTreatmentView.setSubtitle(booleanText(request.getRequireFurtherTreatment(), context));
        // The other-insurance view takes two texts from the same object: the right-hand yes/no
        // from presenceText, and the body from insuranceText, which is empty when there is no
        // insurance.
        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));

        // The claim detail section is rendered by that view itself from the whole display and
        // OrderOptions, not by this class.
        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);

        // A section is added for every document type even when nothing was uploaded for it. A
        // missing map entry becomes an empty list, so the heading still shows.
        for (VisaDocumentType documentType : VisaDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            // The heading goes through otherDocumentTitleRes, so the type whose id is document_oth
            // gets the alternative title string.
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Answers yes for any non-null value and no for null. It does not look inside the value, so
     * any non-null object counts as present whatever it holds. Callers use it to mark whether an
     * optional report, witness or insurance block exists.
     */
    private String presenceText(Object value, Context context) {
        if (value == null) {
            return context.getString(R.string.no);
        } else {
            return context.getString(R.string.yes);
        }
    }

    /**
     * Maps true to the yes string and false to no. Both are read from the context's resources, so
     * they follow the app's resolved locale.
     */
    private String booleanText(boolean value, Context context) {
        if (value) {
            return context.getString(R.string.yes);
        } else {
            return context.getString(R.string.no);
        }
    }

    /**
     * Lays out a worldwide all-risks occurrence: event fields, the police report block, the
     * other-insurance lines and the claim detail. Document sections follow, limited to the types
     * that the claimed personal effects call for.
     */
    private void renderWorldwideRisk(ViewGroup group, ClaimOccurrence.WorldwideRiskOccurrence display, OrderOptions orderOptions) {
        WorldwideRiskOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();

        OccurrenceClaimItemBinding binding = OccurrenceClaimItemBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.occurDateView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getOccurDateTime()));
        binding.placeView.setSubtitle(request.getPlace());
        binding.descriptionView.setContentText(request.getDescription());
        // The right-hand text marks whether a police report was given. With none, hideRows
        // collapses the block; otherwise four label/value rows are added.
        binding.policeReportView.setRightText(presenceText(request.getPoliceReport(), context));
        if (request.getPoliceReport() == null) {
            binding.policeReportView.hideRows();
        } else {
            // Each row is a kotlin Pair built by TuplesKt.to, label first and value second;
            // addRows takes the raw Pair array.
            binding.policeReportView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.worldwide_risk_report_date_label), DateUtilsKt.formatDateTimeHyphen(request.getPoliceReport().getReportDateTime())),
                    TuplesKt.to(context.getString(R.string.worldwide_risk_station_name_label), request.getPoliceReport().getPolicyStationName()),
                    TuplesKt.to(context.getString(R.string.worldwide_risk_station_address_label), request.getPoliceReport().getPolicyStationAddress()),
                    TuplesKt.to(context.getString(R.string.worldwide_risk_case_reference_no_label), request.getPoliceReport().getCaseReferenceNo())
            });
        }

        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));

        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);

        // Collects the category code of every personal effect across all claim details, in order
        // and with duplicates kept. resolveCategorySets takes these codes, not display names.
        List<String> personalEffectNames = new ArrayList<>();
        for (com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.ClaimDetail claimDetail : request.getClaimDetails()) {
            for (PersonalEffectItem personalEffect : claimDetail.getPersonalEffects()) {
                personalEffectNames.add(personalEffect.getCategoryCode());
            }
        }
        // Keeps only the document types in the set returned for these codes. It walks
        // RequestDocumentType.values(), so sections follow enum order, not set order. Example: if
        // the set holds the third and first constants, the first constant's section is added
        // before the third's. resolveCategorySets is called again for each constant with the same
        // input.
        List<RequestDocumentType> documentTypes = new ArrayList<>();
        for (RequestDocumentType documentType : RequestDocumentType.values()) {
            if (ClaimWorldwideAllRisksStep4Fragment.Companion.resolveCategorySets(personalEffectNames).contains(documentType)) {
                documentTypes.add(documentType);
            }
        }
        // Unlike the fixed loops elsewhere, only the filtered types get a section. A type outside
        // the set shows nothing even if documents are stored under it.
        for (RequestDocumentType documentType : documentTypes) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out a home-contents worldwide liability occurrence. What comes first depends on whether
     * it happened at the insured place: if so, ownership and, for non-owners, property name and
     * relation rows; if not, the place row. Third-party, claimant, witness, management, police and
     * insurance blocks follow, then every PaymentDocumentType section. No claim detail view is
     * used.
     */
    private void renderWorldwideLiability(ViewGroup group, ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence display, OrderOptions orderOptions) {
        WorldwideLiabilityOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        WorldwideLiabilityOccurrenceBinding binding = WorldwideLiabilityOccurrenceBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.occurrenceDateTimeView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getOccurDateTime()));
        binding.occurrenceAtInsuredPlaceView.setRightText(presenceText(request.isOccurAtInsuredPlace(), context));
        // Boolean.TRUE.equals treats a null flag like false, so a missing value takes the else
        // branch instead of throwing on unboxing.
        if (Boolean.TRUE.equals(request.isOccurAtInsuredPlace())) {
            binding.occurrenceOwnView.setVisibility(View.VISIBLE);
            // isPropertyOwner is passed to booleanText, so it must be non-null whenever the
            // insured-place flag is true.
            binding.occurrenceOwnView.setContentRightText(booleanText(request.isPropertyOwner(), context));
            // Show labeled info if the user is not the owner
            if (Boolean.FALSE.equals(request.isPropertyOwner())) {
                // For a non-owner, both the property name and the owner relation are required.
                // requireNonNull throws NullPointerException if either is missing, before any row
                // is added.
                String propertyName = Objects.requireNonNull(request.getPropertyName());
                String ownerRelation = Objects.requireNonNull(request.getOwnerRelation());
                String ownerRelationTitle;
                // The stored relation is a code, compared with code strings kept in resources; the
                // matching title resource becomes the row value. Example: a relation equal to the
                // tenants code string shows the tenants title. A relation matching none of the
                // four codes shows an empty value.
                if (ownerRelation.equals(context.getString(R.string.claim_home_liability_relationship_parent_code))) {
                    ownerRelationTitle = context.getString(R.string.claim_home_liability_relationship_parent_title);
                } else if (ownerRelation.equals(context.getString(R.string.claim_home_liability_relationship_other_relative_code))) {
                    ownerRelationTitle = context.getString(R.string.claim_home_liability_relationship_other_relative_title);
                } else if (ownerRelation.equals(context.getString(R.string.claim_home_liability_relationship_tenants_code))) {
                    ownerRelationTitle = context.getString(R.string.claim_home_liability_relationship_tenants_title);
                } else if (ownerRelation.equals(context.getString(R.string.claim_home_liability_relationship_other_code))) {
                    ownerRelationTitle = context.getString(R.string.claim_home_liability_relationship_other_title);
                } else {
                    ownerRelationTitle = "";
                }
                // The rows go on propertyOwnerView: the property name as given, then the
                // translated relation title.
                binding.propertyOwnerView.addRows(new Pair[]{
                        TuplesKt.to(context.getString(R.string.claim_home_liability_property_name_details_title), propertyName),
                        TuplesKt.to(context.getString(R.string.claim_home_liability_owner_relation_title), ownerRelationTitle)
                });
            }
        } else {
            // Outside the insured place, the ownership view is hidden because ownership only
            // applies to the insured place.
            binding.occurrenceOwnView.setVisibility(View.GONE);
            binding.occurrenceAtInsuredPlaceView.setVisibility(View.GONE);
            // The place is mandatory in this branch: requireNonNull throws NullPointerException
            // when it is missing.
            binding.occurrenceAtInsuredPlaceView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_occurrence_place_title), Objects.requireNonNull(request.getPlace()))
            });
        }
        // The place is also written to accidentPlaceView, whichever branch ran above.
        binding.accidentPlaceView.setSubtitle(request.getPlace());
        // getOccurrenceOwn() must be non-null; its two flags feed booleanText for the
        // property-damage and bodily-injury lines.
        binding.thirdPartyDamageView.setSubtitle(booleanText(request.getOccurrenceOwn().isInvolveThirdPartyProperty(), context));
        binding.thirdPartyInjuryView.setSubtitle(booleanText(request.getOccurrenceOwn().isInvolveThirdPartyBody(), context));
        binding.occurrenceDescriptionView.setContentText(request.getDescription());

        // A null-safe walk: a missing claim-details object and a null claimant list both end as
        // null. Either of these, or an empty list, hides the claimant block.
        List<HomeThirdClaimant> thirdClaimants = request.getClaimDetails() != null ? request.getClaimDetails().getThirdClaimants() : null;
        if (thirdClaimants == null || thirdClaimants.isEmpty()) {
            binding.supplementaryThirdClaimantDetailView.setVisibility(View.GONE);
        } else {
            // The claimant list is wrapped in the home-liability variant of SupplementaryDetail,
            // which decides how each claimant is laid out.
            binding.supplementaryThirdClaimantDetailView.setSupplementaryDetail(new SupplementaryDetail.HomeLiabilityClaimants(thirdClaimants));
            binding.supplementaryThirdClaimantDetailView.setVisibility(View.VISIBLE);
        }

        // Eyewitness block: a yes/no marker from presenceText, then name, contact and address rows
        // only when a report exists. With none, no rows are added and hideRows is not called.
        binding.eyewitnessView.setRightText(presenceText(request.getWitnessReport(), context));
        ClaimWitnessReport witnessReport = request.getWitnessReport();
        if (witnessReport != null) {
            binding.eyewitnessView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_eyewitness_name_title), witnessReport.getWitnessName()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_eyewitness_contact_title), witnessReport.getWitnessContact()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_eyewitness_address_title), witnessReport.getWitnessAddress())
            });
        }

        // The building-management block follows the same pattern, with the notification time
        // formatted as date and time.
        binding.managementView.setRightText(presenceText(request.getManagementReport(), context));
        HomeBuildingManagementReport managementReport = request.getManagementReport();
        if (managementReport != null) {
            binding.managementView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_home_liability_notify_date_time_title), DateUtilsKt.formatDateTimeHyphen(managementReport.getNotifyDateTime())),
                    TuplesKt.to(context.getString(R.string.claim_home_liability_management_name_title), managementReport.getName()),
                    TuplesKt.to(context.getString(R.string.claim_home_liability_management_contact_title), managementReport.getContact())
            });
        }

        // The police block uses the travel-liability labels, which the other liability renderers
        // share.
        binding.policeReportView.setRightText(presenceText(request.getPoliceReport(), context));
        PoliceReport policeReport = request.getPoliceReport();
        if (policeReport != null) {
            binding.policeReportView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_report_datetime_title), DateUtilsKt.formatDateTimeHyphen(policeReport.getReportDateTime())),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_police_station_name_title), policeReport.getPolicyStationName()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_police_station_address_title), policeReport.getPolicyStationAddress()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_police_station_reference_title), policeReport.getCaseReferenceNo())
            });
        }

        // Here other insurance is shown as rows for company name and policy number, not as
        // insuranceText's toString body as in the non-liability renderers.
        binding.coveredByOtherInsuranceView.setRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        CoveredByOtherInsurance insurance = request.getCoveredByOtherInsurance();
        if (insurance != null) {
            binding.coveredByOtherInsuranceView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_other_cover_name_title), insurance.getCompanyName()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_other_policy_title), insurance.getPolicyNo())
            });
        }

        // Every PaymentDocumentType is listed, with no filtering by claim content.
        for (PaymentDocumentType documentType : PaymentDocumentType.values()) {
            // Each section view is created with the group's context and appended to
            // layoutDocuments in enum order.
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out a domestic-helper liability occurrence: helper employment fields, event fields,
     * third-party flags and statement, and claimants from the first claim detail. Witness, police
     * and insurance blocks follow, then every EmploymentDocumentType section. No claim detail view
     * is used.
     */
    private void renderHelperLiability(ViewGroup group, ClaimOccurrence.DomesticHelperLiabilityOccurrence display, OrderOptions orderOptions) {
        HelperLiabilityOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();

        ItemHelperLiabilityOccurenceDisplayBinding binding = ItemHelperLiabilityOccurenceDisplayBinding.inflate(LayoutInflater.from(group.getContext()));
        // getDomesticHelper() must be non-null; it supplies relationship, commencement date,
        // service years and address.
        binding.relationshipView.setSubtitle(request.getDomesticHelper().getRelationship());
        // Commencement is shown as a date only, so the short hyphen format is used.
        binding.commencementDateTimeView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getDomesticHelper().getServiceCommencement()));
        // The service-year value is not a string, so String.valueOf turns it into text.
        binding.serviceYearView.setSubtitle(String.valueOf(request.getDomesticHelper().getServiceYears()));
        binding.employmentPlaceView.setSubtitle(request.getDomesticHelper().getAddress());
        binding.occurrenceDateTimeView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getOccurDateTime()));
        // Whether it occurred at the employment place is shown as yes/no through booleanText.
        binding.occurrenceInWhereView.setRightText(booleanText(request.getOccurAtEmploymentPlace(), context));
        binding.accidentPlaceView.setSubtitle(request.getPlace());
        binding.thirdPartyDamageView.setSubtitle(booleanText(request.getOccurrenceOwn().isInvolveThirdPartyProperty(), context));
        binding.thirdPartyInjuryView.setSubtitle(booleanText(request.getOccurrenceOwn().isInvolveThirdPartyBody(), context));
        binding.occurrenceOwnView.setContentText(request.getOccurrenceOwn().getLiabilityStatement());
        binding.occurrenceDescriptionView.setContentText(request.getDescription());

        // Three cases, and all read only the first claim detail: no details, a first detail
        // without liability items, or a first detail with items. The first two cases hide both the
        // claimant block and the injury line, and later claim details are never shown. Example:
        // details [d0 with no items, d1 with two items] hides both views.
        if (request.getClaimDetails() == null || request.getClaimDetails().isEmpty()) {
            binding.supplementaryThirdClaimantDetailView.setVisibility(View.GONE);
            binding.thirdPartyInjuryView.setVisibility(View.GONE);
        } else if (request.getClaimDetails().get(0).getLiabilitiesItems() == null || request.getClaimDetails().get(0).getLiabilitiesItems().isEmpty()) {
            binding.supplementaryThirdClaimantDetailView.setVisibility(View.GONE);
            binding.thirdPartyInjuryView.setVisibility(View.GONE);
        } else {
            // The first detail's items feed the helper-liability variant of SupplementaryDetail.
            binding.supplementaryThirdClaimantDetailView.setSupplementaryDetail(new SupplementaryDetail.HelperLiabilityClaimants(request.getClaimDetails().get(0).getLiabilitiesItems()));
            binding.supplementaryThirdClaimantDetailView.setVisibility(View.VISIBLE);
            List<ThirdClaimant> thirdClaimants = request.getClaimDetails().get(0).getLiabilitiesItems();
            if (!thirdClaimants.isEmpty()) {
                // The injury line shows only the first claimant's description. Example: claimants
                // [c0, c1] show c0's description there, while both appear in the supplementary
                // block.
                binding.thirdPartyInjuryView.setDefaultContent(thirdClaimants.get(0).getDescription());
                binding.thirdPartyInjuryView.setVisibility(View.VISIBLE);
            }
        }

        // The witness, police and insurance blocks repeat the travel-liability pattern and labels:
        // a yes/no marker, then rows only when the object is present.
        binding.eyewitnessView.setRightText(presenceText(request.getWitnessReport(), context));
        ClaimWitnessReport witnessReport = request.getWitnessReport();
        if (witnessReport != null) {
            binding.eyewitnessView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_eyewitness_name_title), witnessReport.getWitnessName()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_eyewitness_contact_title), witnessReport.getWitnessContact()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_eyewitness_address_title), witnessReport.getWitnessAddress())
            });
        }

        binding.policeReportView.setRightText(presenceText(request.getPoliceReport(), context));
        PoliceReport policeReport = request.getPoliceReport();
        if (policeReport != null) {
            binding.policeReportView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_report_datetime_title), DateUtilsKt.formatDateTimeHyphen(policeReport.getReportDateTime())),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_police_station_name_title), policeReport.getPolicyStationName()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_police_station_address_title), policeReport.getPolicyStationAddress()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_police_station_reference_title), policeReport.getCaseReferenceNo())
            });
        }

        binding.coveredByOtherInsuranceView.setRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        CoveredByOtherInsurance insurance = request.getCoveredByOtherInsurance();
        if (insurance != null) {
            binding.coveredByOtherInsuranceView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_other_cover_name_title), insurance.getCompanyName()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_other_policy_title), insurance.getPolicyNo())
            });
        }

        // Show uploaded documents
        for (EmploymentDocumentType documentType : EmploymentDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out a domestic-helper infidelity occurrence: employment details, discovery time, a loss
     * block, the description, police and insurance blocks, and the claim detail. One section per
     * IdentityDocumentType follows, placed in documentsLayout.
     */
    private void renderInfidelity(ViewGroup group, ClaimOccurrence.DomesticHelperInfidelityOccurrence display, OrderOptions orderOptions) {
        InfidelityOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();

        InfidelityOccurrenceDisplayBinding binding = InfidelityOccurrenceDisplayBinding.inflate(LayoutInflater.from(group.getContext()));
        // getEmploymentDetails() must be non-null; it plays the part that getDomesticHelper()
        // plays in the helper liability layout.
        binding.relationshipView.setSubtitle(request.getEmploymentDetails().getRelationship());
        binding.commencementDateTimeView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getEmploymentDetails().getServiceCommencement()));
        binding.serviceYearView.setSubtitle(String.valueOf(request.getEmploymentDetails().getServiceYears()));
        binding.employmentPlaceView.setSubtitle(request.getEmploymentDetails().getAddress());
        binding.discoveryDateTimeView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getDiscoveryDateTime()));
        // isLossOccurred drives both the yes/no text and whether the occurrence-place row is
        // added; when it is false there is no place row.
        binding.lossOccurView.setRightText(booleanText(request.isLossOccurred(), context));
        if (request.isLossOccurred()) {
            binding.lossOccurView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_domestic_helper_infidelity_occur_place_label), request.getOccurPlace())
            });
        }
        binding.discoveryDescriptionView.setContentText(request.getDescription());
        binding.policeReportView.setRightText(presenceText(request.getPoliceReport(), context));
        // Uses infidelity-specific labels for the same four police fields that the other renderers
        // show.
        if (request.getPoliceReport() != null) {
            binding.policeReportView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_domestic_helper_infidelity_report_date_time_label), DateUtilsKt.formatDateTimeHyphen(request.getPoliceReport().getReportDateTime())),
                    TuplesKt.to(context.getString(R.string.claim_domestic_helper_infidelity_report_name_label), request.getPoliceReport().getPolicyStationName()),
                    TuplesKt.to(context.getString(R.string.claim_domestic_helper_infidelity_report_address_label), request.getPoliceReport().getPolicyStationAddress()),
                    TuplesKt.to(context.getString(R.string.claim_domestic_helper_infidelity_report_reference_number_label), request.getPoliceReport().getCaseReferenceNo())
            });
        }
        binding.coveredByOtherInsuranceView.setRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        CoveredByOtherInsurance insurance = request.getCoveredByOtherInsurance();
        if (insurance != null) {
            binding.coveredByOtherInsuranceView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_other_cover_name_title), insurance.getCompanyName()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_other_policy_title), insurance.getPolicyNo())
            });
        }
        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);
        // Sections go into documentsLayout, the container name this binding uses, rather than
        // layoutDocuments.
        for (IdentityDocumentType documentType : IdentityDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.documentsLayout.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out a domestic clinical occurrence as five label/value rows on a single content view,
     * then one section per MedicalExamDocumentType. Three OrderOptions lists translate the
     * diagnosis type and clinical category codes into names. No claim detail view is used.
     */
    private void renderClinical(ViewGroup group, ClaimOccurrence.DomesticClinicalOccurrence display, OrderOptions orderOptions) {
        ClinicalOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();

        // Three lookup lists: diagnosis types for the type row, clinical categories for non-dental
        // cases, and dental diagnosis types for dental ones. The diagnosis type decides which of
        // the last two is searched.
        Iterable<Category> categoryTypes = orderOptions.getClaim().getClinicalDiagnosisTypes();
        Iterable<Category> clinicalCategories = orderOptions.getClaim().getClinicalCategories();
        Iterable<Category> dentalCategories = orderOptions.getClaim().getDentalDiagnosisTypes();

        ClinicalOccurrenceItemBinding binding = ClinicalOccurrenceItemBinding.inflate(LayoutInflater.from(group.getContext()));
        // The default label for the category row; the dental path replaces it with the
        // dental-service label.
        String diagnosisLabelText = context.getString(R.string.domestic_diagnosis_type_label);
        String clinicalCategory;
        // A diagnosis type equal to the literal DENTAL picks the dental list; any other value,
        // including null, takes the clinical list. findByCode throws when the stored category code
        // is missing from the chosen list.
        if (Objects.equals(request.getDiagnosisType(), "DENTAL")) {
            Category dentalCategory = findByCode(dentalCategories, request.getClinicalCategory());
            diagnosisLabelText = context.getString(R.string.clinical_category_dental_service);
            // The catch-all code shows the free-text diagnosis description through the
            // claim_detail_other format string instead of a category name. Example: a dental type
            // with category DENTALOTHERS and description d shows that format filled with d. Any
            // other dental code shows its list name.
            if (Objects.equals(dentalCategory.getCode(), "DENTALOTHERS")) {
                clinicalCategory = context.getString(R.string.claim_detail_other, request.getDiagnosisDescription());
            } else {
                clinicalCategory = dentalCategory.getName();
            }
        } else {
            Category category = findByCode(clinicalCategories, request.getClinicalCategory());
            // The same rule applies on the clinical list, with the literal OTHERS as the catch-all
            // code.
            if (Objects.equals(category.getCode(), "OTHERS")) {
                clinicalCategory = context.getString(R.string.claim_detail_other, request.getDiagnosisDescription());
            } else {
                clinicalCategory = category.getName();
            }
        }

        // The single-line part of the content view is hidden, so only the rows show.
        binding.contentView.hideSingleLine();
        // Exactly five rows, in this order: other insurance, consultation date, diagnosis type
        // name, category, amount.
        Pair[] rows = new Pair[5];
        // The other-insurance row always reads no: it uses booleanText(false) and never reads the
        // request.
        rows[0] = TuplesKt.to(context.getString(R.string.domestic_other_insurance_label), booleanText(false, context));
        rows[1] = TuplesKt.to(context.getString(R.string.domestic_consultation_date_label), DateUtilsKt.formatDateShortHyphen(request.getConsultationDate()));
        String clinicalCategoryLabelText = context.getString(R.string.domestic_clinical_category_label);
        // findByCode on the diagnosis-type list; an unknown type code throws before addRows is
        // reached.
        rows[2] = TuplesKt.to(clinicalCategoryLabelText, findByCode(categoryTypes, request.getDiagnosisType()).getName());
        rows[3] = TuplesKt.to(diagnosisLabelText, clinicalCategory);
        // The claim amount is turned into a BigDecimal, formatted by PriceFormatter and prefixed
        // with the literal HKD and a space. Example: an amount of 1500 becomes HKD, a space, then
        // PriceFormatter's text for 1500. If the amount is a string BigDecimal cannot parse,
        // NumberFormatException is thrown.
        rows[4] = TuplesKt.to(context.getString(R.string.input_currency_title),
                "HKD " + PriceFormatter.format(new BigDecimal(request.getClaimAmount().getAmount())));
        binding.contentView.addRows(rows);
        for (MedicalExamDocumentType documentType : MedicalExamDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Shows on one view the names of the listed categories whose codes were selected, comma-joined
     * with no spaces. Names follow the list's order, not selection order. A null code list or no
     * match shows the claim_display_default_nothing string. Example: categories with codes a, b, c
     * named A, B, C and selected codes [c, a] give A,C.
     */
    private void showCategoryNames(Context context, HlSingleLineView textView, List<Category> categories, List<String> injuredBodyPartCodes) {
        boolean[] initChecked = new boolean[categories.size()];
        int index = 0;
        for (Category category : categories) {
            initChecked[index] = injuredBodyPartCodes != null && injuredBodyPartCodes.contains(category.getCode());
            index++;
        }
        StringJoiner outputText = new StringJoiner(",");
        for (Category category : categories) {
            // Each category is visited once, so a code selected twice still adds its name only
            // once.
            if (injuredBodyPartCodes != null && injuredBodyPartCodes.contains(category.getCode())) {
                outputText.add(category.getName());
            }
        }
        // The StringJoiner has no prefix or suffix, so its length is zero exactly when no name was
        // added; that is the test for the fallback text.
        textView.setSubtitle(outputText.length() == 0
                ? context.getString(R.string.claim_display_default_nothing)
                : outputText.toString());
    }

    /**
     * Shows the name of the nature-of-injury category whose code matches. The free-text other view
     * shows only when the code equals the claim_accident_medical_step_1_code_in9 string. The code
     * must be in the list: with no match, index stays -1 and get(-1) throws
     * IndexOutOfBoundsException.
     */
    private void showNatureOfInjury(Context context, HlSingleLineView singleLineTextView, HlSingleLineView singleLineOtherTextView,
            List<Category> categories, String natureOfInjuryCode, String otherNatureOfInjury) {
        int index = -1;
        // Stops at the first match, so duplicate codes resolve to the earliest category.
        for (int i = 0; i < categories.size(); i++) {
            if (Objects.equals(categories.get(i).getCode(), natureOfInjuryCode)) {
                index = i;
                break;
            }
        }
        singleLineTextView.setSubtitle(categories.get(index).getName());

        // The resource string is compared first, so a null injury code simply fails the test.
        // Example: a code equal to that resource shows otherNatureOfInjury and makes the other
        // view visible; any other code hides it.
        if (Objects.equals(context.getString(R.string.claim_accident_medical_step_1_code_in9), natureOfInjuryCode)) {
            singleLineOtherTextView.setSubtitle(otherNatureOfInjury);
            singleLineOtherTextView.setVisibility(View.VISIBLE);
        } else {
            singleLineOtherTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The same joining rule as showCategoryNames, applied to injury sides: names of the sides
     * whose codes were selected, comma-joined in list order. With none, or a null code list, the
     * nothing text shows.
     */
    private void showInjurySides(Context context, HlSingleLineView textView, List<InjurySide> injurySides, List<String> injurySideCodes) {
        StringJoiner outputText = new StringJoiner(",");
        for (InjurySide injurySide : injurySides) {
            if (injurySideCodes != null && injurySideCodes.contains(injurySide.getCode())) {
                outputText.add(injurySide.getName());
            }
        }
        textView.setSubtitle(outputText.length() == 0
                ? context.getString(R.string.claim_display_default_nothing)
                : outputText.toString());
    }

    /**
     * Lays out an accident medical occurrence from the request's accident base: place, time,
     * description, employment flag and witness block, then nature of injury, injured sides and
     * four body-region views. Police, further-treatment and insurance lines and the claim detail
     * view follow. Each ApplicationDocumentType section is then included or not according to the
     * document codes found in the claim details.
     */
    private void renderAccidentMedical(ViewGroup group, ClaimOccurrence.AccidentMedicalOccurrence display, OrderOptions orderOptions) {
        ClaimAccidentOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        AccidentMedicalOccurrenceDisplayBinding binding = AccidentMedicalOccurrenceDisplayBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.expandableLayout.setLeftText(context.getString(R.string.claim_accident_medical_title));
        // getOccurrenceAccidentBase() must be non-null; all accident fields and injury codes come
        // from it rather than from the request itself.
        ClaimOccurrenceAccidentBase accidentDetails = request.getOccurrenceAccidentBase();
        binding.accidentPlaceView.setSubtitle(accidentDetails.getAccidentPlace());
        binding.accidentDateTimeView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(accidentDetails.getAccidentDateTime()));
        binding.accidentDescriptionView.setContentText(accidentDetails.getAccidentDescription());
        // The arise-out line shows isEmployment as yes/no.
        binding.ariseOutView.setSubtitle(booleanText(request.isEmployment(), context));
        binding.witnessView.setRightText(presenceText(accidentDetails.getWitnessReport(), context));
        ClaimWitnessReport witnessReport = accidentDetails.getWitnessReport();
        if (witnessReport != null) {
            binding.witnessView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_accident_medical_step_1_witness_name_label), witnessReport.getWitnessName()),
                    TuplesKt.to(context.getString(R.string.claim_accident_medical_step_1_witness_contact_label), witnessReport.getWitnessContact()),
                    TuplesKt.to(context.getString(R.string.claim_accident_medical_step_1_witness_address_label), witnessReport.getWitnessAddress())
            });
        }
        // The nature-of-injury list comes from OrderOptions; the stored injury code must exist in
        // it or showNatureOfInjury throws.
        showNatureOfInjury(context, binding.natureInjuryView, binding.natureInjuryOtherView, orderOptions.getClaim().getNatureOfInjury(), accidentDetails.getInjury(), accidentDetails.getOtherInjury());
        // Injury sides come straight from OrderOptions, not from its claim options.
        showInjurySides(context, binding.injurySideView, orderOptions.getInjurySides(), accidentDetails.getInjuredSide());
        // Each of the four region views gets the body-injured list narrowed by its item-type
        // resource string, then checks the same selected code list against it. A selected code
        // therefore shows only under the region whose item type holds it. Example: a code of the
        // head type appears in headView; the other three views show the nothing text unless they
        // have their own matches.
        showCategoryNames(context, binding.headView, filterByBodyPart(orderOptions.getClaim().getBodyInjured(), context.getString(R.string.claim_accident_medical_step_1_item_type_head)), accidentDetails.getInjuredBodies());
        showCategoryNames(context, binding.neckTrunkView, filterByBodyPart(orderOptions.getClaim().getBodyInjured(), context.getString(R.string.claim_accident_medical_step_1_item_type_trunk)), accidentDetails.getInjuredBodies());
        showCategoryNames(context, binding.upperLimbsView, filterByBodyPart(orderOptions.getClaim().getBodyInjured(), context.getString(R.string.claim_accident_medical_step_1_item_type_upper_limb)), accidentDetails.getInjuredBodies());
        showCategoryNames(context, binding.lowerLimbsView, filterByBodyPart(orderOptions.getClaim().getBodyInjured(), context.getString(R.string.claim_accident_medical_step_1_item_type_lower_limb)), accidentDetails.getInjuredBodies());

        binding.policeReportView.setRightText(presenceText(request.getPoliceReport(), context));
        PoliceReport policeReport = request.getPoliceReport();
        if (policeReport != null) {
            binding.policeReportView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_accident_medical_step_1_report_police_date_label), DateUtilsKt.formatDateTimeHyphen(policeReport.getReportDateTime())),
                    TuplesKt.to(context.getString(R.string.claim_accident_medical_step_1_police_station), policeReport.getPolicyStationName()),
                    TuplesKt.to(context.getString(R.string.claim_accident_medical_step_1_police_address), policeReport.getPolicyStationAddress()),
                    TuplesKt.to(context.getString(R.string.claim_accident_medical_step_1_police_case), policeReport.getCaseReferenceNo())
            });
        }

        binding.requestFurtherTreatmentView.setSubtitle(booleanText(request.getRequireFurtherTreatment(), context));
        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));

        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);

        // Gathers document codes from every claim detail in the display's map. Cash-benefit codes
        // are added only when non-null, while other-expense codes are added as they are.
        // Duplicates are kept, since only membership is tested below.
        List<String> documentCodes = new ArrayList<>();
        for (AccidentAllClaimDetailDisplay claimDetail : display.getClaimDetails().values()) {
            for (Map.Entry<String, ClaimAccidentCashBenefit> entry : claimDetail.getClaimAccidentCashBenefits().entrySet()) {
                String documentCode = entry.getValue().getDocumentCode();
                if (documentCode != null) {
                    documentCodes.add(documentCode);
                }
            }
            for (Map.Entry<String, ClaimMedicalOtherExpense> entry : claimDetail.getClaimMedicalOtherExpenses().entrySet()) {
                documentCodes.add(entry.getValue().getDocumentCode());
            }
        }
        // Walks ApplicationDocumentType in enum order and switches on each constant's name. Six
        // named constants depend on the gathered codes; every other constant always gets a section
        // through the default branch.
        for (ApplicationDocumentType documentType : ApplicationDocumentType.values()) {
            switch (documentType.name()) {
                // MRR and BCR share one rule: shown when the r7 or r8 code resource is among the
                // gathered codes.
                case "MRR":
                    if (documentCodes.contains(context.getString(R.string.claim_accident_document_code_r7))
                            || documentCodes.contains(context.getString(R.string.claim_accident_document_code_r8))) {
                        addOtherDocumentRow(documentType, binding, context, display);
                    }
                    break;
                // LOA and DEC share a wider rule: r7, r8 or 0a.
                case "LOA":
                    if (documentCodes.contains(context.getString(R.string.claim_accident_document_code_r7))
                            || documentCodes.contains(context.getString(R.string.claim_accident_document_code_r8))
                            || documentCodes.contains(context.getString(R.string.claim_accident_document_code_0a))) {
                        addOtherDocumentRow(documentType, binding, context, display);
                    }
                    break;
                // CCS needs the r6 code.
                case "CCS":
                    if (documentCodes.contains(context.getString(R.string.claim_accident_document_code_r6))) {
                        addOtherDocumentRow(documentType, binding, context, display);
                    }
                    break;
                case "BCR":
                    if (documentCodes.contains(context.getString(R.string.claim_accident_document_code_r7))
                            || documentCodes.contains(context.getString(R.string.claim_accident_document_code_r8))) {
                        addOtherDocumentRow(documentType, binding, context, display);
                    }
                    break;
                // MEP is the inverse case: shown unless the 0a code is present. Example: codes
                // holding only r6 show CCS and MEP, hide MRR, LOA, BCR and DEC, and show every
                // type not named in the switch.
                case "MEP":
                    if (!documentCodes.contains(context.getString(R.string.claim_accident_document_code_0a))) {
                        addOtherDocumentRow(documentType, binding, context, display);
                    }
                    break;
                case "DEC":
                    if (documentCodes.contains(context.getString(R.string.claim_accident_document_code_r7))
                            || documentCodes.contains(context.getString(R.string.claim_accident_document_code_r8))
                            || documentCodes.contains(context.getString(R.string.claim_accident_document_code_0a))) {
                        addOtherDocumentRow(documentType, binding, context, display);
                    }
                    break;
                // Constants not named in the switch are always shown.
                default:
                    addOtherDocumentRow(documentType, binding, context, display);
                    break;
            }
        }
        group.addView(binding.getRoot());
    }

    /**
     * Adds one heading-plus-list section for the given type to the accident layout's
     * documentsLayout. These are the same steps the other renderers write inline; here every
     * switch branch in the accident renderer calls it.
     */
    private void addOtherDocumentRow(ApplicationDocumentType documentType, AccidentMedicalOccurrenceDisplayBinding binding, Context context,
            ClaimOccurrence.AccidentMedicalOccurrence display) {
        DocumentListView documentListView = new DocumentListView(context);
        String title = context.getString(otherDocumentTitleRes(documentType.getResId()));
        List<DocumentItem> documents = display.getDocuments().get(documentType);
        documentListView.showDocuments(title, documents == null ? Collections.<DocumentItem>emptyList() : documents);
        binding.documentsLayout.addView(documentListView);
    }

    /**
     * Lays out a travel baggage damage occurrence with separate police and airline report blocks,
     * each a yes/no marker with rows only when present. The insurance lines, claim detail and one
     * section per InvoiceDocumentType follow.
     */
    private void renderBaggageDamage(ViewGroup group, ClaimOccurrence.TravelBaggageDamageOccurrence display, OrderOptions orderOptions) {
        ClaimTravelBaggageDamageOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        ItemBaggageDamageOccurenceDisplayBinding binding = ItemBaggageDamageOccurenceDisplayBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.occurDateView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getOccurDateTime()));
        binding.placeView.setSubtitle(request.getPlace());
        binding.descriptionView.setContentText(request.getDescription());
        // set police report
        binding.policeReportContentView.setRightText(presenceText(request.getPoliceReport(), context));
        // This police report is the baggage-damage package's own PoliceReport type; the fully
        // qualified name keeps it apart from the imported shared PoliceReport.
        com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage.PoliceReport policeReport = request.getPoliceReport();
        if (policeReport != null) {
            binding.policeReportContentView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.baggage_damage_police_report_date_label), DateUtilsKt.formatDateTimeHyphen(policeReport.getReportDateTime())),
                    TuplesKt.to(context.getString(R.string.baggage_damage_police_name_label), policeReport.getPolicyStationName()),
                    TuplesKt.to(context.getString(R.string.baggage_damage_police_address_label), policeReport.getPolicyStationAddress()),
                    TuplesKt.to(context.getString(R.string.baggage_damage_police_case_reference_no_label), policeReport.getCaseReferenceNo())
            });
        }
        // set airline report
        binding.airlineReportContentView.setRightText(presenceText(request.getAirlineReport(), context));
        // The airline report rows use its date-time, airline name, contact and case reference.
        AirlineReport airlineReport = request.getAirlineReport();
        if (airlineReport != null) {
            binding.airlineReportContentView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.baggage_damage_airline_report_date_label), DateUtilsKt.formatDateTimeHyphen(airlineReport.getReportDateTime())),
                    TuplesKt.to(context.getString(R.string.baggage_damage_airline_name_label), airlineReport.getAirlineName()),
                    TuplesKt.to(context.getString(R.string.baggage_damage_airline_contact_label), airlineReport.getAirlineContact()),
                    TuplesKt.to(context.getString(R.string.baggage_damage_airline_case_reference_no_label), airlineReport.getCaseReferenceNo())
            });
        }
        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));

        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);
        // show documents
        for (InvoiceDocumentType documentType : InvoiceDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.documentsLayout.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out a travel baggage delay occurrence: flight and arrival fields, baggage collection
     * time, insurance lines, claim detail and one section per ProofOfIncomeDocumentType. This
     * method fills no report blocks.
     */
    private void renderBaggageDelay(ViewGroup group, ClaimOccurrence.TravelBaggageDelayOccurrence display, OrderOptions orderOptions) {
        ClaimTravelBaggageDelayOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        BaggageDelayedOccurrenceBinding binding = BaggageDelayedOccurrenceBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.airlineNameView.setSubtitle(request.getAirlineName());
        binding.flightNoView.setSubtitle(request.getFlightNo());
        binding.destinationView.setSubtitle(request.getDestination());
        binding.arrivalDateView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getArrivalDateTime()));
        binding.baggageCollectDateTimeView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getBaggageCollectionDateTime()));
        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));

        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);
        // show documents
        for (ProofOfIncomeDocumentType documentType : ProofOfIncomeDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out a travel burglary occurrence: event fields, a police block using the burglary
     * package's own PoliceReport type, insurance lines, claim detail and one section per
     * ReceiptDocumentType.
     */
    private void renderBurglary(ViewGroup group, ClaimOccurrence.TravelBurglaryOccurrence display, OrderOptions orderOptions) {
        ClaimTravelBurglaryOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        ItemBurglaryOccurenceDisplayBinding binding = ItemBurglaryOccurenceDisplayBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.occurDateView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getOccurDateTime()));
        binding.placeView.setSubtitle(request.getPlace());
        binding.descriptionView.setContentText(request.getDescription());
        // set police report
        binding.policeReportContentView.setRightText(presenceText(request.getPoliceReport(), context));
        com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.PoliceReport policeReport = request.getPoliceReport();
        if (policeReport != null) {
            binding.policeReportContentView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.burglary_police_report_date_label), DateUtilsKt.formatDateTimeHyphen(policeReport.getReportDateTime())),
                    TuplesKt.to(context.getString(R.string.burglary_police_name_label), policeReport.getPolicyStationName()),
                    TuplesKt.to(context.getString(R.string.burglary_police_address_label), policeReport.getPolicyStationAddress()),
                    TuplesKt.to(context.getString(R.string.burglary_police_case_reference_no_label), policeReport.getCaseReferenceNo())
            });
        }
        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));
        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);
        // show documents
        for (ReceiptDocumentType documentType : ReceiptDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out a trip cancellation. The reason list is first narrowed to the Cancellation claim
     * category, so the stored reason code is looked up only among cancellation reasons; findByCode
     * throws if the code is not there. Documents come from ResidenceDocumentType.
     */
    private void renderTripCancellation(ViewGroup group, ClaimOccurrence.TravelTripCancellationOccurrence display, OrderOptions orderOptions) {
        List<Category> cancellationCategories = filterByClaimCategoryId(orderOptions.getClaim().getTripIncidentReasonTypes(), ClaimCategory.Cancellation.getId());
        ClaimTravelCancellationOfTripOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        CancellationOccurrenceItemBinding binding = CancellationOccurrenceItemBinding.inflate(LayoutInflater.from(group.getContext()));
        // The occurrence date is mandatory here: requireNonNull throws NullPointerException when
        // it is missing, before anything is added.
        binding.occurDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(Objects.requireNonNull(request.getOccurDate())));
        binding.reasonView.setSubtitle(findByCode(cancellationCategories, request.getReasonCode()).getName());
        binding.placeView.setSubtitle(request.getPlace());
        binding.descriptionView.setContentText(request.getDescription());
        binding.scheduledTravelView.setSubtitle(request.getScheduledTravel());
        binding.cancellationDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getCancellationDate()));
        binding.notifyDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getNotifyDate()));

        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));
        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);
        // show documents
        for (ResidenceDocumentType documentType : ResidenceDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out a trip curtailment, with reasons narrowed to the Curtailment category. The
     * occurrence date-time is shown date-only in the short format. The itinerary, curtailment date
     * and notice date fill the scheduled-travel, cancellation-date and notify-date views, which
     * carry cancellation names. Documents come from VehicleDocumentType.
     */
    private void renderCurtailmentOfJourney(ViewGroup group, ClaimOccurrence.TravelCurtailmentOccurrence display, OrderOptions orderOptions) {
        List<Category> cancellationCategories = filterByClaimCategoryId(orderOptions.getClaim().getTripIncidentReasonTypes(), ClaimCategory.Curtailment.getId());
        ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        ItemCurtailmentOccurenceDisplayBinding binding = ItemCurtailmentOccurenceDisplayBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.occurDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getOccurDateTime()));
        binding.reasonView.setSubtitle(findByCode(cancellationCategories, request.getReasonCode()).getName());
        binding.placeView.setSubtitle(request.getPlace());
        binding.descriptionView.setContentText(request.getDescription());
        binding.scheduledTravelView.setSubtitle(request.getItinerary());
        binding.cancellationDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getCurtailmentDateOfJourney()));
        binding.notifyDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getNoticeDate()));

        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));
        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);
        // show documents
        for (VehicleDocumentType documentType : VehicleDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out a domestic-helper hospital occurrence: helper relationship, name and commencement
     * date, event fields, doctor details, insurance lines and claim detail, then one section per
     * ClaimDocumentType.
     */
    private void renderHospital(ViewGroup group, ClaimOccurrence.HospitalOccurrence display, OrderOptions orderOptions) {
        HospitalOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        HospitalOccurrenceDisplayBinding binding = HospitalOccurrenceDisplayBinding.inflate(LayoutInflater.from(group.getContext()));

        binding.domesticHelperRelationshipView.setSubtitle(request.getDomesticHelper().getRelationship());
        binding.domesticHelperNameView.setSubtitle(request.getDomesticHelper().getName());
        binding.domesticHelperServiceCommencementView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getDomesticHelper().getServiceCommencement()));
        binding.occurDateView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getOccurDateTime()));
        binding.placeView.setSubtitle(request.getPlace());
        binding.descriptionView.setContentText(request.getDescription());
        binding.doctorNameAddressView.setSubtitle(request.getDoctorNameAddress());

        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));
        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);
        // show documents
        for (ClaimDocumentType documentType : ClaimDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out a travel delay: flight details, scheduled and actual departure and arrival times,
     * and a reason narrowed to the Delay category. The distinct claimant names follow, then one
     * section per ContractDocumentType. This renderer fills no insurance lines and no claim detail
     * view.
     */
    private void renderDelay(ViewGroup group, ClaimOccurrence.TravelDelayOccurrence display, OrderOptions orderOptions) {
        List<Category> delayCategories = filterByClaimCategoryId(orderOptions.getClaim().getTripIncidentReasonTypes(), ClaimCategory.Delay.getId());
        ClaimTravelDelayOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        DelayOccurenceDisplayBinding binding = DelayOccurenceDisplayBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.airlineNameView.setSubtitle(request.getAirlineName());
        binding.flightNoView.setSubtitle(request.getFlightNo());
        binding.departureView.setSubtitle(request.getDeparturePlace());
        binding.expectDepartureTimeView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getScheduledDepartureDateTime()));
        binding.actualDepartureTimeView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getActualDepartureDateTime()));
        binding.arrivalView.setSubtitle(request.getArrivalPlace());
        binding.expectArrivalTimeView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getScheduledArrivalDateTime()));
        binding.actualArrivalTimeView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getActualArrivalDateTime()));
        // The reason code comes from getTripIncidentReasonType here, not getReasonCode as in the
        // cancellation renderers; findByCode throws if it is not in the Delay subset.
        binding.reasonView.setSubtitle(findByCode(delayCategories, request.getTripIncidentReasonType()).getName());

        // Distinct claimant names joined by "; "
        List<String> claimantNames = new ArrayList<>();
        for (com.pelmero.hlinsurance.domain.claim.occurrence.travel.delay.ClaimDetail claimDetail : request.getClaimDetails()) {
            claimantNames.add(claimDetail.getClaimant().getName());
        }
        // LinkedHashSet drops repeats but keeps first-seen order. Example: claimants named A, B, A
        // give A; B. An empty claim-details list gives an empty string.
        binding.claimantView.setSubtitle(TextUtils.join("; ", new LinkedHashSet<>(claimantNames)));

        for (ContractDocumentType documentType : ContractDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out a travel personal liability occurrence: date, description, liability statement,
     * property flag, accident place and third-party claimants. Witness, police and insurance
     * blocks follow, then every PaymentDocumentType section. No claim detail view is used.
     */
    private void renderLiabilityOccurrence(ViewGroup group, ClaimOccurrence.TravelPersonalLiabilityOccurrence display, OrderOptions orderOptions) {
        ClaimPersonalLiabilityOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        ItemTravelLiabilityOccurrenceDisplayBinding binding = ItemTravelLiabilityOccurrenceDisplayBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.occurrenceDateTimeView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getOccurrenceDate()));
        binding.occurrenceDescriptionView.setContentText(request.getOccurrenceDescription());
        // getLiability() must be non-null; it supplies the statement and the third-party property
        // flag.
        binding.occurrenceOwnView.setContentText(request.getLiability().getLiabilityStatement());
        binding.thirdPartyDamageView.setSubtitle(booleanText(request.getLiability().isInvolveThirdPartyProperty(), context));
        binding.accidentPlaceView.setDefaultContent(request.getAccidentPlace());

        // The claimant lookup is null-safe as in the worldwide liability renderer. An empty or
        // absent list hides both the claimant block and the injury line.
        List<LiabilitiesThirdClaimant> thirdClaimants = request.getClaimDetails() != null ? request.getClaimDetails().getThirdClaimants() : null;
        if (thirdClaimants == null || thirdClaimants.isEmpty()) {
            binding.supplementaryThirdClaimantDetailView.setVisibility(View.GONE);
            binding.thirdPartyInjuryView.setVisibility(View.GONE);
        } else {
            binding.supplementaryThirdClaimantDetailView.setSupplementaryDetail(new SupplementaryDetail.TravelLiabilityClaimants(thirdClaimants));
            binding.supplementaryThirdClaimantDetailView.setVisibility(View.VISIBLE);
            // The injury line shows only the first claimant's description. All claimants appear in
            // the supplementary block, through the travel-liability variant.
            binding.thirdPartyInjuryView.setDefaultContent(thirdClaimants.get(0).getDescription());
            binding.thirdPartyInjuryView.setVisibility(View.VISIBLE);
        }

        binding.eyewitnessView.setRightText(presenceText(request.getWitnessReport(), context));
        ClaimWitnessReport witnessReport = request.getWitnessReport();
        if (witnessReport != null) {
            binding.eyewitnessView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_eyewitness_name_title), witnessReport.getWitnessName()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_eyewitness_contact_title), witnessReport.getWitnessContact()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_eyewitness_address_title), witnessReport.getWitnessAddress())
            });
        }

        binding.policeReportView.setRightText(presenceText(request.getPoliceReport(), context));
        PoliceReport policeReport = request.getPoliceReport();
        if (policeReport != null) {
            binding.policeReportView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_report_datetime_title), DateUtilsKt.formatDateTimeHyphen(policeReport.getReportDateTime())),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_police_station_name_title), policeReport.getPolicyStationName()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_police_station_address_title), policeReport.getPolicyStationAddress()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_police_station_reference_title), policeReport.getCaseReferenceNo())
            });
        }

        binding.coveredByOtherInsuranceView.setRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        CoveredByOtherInsurance insurance = request.getCoveredByOtherInsurance();
        if (insurance != null) {
            binding.coveredByOtherInsuranceView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_other_cover_name_title), insurance.getCompanyName()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_other_policy_title), insurance.getPolicyNo())
            });
        }

        for (PaymentDocumentType documentType : PaymentDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out a rental vehicle excess occurrence: event fields, police block, agreement and
     * licence flags, two amounts, insurance lines and the driver's name, then one section per
     * VerificationDocumentType. No claim detail view is used.
     */
    private void renderRentalVehicleExcess(ViewGroup group, ClaimOccurrence.TravelRentalVehicleExcessOccurrence display, OrderOptions orderOptions) {
        ClaimTravelRentalVehicleExcessOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        RentalVehicleOccurenceDisplayBinding binding = RentalVehicleOccurenceDisplayBinding.inflate(LayoutInflater.from(group.getContext()));
        // The occurrence date-time is shown date-only here.
        binding.occurDateTimeView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getOccurDateTime()));
        binding.placeView.setSubtitle(request.getPlace());
        binding.descriptionView.setContentText(request.getDescription());
        binding.diagnosisDescriptionView.setSubtitle(request.getDiagnosisDescription());
        binding.policeReportContentView.setRightText(presenceText(request.getPoliceReport(), context));
        PoliceReport policeReport = request.getPoliceReport();
        if (policeReport != null) {
            binding.policeReportContentView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.vehicle_step_1_reporting_date), DateUtilsKt.formatDateTimeHyphen(policeReport.getReportDateTime())),
                    TuplesKt.to(context.getString(R.string.vehicle_step_1_police_station), policeReport.getPolicyStationName()),
                    TuplesKt.to(context.getString(R.string.vehicle_step_1_police_station_location), policeReport.getPolicyStationAddress()),
                    TuplesKt.to(context.getString(R.string.vehicle_step_1_police_station_case_no), policeReport.getCaseReferenceNo())
            });
        }
        binding.rentalConfirmView.setSubtitle(booleanText(request.getHasRentalAgreement(), context));
        binding.drivingLicenseConfirmView.setSubtitle(booleanText(request.getHasDriverLicense(), context));
        // Both amount objects are mandatory, and requireNonNull throws when one is missing. Each
        // amount is shown as returned, with no currency prefix or PriceFormatter, unlike the
        // clinical renderer.
        binding.rentalAmountView.setSubtitle(Objects.requireNonNull(request.getRenveRex()).getAmount());
        binding.claimAmountView.setSubtitle(Objects.requireNonNull(request.getMotorPolicyExcessPaidExpense()).getAmount());
        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));
        // The driver shown is the claimant of the single claim detail, which must be present.
        binding.driverView.setSubtitle(Objects.requireNonNull(request.getClaimDetail()).getClaimant().getName());
        for (VerificationDocumentType documentType : VerificationDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Midavan: dates in short format; this layout shows the claim detail through
     * occurrenceClaimDetailView.
     */
    private void renderRepatriation(ViewGroup group, ClaimOccurrence.RepatriationOccurrence display, OrderOptions orderOptions) {
        RepatriationOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();

        // The helper's name, commencement date and service years come from getDomesticHelper(),
        // which must be non-null.
        MidavanOccurenceDisplayBinding binding = MidavanOccurenceDisplayBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.domesticHelperNameView.setSubtitle(request.getDomesticHelper().getName());
        binding.domesticHelperServiceCommencementView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getDomesticHelper().getServiceCommencement()));
        binding.domesticHelperServiceYearsView.setSubtitle(String.valueOf(request.getDomesticHelper().getServiceYears()));
        binding.immigrationNoticeDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getImmigrationNoticeDate()));
        binding.doctorNameView.setSubtitle(request.getDoctorName());
        binding.placeView.setSubtitle(request.getPlace());
        binding.descriptionView.setContentText(request.getDescription());
        binding.diagnosisView.setSubtitle(request.getDiagnosis());
        binding.doctorContractView.setSubtitle(request.getDoctorContact());
        binding.occurDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getOccurDateTime()));
        binding.midavanDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getMidavanDate()));
        binding.terminationDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getEmploymentTerminationDate()));
        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));
        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);
        // Uses VehicleDocumentType, the same enum as the trip curtailment renderer, and adds the
        // sections into documentsLayout.
        for (VehicleDocumentType documentType : VehicleDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.documentsLayout.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out a working-holiday cancellation with the trip cancellation binding. Reasons are
     * narrowed to the WorkingHolidayCancellation category, and the name line, which the trip
     * version does not set, is shown. Documents come from ProofOfIncomeDocumentType.
     */
    private void renderWorkingHolidayCancellation(ViewGroup group, ClaimOccurrence.WorkingHolidayCancellationOccurrence display, OrderOptions orderOptions) {
        List<Category> cancellationCategories = filterByClaimCategoryId(orderOptions.getClaim().getTripIncidentReasonTypes(), ClaimCategory.WorkingHolidayCancellation.getId());
        ClaimTravelCancellationOfTripOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();

        CancellationOccurrenceItemBinding binding = CancellationOccurrenceItemBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.nameView.setVisibility(View.VISIBLE);
        // The name is the person of the first claim detail. CollectionsKt.first throws
        // NoSuchElementException on an empty list, and later details are not shown.
        binding.nameView.setSubtitle(CollectionsKt.first(request.getClaimDetails()).getPerson().getName());
        binding.occurDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(Objects.requireNonNull(request.getOccurDate())));
        binding.reasonView.setSubtitle(findByCode(cancellationCategories, request.getReasonCode()).getName());
        binding.placeView.setSubtitle(request.getPlace());
        binding.descriptionView.setContentText(request.getDescription());
        binding.scheduledTravelView.setSubtitle(request.getScheduledTravel());
        binding.cancellationDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getCancellationDate()));
        binding.notifyDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getNotifyDate()));

        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));
        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);
        // show documents
        for (ProofOfIncomeDocumentType documentType : ProofOfIncomeDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out an overseas-student baggage damage occurrence by reusing the travel baggage damage
     * binding with a new heading. The same blocks are filled from the overseas request's own
     * report types, then one section per ReceiptDocumentType.
     */
    private void renderOverseasBaggageDamage(ViewGroup group, ClaimOccurrence.OverseasStudentBaggageDamageOccurrence display, OrderOptions orderOptions) {
        ClaimOsiBaggageDamageOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        ItemBaggageDamageOccurenceDisplayBinding binding = ItemBaggageDamageOccurenceDisplayBinding.inflate(LayoutInflater.from(group.getContext()));
        // setLeftText on the binding root replaces the section heading for the overseas variant.
        binding.getRoot().setLeftText(context.getString(R.string.overseas_student_claim_occurrence_baggage_doc_title));
        binding.occurDateView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getOccurDateTime()));
        binding.placeView.setSubtitle(request.getPlace());
        binding.descriptionView.setContentText(request.getDescription());
        // set police report
        binding.policeReportContentView.setRightText(presenceText(request.getPoliceReport(), context));
        com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage.PoliceReport policeReport = request.getPoliceReport();
        if (policeReport != null) {
            binding.policeReportContentView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.baggage_damage_police_report_date_label), DateUtilsKt.formatDateTimeHyphen(policeReport.getReportDateTime())),
                    TuplesKt.to(context.getString(R.string.baggage_damage_police_name_label), policeReport.getPolicyStationName()),
                    TuplesKt.to(context.getString(R.string.baggage_damage_police_address_label), policeReport.getPolicyStationAddress()),
                    TuplesKt.to(context.getString(R.string.baggage_damage_police_case_reference_no_label), policeReport.getCaseReferenceNo())
            });
        }
        // set airline report
        binding.airlineReportContentView.setRightText(presenceText(request.getAirlineReport(), context));
        com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage.AirlineReport airlineReport = request.getAirlineReport();
        if (airlineReport != null) {
            // The airline report date is formatted date-only here, while the travel variant shows
            // date and time for the same row.
            binding.airlineReportContentView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.baggage_damage_airline_report_date_label), DateUtilsKt.formatDateShortHyphen(airlineReport.getReportDateTime())),
                    TuplesKt.to(context.getString(R.string.baggage_damage_airline_name_label), airlineReport.getAirlineName()),
                    TuplesKt.to(context.getString(R.string.baggage_damage_airline_contact_label), airlineReport.getAirlineContact()),
                    TuplesKt.to(context.getString(R.string.baggage_damage_airline_case_reference_no_label), airlineReport.getCaseReferenceNo())
            });
        }
        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));

        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);
        // show documents
        for (ReceiptDocumentType documentType : ReceiptDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.documentsLayout.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out an overseas-student baggage delay with the travel baggage delay binding and a new
     * heading. It fills the same flight and collection fields, then one section per
     * ProofDocumentType.
     */
    private void renderOverseasBaggageDelay(ViewGroup group, ClaimOccurrence.OverseasStudentBaggageDelayOccurrence display, OrderOptions orderOptions) {
        ClaimOsiBaggageDelayOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        BaggageDelayedOccurrenceBinding binding = BaggageDelayedOccurrenceBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.getRoot().setLeftText(context.getString(R.string.overseas_student_claim_occurrence_delayed_baggage_title));
        binding.airlineNameView.setSubtitle(request.getAirlineName());
        binding.flightNoView.setSubtitle(request.getFlightNo());
        binding.destinationView.setSubtitle(request.getDestination());
        binding.arrivalDateView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getArrivalDateTime()));
        binding.baggageCollectDateTimeView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getBaggageCollectionDateTime()));
        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));

        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);
        // show documents
        for (ProofDocumentType documentType : ProofDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out an overseas-student cancellation with the trip cancellation binding. Reasons are
     * narrowed to the OverseasStudentCancellation category. The heading and the titles of the
     * date, reason, scheduled-travel and cancellation-date lines are replaced with
     * overseas-student strings before their values are set. Documents come from
     * BusinessDocumentType.
     */
    private void renderOverseasCancellation(ViewGroup group, ClaimOccurrence.OverseasStudentCancellationOccurrence display, OrderOptions orderOptions) {
        List<Category> cancellationCategories = filterByClaimCategoryId(orderOptions.getClaim().getTripIncidentReasonTypes(), ClaimCategory.OverseasStudentCancellation.getId());
        ClaimOsiCancellationOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        CancellationOccurrenceItemBinding binding = CancellationOccurrenceItemBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.getRoot().setLeftText(context.getString(R.string.overseas_student_claim_cancellation_title));
        binding.occurDateView.setTitle(context.getString(R.string.overseas_student_claim_cancellation_happen_day_label));
        // Unlike the trip cancellation renderer, the occurrence date is not passed through
        // requireNonNull.
        binding.occurDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getOccurDate()));
        binding.reasonView.setTitle(context.getString(R.string.overseas_student_claim_cancellation_happen_reason_label));
        binding.reasonView.setSubtitle(findByCode(cancellationCategories, request.getReasonCode()).getName());
        binding.placeView.setSubtitle(request.getPlace());
        binding.descriptionView.setContentText(request.getDescription());
        binding.scheduledTravelView.setTitle(context.getString(R.string.overseas_student_claim_future_trip));
        binding.scheduledTravelView.setSubtitle(request.getScheduledTravel());
        binding.cancellationDateView.setTitle(context.getString(R.string.overseas_student_claim_cancellation_future_day_label));
        binding.cancellationDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getCancellationDate()));
        binding.notifyDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getNotifyDate()));

        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));
        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);
        // show documents
        for (BusinessDocumentType documentType : BusinessDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out an overseas-student medical occurrence with the travel medical binding and a new
     * heading. The fields match the travel version, and documents come from
     * MedicalRecordDocumentType.
     */
    private void renderOverseasMedical(ViewGroup group, ClaimOccurrence.OverseasStudentMedicalOccurrence display, OrderOptions orderOptions) {
        ClaimOsiMedicalOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();

        MedicalOccurrenceItemBinding binding = MedicalOccurrenceItemBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.getRoot().setLeftText(context.getString(R.string.overseas_student_claim_occurrence_medical_title));
        binding.occurDateView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getOccurDateTime()));
        binding.placeView.setSubtitle(request.getPlace());
        binding.descriptionView.setContentText(request.getDescription());
        binding.diagnosisDescriptionView.setSubtitle(request.getDiagnosisDescription());
        binding.requireFurtherTreatmentView.setSubtitle(booleanText(request.getRequireFurtherTreatment(), context));
        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));

        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);

        for (MedicalRecordDocumentType documentType : MedicalRecordDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out an overseas-student personal liability occurrence. The field, claimant, witness,
     * police and insurance handling matches the travel personal liability renderer; only the
     * document enum differs, PassportDocumentType.
     */
    private void renderPersonalLiability(ViewGroup group, ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence display, OrderOptions orderOptions) {
        ClaimPersonalLiabilityOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        ItemTravelLiabilityOccurrenceDisplayBinding binding = ItemTravelLiabilityOccurrenceDisplayBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.occurrenceDateTimeView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getOccurrenceDate()));
        binding.occurrenceDescriptionView.setContentText(request.getOccurrenceDescription());
        binding.occurrenceOwnView.setContentText(request.getLiability().getLiabilityStatement());
        binding.thirdPartyDamageView.setSubtitle(booleanText(request.getLiability().isInvolveThirdPartyProperty(), context));
        binding.accidentPlaceView.setDefaultContent(request.getAccidentPlace());

        List<LiabilitiesThirdClaimant> thirdClaimants = request.getClaimDetails() != null ? request.getClaimDetails().getThirdClaimants() : null;
        if (thirdClaimants == null || thirdClaimants.isEmpty()) {
            binding.supplementaryThirdClaimantDetailView.setVisibility(View.GONE);
            binding.thirdPartyInjuryView.setVisibility(View.GONE);
        } else {
            binding.supplementaryThirdClaimantDetailView.setSupplementaryDetail(new SupplementaryDetail.TravelLiabilityClaimants(thirdClaimants));
            binding.supplementaryThirdClaimantDetailView.setVisibility(View.VISIBLE);
            binding.thirdPartyInjuryView.setDefaultContent(thirdClaimants.get(0).getDescription());
            binding.thirdPartyInjuryView.setVisibility(View.VISIBLE);
        }

        binding.eyewitnessView.setRightText(presenceText(request.getWitnessReport(), context));
        ClaimWitnessReport witnessReport = request.getWitnessReport();
        if (witnessReport != null) {
            binding.eyewitnessView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_eyewitness_name_title), witnessReport.getWitnessName()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_eyewitness_contact_title), witnessReport.getWitnessContact()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_eyewitness_address_title), witnessReport.getWitnessAddress())
            });
        }

        binding.policeReportView.setRightText(presenceText(request.getPoliceReport(), context));
        PoliceReport policeReport = request.getPoliceReport();
        if (policeReport != null) {
            binding.policeReportView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_report_datetime_title), DateUtilsKt.formatDateTimeHyphen(policeReport.getReportDateTime())),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_police_station_name_title), policeReport.getPolicyStationName()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_police_station_address_title), policeReport.getPolicyStationAddress()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_police_station_reference_title), policeReport.getCaseReferenceNo())
            });
        }

        binding.coveredByOtherInsuranceView.setRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        CoveredByOtherInsurance insurance = request.getCoveredByOtherInsurance();
        if (insurance != null) {
            binding.coveredByOtherInsuranceView.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_other_cover_name_title), insurance.getCompanyName()),
                    TuplesKt.to(context.getString(R.string.claim_travel_liability_other_policy_title), insurance.getPolicyNo())
            });
        }
        for (PassportDocumentType documentType : PassportDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out a working-holiday curtailment with the curtailment binding. It shows the name,
     * death name and relationship lines, hides the reason line and relabels the other-insurance
     * heading. Documents come from PrimaryDocumentType.
     */
    private void renderCurtailmentDetails(ViewGroup group, ClaimOccurrence.WorkingHolidayCurtailmentOccurrence display, OrderOptions orderOptions) {
        ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        ItemCurtailmentOccurenceDisplayBinding binding = ItemCurtailmentOccurenceDisplayBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.nameView.setVisibility(View.VISIBLE);
        // As in the working-holiday cancellation, the name comes from the first claim detail, and
        // an empty list throws.
        binding.nameView.setSubtitle(CollectionsKt.first(request.getClaimDetails()).getPerson().getName());
        // With the reason line hidden, no reason lookup is done, so no category list is needed
        // here.
        binding.reasonView.setVisibility(View.GONE);
        binding.deathNameView.setVisibility(View.VISIBLE);
        binding.relationshipView.setVisibility(View.VISIBLE);
        binding.occurDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getOccurDateTime()));
        binding.deathNameView.setSubtitle(request.getDeathName());
        binding.relationshipView.setSubtitle(request.getRelationship());
        binding.placeView.setSubtitle(request.getPlace());
        binding.descriptionView.setContentText(request.getDescription());
        binding.scheduledTravelView.setSubtitle(request.getItinerary());
        binding.cancellationDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getCurtailmentDateOfJourney()));
        binding.notifyDateView.setSubtitle(DateUtilsKt.formatDateShortHyphen(request.getNoticeDate()));
        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));
        // Only this curtailment variant replaces the other-insurance heading, with
        // curtailment_other_insurance_title.
        binding.coveredByOtherInsuranceView.setContentLeftText(context.getString(R.string.curtailment_other_insurance_title));
        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);
        // show documents
        for (PrimaryDocumentType documentType : PrimaryDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out a working-holiday medical occurrence with the medical binding, adding the first
     * claim detail's person name. Documents come from MedicalDocumentType rather than the travel
     * medical's VisaDocumentType.
     */
    private void renderTravelMedical(ViewGroup group, ClaimOccurrence.WorkingHolidayMedicalOccurrence display, OrderOptions orderOptions) {
        ClaimTravelMedicalOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();
        MedicalOccurrenceItemBinding binding = MedicalOccurrenceItemBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.nameView.setVisibility(View.VISIBLE);
        binding.nameView.setSubtitle(CollectionsKt.first(request.getClaimDetails()).getPerson().getName());
        binding.occurDateView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getOccurDateTime()));
        binding.placeView.setSubtitle(request.getPlace());
        binding.descriptionView.setContentText(request.getDescription());
        binding.diagnosisDescriptionView.setSubtitle(request.getDiagnosisDescription());
        binding.requireFurtherTreatmentView.setSubtitle(booleanText(request.getRequireFurtherTreatment(), context));
        binding.coveredByOtherInsuranceView.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsuranceView.setContentText(insuranceText(request.getCoveredByOtherInsurance()));

        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);

        for (MedicalDocumentType documentType : MedicalDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Inflates the layout matching the type of the given display and adds it to the parent.
     */
    public final void renderDisplay(ViewGroup parent, ClaimOccurrence display, OrderOptions orderOptions) {
        // One instanceof test per subtype, each casting and forwarding the same parent and
        // OrderOptions. A display matching none of them adds nothing and raises no error, and a
        // null display matches none.
        if (display instanceof ClaimOccurrence.TravelMedicalOccurrence) {
            renderMedicalOccurrence(parent, (ClaimOccurrence.TravelMedicalOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.TravelBaggageDamageOccurrence) {
            renderBaggageDamage(parent, (ClaimOccurrence.TravelBaggageDamageOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.TravelBaggageDelayOccurrence) {
            renderBaggageDelay(parent, (ClaimOccurrence.TravelBaggageDelayOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.TravelBurglaryOccurrence) {
            renderBurglary(parent, (ClaimOccurrence.TravelBurglaryOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.TravelTripCancellationOccurrence) {
            renderTripCancellation(parent, (ClaimOccurrence.TravelTripCancellationOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.TravelCurtailmentOccurrence) {
            renderCurtailmentOfJourney(parent, (ClaimOccurrence.TravelCurtailmentOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.TravelDelayOccurrence) {
            renderDelay(parent, (ClaimOccurrence.TravelDelayOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.TravelRentalVehicleExcessOccurrence) {
            renderRentalVehicleExcess(parent, (ClaimOccurrence.TravelRentalVehicleExcessOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.RepatriationOccurrence) {
            renderRepatriation(parent, (ClaimOccurrence.RepatriationOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.DomesticClinicalOccurrence) {
            renderClinical(parent, (ClaimOccurrence.DomesticClinicalOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.HospitalOccurrence) {
            renderHospital(parent, (ClaimOccurrence.HospitalOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.WorkingHolidayCancellationOccurrence) {
            renderWorkingHolidayCancellation(parent, (ClaimOccurrence.WorkingHolidayCancellationOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.WorkingHolidayCurtailmentOccurrence) {
            renderCurtailmentDetails(parent, (ClaimOccurrence.WorkingHolidayCurtailmentOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.WorkingHolidayMedicalOccurrence) {
            renderTravelMedical(parent, (ClaimOccurrence.WorkingHolidayMedicalOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.HouseholdContentOccurrence) {
            renderHouseholdContent(parent, (ClaimOccurrence.HouseholdContentOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.WorldwideRiskOccurrence) {
            renderWorldwideRisk(parent, (ClaimOccurrence.WorldwideRiskOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.OverseasStudentBaggageDamageOccurrence) {
            renderOverseasBaggageDamage(parent, (ClaimOccurrence.OverseasStudentBaggageDamageOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.OverseasStudentBaggageDelayOccurrence) {
            renderOverseasBaggageDelay(parent, (ClaimOccurrence.OverseasStudentBaggageDelayOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.OverseasStudentMedicalOccurrence) {
            renderOverseasMedical(parent, (ClaimOccurrence.OverseasStudentMedicalOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.OverseasStudentCancellationOccurrence) {
            renderOverseasCancellation(parent, (ClaimOccurrence.OverseasStudentCancellationOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.AccidentMedicalOccurrence) {
            renderAccidentMedical(parent, (ClaimOccurrence.AccidentMedicalOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.HospitalCashMedicalOccurrence) {
            renderHospitalCash(parent, (ClaimOccurrence.HospitalCashMedicalOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.DomesticHelperInfidelityOccurrence) {
            renderInfidelity(parent, (ClaimOccurrence.DomesticHelperInfidelityOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.DomesticHelperLiabilityOccurrence) {
            renderHelperLiability(parent, (ClaimOccurrence.DomesticHelperLiabilityOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence) {
            renderWorldwideLiability(parent, (ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence) {
            renderPersonalLiability(parent, (ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence) display, orderOptions);
        } else if (display instanceof ClaimOccurrence.TravelPersonalLiabilityOccurrence) {
            renderLiabilityOccurrence(parent, (ClaimOccurrence.TravelPersonalLiabilityOccurrence) display, orderOptions);
        }
    }

    /**
     * Lays out a hospital cash occurrence: hospital stay fields, an other-insurance block, then
     * either the accident block or a diagnosis line. A prior-treatments block, the claim detail
     * view and one section per FamilyDocumentType follow.
     */
    private void renderHospitalCash(ViewGroup group, ClaimOccurrence.HospitalCashMedicalOccurrence display, OrderOptions orderOptions) {
        ClaimHospitalCashOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();

        HospitalCashMedicalOccurrenceDisplayBinding binding = HospitalCashMedicalOccurrenceDisplayBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.expandableRootLayout.setLeftText(context.getString(R.string.claim_hospital_cash_medical_title));
        // The cause-is-accident line reads yes exactly when accident details are present, matching
        // the branch below.
        binding.causeAccidentView.setSubtitle(presenceText(request.getAccidentDetails(), context));
        // getHospitalDetails() must be non-null; admission and discharge are shown as date and
        // time.
        binding.hospitalNameView.setSubtitle(request.getHospitalDetails().getHospitalName());
        binding.admissionDateTimeView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getHospitalDetails().getAdmissionDate()));
        binding.dischargeDateTimeView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getHospitalDetails().getDischargeDate()));
        binding.descriptionView.setSubtitle(request.getDescription());
        binding.familyNameAddressView.setSubtitle(request.getFamilyNameAddress());

        if (request.getOtherInsuranceDetails() == null || request.getOtherInsuranceDetails().isEmpty()) {
            binding.supplementaryOtherPriorDetailView.setVisibility(View.GONE);
        } else {
            // A non-empty list is wrapped in the other-insurance variant of SupplementaryDetail.
            binding.supplementaryOtherInsuranceDetailView.setSupplementaryDetail(new SupplementaryDetail.OtherInsuranceDetails(request.getOtherInsuranceDetails()));
            binding.supplementaryOtherInsuranceDetailView.setVisibility(View.VISIBLE);
        }
        binding.otherInsuranceTitleView.setSubtitle(presenceText(request.getOtherInsuranceDetails(), context));

        // Accident details decide which of two exclusive sections shows. With them, the accident
        // view shows witness, injury and region lines and the diagnosis line is hidden; without
        // them, only the diagnosis text shows.
        ClaimOccurrenceAccidentBase accidentDetails = request.getAccidentDetails();
        if (accidentDetails != null) {
            binding.witnessView.setRightText(presenceText(accidentDetails.getWitnessReport(), context));
            ClaimWitnessReport witnessReport = accidentDetails.getWitnessReport();
            if (witnessReport != null) {
                binding.witnessView.addRows(new Pair[]{
                        TuplesKt.to(context.getString(R.string.claim_accident_medical_step_1_witness_name_label), witnessReport.getWitnessName()),
                        TuplesKt.to(context.getString(R.string.claim_accident_medical_step_1_witness_contact_label), witnessReport.getWitnessContact()),
                        TuplesKt.to(context.getString(R.string.claim_accident_medical_step_1_witness_address_label), witnessReport.getWitnessAddress())
                });
            }
            // The injury helpers run as in the accident medical renderer with the same
            // preconditions, including a nature-of-injury code present in the OrderOptions list.
            showNatureOfInjury(context, binding.natureInjuryView, binding.natureInjuryOtherView, orderOptions.getClaim().getNatureOfInjury(), accidentDetails.getInjury(), accidentDetails.getOtherInjury());
            showInjurySides(context, binding.injurySideView, orderOptions.getInjurySides(), accidentDetails.getInjuredSide());
            showCategoryNames(context, binding.headView, filterByBodyPart(orderOptions.getClaim().getBodyInjured(), context.getString(R.string.claim_accident_medical_step_1_item_type_head)), accidentDetails.getInjuredBodies());
            showCategoryNames(context, binding.neckTrunkView, filterByBodyPart(orderOptions.getClaim().getBodyInjured(), context.getString(R.string.claim_accident_medical_step_1_item_type_trunk)), accidentDetails.getInjuredBodies());
            showCategoryNames(context, binding.upperLimbsView, filterByBodyPart(orderOptions.getClaim().getBodyInjured(), context.getString(R.string.claim_accident_medical_step_1_item_type_upper_limb)), accidentDetails.getInjuredBodies());
            showCategoryNames(context, binding.lowerLimbsView, filterByBodyPart(orderOptions.getClaim().getBodyInjured(), context.getString(R.string.claim_accident_medical_step_1_item_type_lower_limb)), accidentDetails.getInjuredBodies());
            binding.accidentPlaceView.setSubtitle(accidentDetails.getAccidentPlace());
            binding.accidentDateTimeView.setSubtitle(DateUtilsKt.formatDateTimeHyphen(accidentDetails.getAccidentDateTime()));
            binding.accidentDescriptionView.setContentText(accidentDetails.getAccidentDescription());
            binding.accidentView.setVisibility(View.VISIBLE);
            binding.diagnosisView.setVisibility(View.GONE);
        } else {
            binding.accidentView.setVisibility(View.GONE);
            binding.diagnosisView.setSubtitle(request.getDiagnosis());
            binding.diagnosisView.setVisibility(View.VISIBLE);
        }
        // Prior treatments: an absent or empty list hides the block; otherwise the
        // prior-treatments variant of SupplementaryDetail fills it.
        if (request.getPriorTreatments() == null || request.getPriorTreatments().isEmpty()) {
            binding.supplementaryOtherPriorDetailView.setVisibility(View.GONE);
        } else {
            binding.supplementaryOtherPriorDetailView.setSupplementaryDetail(new SupplementaryDetail.PriorTreatments(request.getPriorTreatments()));
            binding.supplementaryOtherPriorDetailView.setVisibility(View.VISIBLE);
        }
        binding.priorTreatmentTitleView.setSubtitle(presenceText(request.getPriorTreatments(), context));

        binding.occurrenceClaimDetailView.setOccurrenceDisplay(display, orderOptions);
        for (FamilyDocumentType documentType : FamilyDocumentType.values()) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            binding.layoutDocuments.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }

    /**
     * Lays out a household contents occurrence. The damage category code supplies its name,
     * decides which of the building, other-party and contractor report blocks are visible, and
     * selects the PolicyDocumentType sections.
     */
    private void renderHouseholdContent(ViewGroup group, ClaimOccurrence.HouseholdContentOccurrence display, OrderOptions orderOptions) {
        HouseHoldContentOccurrenceCreateRequest request = display.getRequest();
        Context context = group.getContext();

        Iterable<Category> damageCategories = orderOptions.getClaim().getDamageCategories();

        HouseholdOccurrenceDisplayBinding binding = HouseholdOccurrenceDisplayBinding.inflate(LayoutInflater.from(group.getContext()));
        binding.occurDate.setSubtitle(DateUtilsKt.formatDateTimeHyphen(request.getOccurDateTime()));
        binding.atPolicyAddress.setSubtitle(booleanText(request.getAtPolicyAddress(), context));
        // The place line shows the other-detail text only when it is non-null.
        if (request.getOtherDetail() == null) {
            binding.place.setVisibility(View.GONE);
        } else {
            binding.place.setVisibility(View.VISIBLE);
            binding.place.setSubtitle(request.getOtherDetail());
        }
        binding.description.setContentText(request.getDescription());
        // An unknown damage category code makes findByCode throw before the switch.
        binding.damageCategory.setSubtitle(findByCode(damageCategories, request.getDamageCategory()).getName());
        // A switch on a String throws NullPointerException for null, so the damage category must
        // be set. O1 shows only the building block, O4 building and other-party, and O9 only
        // contractor; any other code hides all three. Example: O4 leaves contractorReport hidden
        // even when a contractor report exists.
        switch (request.getDamageCategory()) {
            case "O1":
                binding.buildingReport.setVisibility(View.VISIBLE);
                binding.otherPartyReport.setVisibility(View.GONE);
                binding.contractorReport.setVisibility(View.GONE);
                break;
            case "O4":
                binding.buildingReport.setVisibility(View.VISIBLE);
                binding.otherPartyReport.setVisibility(View.VISIBLE);
                binding.contractorReport.setVisibility(View.GONE);
                break;
            case "O9":
                binding.buildingReport.setVisibility(View.GONE);
                binding.otherPartyReport.setVisibility(View.GONE);
                binding.contractorReport.setVisibility(View.VISIBLE);
                break;
            default:
                binding.buildingReport.setVisibility(View.GONE);
                binding.otherPartyReport.setVisibility(View.GONE);
                binding.contractorReport.setVisibility(View.GONE);
                break;
        }

        // Each block is filled whether or not the switch hid it: a yes/no marker, then hideRows
        // when the report is absent or rows when present.
        binding.buildingReport.setRightText(presenceText(request.getBuildingReport(), context));
        if (request.getBuildingReport() == null) {
            binding.buildingReport.hideRows();
        } else {
            binding.buildingReport.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.household_building_report_date_label), DateUtilsKt.formatDateTimeHyphen(request.getBuildingReport().getReportDateTime())),
                    TuplesKt.to(context.getString(R.string.household_building_name_label), request.getBuildingReport().getName()),
                    TuplesKt.to(context.getString(R.string.household_building_contact_label), request.getBuildingReport().getContact())
            });
        }

        binding.contractorReport.setRightText(presenceText(request.getContractorReport(), context));
        if (request.getContractorReport() == null) {
            binding.contractorReport.hideRows();
        } else {
            binding.contractorReport.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.household_contractor_report_date_label), DateUtilsKt.formatDateTimeHyphen(request.getContractorReport().getReportDateTime())),
                    TuplesKt.to(context.getString(R.string.household_contractor_name_label), request.getContractorReport().getName()),
                    TuplesKt.to(context.getString(R.string.household_contractor_contact_label), request.getContractorReport().getContact())
            });
        }

        binding.otherPartyReport.setRightText(presenceText(request.getOtherPartyReport(), context));
        if (request.getOtherPartyReport() == null) {
            binding.otherPartyReport.hideRows();
        } else {
            // The other-party block has only two rows, report time and contact, with no name row.
            binding.otherPartyReport.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.household_other_party_report_date_label), DateUtilsKt.formatDateTimeHyphen(request.getOtherPartyReport().getReportDateTime())),
                    TuplesKt.to(context.getString(R.string.household_other_party_contact_label), request.getOtherPartyReport().getContact())
            });
        }

        binding.policeReport.setRightText(presenceText(request.getPoliceReport(), context));
        if (request.getPoliceReport() == null) {
            binding.policeReport.hideRows();
        } else {
            binding.policeReport.addRows(new Pair[]{
                    TuplesKt.to(context.getString(R.string.household_police_report_date_label), DateUtilsKt.formatDateTimeHyphen(request.getPoliceReport().getReportDateTime())),
                    TuplesKt.to(context.getString(R.string.household_police_name_label), request.getPoliceReport().getPolicyStationName()),
                    TuplesKt.to(context.getString(R.string.household_police_address_label), request.getPoliceReport().getPolicyStationAddress()),
                    TuplesKt.to(context.getString(R.string.household_police_case_reference_no_label), request.getPoliceReport().getCaseReferenceNo())
            });
        }

        binding.coveredByOtherInsurance.setContentRightText(presenceText(request.getCoveredByOtherInsurance(), context));
        binding.coveredByOtherInsurance.setContentText(insuranceText(request.getCoveredByOtherInsurance()));

        binding.occurrenceClaimDetail.setOccurrenceDisplay(display, orderOptions);
        // show documents
        Set<PolicyDocumentType> requiredDocumentTypes = HouseholdContentsStep4Fragment.Companion.getDocumentTypesForDamageNature(request.getDamageCategory());
        // The required types come from the step-4 fragment's rule for this damage category, and
        // this loop keeps them in PolicyDocumentType enum order. Example: if the set holds the
        // second and first constants, the first constant's section comes first.
        List<PolicyDocumentType> documentTypes = new ArrayList<>();
        for (PolicyDocumentType documentType : PolicyDocumentType.values()) {
            if (requiredDocumentTypes.contains(documentType)) {
                documentTypes.add(documentType);
            }
        }
        for (PolicyDocumentType documentType : documentTypes) {
            DocumentListView documentListView = new DocumentListView(context);
            List<DocumentItem> documents = display.getDocuments().get(documentType);
            documentListView.showDocuments(context.getString(otherDocumentTitleRes(documentType.getResId())),
                    documents != null ? documents : Collections.<DocumentItem>emptyList());
            // Sections go into the container this binding calls documents.
            binding.documents.addView(documentListView);
        }
        group.addView(binding.getRoot());
    }
}
