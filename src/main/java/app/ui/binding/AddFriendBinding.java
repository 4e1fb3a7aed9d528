/*
 * Holds typed references to the views of the add-friend fragment layout: a done button, a toolbar,
 * four input fields, a date picker field and two picker fields. inflate builds the layout from its
 * resource and hands the new view to bind. bind looks up each child by id in a fixed order and
 * constructs the binding only once all nine are found. The fields are final, so a binding keeps
 * the same view objects for as long as the caller holds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureDatePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePickerField;

public final class AddFriendBinding implements ViewBinding {
  /**
   * The inflated layout's top view, exposed only through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedButton doneButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SecureInputField emailField;

  @NonNull
  public final SecureInputField givenNameField;

  @NonNull
  public final SecureInputField phoneField;

  @NonNull
  public final SecureInputField surnameField;

  @NonNull
  public final SecureDatePickerField dateOfBirthField;

  @NonNull
  public final SecurePickerField genderField;

  @NonNull
  public final SecurePickerField relationshipField;

  /**
   * Private, so instances come only from bind, which passes a view found in the layout for every
   * argument.
   */
  private AddFriendBinding(@NonNull ConstraintLayout rootView, @NonNull LocalizedButton doneButton,
      @NonNull Toolbar toolbar, @NonNull SecureInputField emailField,
      @NonNull SecureInputField givenNameField, @NonNull SecureInputField phoneField,
      @NonNull SecureInputField surnameField, @NonNull SecureDatePickerField dateOfBirthField,
      @NonNull SecurePickerField genderField, @NonNull SecurePickerField relationshipField) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.toolbar = toolbar;
    this.emailField = emailField;
    this.givenNameField = givenNameField;
    this.phoneField = phoneField;
    this.surnameField = surnameField;
    this.dateOfBirthField = dateOfBirthField;
    this.genderField = genderField;
    this.relationshipField = relationshipField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent's type without adding the view. Attaching is done below only when asked, so a true
    // attachToParent needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below, with id still
    // set to the view that was missing. Reaching the return means all nine views were found.
    missingId: {
      id = R.id.btnDone;
      // findChildViewById searches below rootView and returns null when no view has this id, which
      // is what sends control to the error path.
      LocalizedButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      SecureInputField emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.tvGivenName;
      SecureInputField givenNameField = ViewBindings.findChildViewById(rootView, id);
      if (givenNameField == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      SecureInputField phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.tvSurname;
      SecureInputField surnameField = ViewBindings.findChildViewById(rootView, id);
      if (surnameField == null) {
        break missingId;
      }

      id = R.id.vDOB;
      SecureDatePickerField dateOfBirthField = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthField == null) {
        break missingId;
      }

      id = R.id.vGender;
      SecurePickerField genderField = ViewBindings.findChildViewById(rootView, id);
      if (genderField == null) {
        break missingId;
      }

      id = R.id.vRelationship;
      SecurePickerField relationshipField = ViewBindings.findChildViewById(rootView, id);
      if (relationshipField == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded. A layout with a missing child
      // therefore reports the missing id, and only a complete layout whose root is not a
      // ConstraintLayout fails here.
      return new AddFriendBinding((ConstraintLayout) rootView, doneButton, toolbar, emailField,
          givenNameField, phoneField, surnameField, dateOfBirthField, genderField,
          relationshipField);
    }
    // Example: if tvEmail is absent, btnDone and toolbar resolve and id is left at R.id.tvEmail.
    // The remaining lookups never run, and getResourceName turns that id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
