/*
 * Holds typed handles to the claimant edit screen: a LinearLayout root with a toolbar, name, age
 * and other-relationship inputs, a relationship drop-down, a confirm view and a done button.
 * inflate builds the layout without attaching it, adds it to the parent when asked, and then
 * delegates to bind. bind resolves all seven child ids in order and either returns a fully
 * populated binding or throws, naming the first id it could not find.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

public final class EditClaimantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.addressSameAsPolicyView, not to an id named after this field, so any change in
   * the layout must keep that id.
   */
  @NonNull
  public final HlConfirmView confirmView;

  @NonNull
  public final HlSingleLineInputView ageInput;

  @NonNull
  public final LocalizedButton doneButton;

  @NonNull
  public final HlSingleLineInputView nameInput;

  /**
   * Bound to R.id.otherRelationshipDescriptionView. Like every other field it is required, so the
   * layout must always contain it; findViewById ignores visibility, so it can be hidden but not
   * left out.
   */
  @NonNull
  public final HlSingleLineInputView otherRelationshipInput;

  @NonNull
  public final HlSingleLineDropDownView relationshipDropDown;

  @NonNull
  public final Toolbar toolbar;

  /**
   * ageInput, nameInput and otherRelationshipInput share a type, so their positions in bind's call
   * must match this order. A mismatch gives fields the wrong views without a compile error.
   */
  private EditClaimantBinding(@NonNull LinearLayout rootView, @NonNull HlConfirmView confirmView,
      @NonNull HlSingleLineInputView ageInput, @NonNull LocalizedButton doneButton,
      @NonNull HlSingleLineInputView nameInput,
      @NonNull HlSingleLineInputView otherRelationshipInput,
      @NonNull HlSingleLineDropDownView relationshipDropDown, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.ageInput = ageInput;
    this.doneButton = doneButton;
    this.nameInput = nameInput;
    this.otherRelationshipInput = otherRelationshipInput;
    this.relationshipDropDown = relationshipDropDown;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditClaimantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_claimant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditClaimantBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the error.
    int id;
    // The lookups run in alphabetical id order, so when several ids are absent the one reported is
    // the earliest name alphabetically.
    missingId: {
      id = R.id.addressSameAsPolicyView;
      HlConfirmView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.ageView;
      HlSingleLineInputView ageInput = ViewBindings.findChildViewById(rootView, id);
      if (ageInput == null) {
        break missingId;
      }

      id = R.id.btnDone;
      LocalizedButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.nameView;
      HlSingleLineInputView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.otherRelationshipDescriptionView;
      HlSingleLineInputView otherRelationshipInput = ViewBindings.findChildViewById(rootView, id);
      if (otherRelationshipInput == null) {
        break missingId;
      }

      id = R.id.relationshipView;
      HlSingleLineDropDownView relationshipDropDown = ViewBindings.findChildViewById(rootView, id);
      if (relationshipDropDown == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException even after every lookup has passed.
      return new EditClaimantBinding((LinearLayout) rootView, confirmView, ageInput, doneButton,
          nameInput, otherRelationshipInput, relationshipDropDown, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
