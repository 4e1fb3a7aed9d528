/*
 * Binds the view_hospital_info layout, a ConstraintLayout holding three TextViews and three
 * Guidelines, to typed fields. Both inflate overloads end in bind. bind requires all six children,
 * so removing a Guideline or its id from the layout makes bind throw, just as a missing TextView
 * would.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class HospitalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so any view under btnItemMap that is a TextView or a subclass such as
   * Button passes the lookup.
   */
  @NonNull
  public final TextView btnItemMap;

  /**
   * The Guideline fields let code adjust the layout guides at runtime, for example with
   * setGuidelinePercent. bind treats them as required, like the TextViews.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemTitle;

  private HospitalInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnItemMap,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull TextView tvItemDesc, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.btnItemMap = btnItemMap;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.tvItemDesc = tvItemDesc;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root gets no layout parameters from a
   * parent until it is added somewhere.
   */
  @NonNull
  public static HospitalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HospitalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_hospital_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnItemMap;
      TextView btnItemMap = ViewBindings.findChildViewById(rootView, id);
      if (btnItemMap == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.tvItemDesc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new HospitalInfoBinding((ConstraintLayout) rootView, btnItemMap, guideline1,
          guideline2, guideline3, tvItemDesc, tvItemTitle);
    }
    // Only the first missing child is reported. For example, if guideline2 is missing, btnItemMap
    // and guideline1 pass, id holds R.id.guideline2, and the message names id/guideline2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
