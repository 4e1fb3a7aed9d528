/*
 * Gives typed access to the 26 required child views of the fragment_household_step_1 layout plus
 * its LinearLayout root. inflate creates the view tree and optionally adds it to a parent, then
 * calls bind. bind looks up every child by id in a fixed order and builds the binding only if all
 * of them are found. Otherwise it throws, naming the first id that failed. Because the private
 * constructor is reached only from bind, a caller holding an instance can use any public field
 * without a null check. Instances hold plain references and keep no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

public final class HouseholdStep1Binding
  implements androidx.viewbinding.ViewBinding
{
  /**
   * Like every public view field here, this is final and non-null once constructed, since bind
   * calls the constructor only after each lookup succeeds.
   */
  public final HlConfirmView atPolicyAddressView;
  
  public final HlSingleLineInputView buildingContactView;
  
  public final HlSingleLineInputView buildingNameView;
  
  public final HlDateTimePickerView buildingReportDateTimePicker;
  
  public final HlConfirmView buildingReportView;
  
  public final HlSingleLineInputView companyView;
  
  public final HlSingleLineInputView contractorContactView;
  
  public final HlSingleLineInputView contractorNameView;
  
  public final HlDateTimePickerView contractorReportDateTimePicker;
  
  public final HlConfirmView contractorReportView;
  
  public final HlConfirmView coveredByOtherInsuranceView;
  
  public final HlSingleLineDropDownView damageCategoryView;
  
  public final HlSingleLineInputAreaView descriptionView;
  
  public final HlScrollView hlScrollView;
  
  public final LocalizedButton nextButton;
  
  public final HlDateTimePickerView occurDateTimePicker;
  
  public final HlSingleLineInputView otherPartyContactView;
  
  public final HlDateTimePickerView otherPartyReportDateTimePicker;
  
  public final HlConfirmView otherPartyReportView;
  
  public final HlSingleLineInputView placeView;
  
  public final HlSingleLineInputView policeAddressView;
  
  public final HlSingleLineInputView policeCaseReferenceNoView;
  
  public final HlSingleLineInputView policeNameView;
  
  public final HlDateTimePickerView policeReportDateTimePicker;
  
  public final HlConfirmView policeReportView;
  
  public final HlSingleLineInputView policyNoView;
  
  /**
   * Holds the exact view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  private final LinearLayout rootView;
  
  /**
   * Private, so bind is the only way to build one; it stores each argument as given and makes no
   * checks of its own, relying on bind's null tests.
   */
  private HouseholdStep1Binding(LinearLayout rootView, HlConfirmView atPolicyAddressView, HlSingleLineInputView buildingContactView, HlSingleLineInputView buildingNameView, HlDateTimePickerView buildingReportDateTimePicker, HlConfirmView buildingReportView, HlSingleLineInputView companyView, HlSingleLineInputView contractorContactView, HlSingleLineInputView contractorNameView, HlDateTimePickerView contractorReportDateTimePicker, HlConfirmView contractorReportView, HlConfirmView coveredByOtherInsuranceView, HlSingleLineDropDownView damageCategoryView, HlSingleLineInputAreaView descriptionView, HlScrollView hlScrollView, LocalizedButton nextButton, HlDateTimePickerView occurDateTimePicker, HlSingleLineInputView otherPartyContactView, HlDateTimePickerView otherPartyReportDateTimePicker, HlConfirmView otherPartyReportView, HlSingleLineInputView placeView, HlSingleLineInputView policeAddressView, HlSingleLineInputView policeCaseReferenceNoView, HlSingleLineInputView policeNameView, HlDateTimePickerView policeReportDateTimePicker, HlConfirmView policeReportView, HlSingleLineInputView policyNoView)
  {
    this.rootView = rootView;
    this.atPolicyAddressView = atPolicyAddressView;
    this.buildingContactView = buildingContactView;
    this.buildingNameView = buildingNameView;
    this.buildingReportDateTimePicker = buildingReportDateTimePicker;
    this.buildingReportView = buildingReportView;
    this.companyView = companyView;
    this.contractorContactView = contractorContactView;
    this.contractorNameView = contractorNameView;
    this.contractorReportDateTimePicker = contractorReportDateTimePicker;
    this.contractorReportView = contractorReportView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.damageCategoryView = damageCategoryView;
    this.descriptionView = descriptionView;
    this.hlScrollView = hlScrollView;
    this.nextButton = nextButton;
    this.occurDateTimePicker = occurDateTimePicker;
    this.otherPartyContactView = otherPartyContactView;
    this.otherPartyReportDateTimePicker = otherPartyReportDateTimePicker;
    this.otherPartyReportView = otherPartyReportView;
    this.placeView = placeView;
    this.policeAddressView = policeAddressView;
    this.policeCaseReferenceNoView = policeCaseReferenceNoView;
    this.policeNameView = policeNameView;
    this.policeReportDateTimePicker = policeReportDateTimePicker;
    this.policeReportView = policeReportView;
    this.policyNoView = policyNoView;
  }
  
  /**
   * Each lookup sits inside the previous lookup's non-null branch, so control falls out of the
   * nest at the first missing view and skips every later lookup. Example: if buildingNameView is
   * absent, buildingReportDateTimePicker and the rest are never searched, and i still holds the
   * buildingNameView id at the throw.
   */
  public static HouseholdStep1Binding bind(View view)
  {
    // i tracks the id being looked up so a missing view can be reported by name
    int i = R.id.atPolicyAddressView;
    // findChildViewById returns null when view is not a ViewGroup, and otherwise searches each
    // direct child and its descendants in child order; view itself is never matched, so an id on
    // the root is not found.
    HlConfirmView atPolicyAddressView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
    if (atPolicyAddressView != null)
    {
      // i is reassigned just before each lookup and never after it, so at any failed null test it
      // names exactly the view that test covers.
      i = R.id.buildingContactView;
      HlSingleLineInputView buildingContactView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
      if (buildingContactView != null)
      {
        i = R.id.buildingNameView;
        HlSingleLineInputView buildingNameView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (buildingNameView != null)
        {
          i = R.id.buildingReportDateTimePicker;
          // The declared type of each local fixes the cast on the generic result: an id that
          // resolves to a view of another class fails here with ClassCastException, not with the
          // missing-view message.
          HlDateTimePickerView buildingReportDateTimePicker = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
          if (buildingReportDateTimePicker != null)
          {
            i = R.id.buildingReportView;
            HlConfirmView buildingReportView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (buildingReportView != null)
            {
              i = R.id.companyView;
              HlSingleLineInputView companyView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
              if (companyView != null)
              {
                i = R.id.contractorContactView;
                HlSingleLineInputView contractorContactView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (contractorContactView != null)
                {
                  i = R.id.contractorNameView;
                  HlSingleLineInputView contractorNameView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                  if (contractorNameView != null)
                  {
                    i = R.id.contractorReportDateTimePicker;
                    HlDateTimePickerView contractorReportDateTimePicker = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (contractorReportDateTimePicker != null)
                    {
                      i = R.id.contractorReportView;
                      HlConfirmView contractorReportView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                      if (contractorReportView != null)
                      {
                        i = R.id.coveredByOtherInsuranceView;
                        // Views are required in the order listed, not by importance; a layout
                        // missing only this view fails here even though all earlier ones were
                        // found.
                        HlConfirmView coveredByOtherInsuranceView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (coveredByOtherInsuranceView != null)
                        {
                          i = R.id.damageCategoryView;
                          HlSingleLineDropDownView damageCategoryView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                          if (damageCategoryView != null)
                          {
                            i = R.id.descriptionView;
                            HlSingleLineInputAreaView descriptionView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (descriptionView != null)
                            {
                              i = R.id.hlScrollView;
                              // Every lookup starts from the root view, not from hlScrollView, and
                              // the search covers the whole subtree below the root's children, so
                              // form views nested inside any container are still found.
                              HlScrollView hlScrollView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                              if (hlScrollView != null)
                              {
                                i = R.id.nextButton;
                                // The nextButton id also appears in other step bindings; each
                                // binding searches only below the view it is given, so the same id
                                // in other layouts does not clash.
                                LocalizedButton nextButton = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (nextButton != null)
                                {
                                  i = R.id.occurDateTimePicker;
                                  // If two views below the root share this id, the first match in
                                  // child order is returned and only that one is bound.
                                  HlDateTimePickerView occurDateTimePicker = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                  if (occurDateTimePicker != null)
                                  {
                                    i = R.id.otherPartyContactView;
                                    HlSingleLineInputView otherPartyContactView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (otherPartyContactView != null)
                                    {
                                      i = R.id.otherPartyReportDateTimePicker;
                                      HlDateTimePickerView otherPartyReportDateTimePicker = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                      if (otherPartyReportDateTimePicker != null)
                                      {
                                        i = R.id.otherPartyReportView;
                                        HlConfirmView otherPartyReportView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (otherPartyReportView != null)
                                        {
                                          i = R.id.placeView;
                                          HlSingleLineInputView placeView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                          if (placeView != null)
                                          {
                                            i = R.id.policeAddressView;
                                            HlSingleLineInputView policeAddressView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (policeAddressView != null)
                                            {
                                              i = R.id.policeCaseReferenceNoView;
                                              HlSingleLineInputView policeCaseReferenceNoView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                              if (policeCaseReferenceNoView != null)
                                              {
                                                i = R.id.policeNameView;
                                                HlSingleLineInputView policeNameView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (policeNameView != null)
                                                {
                                                  i = R.id.policeReportDateTimePicker;
                                                  HlDateTimePickerView policeReportDateTimePicker = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                  if (policeReportDateTimePicker != null)
                                                  {
                                                    i = R.id.policeReportView;
                                                    HlConfirmView policeReportView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                    if (policeReportView != null)
                                                    {
                                                      i = R.id.policyNoView;
                                                      // policyNoView is the 26th and last lookup, and its
                                                      // branch is the only one that returns; every false
                                                      // test falls through the closing braces to the throw
                                                      // below.
                                                      HlSingleLineInputView policyNoView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                      if (policyNoView != null) {
                                                        // The root is cast to LinearLayout only after all
                                                        // children are found, so a layout with a different
                                                        // root type gets past every lookup and then throws
                                                        // ClassCastException here.
                                                        return new HouseholdStep1Binding((LinearLayout)view, atPolicyAddressView, buildingContactView, buildingNameView, buildingReportDateTimePicker, buildingReportView, companyView, contractorContactView, contractorNameView, contractorReportDateTimePicker, contractorReportView, coveredByOtherInsuranceView, damageCategoryView, descriptionView, hlScrollView, nextButton, occurDateTimePicker, otherPartyContactView, otherPartyReportDateTimePicker, otherPartyReportView, placeView, policeAddressView, policeCaseReferenceNoView, policeNameView, policeReportDateTimePicker, policeReportView, policyNoView);
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry form of the id, so the message
    // identifies the view even across modules; e.g. a layout lacking both placeView and
    // policyNoView reports placeView, the earlier lookup.
    String resourceName = view.getResources().getResourceName(i);
    // Throwing instead of returning null means callers never receive a partly filled binding; the
    // message is the fixed prefix joined with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  public static HouseholdStep1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.fragment_household_step_1, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after the view is attached, so if bind throws, the inflated view has already been
    // added to parent.
    return bind(view);
  }
  
  @Override
  public LinearLayout getRoot()
  {
    // The return type is narrowed from the View of the ViewBinding contract to LinearLayout, so
    // callers need no cast.
    return this.rootView;
  }
}
