/*
 * Wraps the fragment_add_burglary_item layout, whose root is a LinearLayout, and exposes its three
 * input views, date picker, scroll view, next button and toolbar as final fields. inflate builds
 * the view tree and passes its root to bind. Callers that already hold a tree can call bind
 * directly. bind looks up each child by id and runs the private constructor only after every
 * lookup succeeded, so a built instance never holds a null field. The first missing child instead
 * ends in a NullPointerException that names its resource id.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

public final class AddBurglaryItemBinding implements ViewBinding {
  /**
   * Root of the layout, reached only through getRoot; the other fields are children found beneath
   * it by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlSingleLineInputView acquisitionAmountView;

  @NonNull
  public final HlDateDropDownView acquisitionDatePicker;

  @NonNull
  public final HlSingleLineInputView claimAmountView;

  @NonNull
  public final HlSingleLineInputView descriptionView;

  @NonNull
  public final HlScrollView scrollView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final Toolbar toolbar;

  private AddBurglaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView acquisitionAmountView,
      @NonNull HlDateDropDownView acquisitionDatePicker,
      @NonNull HlSingleLineInputView claimAmountView,
      @NonNull HlSingleLineInputView descriptionView, @NonNull HlScrollView scrollView,
      @NonNull LocalizedButton nextButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acquisitionAmountView = acquisitionAmountView;
    this.acquisitionDatePicker = acquisitionDatePicker;
    this.claimAmountView = claimAmountView;
    this.descriptionView = descriptionView;
    this.scrollView = scrollView;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBurglaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view, so root is the layout's own root rather than parent, which is what
    // bind and its cast expect.
    View root = inflater.inflate(R.layout.fragment_add_burglary_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBurglaryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several views are absent the exception names the
      // first of them. For example, with both the date picker and the toolbar missing, id still
      // holds R.id.acquisitonDatePicker when the block is left.
      id = R.id.acquisitonAmountView;
      HlSingleLineInputView acquisitionAmountView = ViewBindings.findChildViewById(rootView, id);
      if (acquisitionAmountView == null) {
        break missingId;
      }

      id = R.id.acquisitonDatePicker;
      HlDateDropDownView acquisitionDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (acquisitionDatePicker == null) {
        break missingId;
      }

      id = R.id.claimAmountView;
      HlSingleLineInputView claimAmountView = ViewBindings.findChildViewById(rootView, id);
      if (claimAmountView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      HlSingleLineInputView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.hlScrollView;
      HlScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.next_button;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if all seven lookups returned views. The cast requires the root to be a
      // LinearLayout, so any other root type fails with ClassCastException even when every child
      // was found.
      return new AddBurglaryItemBinding((LinearLayout) rootView, acquisitionAmountView,
          acquisitionDatePicker, claimAmountView, descriptionView, scrollView, nextButton, toolbar);
    }
    // getResourceName turns the integer id left by the break into a readable name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
