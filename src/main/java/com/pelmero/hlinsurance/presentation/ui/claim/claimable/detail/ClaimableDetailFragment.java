/*
 * Shows the details of one policy and the ways to claim on it. onViewCreated subscribes to the
 * activity-scoped ClaimViewModel's errors, loading state, loaded policy and claim-finished flag,
 * then asks it to load the policy named by the navigation arguments. Each loaded
 * PolicyDetailWrapper goes to onPolicyDetailLoaded. It picks a builder by the detail's subtype,
 * turns the returned FormItem list into views, and wires click callbacks that open the claim flow
 * or the claim product screen. The builders read the claimable and submitEnabled flags, which
 * createViewModel sets to true, to decide which claim sections appear. onResume logs one analytics
 * event per coverage category.
 */
package com.pelmero.hlinsurance.presentation.ui.claim.claimable.detail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;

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

import app.ui.binding.ApplyClaimDetailBinding;

import app.dialogs.ErrorDialogs;

import app.form.ContentPair;
import app.form.DetailItemViewFactory;
import app.form.FormItem;
import app.form.TextStyle;

import app.insurance.model.InsuranceType;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ui.args.ClaimableDetailFragmentArgs;

import main.MainNavDirections;

import app.product.CoverageCategory;
import app.product.PlanCode;

import app.filepicker.AnalyticsLogger;
import app.filepicker.DateUtilsKt;

import app.policy.ClaimViewModel;

