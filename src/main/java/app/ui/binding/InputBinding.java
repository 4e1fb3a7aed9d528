/*
 * Holds typed references to an EditText and a label text view inside a LinearLayout root. Either
 * inflate overload builds the tree and passes it to bind, which finds both children by ID or
 * throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

/**
 * A view binding of the {@code view_input.xml} layout file.
 */
public final class InputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText hintField;

  @NonNull
  public final LocalizedTextView leftTextView;

  private InputBinding(@NonNull LinearLayout rootView, @NonNull EditText hintField,
      @NonNull LocalizedTextView leftTextView) {
    this.rootView = rootView;
    this.hintField = hintField;
    this.leftTextView = leftTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and no attaching, so the root gets no layout parameters
   * from a parent until the caller adds it somewhere.
   */
  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the next step does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so a break out of the labelled block leaves it naming the view
    // that was not found.
    missingId: {
      // The field hintField is filled from the view whose ID is hintText, so renaming either one
      // leaves the other unchanged.
      id = R.id.hintText;
      EditText hintField = ViewBindings.findChildViewById(rootView, id);
      if (hintField == null) {
        break missingId;
      }

      id = R.id.leftTextView;
      LocalizedTextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new InputBinding((LinearLayout) rootView, hintField, leftTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
