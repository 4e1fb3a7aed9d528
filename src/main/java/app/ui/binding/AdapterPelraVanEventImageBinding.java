/*
 * Binds the views of R.layout.adapter_travel_planner_event_image. inflate builds the hierarchy and
 * hands it to bind, which finds the image, imgPDF, pdfGroup and title children and wraps them
 * together with the ConstraintLayout root. The fields are fixed at construction, so a caller keeps
 * one instance per inflated layout and reads views from it without repeated lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class AdapterPelraVanEventImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView pdfImageView;

  @NonNull
  public final ConstraintLayout pdfGroup;

  @NonNull
  public final TextView titleText;

  private AdapterPelraVanEventImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView pdfImageView,
      @NonNull ConstraintLayout pdfGroup, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pdfImageView = pdfImageView;
    this.pdfGroup = pdfGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPelraVanEventImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so the parent only supplies layout parameters for
    // the root. Attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_travel_planner_event_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPelraVanEventImageBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and breaks out of the labeled
    // block, it still holds the missing id. For example, if imgPDF and title are both absent,
    // imgPDF is checked first and is the one reported.
    int id;
    missingId: {
      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgPDF;
      ImageView pdfImageView = ViewBindings.findChildViewById(rootView, id);
      if (pdfImageView == null) {
        break missingId;
      }

      id = R.id.pdfGroup;
      ConstraintLayout pdfGroup = ViewBindings.findChildViewById(rootView, id);
      if (pdfGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AdapterPelraVanEventImageBinding((ConstraintLayout) rootView, imageView,
          pdfImageView, pdfGroup, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
