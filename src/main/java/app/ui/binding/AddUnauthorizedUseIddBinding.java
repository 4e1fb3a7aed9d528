/*
 * Binds the seven child views of a linear-layout screen with a claim amount field, two date
 * pickers, duration and count fields, a toolbar and a next button, so callers get typed references
 * instead of repeated lookups. Callers either call inflate, which builds the tree and passes it to
 * bind, or call bind on a tree they inflated themselves. Every field is final and points into the
 * one root that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

public final class AddUnauthorizedUseIddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlSingleLineInputView amountOfClaimView;

  @NonNull
  public final HlDatePickerView fromDatePicker;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final HlDatePickerView toDatePicker;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HlSingleLineInputView totalDurationView;

  @NonNull
  public final HlSingleLineInputView totalNumberView;

  /**
   * Private, so bind is the only way to get an instance, and an instance exists only after all
   * seven views were found.
   */
  private AddUnauthorizedUseIddBinding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView amountOfClaimView, @NonNull HlDatePickerView fromDatePicker,
      @NonNull LocalizedButton nextButton, @NonNull HlDatePickerView toDatePicker,
      @NonNull Toolbar toolbar, @NonNull HlSingleLineInputView totalDurationView,
      @NonNull HlSingleLineInputView totalNumberView) {
    this.rootView = rootView;
    this.amountOfClaimView = amountOfClaimView;
    this.fromDatePicker = fromDatePicker;
    this.nextButton = nextButton;
    this.toDatePicker = toDatePicker;
    this.toolbar = toolbar;
    this.totalDurationView = totalDurationView;
    this.totalNumberView = totalNumberView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters. The view is then
   * added by hand when attachToParent is true, which needs a non-null parent because addView is
   * called on it.
   */
  @NonNull
  public static AddUnauthorizedUseIddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_unauthorized_use_idd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddUnauthorizedUseIddBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Lookups run in a fixed order and the first missing view leaves the block, so only that one
    // ID is reported even when several are absent.
    missingId: {
      id = R.id.amount_of_claim_view;
      HlSingleLineInputView amountOfClaimView = ViewBindings.findChildViewById(rootView, id);
      if (amountOfClaimView == null) {
        break missingId;
      }

      id = R.id.from_date_picker;
      HlDatePickerView fromDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (fromDatePicker == null) {
        break missingId;
      }

      id = R.id.next_button;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.to_date_picker;
      HlDatePickerView toDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (toDatePicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_duration_view;
      HlSingleLineInputView totalDurationView = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationView == null) {
        break missingId;
      }

      id = R.id.total_number_view;
      HlSingleLineInputView totalNumberView = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberView == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view message.
      return new AddUnauthorizedUseIddBinding((LinearLayout) rootView, amountOfClaimView,
          fromDatePicker, nextButton, toDatePicker, toolbar, totalDurationView, totalNumberView);
    }
    // Turns the numeric ID into a name of the form package:id/amount_of_claim_view, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
