/*
 * Inflates the widget_number_field layout and binds its remark text view and its EditText input
 * under a LinearLayout root. bind finds the remark first and the input second, and throws a
 * NullPointerException naming whichever is missing first. Otherwise it returns a binding whose
 * fields refer to those two views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class NumberFieldBinding implements androidx.viewbinding.ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LocalizedTextView remarkView;

  @NonNull public final EditText textInput;

  private NumberFieldBinding(@NonNull LinearLayout rootView, @NonNull LocalizedTextView remarkView,
      @NonNull EditText textInput) {
    this.rootView = rootView;
    this.remarkView = remarkView;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. If attachToParent is true, the root
    // is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.widget_number_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.number_field_remark;
      LocalizedTextView remarkView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.number_field_text;
      EditText textInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // Both views were found at this point; the cast requires a LinearLayout root or throws
      // ClassCastException.
      return new NumberFieldBinding((LinearLayout) rootView, remarkView, textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
