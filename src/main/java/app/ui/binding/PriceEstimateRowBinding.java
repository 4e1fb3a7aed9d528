/*
 * Binds a price estimate row whose views are inflated directly into a caller-given parent. It
 * exposes three price texts and a total, three labels, two guidelines and a voucher button as
 * typed fields. inflate always attaches the layout to the parent and then binds against that
 * parent, so the parent becomes the root. bind checks all ten ids in order and throws a
 * NullPointerException naming the first one it cannot find. The price texts are plain TextViews
 * and the labels are LocalizedTextViews, which matters when setting their text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import java.util.Objects;

public final class PriceEstimateRowBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view the caller passes to bind directly, so it
   * is typed as plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView grossPrice;

  /**
   * Filled from R.id.guideline2, while secondGuideline comes from R.id.guideline3; the field names
   * and ids differ.
   */
  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final LocalizedTextView label;

  @NonNull
  public final LocalizedTextView labelExcludeLevy;

  @NonNull
  public final LocalizedTextView labelLevy;

  @NonNull
  public final TextView levyPrice;

  @NonNull
  public final TextView totalExcludeLevy;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final LocalizedButton useVoucherButton;

  /**
   * Private and reached only through bind after all ten lookups succeed, so no field is null.
   */
  private PriceEstimateRowBinding(@NonNull View rootView, @NonNull TextView grossPrice,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull LocalizedTextView label, @NonNull LocalizedTextView labelExcludeLevy,
      @NonNull LocalizedTextView labelLevy, @NonNull TextView levyPrice,
      @NonNull TextView totalExcludeLevy, @NonNull TextView totalPrice,
      @NonNull LocalizedButton useVoucherButton) {
    this.rootView = rootView;
    this.grossPrice = grossPrice;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.label = label;
    this.labelExcludeLevy = labelExcludeLevy;
    this.labelLevy = labelLevy;
    this.levyPrice = levyPrice;
    this.totalExcludeLevy = totalExcludeLevy;
    this.totalPrice = totalPrice;
    this.useVoucherButton = useVoucherButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceEstimateRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the row is inflated into this parent and the parent is then bound as the
    // root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the row's views to it directly.
    inflater.inflate(R.layout.view_order_step3_price_estimate_row, parent);
    // bind receives the parent, so every child id must resolve somewhere beneath it.
    return bind(parent);
  }

  @NonNull
  public static PriceEstimateRowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was missing.
    int id;
    // Ten sequential checks share one exit: the first null breaks out, skipping the constructor
    // and reaching the throw.
    missingId: {
      id = R.id.gross_price_text;
      TextView grossPrice = ViewBindings.findChildViewById(rootView, id);
      if (grossPrice == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.label;
      LocalizedTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_exclude_levy;
      LocalizedTextView labelExcludeLevy = ViewBindings.findChildViewById(rootView, id);
      if (labelExcludeLevy == null) {
        break missingId;
      }

      id = R.id.label_levy;
      LocalizedTextView labelLevy = ViewBindings.findChildViewById(rootView, id);
      if (labelLevy == null) {
        break missingId;
      }

      id = R.id.levy_price_text;
      TextView levyPrice = ViewBindings.findChildViewById(rootView, id);
      if (levyPrice == null) {
        break missingId;
      }

      id = R.id.total_exclude_levy_text;
      TextView totalExcludeLevy = ViewBindings.findChildViewById(rootView, id);
      if (totalExcludeLevy == null) {
        break missingId;
      }

      id = R.id.total_price_text;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.use_voucher_button;
      LocalizedButton useVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (useVoucherButton == null) {
        break missingId;
      }

      // No cast here, because the root is kept as a plain View.
      return new PriceEstimateRowBinding(rootView, grossPrice, firstGuideline, secondGuideline,
          label, labelExcludeLevy, labelLevy, levyPrice, totalExcludeLevy, totalPrice,
          useVoucherButton);
    }
    // For example, if the voucher button is absent, the name ends in id/use_voucher_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
