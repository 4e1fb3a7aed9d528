/*
 * Shows one insurance policy's details and its claim options as rows in a container view. onCreate
 * reads the policy code and number from the navigation arguments. onViewCreated asks the
 * activity-shared ClaimViewModel to load that policy and observes its LiveData. Each loaded
 * wrapper goes through onDetailLoaded, which picks a per-type builder that returns FormItem rows,
 * and DetailItemViewFactory turns each row into a view. The claim sections depend on the
 * submitEnabled and claimable flags, which are read when the rows are built and are not observed
 * here. onStart logs one analytics event per category, errors appear in a dialog, and a menu item
 * is wired to a calendar permission request that offers app settings when refused.
 */
package com.pelmero.hlinsurance.presentation.ui.policy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.info.homecontent.Countries;
import com.pelmero.hlinsurance.domain.info.homecontent.FloorArea;
import com.pelmero.hlinsurance.domain.policy.detail.AccidentDetail;
import com.pelmero.hlinsurance.domain.policy.detail.AnnualTravelDetail;
import com.pelmero.hlinsurance.domain.policy.detail.DomesticHelperDetail;
import com.pelmero.hlinsurance.domain.policy.detail.HomeAssistantDetail;
import com.pelmero.hlinsurance.domain.policy.detail.HomeBuildingDetail;
import com.pelmero.hlinsurance.domain.policy.detail.HomeContentDetail;
import com.pelmero.hlinsurance.domain.policy.detail.HospitalCashDetail;
import com.pelmero.hlinsurance.domain.policy.detail.OverseasStudentPolicyDetail;
import com.pelmero.hlinsurance.domain.policy.detail.PolicyDetail;
import com.pelmero.hlinsurance.domain.policy.detail.PolicyDetailWrapper;
import com.pelmero.hlinsurance.domain.policy.detail.TravelDetail;
import com.pelmero.hlinsurance.domain.policy.detail.Trip;
import com.pelmero.hlinsurance.domain.policy.detail.WorkingHolidayDetail;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.ui.binding.FragmentPolicyDetailBinding;

import app.dialogs.ErrorDialogs;

import app.form.ContentPair;
import app.form.DetailItemViewFactory;
import app.form.FormItem;
import app.form.TextStyle;

import app.insurance.model.InsuranceType;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.policy.ClaimViewModel;
import app.policy.PolicyDetailFragmentArgs;

import app.product.CoverageCategory;
import app.product.PlanCode;

import app.filepicker.AnalyticsLogger;
import app.filepicker.DateUtilsKt;

/**
 * Each claimPolicy emission clears the binding's container and refills it, so the rows on screen
 * come only from the latest wrapper. policyCategory and policyNo must be set from the arguments
 * before onViewCreated runs, because that method and onDetailLoaded both read them.
 */
public final class PolicyDetailFragment extends BaseFragment<ClaimViewModel, FragmentPolicyDetailBinding> {
    /**
     * Holds no state; the tag class at the end of this file has only two constructors and no
     * members.
     */
    public static final CompanionConstructorTag Companion = new CompanionConstructorTag(null);
    private static final String TAG = PolicyDetailFragment.class.getSimpleName();
    /**
     * It is registered in the constructor because the Activity Result API requires registration
     * before the fragment is created; launching it later from a lifecycle callback works, but
     * registering there would throw. Its result goes to onPermissionResult.
     */
    private final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Set from the policyCode argument in onCreate and again in onStart. It stays null when there
     * is no arguments bundle or fromCode returns null, and every reader then throws
     * UninitializedPropertyAccessException. It selects the analytics event and the enabled claim
     * types.
     */
    private InsuranceType policyCategory;
    /**
     * Set only in onCreate from the policyNo argument and passed unchanged to loadPolicyDetail;
     * with no arguments it stays null and onViewCreated throws before loading.
     */
    private String policyNo;