public final class ClaimableDetailFragment extends BaseFragment<ClaimViewModel, ApplyClaimDetailBinding> {
   /**
    * Navigation arguments, parsed from the fragment's arguments Bundle on first access through
    * getArgs. ArgumentsBundleProvider throws IllegalStateException if the fragment has no
    * arguments, so every reader depends on the fragment being given an arguments Bundle:
    * onViewCreated, onResume, onPolicyDetailLoaded and the click callbacks.
    */
   private final NavArgsLazy argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ClaimableDetailFragmentArgs.class), new ArgumentsBundleProvider(this));

   /**
    * Rows for an annual travel policy: the title paired with the plan label, the policy number in
    * the secondary colour and the trip date range, then the claim sections. Unlike the other list
    * builders, the plan label comes from getPlanCode rather than getProductPlan. With claimable
    * and submitEnabled both true the list has 7 items: 3 header rows, the online header, the
    * online columns, the other header and the download columns. With only claimable true it has 5.
    * Otherwise it has the 3 header rows plus one blank row, 4 in all.
    */
   private final List<FormItem> annualTravelItems(AnnualTravelDetail detail, String title, List<String> claimTypeNames) {
      List<FormItem> items = CollectionsKt.mutableListOf(new FormItem[]{
            new FormItem.SingleLineSection(new ContentPair(title, this.resolveLabel(detail.getPlanCode())), null, 2, null),
            new FormItem.SingleLineSection(new ContentPair(this.getString(R.string.policy_detail_policy_no_label), detail.getPolicyNo()), R.color.secondary),
            this.travelDateRangeItem(detail.getTrip())});
      FormItem lastItem;
      // areEqual against Boolean.TRUE treats a null flag the same as false, so the claim sections
      // appear only once claimable has been set to true.
      if (Intrinsics.areEqual(this.getViewModel().getClaimable().getValue(), Boolean.TRUE)) {
         if (Intrinsics.areEqual(this.getViewModel().getSubmitEnabled().getValue(), Boolean.TRUE)) {
            // The online claim section lists claimTypeNames and is built with position 0, which
            // onPolicyDetailLoaded turns into a callback that starts the claim flow.
            items.add(new FormItem.SingleLineBoldSection(new ContentPair(this.getString(R.string.claim_online), "")));
            items.add(new FormItem.ColumnsLayoutSection(this.getString(R.string.claim_online_description), claimTypeNames, new TextStyle(this.getString(R.string.claim_now), ContextCompat.getColor(this.requireContext(), R.color.secondary)), 0, null, 16, null));
         }

         // The section for other ways to claim is added whenever the policy is claimable, even
         // with online submission off. Its columns section has no names and position 1, which
         // onPolicyDetailLoaded wires to the claim product screen.
         items.add(new FormItem.SingleLineBoldSection(new ContentPair(this.getString(R.string.claim_other), "")));
         lastItem = new FormItem.ColumnsLayoutSection(this.getString(R.string.claim_other_description), CollectionsKt.emptyList(), new TextStyle(this.getString(R.string.download_claim_form), ContextCompat.getColor(this.requireContext(), R.color.primary)), 1, null, 16, null);
      } else {
         // When the policy is not claimable, a single blank row takes the place of all the claim
         // sections.
         lastItem = new FormItem.SingleLineSection(new ContentPair("", ""), null, 2, null);
      }

      items.add(lastItem);
      return items;
   }

   /**
    * Rows for a domestic helper policy: title and plan label in bold, policy number, and the
    * period of insurance. That period fills the two placeholders of a string resource with the
    * commencement and end dates, in that order. The claim sections follow under the same claimable
    * and submitEnabled rules as annualTravelItems, giving 3 header rows plus 4, 2 or 1 further
    * items.
    */
   private final List<FormItem> domesticHelperItems(DomesticHelperDetail detail, String title, List<String> claimTypeNames) {
      List<FormItem> items = CollectionsKt.mutableListOf(new FormItem[]{
            new FormItem.SingleLineBoldSection(new ContentPair(title, this.resolveLabel(detail.getProductPlan()))),
            new FormItem.SingleLineSection(new ContentPair(this.getString(R.string.policy_detail_policy_no_label), detail.getPolicyNo()), R.color.secondary),
            new FormItem.SingleLineSection(new ContentPair(this.getString(R.string.policy_detail_period_of_insurance_title), String.format(this.getString(R.string.policy_detail_period_of_insurance_content), Arrays.copyOf(new Object[]{DateUtilsKt.formatDateShortSpaced(detail.getCommencementDate()), DateUtilsKt.formatDateShortSpaced(detail.getPolicyEndDate())}, 2))), null, 2, null)});
      FormItem lastItem;
      if (Intrinsics.areEqual(this.getViewModel().getClaimable().getValue(), Boolean.TRUE)) {
         if (Intrinsics.areEqual(this.getViewModel().getSubmitEnabled().getValue(), Boolean.TRUE)) {
            items.add(new FormItem.SingleLineBoldSection(new ContentPair(this.getString(R.string.claim_online), "")));
            items.add(new FormItem.ColumnsLayoutSection(this.getString(R.string.claim_online_description), claimTypeNames, new TextStyle(this.getString(R.string.claim_now), ContextCompat.getColor(this.requireContext(), R.color.secondary)), 0, null, 16, null));
         }

         items.add(new FormItem.SingleLineBoldSection(new ContentPair(this.getString(R.string.claim_other), "")));
         lastItem = new FormItem.ColumnsLayoutSection(this.getString(R.string.claim_other_description), CollectionsKt.emptyList(), new TextStyle(this.getString(R.string.download_claim_form), ContextCompat.getColor(this.requireContext(), R.color.primary)), 1, null, 16, null);
      } else {
         lastItem = new FormItem.SingleLineSection(new ContentPair("", ""), null, 2, null);
      }

      items.add(lastItem);
      return items;
   }

   // Display name of the plan whose enum name matches the code; empty when none matches.
   private final String resolveLabel(String planCode) {
      PlanCode[] planCodes = PlanCode.values();
      int index = 0;
      int length = planCodes.length;

      PlanCode match;
      // Linear scan over every PlanCode constant; the first whose name() equals planCode exactly,
      // case included, wins. A null planCode never equals a name, so it falls through to the empty
      // label.
      while(true) {
         if(index < length) {
            PlanCode candidate = planCodes[index];
            String name = candidate.name();
            if(!Intrinsics.areEqual(name, planCode)) {
               ++index;
               continue;
            }

            match = candidate;
            break;
         }

         match = null;
         break;
      }

      String label;
      if(match != null) {
         // The matched constant supplies a string resource id, so the label follows the app's
         // current resources rather than the enum name.
         label = this.getString(match.getResId());
      } else {
         label = null;
      }

      if(label == null) {
         label = "";
      }

      return label;
   }

   /**
    * Builds the travel date range row. durationTo gives a day count between the trip dates, and
    * the three values fill the range string resource in the order days, start date, end date.
    * tripDateRangeItem builds the same row by the same steps.
    */
   private final FormItem.SingleLineSection travelDateRangeItem(Trip trip) {
      long days = DateUtilsKt.durationTo(trip.getFromDate(), trip.getToDate());
      String fromDate = DateUtilsKt.formatDateShortSpaced(trip.getFromDate());
      String toDate = DateUtilsKt.formatDateShortSpaced(trip.getToDate());
      String label = this.getString(R.string.policy_detail_travel_date_range_label);
      String range = this.getString(R.string.policy_detail_travel_date_range, days, fromDate, toDate);
      return new FormItem.SingleLineSection(new ContentPair(label, range), null, 2, null);
   }

   /**
    * Reads the lazily parsed navigation arguments. The first call parses them from the fragment's
    * arguments and throws IllegalStateException when there are none.
    */
   private final ClaimableDetailFragmentArgs getArgs() {
      return (ClaimableDetailFragmentArgs) this.argsLazy.getValue();
   }

   /**
    * Home assistant policies yield a single section that holds the whole detail, turned into a
    * view by DetailItemViewFactory in onPolicyDetailLoaded. The section gets claimable as its
    * claim flag; submitEnabled is not consulted. checkNotNull fails when claimable has no value,
    * so this must run after createViewModel has set it.
    */
   private final List<FormItem> homeAssistantItems(HomeAssistantDetail detail, String title) {
      Object claimable = this.getViewModel().getClaimable().getValue();
      Intrinsics.checkNotNull(claimable);
      boolean showClaim = (Boolean) claimable;
      return CollectionsKt.<FormItem>listOf(new FormItem.HomeAssistantSection(detail, title, showClaim, null, 8, null));
   }

   /**
    * Same as homeAssistantItems, for home building policies: one section holding the detail, the
    * title and the claimable flag, which must already be set.
    */
   private final List<FormItem> homeBuildingItems(HomeBuildingDetail detail, String title) {
      Object claimable = this.getViewModel().getClaimable().getValue();
      Intrinsics.checkNotNull(claimable);
      boolean showClaim = (Boolean) claimable;
      return CollectionsKt.<FormItem>listOf(new FormItem.HomeBuildingSection(detail, title, showClaim, null, 8, null));
   }

   /**
    * Rows for a home content policy: title with plan label, then the policy number. The claim
    * sections follow directly, under the same claimable and submitEnabled rules as the other list
    * builders. onPolicyDetailLoaded calls this only when the wrapper's order options are present.
    */
   private final List<FormItem> homeContentItems(HomeContentDetail detail, String title, List<FloorArea> floorAreas, List<String> claimTypeNames) {
      List<FormItem> items = CollectionsKt.mutableListOf(new FormItem[]{
            new FormItem.SingleLineBoldSection(new ContentPair(title, this.resolveLabel(detail.getProductPlan()))),
            new FormItem.SingleLineSection(new ContentPair(this.getString(R.string.policy_detail_policy_no_label), detail.getPolicyNo()), R.color.secondary)});
      if(Intrinsics.areEqual(this.getViewModel().getClaimable().getValue(), Boolean.TRUE)) {
         if(Intrinsics.areEqual(this.getViewModel().getSubmitEnabled().getValue(), Boolean.TRUE)) {
            items.add(new FormItem.SingleLineBoldSection(new ContentPair(this.getString(R.string.claim_online), "")));
            items.add(new FormItem.ColumnsLayoutSection(this.getString(R.string.claim_online_description), claimTypeNames, new TextStyle(this.getString(R.string.claim_now), ContextCompat.getColor(this.requireContext(), R.color.secondary)), 0, null, 24, null));
         }

         items.add(new FormItem.SingleLineBoldSection(new ContentPair(this.getString(R.string.claim_other), "")));
         items.add(new FormItem.ColumnsLayoutSection(this.getString(R.string.claim_other_description), CollectionsKt.emptyList(), new TextStyle(this.getString(R.string.download_claim_form), ContextCompat.getColor(this.requireContext(), R.color.primary)), 1, null, 16, null));
      } else {
         items.add(new FormItem.SingleLineSection(new ContentPair("", ""), null, 2, null));
      }

      return items;
   }

   /**
    * Rows for a hospital cash policy, built the same way as homeContentItems: two header rows,
    * then 4, 2 or 1 claim items depending on claimable and submitEnabled.
    */
   private final List<FormItem> hospitalCashItems(HospitalCashDetail detail, String title, List<String> claimTypeNames) {
      List<FormItem> items = CollectionsKt.mutableListOf(new FormItem[]{
            new FormItem.SingleLineBoldSection(new ContentPair(title, this.resolveLabel(detail.getProductPlan()))),
            new FormItem.SingleLineSection(new ContentPair(this.getString(R.string.policy_detail_policy_no_label), detail.getPolicyNo()), R.color.secondary)});
      if(Intrinsics.areEqual(this.getViewModel().getClaimable().getValue(), Boolean.TRUE)) {
         if(Intrinsics.areEqual(this.getViewModel().getSubmitEnabled().getValue(), Boolean.TRUE)) {
            items.add(new FormItem.SingleLineBoldSection(new ContentPair(this.getString(R.string.claim_online), "")));
            items.add(new FormItem.ColumnsLayoutSection(this.getString(R.string.claim_online_description), claimTypeNames, new TextStyle(this.getString(R.string.claim_now), ContextCompat.getColor(this.requireContext(), R.color.secondary)), 0, null, 24, null));
         }

         items.add(new FormItem.SingleLineBoldSection(new ContentPair(this.getString(R.string.claim_other), "")));
         items.add(new FormItem.ColumnsLayoutSection(this.getString(R.string.claim_other_description), CollectionsKt.emptyList(), new TextStyle(this.getString(R.string.download_claim_form), ContextCompat.getColor(this.requireContext(), R.color.primary)), 1, null, 16, null));
      } else {
         items.add(new FormItem.SingleLineSection(new ContentPair("", ""), null, 2, null));
      }

      return items;
   }

   /**
    * Handles each errorMessages emission, and an empty list is ignored. A non-empty list wipes
    * both containers so no policy rows remain behind the error dialog. All the errors are shown in
    * one dialog, and the view model is then asked to clear them.
    */
   private static final void onErrors(ClaimableDetailFragment fragment, List errors) {
      if(!errors.isEmpty()) {
         fragment.getBinding().container.removeAllViews();
         fragment.getBinding().fullContainer.removeAllViews();
         Context context = fragment.requireContext();
         ErrorDialogs.createErrorDialog$default(errors, context, null, 2, null).show();
         fragment.getViewModel().clearErrors();
      }
   }

   /**
    * Mirrors the loading flag into the view model's showLoading or hideLoading. Both containers
    * are hidden (GONE) while loading and shown again afterwards. The Boolean is unboxed, so a null
    * emission would throw NullPointerException.
    */
   private static final void onLoadingChanged(ClaimableDetailFragment fragment, Boolean loading) {
      LinearLayout fullContainer;
      int visibility;
      if(loading) {
         fragment.getViewModel().showLoading();
         fullContainer = fragment.getBinding().fullContainer;
         visibility = View.GONE;
      } else {
         fragment.getViewModel().hideLoading();
         fullContainer = fragment.getBinding().fullContainer;
         visibility = View.VISIBLE;
      }

      fullContainer.setVisibility(visibility);
      fragment.getBinding().container.setVisibility(visibility);
   }

   /**
    * Renders a loaded policy. Both containers are emptied first because claimPolicy can emit more
    * than once while the view exists; without this the rows of each emission would be appended
    * after the previous ones.
    */
   private static final void onPolicyDetailLoaded(ClaimableDetailFragment fragment, PolicyDetailWrapper wrapper) {
      fragment.getBinding().container.removeAllViews();
      fragment.getBinding().fullContainer.removeAllViews();
      ClaimViewModel viewModel = fragment.getViewModel();
      String policyCode = fragment.getArgs().getPolicyCode();
      // Names of the claim types enabled for this policy code, shown in the online claim section
      // of the list builders.
      List<String> claimTypeNames = viewModel.getEnabledClaimTypeNames(policyCode);
      PolicyDetail detail = wrapper.getPolicyDetail();
      // The wrapper's note becomes the title row; a null note becomes an empty title.
      String title = wrapper.getNote();
      String countryName = "";
      if(title == null) {
         title = "";
      }

      Context context = fragment.requireContext();
      DetailItemViewFactory viewFactory = new DetailItemViewFactory(context);
      // Stays empty when the detail's subtype is not one of those listed below, or when an
      // overseas student or home content wrapper has no order options. The containers are then
      // left blank.
      Iterable<FormItem> items = CollectionsKt.emptyList();
      // Only the first matching instanceof branch runs; each builder returns the FormItem list for
      // its policy type.
      if(detail instanceof TravelDetail) {
         items = fragment.travelItems((TravelDetail)detail, title, claimTypeNames);
      } else if(detail instanceof AnnualTravelDetail) {
         items = fragment.annualTravelItems((AnnualTravelDetail)detail, title, claimTypeNames);
      } else if(detail instanceof AccidentDetail) {
         items = fragment.accidentItems((AccidentDetail)detail, title, claimTypeNames);
      } else if(detail instanceof DomesticHelperDetail) {
         items = fragment.domesticHelperItems((DomesticHelperDetail)detail, title, claimTypeNames);
      } else if(detail instanceof OverseasStudentPolicyDetail) {
         // Overseas student policies need the order options to turn the stored country code into a
         // country name.
         OrderOptions options = wrapper.getOrderOptions();
         if(options != null) {
            OverseasStudentPolicyDetail studentDetail = (OverseasStudentPolicyDetail)detail;
            // Linear search through the offered countries for the first whose code equals the
            // policy's country code. If the iterator runs out, match is set to null and the loop
            // exits, leaving countryName empty. A matched country with a null name also leaves it
            // empty.
            Iterator<Countries> countryIterator = options.getOverseasStudent().getCountries().iterator();
            Countries match;
            do {
               if(!countryIterator.hasNext()) {
                  match = null;
                  break;
               }
               match = countryIterator.next();
            } while(!Intrinsics.areEqual(match.getCode(), studentDetail.getCountryCode()));
            if(match != null) {
               String name = match.getName();
               if(name != null) {
                  countryName = name;
               }
            }
            items = fragment.overseasStudentItems(studentDetail, title, countryName, claimTypeNames);
         }
      } else if(detail instanceof HomeContentDetail) {
         OrderOptions options = wrapper.getOrderOptions();
         if(options != null) {
            // The floor areas from the order options are passed to homeContentItems along with the
            // detail.
            items = fragment.homeContentItems((HomeContentDetail)detail, title, options.getHomeContent().getFloorAreas(), claimTypeNames);
         }
      } else if(detail instanceof WorkingHolidayDetail) {
         items = fragment.workingHolidayItems((WorkingHolidayDetail)detail, title, claimTypeNames);
      } else if(detail instanceof HospitalCashDetail) {
         items = fragment.hospitalCashItems((HospitalCashDetail)detail, title, claimTypeNames);
      } else if(detail instanceof HomeBuildingDetail) {
         items = fragment.homeBuildingItems((HomeBuildingDetail)detail, title);
      } else if(detail instanceof HomeAssistantDetail) {
         items = fragment.homeAssistantItems((HomeAssistantDetail)detail, title);
      }

      // Turns each item into a view. The five product sections (home assistant, home building,
      // accident, hospital cash, overseas student) get a callback to the claim product screen and
      // go into fullContainer. Every other item goes into container; ColumnsLayoutSection items
      // first get a callback chosen by their position.
      Iterator<FormItem> itemIterator = items.iterator();

      while(itemIterator.hasNext()) {
         FormItem item = itemIterator.next();
         View view;
         if(item instanceof FormItem.HomeAssistantSection) {
            view = viewFactory.createView(item);
            ((FormItem.HomeAssistantSection)item).setCallback(() -> {
               // Navigation goes through the activity's NavController for the nav_root_fragment
               // host rather than the fragment's own controller, and that controller resolves the
               // MainNavDirections action. The claim product screen gets the policy code from the
               // arguments and null as its second value.
               NavController navController = androidx.navigation.ActivityKt.findNavController((AppCompatActivity)fragment.requireActivity(), R.id.nav_root_fragment);
               MainNavDirections.GoToClaimProductFragment directions = MainNavDirections.goToClaimProductFragment(ClaimableDetailFragment.getFragmentArgs(fragment).getPolicyCode(), null);
               navController.navigate(directions);
               return Unit.INSTANCE;
            });
         } else if(item instanceof FormItem.HomeBuildingSection) {
            // Same navigation to the claim product screen as for the home assistant section.
            view = viewFactory.createView(item);
            ((FormItem.HomeBuildingSection)item).setCallback(() -> {
               NavController navController = androidx.navigation.ActivityKt.findNavController((AppCompatActivity)fragment.requireActivity(), R.id.nav_root_fragment);
               MainNavDirections.GoToClaimProductFragment directions = MainNavDirections.goToClaimProductFragment(ClaimableDetailFragment.getFragmentArgs(fragment).getPolicyCode(), null);
               navController.navigate(directions);
               return Unit.INSTANCE;
            });
         } else if(item instanceof FormItem.AccidentSection) {
            // Accident sections open the claim product screen the same way.
            view = viewFactory.createView(item);
            ((FormItem.AccidentSection)item).setCallback(() -> {
               NavController navController = androidx.navigation.ActivityKt.findNavController((AppCompatActivity)fragment.requireActivity(), R.id.nav_root_fragment);
               MainNavDirections.GoToClaimProductFragment directions = MainNavDirections.goToClaimProductFragment(ClaimableDetailFragment.getFragmentArgs(fragment).getPolicyCode(), null);
               navController.navigate(directions);
               return Unit.INSTANCE;
            });
         } else if(item instanceof FormItem.HospitalCashSection) {
            view = viewFactory.createView(item);
            ((FormItem.HospitalCashSection)item).setCallback(() -> {
               NavController navController = androidx.navigation.ActivityKt.findNavController((AppCompatActivity)fragment.requireActivity(), R.id.nav_root_fragment);
               MainNavDirections.GoToClaimProductFragment directions = MainNavDirections.goToClaimProductFragment(ClaimableDetailFragment.getFragmentArgs(fragment).getPolicyCode(), null);
               navController.navigate(directions);
               return Unit.INSTANCE;
            });
         } else {
            if(!(item instanceof FormItem.OverseasStudentSection)) {
               if(item instanceof FormItem.ColumnsLayoutSection) {
                  FormItem.ColumnsLayoutSection section = (FormItem.ColumnsLayoutSection)item;
                  int position = section.getPosition();
                  // Position 0 is the online claim section and 1 the download section built by the
                  // list builders; any other position leaves the section without a callback.
                  if(position != 0) {
                     if(position == 1) {
                        // The download section opens the claim product screen, like the product
                        // sections.
                        section.setCallback(() -> {
                           NavController navController = androidx.navigation.ActivityKt.findNavController((AppCompatActivity)fragment.requireActivity(), R.id.nav_root_fragment);
                           MainNavDirections.GoToClaimProductFragment directions = MainNavDirections.goToClaimProductFragment(ClaimableDetailFragment.getFragmentArgs(fragment).getPolicyCode(), null);
                           navController.navigate(directions);
                           return Unit.INSTANCE;
                        });
                     }
                  } else {
                     section.setCallback(() -> {
                        // claimFlowFinished is reset to false before navigating, so onSubmitResult
                        // only pops this screen for a true value set after this point, not one
                        // left from an earlier claim. The claim flow receives both the policy
                        // number and the policy code.
                        fragment.getViewModel().setClaimFlowFinished(false);
                        NavController navController = androidx.navigation.ActivityKt.findNavController((AppCompatActivity)fragment.requireActivity(), R.id.nav_root_fragment);
                        MainNavDirections.GoToClaimFlowFromMain directions = MainNavDirections.goToClaimFlowFromMain(ClaimableDetailFragment.getFragmentArgs(fragment).getPolicyNo(),
                              ClaimableDetailFragment.getFragmentArgs(fragment).getPolicyCode());
                        navController.navigate(directions);
                        return Unit.INSTANCE;
                     });
                  }
               }

               // Everything but the product sections goes into the padded container.
               fragment.getBinding().container.addView(viewFactory.createView(item));
               // continue skips the fullContainer add at the end of the loop body, so each item is
               // added to exactly one container.
               continue;
            }

            // OverseasStudentSection reaches here past the inner check. Like the other product
            // sections, it gets a claim product callback and goes to fullContainer.
            view = viewFactory.createView(item);
            ((FormItem.OverseasStudentSection)item).setCallback(() -> {
               NavController navController = androidx.navigation.ActivityKt.findNavController((AppCompatActivity)fragment.requireActivity(), R.id.nav_root_fragment);
               MainNavDirections.GoToClaimProductFragment directions = MainNavDirections.goToClaimProductFragment(ClaimableDetailFragment.getFragmentArgs(fragment).getPolicyCode(), null);
               navController.navigate(directions);
               return Unit.INSTANCE;
            });
         }

         // Only the product-section branches reach this add.
         fragment.getBinding().fullContainer.addView(view);
      }
   }

   /**
    * Reacts to claimFlowFinished. On true the flag is reset to false first, so the value still
    * held by the view model does not pop the screen again when observed anew. Then this fragment
    * is popped off the back stack. false is ignored; null would throw on unboxing.
    */
   private static final void onSubmitResult(ClaimableDetailFragment fragment, Boolean isSuccess) {
      if(isSuccess) {
         fragment.getViewModel().setClaimFlowFinished(false);
         androidx.navigation.fragment.FragmentKt.findNavController(fragment).popBackStack();
      }
   }

   /**
    * Rows for an overseas student policy: the title alone with no plan label, the policy number,
    * the destination country and the trip date range. The claim sections follow under the same
    * rules as the other list builders, for 8, 6 or 5 items.
    */
   private final List<FormItem> overseasStudentItems(OverseasStudentPolicyDetail detail, String title, String countryName, List<String> claimTypeNames) {
      FormItem[] header = new FormItem[4];
      header[0] = new FormItem.SingleLineSection(new ContentPair(title, ""), null, 2, null);
      header[1] = new FormItem.SingleLineSection(new ContentPair(this.getString(R.string.policy_detail_policy_no_label), detail.getPolicyNo()), R.color.secondary);
      String countryTitle = this.getString(R.string.overseas_student_country_title);
      String country;
      // "OTH" means the country was typed in rather than picked from the list.
      if(!Intrinsics.areEqual(detail.getCountryCode(), "OTH")) {
         country = countryName;
      } else {
         country = detail.getOtherCountry();
         // A null typed-in country shows as empty.
         if(country == null) {
            country = "";
         }
      }

      header[2] = new FormItem.SingleLineSection(new ContentPair(countryTitle, country), null, 2, null);
      // tripDateRangeItem yields the same row as travelDateRangeItem.
      header[3] = this.tripDateRangeItem(detail.getTrip());
      List<FormItem> items = CollectionsKt.mutableListOf(header);
      FormItem lastItem;
      if(Intrinsics.areEqual(this.getViewModel().getClaimable().getValue(), Boolean.TRUE)) {
         if(Intrinsics.areEqual(this.getViewModel().getSubmitEnabled().getValue(), Boolean.TRUE)) {
            items.add(new FormItem.SingleLineBoldSection(new ContentPair(this.getString(R.string.claim_online), "")));
            items.add(new FormItem.ColumnsLayoutSection(this.getString(R.string.claim_online_description), claimTypeNames, new TextStyle(this.getString(R.string.claim_now), ContextCompat.getColor(this.requireContext(), R.color.secondary)), 0, null, 16, null));
         }

         items.add(new FormItem.SingleLineBoldSection(new ContentPair(this.getString(R.string.claim_other), "")));
         lastItem = new FormItem.ColumnsLayoutSection(this.getString(R.string.claim_other_description), CollectionsKt.emptyList(), new TextStyle(this.getString(R.string.download_claim_form), ContextCompat.getColor(this.requireContext(), R.color.primary)), 1, null, 16, null);
      } else {
         lastItem = new FormItem.SingleLineSection(new ContentPair("", ""), null, 2, null);
      }

      items.add(lastItem);
      return items;
   }

   /**
    * Rows for a single-trip travel policy: title with the product plan label, policy number and
    * trip date range, then the claim sections. This gives 7, 5 or 4 items, as in
    * annualTravelItems.
    */
   private final List<FormItem> travelItems(TravelDetail detail, String title, List<String> claimTypeNames) {
      List<FormItem> items = CollectionsKt.mutableListOf(new FormItem[]{
            new FormItem.SingleLineBoldSection(new ContentPair(title, this.resolveLabel(detail.getProductPlan()))),
            new FormItem.SingleLineSection(new ContentPair(this.getString(R.string.policy_detail_policy_no_label), detail.getPolicyNo()), R.color.secondary),
            this.travelDateRangeItem(detail.getTrip())});
      FormItem lastItem;
      if(Intrinsics.areEqual(this.getViewModel().getClaimable().getValue(), Boolean.TRUE)) {
         if(Intrinsics.areEqual(this.getViewModel().getSubmitEnabled().getValue(), Boolean.TRUE)) {
            items.add(new FormItem.SingleLineBoldSection(new ContentPair(this.getString(R.string.claim_online), "")));
            items.add(new FormItem.ColumnsLayoutSection(this.getString(R.string.claim_online_description), claimTypeNames, new TextStyle(this.getString(R.string.claim_now), ContextCompat.getColor(this.requireContext(), R.color.secondary)), 0, null, 16, null));
         }

         items.add(new FormItem.SingleLineBoldSection(new ContentPair(this.getString(R.string.claim_other), "")));
         lastItem = new FormItem.ColumnsLayoutSection(this.getString(R.string.claim_other_description), CollectionsKt.emptyList(), new TextStyle(this.getString(R.string.download_claim_form), ContextCompat.getColor(this.requireContext(), R.color.primary)), 1, null, 16, null);
      } else {
         lastItem = new FormItem.SingleLineSection(new ContentPair("", ""), null, 2, null);
      }

      items.add(lastItem);
      return items;
   }

   /**
    * Same steps as travelDateRangeItem: a day count from durationTo, then both dates, fill the
    * range string resource in that order.
    */
   private final FormItem.SingleLineSection tripDateRangeItem(Trip trip) {
      long days = DateUtilsKt.durationTo(trip.getFromDate(), trip.getToDate());
      String fromDate = DateUtilsKt.formatDateShortSpaced(trip.getFromDate());
      String toDate = DateUtilsKt.formatDateShortSpaced(trip.getToDate());
      String label = this.getString(R.string.policy_detail_travel_date_range_label);
      String range = this.getString(R.string.policy_detail_travel_date_range, days, fromDate, toDate);
      return new FormItem.SingleLineSection(new ContentPair(label, range), null, 2, null);
   }

   /**
    * Rows for a working holiday policy: title with plan label, policy number, and the destination
    * exactly as stored on the detail, with no lookup. The trip's leave and arrival dates follow as
    * two separate rows rather than one range. The claim sections come after, for 9, 7 or 6 items.
    */
   private final List<FormItem> workingHolidayItems(WorkingHolidayDetail detail, String title, List<String> claimTypeNames) {
      List<FormItem> items = CollectionsKt.mutableListOf(new FormItem[]{
            new FormItem.SingleLineBoldSection(new ContentPair(title, this.resolveLabel(detail.getProductPlan()))),
            new FormItem.SingleLineSection(new ContentPair(this.getString(R.string.policy_detail_policy_no_label), detail.getPolicyNo()), R.color.secondary),
            new FormItem.SingleLineSection(new ContentPair(this.getString(R.string.policy_detail_destination_label), detail.getWorkingHolidayCountry()), null, 2, null),
            new FormItem.SingleLineSection(new ContentPair(this.getString(R.string.policy_detail_leave_date_label), DateUtilsKt.formatDateShortSpaced(detail.getTrip().getFromDate())), null, 2, null),
            new FormItem.SingleLineSection(new ContentPair(this.getString(R.string.policy_detail_arrive_date_label), DateUtilsKt.formatDateShortSpaced(detail.getTrip().getToDate())), null, 2, null)});
      FormItem lastItem;
      if(Intrinsics.areEqual(this.getViewModel().getClaimable().getValue(), Boolean.TRUE)) {
         if(Intrinsics.areEqual(this.getViewModel().getSubmitEnabled().getValue(), Boolean.TRUE)) {
            items.add(new FormItem.SingleLineBoldSection(new ContentPair(this.getString(R.string.claim_online), "")));
            items.add(new FormItem.ColumnsLayoutSection(this.getString(R.string.claim_online_description), claimTypeNames, new TextStyle(this.getString(R.string.claim_now), ContextCompat.getColor(this.requireContext(), R.color.secondary)), 0, null, 16, null));
         }

         items.add(new FormItem.SingleLineBoldSection(new ContentPair(this.getString(R.string.claim_other), "")));
         lastItem = new FormItem.ColumnsLayoutSection(this.getString(R.string.claim_other_description), CollectionsKt.emptyList(), new TextStyle(this.getString(R.string.download_claim_form), ContextCompat.getColor(this.requireContext(), R.color.primary)), 1, null, 16, null);
      } else {
         lastItem = new FormItem.SingleLineSection(new ContentPair("", ""), null, 2, null);
      }

      items.add(lastItem);
      return items;
   }

   /**
    * Static access to the navigation arguments, used by the click callbacks built in
    * onPolicyDetailLoaded.
    */
   public static final ClaimableDetailFragmentArgs getFragmentArgs(ClaimableDetailFragment fragment) {
      return fragment.getArgs();
   }

   /**
    * Rows for an accident policy: title with plan label and policy number. The claim sections are
    * appended directly, as in homeContentItems, for 6, 4 or 3 items.
    */
   private final List<FormItem> accidentItems(AccidentDetail detail, String title, List<String> claimTypeNames) {
      List<FormItem> items = CollectionsKt.mutableListOf(new FormItem[]{
            new FormItem.SingleLineBoldSection(new ContentPair(title, this.resolveLabel(detail.getProductPlan()))),
            new FormItem.SingleLineSection(new ContentPair(this.getString(R.string.policy_detail_policy_no_label), detail.getPolicyNo()), R.color.secondary)});
      if(Intrinsics.areEqual(this.getViewModel().getClaimable().getValue(), Boolean.TRUE)) {
         if(Intrinsics.areEqual(this.getViewModel().getSubmitEnabled().getValue(), Boolean.TRUE)) {
            items.add(new FormItem.SingleLineBoldSection(new ContentPair(this.getString(R.string.claim_online), "")));
            items.add(new FormItem.ColumnsLayoutSection(this.getString(R.string.claim_online_description), claimTypeNames, new TextStyle(this.getString(R.string.claim_now), ContextCompat.getColor(this.requireContext(), R.color.secondary)), 0, null, 24, null));
         }

         items.add(new FormItem.SingleLineBoldSection(new ContentPair(this.getString(R.string.claim_other), "")));
         items.add(new FormItem.ColumnsLayoutSection(this.getString(R.string.claim_other_description), CollectionsKt.emptyList(), new TextStyle(this.getString(R.string.download_claim_form), ContextCompat.getColor(this.requireContext(), R.color.primary)), 1, null, 16, null));
      } else {
         items.add(new FormItem.SingleLineSection(new ContentPair("", ""), null, 2, null));
      }

      return items;
   }

   @Override
   public ApplyClaimDetailBinding createBinding(LayoutInflater layoutInflater, ViewGroup group) {
      // Inflated with attachToRoot false, so the view is returned unattached and the parent group
      // only supplies layout parameters.
      ApplyClaimDetailBinding binding = ApplyClaimDetailBinding.inflate(layoutInflater, group, false);
      return binding;
   }

   @Override
   public ClaimViewModel createViewModel() {
      // The view model is scoped to the activity, so it is shared with other fragments there, and
      // the flags set here stay set after this screen is left. claimable is set through a
      // MutableLiveData cast. The list builders read it, and homeAssistantItems and
      // homeBuildingItems fail if it has no value.
      ClaimViewModel viewModel = new ViewModelProvider(this.requireActivity()).get(ClaimViewModel.class);
      ((MutableLiveData<Boolean>) viewModel.getClaimable()).setValue(Boolean.TRUE);
      // This is the screen claims are made from: online submission is on here (the policy detail screen turns it off).
      viewModel.getSubmitEnabled().setValue(Boolean.TRUE);
      return viewModel;
   }

   /**
    * Logs a screen event for the policy's coverage category each time the fragment resumes. Each
    * of the seven handled categories has its own event name, sent with an empty Bundle to the
    * Firebase instance held by HlApplication and to AnalyticsLogger. Any other category logs
    * nothing.
    */
   @Override
   public void onResume() {
      super.onResume();
      // fromCode maps the policy code from the arguments to an InsuranceType, whose category picks
      // the case below.
      CoverageCategory category = InsuranceType.Companion.fromCode(this.getArgs().getPolicyCode()).getCategory();
      String eventName;
      FirebaseAnalytics analytics;
      Bundle bundle;
      switch(category) {
      case TRAVEL: {
         eventName = "ClaimDetailsTNV";
         // Every case repeats the same steps with its own event name. It returns without logging
         // when the fragment has no activity, or when the application is not an HlApplication,
         // since only that supplies the analytics instance.
         Activity activity = this.getActivity();
         if(activity == null) {
            return;
         }

         Application application = activity.getApplication();
         HlApplication hlApplication;
         if(application instanceof HlApplication) {
            hlApplication = (HlApplication)application;
         } else {
            hlApplication = null;
         }

         if(hlApplication == null) {
            return;
         }

         // The debug log line carries the same event name that is sent below.
         Log.d("FirebaseLogEvent", "ClaimDetailsTNV");
         analytics = hlApplication.getFirebaseAnalytics();
         bundle = new Bundle();
         break;
      }
      case WORKING_HOLIDAY: {
         eventName = "ClaimDetailsTWK";
         Activity activity = this.getActivity();
         if(activity == null) {
            return;
         }

         Application application = activity.getApplication();
         HlApplication hlApplication;
         if(application instanceof HlApplication) {
            hlApplication = (HlApplication)application;
         } else {
            hlApplication = null;
         }

         if(hlApplication == null) {
            return;
         }

         Log.d("FirebaseLogEvent", "ClaimDetailsTWK");
         analytics = hlApplication.getFirebaseAnalytics();
         bundle = new Bundle();
         break;
      }
      case ACCIDENT: {
         eventName = "ClaimDetailsACC";
         Activity activity = this.getActivity();
         if(activity == null) {
            return;
         }

         Application application = activity.getApplication();
         HlApplication hlApplication;
         if(application instanceof HlApplication) {
            hlApplication = (HlApplication)application;
         } else {
            hlApplication = null;
         }

         if(hlApplication == null) {
            return;
         }

         Log.d("FirebaseLogEvent", "ClaimDetailsACC");
         analytics = hlApplication.getFirebaseAnalytics();
         bundle = new Bundle();
         break;
      }
      case DOMESTIC_HELPER: {
         eventName = "ClaimDetailsDHP";
         Activity activity = this.getActivity();
         if(activity == null) {
            return;
         }

         Application application = activity.getApplication();
         HlApplication hlApplication;
         if(application instanceof HlApplication) {
            hlApplication = (HlApplication)application;
         } else {
            hlApplication = null;
         }

         if(hlApplication == null) {
            return;
         }

         Log.d("FirebaseLogEvent", "ClaimDetailsDHP");
         analytics = hlApplication.getFirebaseAnalytics();
         bundle = new Bundle();
         break;
      }
      case OVERSEAS_STUDENT: {
         eventName = "ClaimDetailsOSI";
         Activity activity = this.getActivity();
         if(activity == null) {
            return;
         }

         Application application = activity.getApplication();
         HlApplication hlApplication;
         if(application instanceof HlApplication) {
            hlApplication = (HlApplication)application;
         } else {
            hlApplication = null;
         }

         if(hlApplication == null) {
            return;
         }

         Log.d("FirebaseLogEvent", "ClaimDetailsOSI");
         analytics = hlApplication.getFirebaseAnalytics();
         bundle = new Bundle();
         break;
      }
      case HOSPITAL_CASH: {
         eventName = "ClaimDetailsHSP";
         Activity activity = this.getActivity();
         if(activity == null) {
            return;
         }

         Application application = activity.getApplication();
         HlApplication hlApplication;
         if(application instanceof HlApplication) {
            hlApplication = (HlApplication)application;
         } else {
            hlApplication = null;
         }

         if(hlApplication == null) {
            return;
         }

         Log.d("FirebaseLogEvent", "ClaimDetailsHSP");
         analytics = hlApplication.getFirebaseAnalytics();
         bundle = new Bundle();
         break;
      }
      case HOME_CONTENT: {
         eventName = "ClaimDetailsHOM";
         Activity activity = this.getActivity();
         if(activity == null) {
            return;
         }

         Application application = activity.getApplication();
         HlApplication hlApplication;
         if(application instanceof HlApplication) {
            hlApplication = (HlApplication)application;
         } else {
            hlApplication = null;
         }

         if(hlApplication == null) {
            return;
         }

         Log.d("FirebaseLogEvent", "ClaimDetailsHOM");
         analytics = hlApplication.getFirebaseAnalytics();
         bundle = new Bundle();
         break;
      }
      // Any other category returns before anything is logged.
      default:
         return;
      }

      // Reached only from a case that found an HlApplication, so eventName, analytics and bundle
      // are all set here. Both loggers receive the same event name.
      analytics.logEvent(eventName, bundle);
      AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), eventName, null, 2, null);
   }

   /**
    * Subscribes to the view model and starts the load. The observers are tied to the view
    * lifecycle owner, so they are removed when the view is destroyed and attached again, with the
    * latest values, when it is recreated.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Captured by the observer lambdas, which pass it to the static handlers.
      ClaimableDetailFragment fragment = this;
      this.getViewModel().getErrorMessages().observe(this.getViewLifecycleOwner(), errors -> onErrors(fragment, errors));
      this.getViewModel().getLoading().observe(this.getViewLifecycleOwner(), loading -> onLoadingChanged(fragment, loading));
      ClaimViewModel viewModel = this.getViewModel();
      String policyNo = this.getArgs().getPolicyNo();
      String policyCode = this.getArgs().getPolicyCode();
      // A load is requested on each view creation, with the policy number and code from the
      // arguments. The detail is rendered when claimPolicy emits to the observer registered next.
      viewModel.loadPolicyDetail(policyNo, policyCode);
      this.getViewModel().getClaimPolicy().observe(this.getViewLifecycleOwner(), wrapper -> onPolicyDetailLoaded(fragment, wrapper));
      // A true claimFlowFinished, handled by onSubmitResult, returns to the previous screen.
      this.getViewModel().getClaimFlowFinished().observe(this.getViewLifecycleOwner(), isSuccess -> onSubmitResult(fragment, isSuccess));
   }
}
