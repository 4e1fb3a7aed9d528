/*
 * Wraps the view tree of the curtailment step 1 layout and exposes sixteen of its child widgets as
 * typed, non-null fields. Callers can call inflate, which builds the layout and hands it to bind.
 * They can also call bind directly on a view that already holds that layout. bind looks up each
 * child by resource ID in a fixed order and builds the binding only when every lookup succeeds, so
 * anyone holding an instance can read every field without null checks. A missing child stops bind
 * with an exception that names that child's ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

/**
 * Immutable holder: all references are final and are set once in the private constructor, and
 * getRoot is the only way back to the root view.
 */
@SuppressWarnings("ALL")
public final class CurtailmentStep1Binding implements ViewBinding {
  /**
   * Root of the inflated layout. It is typed as LinearLayout because bind casts the passed root to
   * that type, and it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlSingleLineInputView companyView;

  @NonNull
  public final HlConfirmView coveredByOtherInsuranceView;

  /**
   * One of three date pickers; fields of the same widget type are told apart only by the resource
   * ID each was looked up with in bind.
   */
  @NonNull
  public final HlDatePickerView curtailmentDateTimePicker;

  @NonNull
  public final HlDatePickerView curtailmentNotifyDateTimePicker;

  @NonNull
  public final HlSingleLineInputView deathNameView;

  @NonNull
  public final HlSingleLineInputAreaView descriptionView;

  /**
   * Found among the root's descendants by ID like every other field; it is not the root itself.
   */
  @NonNull
  public final HlScrollView hlScrollView;

  @NonNull
  public final HlConfirmView isCovid19;

  @NonNull
  public final HlSingleLineView nameView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final HlDatePickerView occurDateTimePicker;

  @NonNull
  public final HlSingleLineInputView placeView;

  @NonNull
  public final HlSingleLineInputView policyNoView;

  @NonNull
  public final HlSingleLineDropDownView reasonView;

  @NonNull
  public final HlSingleLineInputView relationshipView;

  @NonNull
  public final HlSingleLineInputView scheduledTravelView;

  private CurtailmentStep1Binding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView companyView,
      @NonNull HlConfirmView coveredByOtherInsuranceView,
      @NonNull HlDatePickerView curtailmentDateTimePicker,
      @NonNull HlDatePickerView curtailmentNotifyDateTimePicker,
      @NonNull HlSingleLineInputView deathNameView, @NonNull HlSingleLineInputAreaView descriptionView,
      @NonNull HlScrollView hlScrollView, @NonNull HlConfirmView isCovid19,
      @NonNull HlSingleLineView nameView, @NonNull LocalizedButton nextButton,
      @NonNull HlDatePickerView occurDateTimePicker, @NonNull HlSingleLineInputView placeView,
      @NonNull HlSingleLineInputView policyNoView, @NonNull HlSingleLineDropDownView reasonView,
      @NonNull HlSingleLineInputView relationshipView,
      @NonNull HlSingleLineInputView scheduledTravelView) {
    this.rootView = rootView;
    this.companyView = companyView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.curtailmentDateTimePicker = curtailmentDateTimePicker;
    this.curtailmentNotifyDateTimePicker = curtailmentNotifyDateTimePicker;
    this.deathNameView = deathNameView;
    this.descriptionView = descriptionView;
    this.hlScrollView = hlScrollView;
    this.isCovid19 = isCovid19;
    this.nameView = nameView;
    this.nextButton = nextButton;
    this.occurDateTimePicker = occurDateTimePicker;
    this.placeView = placeView;
    this.policyNoView = policyNoView;
    this.reasonView = reasonView;
    this.relationshipView = relationshipView;
    this.scheduledTravelView = scheduledTravelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, so adding it to a parent or setting
    // it as content uses the whole layout.
    return rootView;
  }

  @NonNull
  public static CurtailmentStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_curtailment_step_1, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a child is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static CurtailmentStep1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, while success returns from
    // inside, so code after the block runs only when a view is missing.
    missingId: {
      // id is reassigned before each lookup so that, when a break happens, it still holds the ID
      // that was not found.
      id = R.id.companyView;
      // findChildViewById searches the children of the root and returns null when no descendant
      // has this ID.
      HlSingleLineInputView companyView = ViewBindings.findChildViewById(rootView, id);
      if (companyView == null) {
        break missingId;
      }

      id = R.id.coveredByOtherInsuranceView;
      HlConfirmView coveredByOtherInsuranceView = ViewBindings.findChildViewById(rootView, id);
      if (coveredByOtherInsuranceView == null) {
        break missingId;
      }

      id = R.id.curtailmentDateTimePicker;
      HlDatePickerView curtailmentDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (curtailmentDateTimePicker == null) {
        break missingId;
      }

      id = R.id.curtailmentNotifyDateTimePicker;
      HlDatePickerView curtailmentNotifyDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (curtailmentNotifyDateTimePicker == null) {
        break missingId;
      }

      id = R.id.deathNameView;
      HlSingleLineInputView deathNameView = ViewBindings.findChildViewById(rootView, id);
      if (deathNameView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      HlSingleLineInputAreaView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.hlScrollView;
      HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.isCovid19;
      HlConfirmView isCovid19 = ViewBindings.findChildViewById(rootView, id);
      if (isCovid19 == null) {
        break missingId;
      }

      id = R.id.nameView;
      HlSingleLineView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.occurDateTimePicker;
      HlDatePickerView occurDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (occurDateTimePicker == null) {
        break missingId;
      }

      id = R.id.placeView;
      HlSingleLineInputView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.policyNoView;
      HlSingleLineInputView policyNoView = ViewBindings.findChildViewById(rootView, id);
      if (policyNoView == null) {
        break missingId;
      }

      id = R.id.reasonView;
      HlSingleLineDropDownView reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }

      id = R.id.relationshipView;
      HlSingleLineInputView relationshipView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipView == null) {
        break missingId;
      }

      id = R.id.scheduledTravelView;
      HlSingleLineInputView scheduledTravelView = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTravelView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, as
      // happens when bind is called on a view from a different layout.
      return new CurtailmentStep1Binding((LinearLayout) rootView, companyView,
          coveredByOtherInsuranceView, curtailmentDateTimePicker, curtailmentNotifyDateTimePicker,
          deathNameView, descriptionView, hlScrollView, isCovid19, nameView, nextButton,
          occurDateTimePicker, placeView, policyNoView, reasonView, relationshipView,
          scheduledTravelView);
    }
    // Worked case: if the first two lookups succeed and curtailmentDateTimePicker is absent, id
    // equals R.id.curtailmentDateTimePicker here and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller can hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