    public PolicyDetailFragment() {
        PolicyDetailFragment fragment = this;
        // The callback gets true when READ_CALENDAR is granted and false when it is refused. It
        // captures this fragment so that the static handler can reach its context.
        ActivityResultLauncher<String> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(), (v1) -> {
            onPermissionResult(fragment, v1);
        });
        // The text is only the message of the NullPointerException thrown if the value were null.
        // The same holds for every checkNotNullExpressionValue call in this class.
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026  .show()\n        }\n    }");
        this.permissionLauncher = registerForActivityResult;
    }

    /**
     * Builds the travel-period row: the date-range label string on the left and, on the right, a
     * formatted string filled with the day count and both trip dates.
     */
    private final FormItem.SingleLineSection buildTripRow(Trip trip) {
        // The count comes from durationTo applied to the trip's from and to dates, and both dates
        // use the same short hyphenated format, so the row shows one number and two dates in a
        // matching style.
        long days = DateUtilsKt.durationTo(trip.getFromDate(), trip.getToDate());
        String fromDate = DateUtilsKt.formatDateShortHyphen(trip.getFromDate());
        String toDate = DateUtilsKt.formatDateShortHyphen(trip.getToDate());
        String string = getString(R.string.policy_detail_travel_date_range_label);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.polic\u2026_travel_date_range_label)");
        // The placeholders of policy_detail_travel_date_range are filled in this order: day count
        // as a Long, then start date, then end date. The resource's format must accept a number
        // followed by two strings, or formatting throws.
        String string2 = getString(R.string.policy_detail_travel_date_range, new Object[]{Long.valueOf(days), fromDate, toDate});
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.polic\u2026, days, fromDate, toDate)");
        return new FormItem.SingleLineSection(new ContentPair(string, string2), null, 2, null);
    }

    /**
     * Maps a plan code string to its display text by matching it exactly, case included, against
     * the names of the PlanCode constants, then loading the string resource that the matching
     * constant holds.
     */
    private final String findLabelByName(String productPlan) {
        Object match;
        Integer valueOf;
        PlanCode[] values = PlanCode.values();
        int i = 0;
        int length = values.length;
        // A linear scan where the first constant whose name equals productPlan wins. A null
        // productPlan never matches, because no constant name is null, so the loop ends with match
        // set to null.
        while (true) {
            if (i >= length) {
                match = null;
                break;
            }
            Object candidate = values[i];
            if (Intrinsics.areEqual(((PlanCode) candidate).name(), productPlan)) {
                match = candidate;
                break;
            }
            i++;
        }
        PlanCode planCode = (PlanCode) match;
        if (planCode == null) {
            valueOf = null;
        } else {
            valueOf = Integer.valueOf(planCode.getResId());
        }
        // With no match the label is an empty string instead of an exception. For example, a
        // lower-case copy of a constant name finds nothing, and the right-hand cell of the heading
        // row is left blank.
        if (valueOf == null) {
            return "";
        }
        return getString(valueOf.intValue());
    }

    /**
     * Builds single-trip travel rows in this order: a bold heading with the passed name and the
     * plan label, the policy number tinted with the secondary colour, the trip period, then the
     * claim block.
     */
    private final List<FormItem> buildTravelItems(TravelDetail detail, String customerName, List<String> claimTypes) {
        List mutableList = CollectionsKt.mutableListOf(new FormItem.SingleLineBoldSection(new ContentPair(customerName, findLabelByName(detail.getProductPlan()))), new FormItem.SingleLineSection(new ContentPair(getString(R.string.policy_detail_policy_no_label), detail.getPolicyNo()), Integer.valueOf(R.color.secondary)), buildTripRow(detail.getTrip()));
        // areEqual with true treats a null flag like false. Until submitEnabled holds true, the
        // claim block is replaced by one row with two empty strings.
        if (Intrinsics.areEqual(getViewModel().getSubmitEnabled().getValue(), true)) {
            // Online claim options need both flags to be true. The listed claim types are the
            // names that onDetailLoaded fetched from the view model for this policy's category
            // code.
            if (Intrinsics.areEqual(getViewModel().getClaimable().getValue(), true)) {
                mutableList.add(new FormItem.SingleLineBoldSection(new ContentPair(getString(R.string.claim_online), "")));
                String string3 = getString(R.string.claim_online_description);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.claim_online_description)");
                String string4 = getString(R.string.claim_now);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.claim_now)");
                // The column lists the enabled claim types with a "claim now" action text in the
                // secondary colour. An empty claimTypes list still adds the column, with its
                // description and action.
                mutableList.add(new FormItem.ColumnsLayoutSection(string3, claimTypes, new TextStyle(string4, ContextCompat.getColor(requireContext(), R.color.secondary)), 0, null, 16, null));
            }
            // The other-claim heading and the download-form column are added whenever submission
            // is enabled, even when online claims are not allowed. A policy that is not claimable
            // online still shows this path, with its action in the primary colour.
            mutableList.add(new FormItem.SingleLineBoldSection(new ContentPair(getString(R.string.claim_other), "")));
            String string5 = getString(R.string.claim_other_description);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.claim_other_description)");
            String string6 = getString(R.string.download_claim_form);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.download_claim_form)");
            mutableList.add(new FormItem.ColumnsLayoutSection(string5, CollectionsKt.emptyList(), new TextStyle(string6, ContextCompat.getColor(requireContext(), R.color.primary)), 1, null, 16, null));
        } else {
            // With submission disabled, the list ends with this single row of two empty strings
            // instead of any claim heading.
            mutableList.add(new FormItem.SingleLineSection(new ContentPair("", ""), null, 2, null));
        }
        return mutableList;
    }

    /**
     * Uses the same rows and claim block as buildTravelItems, except that the first row is a plain
     * SingleLineSection. The name and plan label therefore are not shown in the bold style.
     */
    private final List<FormItem> buildAnnualTravelItems(AnnualTravelDetail detail, String customerName, List<String> claimTypes) {
        List mutableList = CollectionsKt.mutableListOf(new FormItem.SingleLineSection(new ContentPair(customerName, findLabelByName(detail.getProductPlan())), null, 2, null), new FormItem.SingleLineSection(new ContentPair(getString(R.string.policy_detail_policy_no_label), detail.getPolicyNo()), Integer.valueOf(R.color.secondary)), buildTripRow(detail.getTrip()));
        if (Intrinsics.areEqual(getViewModel().getSubmitEnabled().getValue(), true)) {
            if (Intrinsics.areEqual(getViewModel().getClaimable().getValue(), true)) {
                mutableList.add(new FormItem.SingleLineBoldSection(new ContentPair(getString(R.string.claim_online), "")));
                String string3 = getString(R.string.claim_online_description);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.claim_online_description)");
                String string4 = getString(R.string.claim_now);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.claim_now)");
                mutableList.add(new FormItem.ColumnsLayoutSection(string3, claimTypes, new TextStyle(string4, ContextCompat.getColor(requireContext(), R.color.secondary)), 0, null, 16, null));
            }
            mutableList.add(new FormItem.SingleLineBoldSection(new ContentPair(getString(R.string.claim_other), "")));
            String string5 = getString(R.string.claim_other_description);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.claim_other_description)");
            String string6 = getString(R.string.download_claim_form);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.download_claim_form)");
            mutableList.add(new FormItem.ColumnsLayoutSection(string5, CollectionsKt.emptyList(), new TextStyle(string6, ContextCompat.getColor(requireContext(), R.color.primary)), 1, null, 16, null));
        } else {
            mutableList.add(new FormItem.SingleLineSection(new ContentPair("", ""), null, 2, null));
        }
        return mutableList;
    }

    /**
     * Accident policies show only the heading and the policy number before the claim block; no
     * trip or date row is added.
     */
    private final List<FormItem> buildAccidentItems(AccidentDetail detail, String customerName, List<String> claimTypes) {
        List mutableList = CollectionsKt.mutableListOf(new FormItem.SingleLineBoldSection(new ContentPair(customerName, findLabelByName(detail.getProductPlan()))), new FormItem.SingleLineSection(new ContentPair(getString(R.string.policy_detail_policy_no_label), detail.getPolicyNo()), Integer.valueOf(R.color.secondary)));
        if (Intrinsics.areEqual(getViewModel().getSubmitEnabled().getValue(), true)) {
            if (Intrinsics.areEqual(getViewModel().getClaimable().getValue(), true)) {
                mutableList.add(new FormItem.SingleLineBoldSection(new ContentPair(getString(R.string.claim_online), "")));
                String string3 = getString(R.string.claim_online_description);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.claim_online_description)");
                String string4 = getString(R.string.claim_now);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.claim_now)");
                mutableList.add(new FormItem.ColumnsLayoutSection(string3, claimTypes, new TextStyle(string4, ContextCompat.getColor(requireContext(), R.color.secondary)), 0, null, 24, null));
            }
            mutableList.add(new FormItem.SingleLineBoldSection(new ContentPair(getString(R.string.claim_other), "")));
            String string5 = getString(R.string.claim_other_description);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.claim_other_description)");
            String string6 = getString(R.string.download_claim_form);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.download_claim_form)");
            mutableList.add(new FormItem.ColumnsLayoutSection(string5, CollectionsKt.emptyList(), new TextStyle(string6, ContextCompat.getColor(requireContext(), R.color.primary)), 1, null, 16, null));
        } else {
            mutableList.add(new FormItem.SingleLineSection(new ContentPair("", ""), null, 2, null));
        }
        return mutableList;
    }

    /**
     * Home content rows are the bold heading and the policy number, followed by the same claim
     * block the other builders use.
     */
    private final List<FormItem> buildHomeContentItems(HomeContentDetail detail, String customerName, List<FloorArea> floorAreas, List<String> claimTypes) {
        List mutableList = CollectionsKt.mutableListOf(new FormItem.SingleLineBoldSection(new ContentPair(customerName, findLabelByName(detail.getProductPlan()))), new FormItem.SingleLineSection(new ContentPair(getString(R.string.policy_detail_policy_no_label), detail.getPolicyNo()), Integer.valueOf(R.color.secondary)));
        if (Intrinsics.areEqual(getViewModel().getSubmitEnabled().getValue(), true)) {
            if (Intrinsics.areEqual(getViewModel().getClaimable().getValue(), true)) {
                mutableList.add(new FormItem.SingleLineBoldSection(new ContentPair(getString(R.string.claim_online), "")));
                String string3 = getString(R.string.claim_online_description);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.claim_online_description)");
                String string4 = getString(R.string.claim_now);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.claim_now)");
                mutableList.add(new FormItem.ColumnsLayoutSection(string3, claimTypes, new TextStyle(string4, ContextCompat.getColor(requireContext(), R.color.secondary)), 0, null, 24, null));
            }
            mutableList.add(new FormItem.SingleLineBoldSection(new ContentPair(getString(R.string.claim_other), "")));
            String string5 = getString(R.string.claim_other_description);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.claim_other_description)");
            String string6 = getString(R.string.download_claim_form);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.download_claim_form)");
            mutableList.add(new FormItem.ColumnsLayoutSection(string5, CollectionsKt.emptyList(), new TextStyle(string6, ContextCompat.getColor(requireContext(), R.color.primary)), 1, null, 16, null));
        } else {
            mutableList.add(new FormItem.SingleLineSection(new ContentPair("", ""), null, 2, null));
        }
        return mutableList;
    }

    /**
     * Working holiday rows also show the destination text as stored, plus separate leave and
     * arrive rows. These rows take the trip's from and to dates, each formatted on its own, with
     * no day count.
     */
    private final List<FormItem> buildWorkingHolidayItems(WorkingHolidayDetail detail, String customerName, List<String> claimTypes) {
        // The destination is shown as received from the detail, with no lookup against the order
        // options, unlike the overseas student country.
        List mutableList = CollectionsKt.mutableListOf(new FormItem.SingleLineBoldSection(new ContentPair(customerName, findLabelByName(detail.getProductPlan()))), new FormItem.SingleLineSection(new ContentPair(getString(R.string.policy_detail_policy_no_label), detail.getPolicyNo()), Integer.valueOf(R.color.secondary)), new FormItem.SingleLineSection(new ContentPair(getString(R.string.policy_detail_destination_label), detail.getWorkingHolidayCountry()), null, 2, null), new FormItem.SingleLineSection(new ContentPair(getString(R.string.policy_detail_leave_date_label), DateUtilsKt.formatDateShortHyphen(detail.getTrip().getFromDate())), null, 2, null), new FormItem.SingleLineSection(new ContentPair(getString(R.string.policy_detail_arrive_date_label), DateUtilsKt.formatDateShortHyphen(detail.getTrip().getToDate())), null, 2, null));
        if (Intrinsics.areEqual(getViewModel().getSubmitEnabled().getValue(), true)) {
            if (Intrinsics.areEqual(getViewModel().getClaimable().getValue(), true)) {
                mutableList.add(new FormItem.SingleLineBoldSection(new ContentPair(getString(R.string.claim_online), "")));
                String string3 = getString(R.string.claim_online_description);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.claim_online_description)");
                String string4 = getString(R.string.claim_now);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.claim_now)");
                mutableList.add(new FormItem.ColumnsLayoutSection(string3, claimTypes, new TextStyle(string4, ContextCompat.getColor(requireContext(), R.color.secondary)), 0, null, 16, null));
            }
            mutableList.add(new FormItem.SingleLineBoldSection(new ContentPair(getString(R.string.claim_other), "")));
            String string5 = getString(R.string.claim_other_description);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.claim_other_description)");
            String string6 = getString(R.string.download_claim_form);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.download_claim_form)");
            mutableList.add(new FormItem.ColumnsLayoutSection(string5, CollectionsKt.emptyList(), new TextStyle(string6, ContextCompat.getColor(requireContext(), R.color.primary)), 1, null, 16, null));
        } else {
            mutableList.add(new FormItem.SingleLineSection(new ContentPair("", ""), null, 2, null));
        }
        return mutableList;
    }

    /**
     * Hospital cash rows are the bold heading and the policy number, followed by the shared claim
     * block, with no date rows.
     */
    private final List<FormItem> buildHospitalCashItems(HospitalCashDetail detail, String customerName, List<String> claimTypes) {
        List mutableList = CollectionsKt.mutableListOf(new FormItem.SingleLineBoldSection(new ContentPair(customerName, findLabelByName(detail.getProductPlan()))), new FormItem.SingleLineSection(new ContentPair(getString(R.string.policy_detail_policy_no_label), detail.getPolicyNo()), Integer.valueOf(R.color.secondary)));
        if (Intrinsics.areEqual(getViewModel().getSubmitEnabled().getValue(), true)) {
            if (Intrinsics.areEqual(getViewModel().getClaimable().getValue(), true)) {
                mutableList.add(new FormItem.SingleLineBoldSection(new ContentPair(getString(R.string.claim_online), "")));
                String string3 = getString(R.string.claim_online_description);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.claim_online_description)");
                String string4 = getString(R.string.claim_now);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.claim_now)");
                mutableList.add(new FormItem.ColumnsLayoutSection(string3, claimTypes, new TextStyle(string4, ContextCompat.getColor(requireContext(), R.color.secondary)), 0, null, 24, null));
            }
            mutableList.add(new FormItem.SingleLineBoldSection(new ContentPair(getString(R.string.claim_other), "")));
            String string5 = getString(R.string.claim_other_description);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.claim_other_description)");
            String string6 = getString(R.string.download_claim_form);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.download_claim_form)");
            mutableList.add(new FormItem.ColumnsLayoutSection(string5, CollectionsKt.emptyList(), new TextStyle(string6, ContextCompat.getColor(requireContext(), R.color.primary)), 1, null, 16, null));
        } else {
            mutableList.add(new FormItem.SingleLineSection(new ContentPair("", ""), null, 2, null));
        }
        return mutableList;
    }

    /**
     * A home assistant policy is rendered as one HomeAssistantSection that receives the whole
     * detail, the passed name and the submit flag. Everything shown for it is decided by how
     * DetailItemViewFactory draws that section, not by rows built here.
     */
    private final List<FormItem> buildHomeAssistantItems(HomeAssistantDetail detail, String customerName) {
        Boolean bool = getViewModel().getSubmitEnabled().getValue();
        // checkNotNull throws if submitEnabled holds null. createViewModel sets it to false, so it
        // has a value once this fragment has created the view model.
        Intrinsics.checkNotNull(bool);
        return CollectionsKt.listOf(new FormItem.HomeAssistantSection(detail, customerName, bool.booleanValue(), null, 8, null));
    }

    /**
     * Home building policies take the same single-section approach: the detail, the name and the
     * submit flag go into one HomeBuildingSection, and there is no claimable check at this level.
     */
    private final List<FormItem> buildHomeBuildingItems(HomeBuildingDetail detail, String customerName) {
        Boolean bool = getViewModel().getSubmitEnabled().getValue();
        Intrinsics.checkNotNull(bool);
        return CollectionsKt.listOf(new FormItem.HomeBuildingSection(detail, customerName, bool.booleanValue(), null, 8, null));
    }

    /**
     * Overseas student rows are: the name with an empty right cell, the policy number, the country
     * of study, the trip period, then the claim block. No plan label is looked up for this type.
     */
    private final List<FormItem> buildOverseasStudentItems(OverseasStudentPolicyDetail detail, String customerName, String countryName, List<String> claimTypes) {
        String str;
        // "OTH" means the country was entered as free text
        if (!Intrinsics.areEqual(detail.getCountryCode(), "OTH")) {
            // countryName comes from the order-options lookup in onDetailLoaded and is empty when
            // no country there had the policy's code.
            str = countryName;
        } else {
            // A missing free-text country falls back to an empty string, so the country row still
            // renders with a blank value.
            str = detail.getOtherCountry();
            if (str == null) {
                str = "";
            }
        }
        List mutableList = CollectionsKt.mutableListOf(new FormItem.SingleLineSection(new ContentPair(customerName, ""), null, 2, null), new FormItem.SingleLineSection(new ContentPair(getString(R.string.policy_detail_policy_no_label), detail.getPolicyNo()), Integer.valueOf(R.color.secondary)), new FormItem.SingleLineSection(new ContentPair(getString(R.string.overseas_student_country_title), str), null, 2, null), buildOverseasTripRow(detail.getTrip()));
        if (Intrinsics.areEqual(getViewModel().getSubmitEnabled().getValue(), true)) {
            if (Intrinsics.areEqual(getViewModel().getClaimable().getValue(), true)) {
                mutableList.add(new FormItem.SingleLineBoldSection(new ContentPair(getString(R.string.claim_online), "")));
                String string3 = getString(R.string.claim_online_description);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.claim_online_description)");
                String string4 = getString(R.string.claim_now);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.claim_now)");
                mutableList.add(new FormItem.ColumnsLayoutSection(string3, claimTypes, new TextStyle(string4, ContextCompat.getColor(requireContext(), R.color.secondary)), 0, null, 16, null));
            }
            mutableList.add(new FormItem.SingleLineBoldSection(new ContentPair(getString(R.string.claim_other), "")));
            String string5 = getString(R.string.claim_other_description);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.claim_other_description)");
            String string6 = getString(R.string.download_claim_form);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.download_claim_form)");
            mutableList.add(new FormItem.ColumnsLayoutSection(string5, CollectionsKt.emptyList(), new TextStyle(string6, ContextCompat.getColor(requireContext(), R.color.primary)), 1, null, 16, null));
        } else {
            mutableList.add(new FormItem.SingleLineSection(new ContentPair("", ""), null, 2, null));
        }
        return mutableList;
    }

    /**
     * Gives the same label and formatted range as buildTripRow, with the same argument order: day
     * count, start date, end date.
     */
    private final FormItem.SingleLineSection buildOverseasTripRow(Trip trip) {
        long days = DateUtilsKt.durationTo(trip.getFromDate(), trip.getToDate());
        String fromDate = DateUtilsKt.formatDateShortHyphen(trip.getFromDate());
        String toDate = DateUtilsKt.formatDateShortHyphen(trip.getToDate());
        String string = getString(R.string.policy_detail_travel_date_range_label);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.polic\u2026_travel_date_range_label)");
        String string2 = getString(R.string.policy_detail_travel_date_range, new Object[]{Long.valueOf(days), fromDate, toDate});
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.polic\u2026, days, fromDate, toDate)");
        return new FormItem.SingleLineSection(new ContentPair(string, string2), null, 2, null);
    }

    /**
     * Domestic helper rows add an insurance-period row, built from the commencement and end dates,
     * between the policy number and the claim block.
     */
    private final List<FormItem> buildDomesticHelperItems(DomesticHelperDetail detail, String customerName, List<String> claimTypes) {
        List mutableList = CollectionsKt.mutableListOf(new FormItem.SingleLineBoldSection(new ContentPair(customerName, findLabelByName(detail.getProductPlan()))), new FormItem.SingleLineSection(new ContentPair(getString(R.string.policy_detail_policy_no_label), detail.getPolicyNo()), Integer.valueOf(R.color.secondary)));
        String string3 = getString(R.string.policy_detail_period_of_insurance_title);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.polic\u2026eriod_of_insurance_title)");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String string4 = getString(R.string.policy_detail_period_of_insurance_content);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.polic\u2026iod_of_insurance_content)");
        // String.format uses the default locale and fills the resource's first placeholder with
        // the commencement date and the second with the end date, both in the short hyphenated
        // format.
        String period = String.format(string4, Arrays.copyOf(new Object[]{DateUtilsKt.formatDateShortHyphen(detail.getCommencementDate()), DateUtilsKt.formatDateShortHyphen(detail.getPolicyEndDate())}, 2));
        Intrinsics.checkNotNullExpressionValue(period, "format(format, *args)");
        // The period row is always added for this type, before the submitEnabled check, so it
        // shows whether or not claims are offered.
        mutableList.add(new FormItem.SingleLineSection(new ContentPair(string3, period), null, 2, null));
        if (Intrinsics.areEqual(getViewModel().getSubmitEnabled().getValue(), true)) {
            if (Intrinsics.areEqual(getViewModel().getClaimable().getValue(), true)) {
                mutableList.add(new FormItem.SingleLineBoldSection(new ContentPair(getString(R.string.claim_online), "")));
                String string5 = getString(R.string.claim_online_description);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.claim_online_description)");
                String string6 = getString(R.string.claim_now);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.claim_now)");
                mutableList.add(new FormItem.ColumnsLayoutSection(string5, claimTypes, new TextStyle(string6, ContextCompat.getColor(requireContext(), R.color.secondary)), 0, null, 16, null));
            }
            mutableList.add(new FormItem.SingleLineBoldSection(new ContentPair(getString(R.string.claim_other), "")));
            String string7 = getString(R.string.claim_other_description);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.claim_other_description)");
            String string8 = getString(R.string.download_claim_form);
            Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.download_claim_form)");
            mutableList.add(new FormItem.ColumnsLayoutSection(string7, CollectionsKt.emptyList(), new TextStyle(string8, ContextCompat.getColor(requireContext(), R.color.primary)), 1, null, 16, null));
        } else {
            mutableList.add(new FormItem.SingleLineSection(new ContentPair("", ""), null, 2, null));
        }
        return mutableList;
    }

    @Override
    public FragmentPolicyDetailBinding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        FragmentPolicyDetailBinding inflate = FragmentPolicyDetailBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and onViewCreated will throw when it reads
        // them.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String policyCategory = PolicyDetailFragmentArgs.fromBundle(arguments).getPolicyCode();
            Intrinsics.checkNotNullExpressionValue(policyCategory, "fromBundle(bundle).policyCode");
            // fromCode maps the navigation code string to an InsuranceType. Its result may be
            // null, and every later reader treats null as unset.
            this.policyCategory = InsuranceType.Companion.fromCode(policyCategory);
            String policyNo = PolicyDetailFragmentArgs.fromBundle(arguments).getPolicyNo();
            Intrinsics.checkNotNullExpressionValue(policyNo, "fromBundle(bundle).policyNo");
            this.policyNo = policyNo;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.calendar_event_menu, menu);
        menu.findItem(R.id.addCalendarEvent).setVisible(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ClaimViewModel createViewModel() {
        ClaimViewModel orCreate = new ViewModelProvider(requireActivity()).get(ClaimViewModel.class);
        Intrinsics.checkNotNullExpressionValue(orCreate, "ViewModelProvider(requir\u2026ailViewModel::class.java)");
        ClaimViewModel vm = orCreate;
        // Sets submitEnabled back to false each time this fragment creates the view model. The
        // builders then add no claim sections until something sets the flag to true.
        vm.getSubmitEnabled().setValue(Boolean.FALSE);
        return vm;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.addCalendarEvent) {
            this.permissionLauncher.launch("android.permission.READ_CALENDAR");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        Application application;
        super.onStart();
        Bundle arguments = getArguments();
        if (arguments != null) {
            String policyCategory = PolicyDetailFragmentArgs.fromBundle(arguments).getPolicyCode();
            Intrinsics.checkNotNullExpressionValue(policyCategory, "fromBundle(bundle).policyCode");
            InsuranceType insuranceType = InsuranceType.Companion.fromCode(policyCategory);
            this.policyCategory = insuranceType;
            // A code that fromCode cannot map leaves null here, and the throw ends onStart with
            // UninitializedPropertyAccessException before any event is logged.
            if (insuranceType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyCategory");
                insuranceType = null;
            }
            CoverageCategory category = insuranceType.getCategory();
            String str = "";
            // Each case picks an event name, logs it to Firebase through the application's
            // instance with an empty Bundle, and then breaks to the shared AnalyticsLogger call
            // after the switch.
            switch (category) {
                case HOME_CONTENT:
                    str = "HOMPolicyDetails";
                    Activity activity = getActivity();
                    if (activity == null) {
                        application = null;
                    } else {
                        application = activity.getApplication();
                    }
                    // The checked cast gives null when there is no activity or the application is
                    // not an HlApplication. The method then returns, so neither Firebase nor
                    // AnalyticsLogger records the event.
                    HlApplication hlApplication = application instanceof HlApplication ? (HlApplication) application : null;
                    if (hlApplication == null) {
                        return;
                    }
                    FirebaseAnalytics firebaseAnalytics = hlApplication.getFirebaseAnalytics();
                    Bundle param = new Bundle();
                    // The debug log line carries the same event name under the tag
                    // FirebaseLogEvent, which lets the events be traced in logcat.
                    Log.d("FirebaseLogEvent", str);
                    firebaseAnalytics.logEvent(str, param);
                    break;
                case HOME_BUILDING:
                    str = "FMDPolicyDetails";
                    Activity activity2 = getActivity();
                    if (activity2 == null) {
                        application = null;
                    } else {
                        application = activity2.getApplication();
                    }
                    HlApplication hlApplication2 = application instanceof HlApplication ? (HlApplication) application : null;
                    if (hlApplication2 == null) {
                        return;
                    }
                    FirebaseAnalytics firebaseAnalytics2 = hlApplication2.getFirebaseAnalytics();
                    Bundle param2 = new Bundle();
                    Log.d("FirebaseLogEvent", str);
                    firebaseAnalytics2.logEvent(str, param2);
                    break;
                case DOMESTIC_HELPER:
                    str = "DHPolicyDetails";
                    Activity activity3 = getActivity();
                    if (activity3 == null) {
                        application = null;
                    } else {
                        application = activity3.getApplication();
                    }
                    HlApplication hlApplication3 = application instanceof HlApplication ? (HlApplication) application : null;
                    if (hlApplication3 == null) {
                        return;
                    }
                    FirebaseAnalytics firebaseAnalytics3 = hlApplication3.getFirebaseAnalytics();
                    Bundle param3 = new Bundle();
                    Log.d("FirebaseLogEvent", str);
                    firebaseAnalytics3.logEvent(str, param3);
                    break;
                case HOME_ASSISTANT:
                    str = "HAPolicyDetails";
                    Activity activity4 = getActivity();
                    if (activity4 == null) {
                        application = null;
                    } else {
                        application = activity4.getApplication();
                    }
                    HlApplication hlApplication4 = application instanceof HlApplication ? (HlApplication) application : null;
                    if (hlApplication4 == null) {
                        return;
                    }
                    FirebaseAnalytics firebaseAnalytics4 = hlApplication4.getFirebaseAnalytics();
                    Bundle param4 = new Bundle();
                    Log.d("FirebaseLogEvent", str);
                    firebaseAnalytics4.logEvent(str, param4);
                    break;
                case WORKING_HOLIDAY:
                    str = "TWKPolicyDetails";
                    Activity activity5 = getActivity();
                    if (activity5 == null) {
                        application = null;
                    } else {
                        application = activity5.getApplication();
                    }
                    HlApplication hlApplication5 = application instanceof HlApplication ? (HlApplication) application : null;
                    if (hlApplication5 == null) {
                        return;
                    }
                    FirebaseAnalytics firebaseAnalytics5 = hlApplication5.getFirebaseAnalytics();
                    Bundle param5 = new Bundle();
                    Log.d("FirebaseLogEvent", str);
                    firebaseAnalytics5.logEvent(str, param5);
                    break;
                case ACCIDENT:
                    str = "ACCDetails";
                    Activity activity6 = getActivity();
                    if (activity6 == null) {
                        application = null;
                    } else {
                        application = activity6.getApplication();
                    }
                    HlApplication hlApplication6 = application instanceof HlApplication ? (HlApplication) application : null;
                    if (hlApplication6 == null) {
                        return;
                    }
                    FirebaseAnalytics firebaseAnalytics6 = hlApplication6.getFirebaseAnalytics();
                    Bundle param6 = new Bundle();
                    Log.d("FirebaseLogEvent", str);
                    firebaseAnalytics6.logEvent(str, param6);
                    break;
                case HOSPITAL_CASH:
                    str = "HSPPolicyDetails";
                    Activity activity7 = getActivity();
                    if (activity7 == null) {
                        application = null;
                    } else {
                        application = activity7.getApplication();
                    }
                    HlApplication hlApplication7 = application instanceof HlApplication ? (HlApplication) application : null;
                    if (hlApplication7 == null) {
                        return;
                    }
                    FirebaseAnalytics firebaseAnalytics7 = hlApplication7.getFirebaseAnalytics();
                    Bundle param7 = new Bundle();
                    Log.d("FirebaseLogEvent", str);
                    firebaseAnalytics7.logEvent(str, param7);
                    break;
                case OVERSEAS_STUDENT:
                    str = "OSIPolicyDetails";
                    Activity activity8 = getActivity();
                    if (activity8 == null) {
                        application = null;
                    } else {
                        application = activity8.getApplication();
                    }
                    HlApplication hlApplication8 = application instanceof HlApplication ? (HlApplication) application : null;
                    if (hlApplication8 == null) {
                        return;
                    }
                    FirebaseAnalytics firebaseAnalytics8 = hlApplication8.getFirebaseAnalytics();
                    Bundle param8 = new Bundle();
                    Log.d("FirebaseLogEvent", str);
                    firebaseAnalytics8.logEvent(str, param8);
                    break;
                case TRAVEL:
                    // The travel category is split by exact type: only the TravelApt instance logs
                    // the annual event, and any other travel type logs the single-trip event.
                    InsuranceType currentCategory = this.policyCategory;
                    if (currentCategory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("policyCategory");
                        currentCategory = null;
                    }
                    if (Intrinsics.areEqual(currentCategory, InsuranceType.TravelApt.INSTANCE)) {
                        str = "TNVPolicyDetailsAnnual";
                        Activity activity9 = getActivity();
                        if (activity9 == null) {
                            application = null;
                        } else {
                            application = activity9.getApplication();
                        }
                        HlApplication hlApplication9 = application instanceof HlApplication ? (HlApplication) application : null;
                        if (hlApplication9 == null) {
                            return;
                        }
                        FirebaseAnalytics firebaseAnalytics9 = hlApplication9.getFirebaseAnalytics();
                        Bundle param9 = new Bundle();
                        Log.d("FirebaseLogEvent", str);
                        firebaseAnalytics9.logEvent(str, param9);
                        break;
                    } else {
                        str = "TNVPolicyDetailsSingle";
                        Activity activity10 = getActivity();
                        if (activity10 == null) {
                            application = null;
                        } else {
                            application = activity10.getApplication();
                        }
                        HlApplication hlApplication10 = application instanceof HlApplication ? (HlApplication) application : null;
                        if (hlApplication10 == null) {
                            return;
                        }
                        FirebaseAnalytics firebaseAnalytics10 = hlApplication10.getFirebaseAnalytics();
                        Bundle param10 = new Bundle();
                        Log.d("FirebaseLogEvent", str);
                        firebaseAnalytics10.logEvent(str, param10);
                        break;
                    }
                // Categories without a case return here, so nothing is logged and AnalyticsLogger
                // is skipped as well.
                default:
                    return;
            }
            // Reached only through a break, so it always sends the event name chosen above, with
            // default parameters, after the Firebase call.
            AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), str, null, 2, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final PolicyDetailFragment policyDetailFragment = this;
        // Uses the view lifecycle owner, so the observer is removed when the view is destroyed,
        // and a recreated view attaches a fresh one.
        getViewModel().getErrorMessages().observe(getViewLifecycleOwner(), (v1) -> {
            showItemsDialog(policyDetailFragment, v1);
        });
        ClaimViewModel viewModel = getViewModel();
        String str = this.policyNo;
        InsuranceType insuranceType = null;
        // Both fields come from onCreate; if there were no arguments, these checks throw before
        // loadPolicyDetail is called.
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            str = null;
        }
        InsuranceType insuranceType2 = this.policyCategory;
        if (insuranceType2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCategory");
        } else {
            insuranceType = insuranceType2;
        }
        // The load takes the policy number and the category code. Results arrive through
        // claimPolicy, and failures through errorMessages.
        viewModel.loadPolicyDetail(str, insuranceType.getCode());
        // Each wrapper emitted here rebuilds the whole row list, which also picks up the current
        // submitEnabled and claimable values.
        getViewModel().getClaimPolicy().observe(getViewLifecycleOwner(), (v1) -> {
            onDetailLoaded(policyDetailFragment, v1);
        });
        // claimFlowFinished shows as loading here; the base loading is the one showLoading() sets below
        getViewModel().getClaimFlowFinished().observe(getViewLifecycleOwner(), (v1) -> {
            onLoadingChanged(policyDetailFragment, v1);
        });
        // The cast assumes the host is an AppCompatActivity. The action bar is shown so that this
        // fragment's options menu has a place to appear.
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.show();
        }
        // Without this call the framework would not call onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Handles each errorMessages emission. An empty list is ignored; otherwise the rows already on
     * screen are removed and the messages are shown in a dialog.
     */
    private static final void showItemsDialog(PolicyDetailFragment fragment, List it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (!it.isEmpty()) {
            // Removing the rows first means the screen shows no stale policy data behind the error
            // dialog.
            fragment.getBinding2().container.removeAllViews();
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            ErrorDialogs.showItems$default(it, requireContext, null, 2, null).show();
            // clearErrors runs after the dialog is shown. A following emission with an empty list
            // is then skipped by the isEmpty check above.
            fragment.getViewModel().clearErrors();
        }
    }

    /**
     * Turns one loaded wrapper into views. It picks a builder by the runtime class of the detail,
     * then adds one view per FormItem to the cleared container.
     */
    private static final void onDetailLoaded(PolicyDetailFragment fragment, PolicyDetailWrapper it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Clearing first keeps a repeated emission from stacking a second copy of the rows.
        fragment.getBinding2().container.removeAllViews();
        ClaimViewModel viewModel = fragment.getViewModel();
        InsuranceType insuranceType = fragment.policyCategory;
        if (insuranceType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCategory");
            insuranceType = null;
        }
        // Claim types are looked up by the category code from the arguments, not by the class of
        // the loaded detail.
        List<String> enabledClaimTypeNames = viewModel.getEnabledClaimTypeNames(insuranceType.getCode());
        PolicyDetail policyDetail = it.getPolicyDetail();
        // The note, or an empty string when it is null, is what every builder receives as its
        // customerName argument, so it fills the left cell of the first row.
        String note = it.getNote();
        if (note == null) {
            note = "";
        }
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        DetailItemViewFactory detailItemViewFactory = new DetailItemViewFactory(requireContext);
        // The list stays empty when the detail matches no branch or when the order options a
        // branch needs are null; the container is then left empty.
        Object emptyList = CollectionsKt.emptyList();
        // Only the first matching instanceof branch runs; the rest of the chain is skipped.
        if (policyDetail instanceof TravelDetail) {
            emptyList = fragment.buildTravelItems((TravelDetail) policyDetail, note, enabledClaimTypeNames);
        } else if (policyDetail instanceof AnnualTravelDetail) {
            emptyList = fragment.buildAnnualTravelItems((AnnualTravelDetail) policyDetail, note, enabledClaimTypeNames);
        } else if (policyDetail instanceof AccidentDetail) {
            emptyList = fragment.buildAccidentItems((AccidentDetail) policyDetail, note, enabledClaimTypeNames);
        } else if (policyDetail instanceof DomesticHelperDetail) {
            emptyList = fragment.buildDomesticHelperItems((DomesticHelperDetail) policyDetail, note, enabledClaimTypeNames);
        } else if (policyDetail instanceof OverseasStudentPolicyDetail) {
            // Overseas student and home content both need order options. When those are null,
            // nothing is built for these types.
            OrderOptions orderOptions = it.getOrderOptions();
            if (orderOptions != null) {
                OverseasStudentPolicyDetail overseasStudentPolicyDetail = (OverseasStudentPolicyDetail) policyDetail;
                Object match = null;
                // Finds the first country whose code equals the policy's country code. With no
                // match the name becomes empty, and buildOverseasStudentItems uses it unless the
                // code is OTH.
                Iterator<Countries> it2 = orderOptions.getOverseasStudent().getCountries().iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Countries next = it2.next();
                    if (Intrinsics.areEqual(next.getCode(), overseasStudentPolicyDetail.getCountryCode())) {
                        match = next;
                        break;
                    }
                }
                Countries countries = (Countries) match;
                String name = countries == null ? null : countries.getName();
                if (name == null) {
                    name = "";
                }
                emptyList = fragment.buildOverseasStudentItems(overseasStudentPolicyDetail, note, name, enabledClaimTypeNames);
            }
        } else if (policyDetail instanceof HomeContentDetail) {
            OrderOptions orderOptions2 = it.getOrderOptions();
            if (orderOptions2 != null) {
                // Passes the floor areas from the home-content order options together with the
                // detail, the note and the claim types.
                emptyList = fragment.buildHomeContentItems((HomeContentDetail) policyDetail, note, orderOptions2.getHomeContent().getFloorAreas(), enabledClaimTypeNames);
            }
        } else if (policyDetail instanceof WorkingHolidayDetail) {
            emptyList = fragment.buildWorkingHolidayItems((WorkingHolidayDetail) policyDetail, note, enabledClaimTypeNames);
        } else if (policyDetail instanceof HospitalCashDetail) {
            emptyList = fragment.buildHospitalCashItems((HospitalCashDetail) policyDetail, note, enabledClaimTypeNames);
        } else if (policyDetail instanceof HomeBuildingDetail) {
            emptyList = fragment.buildHomeBuildingItems((HomeBuildingDetail) policyDetail, note);
        } else if (policyDetail instanceof HomeAssistantDetail) {
            emptyList = fragment.buildHomeAssistantItems((HomeAssistantDetail) policyDetail, note);
        }
        // Each FormItem becomes one child view in list order, so the builders' order is also the
        // order on screen.
        Iterator it3 = ((Iterable) emptyList).iterator();
        while (it3.hasNext()) {
            fragment.getBinding2().container.addView(detailItemViewFactory.createView((FormItem) it3.next()));
        }
    }

    /**
     * Driven by claimFlowFinished. true hides the content and starts the view model's loading
     * state; false shows both views again and ends it.
     */
    private static final void onLoadingChanged(PolicyDetailFragment policyDetailFragment, Boolean it) {
        Intrinsics.checkNotNullParameter(policyDetailFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "loading");
        if (it.booleanValue()) {
            // INVISIBLE keeps the action layout's space in the layout, while GONE lets the
            // container collapse completely during loading.
            policyDetailFragment.getBinding2().policyDetailActionLayout.setVisibility(View.INVISIBLE);
            policyDetailFragment.getBinding2().container.setVisibility(View.GONE);
            policyDetailFragment.getViewModel().showLoading();
            return;
        }
        // Both views are made visible on any false value, including the first value delivered when
        // the observer attaches.
        policyDetailFragment.getBinding2().policyDetailActionLayout.setVisibility(View.VISIBLE);
        policyDetailFragment.getBinding2().container.setVisibility(View.VISIBLE);
        policyDetailFragment.getViewModel().hideLoading();
    }

    /**
     * Receives the READ_CALENDAR result from the launcher created in the constructor.
     */
    private static final void onPermissionResult(PolicyDetailFragment fragment, Boolean granted) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(granted, "it");
        if (!granted.booleanValue()) {
            // A refused permission opens a dialog that cannot be closed with back or by tapping
            // outside. Cancel only closes it, and the positive button leads to this app's settings
            // page.
            new AlertDialog.Builder(fragment.requireContext(), R.style.AppAlertDialog).setTitle(R.string.qr_code_dialog_open_setting_title3).setCancelable(false).setNegativeButton(R.string.cancel, (v0, v1) -> {
                dismissDialog(v0, v1);
            }).setPositiveButton(R.string.qr_code_dialog_open_setting_message, (v1, v2) -> {
                openAppSettings(fragment, v1, v2);
            }).show();
            return;
        }
        Objects.requireNonNull(fragment);
    }

    /**
     * Closes the dialog; the clicked button index is not used.
     */
    private static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Opens the system details page for this app, where the user can grant the refused permission
     * by hand.
     */
    private static final void openAppSettings(PolicyDetailFragment fragment, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            Activity activity = fragment.getActivity();
            // The data URI is package:<package name>, which the settings action uses to select
            // this app; a null activity leaves the package part null.
            Intent intent = new Intent().setAction("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", activity != null ? activity.getPackageName() : null, null));
            Intrinsics.checkNotNullExpressionValue(intent, "Intent()\n               \u2026vity?.packageName, null))");
            fragment.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Has no fields or methods. The public constructor takes a DefaultConstructorMarker and only
     * delegates to the private one.
     */
    public static final class CompanionConstructorTag {
        private CompanionConstructorTag() {
        }

        public CompanionConstructorTag(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
