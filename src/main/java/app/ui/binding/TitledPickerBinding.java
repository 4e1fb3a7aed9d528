/*
 * Binds a titled picker widget layout, a Picker and a title TextView under a LinearLayout root, to
 * typed fields. inflate builds the layout and calls bind. bind finds both children in order,
 * throws naming the first missing one, and only then builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.Picker;

public final class TitledPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Picker picker;

  @NonNull
  public final TextView titleText;

  private TitledPickerBinding(@NonNull LinearLayout rootView, @NonNull Picker picker,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.picker = picker;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to parent just when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.widget_titled_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If the picker is found but the title is not, id is R.id.title at the break and the exception
    // names it.
    missingId: {
      id = R.id.picker;
      Picker picker = ViewBindings.findChildViewById(rootView, R.id.picker);
      if (picker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title);
      if (titleText == null) {
        break missingId;
      }

      return new TitledPickerBinding((LinearLayout) rootView, picker, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
