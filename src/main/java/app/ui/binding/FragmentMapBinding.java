/*
 * Gives typed references to a map screen with a ConstraintLayout root. It holds a card that wraps
 * a location info view and three Guideline anchors used for positioning. Besides the parent-aware
 * inflate it has a one-argument overload that inflates without a parent. Both inflate paths end in
 * bind. bind resolves each child in order and throws with the name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.setting.MapLocationInfoView;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * bind casts the layout root to ConstraintLayout, so the layout root must be a ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CardView locationInfoCard;

  /**
   * The three guidelines map in order to R.id.guideline1, guideline2 and guideline3.
   */
  @NonNull public final Guideline firstGuideline;

  @NonNull public final Guideline secondGuideline;

  @NonNull public final Guideline thirdGuideline;

  /**
   * Found under R.id.vLocationInfo, while the card that holds it is found under
   * R.id.cvLocationInfo.
   */
  @NonNull public final MapLocationInfoView locationInfo;

  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView locationInfoCard, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull Guideline thirdGuideline,
      @NonNull MapLocationInfoView locationInfo) {
    this.rootView = rootView;
    this.locationInfoCard = locationInfoCard;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.thirdGuideline = thirdGuideline;
    this.locationInfo = locationInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is allowed because attachToParent is false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind expects, rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each search, so a failed search leaves id naming the missing view when
    // control breaks out. Example: if guideline2 is absent, cvLocationInfo and guideline1 are
    // found and the exception names guideline2.
    missingId: {
      id = R.id.cvLocationInfo;
      CardView locationInfoCard = ViewBindings.findChildViewById(rootView, R.id.cvLocationInfo);
      if (locationInfoCard == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, R.id.guideline1);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, R.id.guideline2);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, R.id.guideline3);
      if (thirdGuideline == null) {
        break missingId;
      }

      id = R.id.vLocationInfo;
      MapLocationInfoView locationInfo = ViewBindings.findChildViewById(rootView, R.id.vLocationInfo);
      if (locationInfo == null) {
        break missingId;
      }

      // Reached only when all five children were found; the cast relies on a ConstraintLayout
      // root.
      return new FragmentMapBinding((ConstraintLayout) rootView, locationInfoCard, firstGuideline,
          secondGuideline, thirdGuideline, locationInfo);
    }
    // Produces the package:type/entry name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
