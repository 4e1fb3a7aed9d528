/*
 * Holds typed references to the views of a bank details layout: a LinearLayout root with three
 * text inputs, a bank drop-down, an error text and a title. inflate builds the layout and passes
 * the root to bind. bind looks up each child by id in a fixed order and builds the holder only
 * when all six are found; otherwise it throws, naming the first missing id. Callers then read the
 * public final fields or getRoot, and these references do not change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;

public final class BankViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText accountNoText;

  @NonNull
  public final AppCompatEditText bankBranchNoText;

  @NonNull
  public final AppCompatEditText bankCodeText;

  @NonNull
  public final HlSingleLineDropDownView bankDropDown;

  @NonNull
  public final LocalizedTextView infoErrorTextView;

  @NonNull
  public final LocalizedTextView titleText;

  private BankViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText accountNoText, @NonNull AppCompatEditText bankBranchNoText,
      @NonNull AppCompatEditText bankCodeText, @NonNull HlSingleLineDropDownView bankDropDown,
      @NonNull LocalizedTextView infoErrorTextView, @NonNull LocalizedTextView titleText) {
    this.rootView = rootView;
    this.accountNoText = accountNoText;
    this.bankBranchNoText = bankBranchNoText;
    this.bankCodeText = bankCodeText;
    this.bankDropDown = bankDropDown;
    this.infoErrorTextView = infoErrorTextView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The root is then added at most once, by the addView below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id in id before looking it up, so a break leaves id naming the view
    // that was not found. For example, if the bank code input is absent, id is set to
    // accountNoText, then bankBranchNoText, then bankCodeText, and the block breaks; the message
    // names bankCodeText's id.
    missingId: {
      id = R.id.accountNoText;
      AppCompatEditText accountNoText = ViewBindings.findChildViewById(rootView, id);
      if (accountNoText == null) {
        break missingId;
      }

      id = R.id.bankBranchNoText;
      AppCompatEditText bankBranchNoText = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchNoText == null) {
        break missingId;
      }

      id = R.id.bankCodeText;
      AppCompatEditText bankCodeText = ViewBindings.findChildViewById(rootView, id);
      if (bankCodeText == null) {
        break missingId;
      }

      // The bankDropDown field is filled from the id choiceBankDropDown, so the field name and the
      // id differ here.
      id = R.id.choiceBankDropDown;
      HlSingleLineDropDownView bankDropDown = ViewBindings.findChildViewById(rootView, id);
      if (bankDropDown == null) {
        break missingId;
      }

      // The field infoErrorTextView is looked up by the id infoErrorTextView.
      id = R.id.infoErrorTextView;
      LocalizedTextView infoErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoErrorTextView == null) {
        break missingId;
      }

      id = R.id.titleText;
      LocalizedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all six lookups have succeeded.
      return new BankViewBinding((LinearLayout) rootView, accountNoText, bankBranchNoText,
          bankCodeText, bankDropDown, infoErrorTextView, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable. It throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
