/*
 * Binds a LinearLayout-rooted form layout to typed fields for its six required children: a scroll
 * view, two single-line inputs, a date picker, a next button and a Toolbar. inflate inflates the
 * layout and passes its root to bind. bind finds each child by ID and throws on the first one
 * missing. The resulting fields are final and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

public final class HospitalCashSurgicalBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlScrollView hlScrollView;

  @NonNull
  public final HlSingleLineInputView incurredAmountView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final HlSingleLineInputView surgicalNameView;

  @NonNull
  public final HlDatePickerView surgicalPaymentPicker;

  /**
   * This is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar with this ID
   * would fail the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private HospitalCashSurgicalBinding(@NonNull LinearLayout rootView,
      @NonNull HlScrollView hlScrollView, @NonNull HlSingleLineInputView incurredAmountView,
      @NonNull LocalizedButton nextButton, @NonNull HlSingleLineInputView surgicalNameView,
      @NonNull HlDatePickerView surgicalPaymentPicker, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.hlScrollView = hlScrollView;
    this.incurredAmountView = incurredAmountView;
    this.nextButton = nextButton;
    this.surgicalNameView = surgicalNameView;
    this.surgicalPaymentPicker = surgicalPaymentPicker;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the returned view is the layout root rather than parent, while
   * parent still supplies layout params. If attachToParent is true, parent must be non-null,
   * because parent.addView is then called directly.
   */
  @NonNull
  public static HospitalCashSurgicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hospital_cash_surgical_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names do not follow the IDs one to one; for example, surgical_name is read into
   * surgicalNameView. id always holds the ID of the lookup in progress, so after a break it names
   * the missing view. If both next_button and toolbar were absent, only next_button would be
   * reported, because the lookups stop at the first null.
   */
  @NonNull
  public static HospitalCashSurgicalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hl_scroll_view;
      HlScrollView hlScrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.incurred_amount_view;
      HlSingleLineInputView incurredAmountView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (incurredAmountView == null) {
        break missingId;
      }

      id = R.id.next_button;
      LocalizedButton nextButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.surgical_name;
      HlSingleLineInputView surgicalNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (surgicalNameView == null) {
        break missingId;
      }

      id = R.id.surgical_payment_picker;
      HlDatePickerView surgicalPaymentPicker = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (surgicalPaymentPicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All six children were found; the root cast throws ClassCastException if the inflated root
      // is not a LinearLayout.
      return new HospitalCashSurgicalBinding((LinearLayout) rootView, hlScrollView,
          incurredAmountView, nextButton, surgicalNameView, surgicalPaymentPicker, toolbar);
    }
    // getResourceName yields the qualified name used in the message, for example one ending in
    // ":id/hl_scroll_view" when the scroll view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
