/*
 * Binds the view_hospital_info_list layout: a ConstraintLayout root with a map TextView, three
 * Guidelines, an icon ImageView, a LinearLayout for details and a title TextView. inflate creates
 * the tree and hands it to bind, which checks seven ids in a fixed order and throws naming the
 * first missing one. Field names differ from the ids, so each lookup below notes its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class ViewHospitalInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mapButton;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final Guideline thirdGuideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final TextView titleText;

  private ViewHospitalInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mapButton, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull Guideline thirdGuideline,
      @NonNull ImageView icon, @NonNull LinearLayout detailContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.mapButton = mapButton;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.thirdGuideline = thirdGuideline;
    this.icon = icon;
    this.detailContainer = detailContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHospitalInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_hospital_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHospitalInfoListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // btnMap is bound as a TextView, not a Button, so callers get only TextView methods through
      // mapButton.
      id = R.id.btnMap;
      TextView mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      // guideline1, guideline2 and guideline3 map to firstGuideline, secondGuideline and
      // thirdGuideline; all three must exist even though Guidelines only position other views.
      id = R.id.guideline1;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      // ivIcon is exposed as icon; a view of another class under this id fails the ImageView cast
      // on assignment.
      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // llDetailContainer becomes detailContainer, a LinearLayout that callers can fill with
      // detail rows.
      id = R.id.llDetailContainer;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      // tvTitle becomes titleText and is the last id checked, so it appears in the error only when
      // the six earlier lookups succeeded.
      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ViewHospitalInfoListBinding((ConstraintLayout) rootView, mapButton,
          firstGuideline, secondGuideline, thirdGuideline, icon, detailContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
