/*
 * Inflates the fragment_add_new_travel_planner layout and holds typed references to eight of its
 * views: two buttons, two date pickers, a scroll view, a cover image and two single-line inputs.
 * Callers get an instance in one of two ways. They can call inflate, which inflates the layout and
 * then hands its root to bind, or they can call bind directly on a root inflated elsewhere. bind
 * resolves every view by id in a fixed order and returns a binding only when all eight exist;
 * otherwise it throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The fields are final
 * and set only in the private constructor, so they keep pointing at the same views for the life of
 * the binding.
 */
public final class AddPelraVanBinding implements androidx.viewbinding.ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Button deleteButton;

  @NonNull public final LocalizedButton doneButton;

  @NonNull public final HlDatePickerView endDatePicker;

  @NonNull public final HlDatePickerView startDatePicker;

  @NonNull public final HlScrollView scrollView;

  @NonNull public final ImageView coverImage;

  @NonNull public final HlSingleLineInputView destinationInput;

  @NonNull public final HlSingleLineInputView titleInput;

  private AddPelraVanBinding(@NonNull ConstraintLayout rootView, @NonNull Button deleteButton,
      @NonNull LocalizedButton doneButton, @NonNull HlDatePickerView endDatePicker,
      @NonNull HlDatePickerView startDatePicker, @NonNull HlScrollView scrollView,
      @NonNull ImageView coverImage, @NonNull HlSingleLineInputView destinationInput,
      @NonNull HlSingleLineInputView titleInput) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.doneButton = doneButton;
    this.endDatePicker = endDatePicker;
    this.startDatePicker = startDatePicker;
    this.scrollView = scrollView;
    this.coverImage = coverImage;
    this.destinationInput = destinationInput;
    this.titleInput = titleInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPelraVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs, while passing parent still lets the inflater build layout params
    // for it. Attaching is done by hand on the next lines, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_add_new_travel_planner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPelraVanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDelete;
      Button deleteButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btnDone;
      LocalizedButton doneButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.dpEndDate;
      HlDatePickerView endDatePicker = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endDatePicker == null) {
        break missingId;
      }

      id = R.id.dpStartDate;
      HlDatePickerView startDatePicker = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startDatePicker == null) {
        break missingId;
      }

      id = R.id.hlScrollView;
      HlScrollView scrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView coverImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      HlSingleLineInputView destinationInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (destinationInput == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      HlSingleLineInputView titleInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here, even when all eight views were found.
      return new AddPelraVanBinding((ConstraintLayout) rootView, deleteButton, doneButton,
          endDatePicker, startDatePicker, scrollView, coverImage, destinationInput, titleInput);
    }
    // This line is reached only through a break, so id still holds the lookup that returned null.
    // For example, a missing btnDone leaves id at the btnDone id, and the message ends in that
    // resource's full name, of the form package:id/btnDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
