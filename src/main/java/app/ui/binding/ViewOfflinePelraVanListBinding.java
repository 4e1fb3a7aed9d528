/*
 * Binds the view_offline_travel_planner_list layout, whose root is a CardView, to a Guideline, an
 * ImageView and four TextView views. inflate builds the layout and hands it to bind. bind first
 * takes the root itself as cardView, then looks up guideline, ivBackground, tvBackground, tvMore,
 * tvName and tvPeriod in that order, throwing a NullPointerException naming the first absent id.
 * rootView and cardView end up referring to the same CardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

/**
 * <p>This class contains references to the views in view_offline_travel_planner_list.xml.
 */
public final class ViewOfflinePelraVanListBinding implements ViewBinding {
  /**
   * The same object as cardView; kept separately because getRoot returns this field.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not found by id. bind casts the root to CardView and stores it here, so this field and
   * getRoot() return the same view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeriod;

  private ViewOfflinePelraVanListBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull Guideline guideline, @NonNull ImageView ivBackground,
      @NonNull TextView tvBackground, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvPeriod) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline = guideline;
    this.ivBackground = ivBackground;
    this.tvBackground = tvBackground;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflation uses the parent only for layout parameters. The root is added to parent afterwards
   * and only when attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static ViewOfflinePelraVanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_offline_travel_planner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfflinePelraVanListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The root cast happens before any id is assigned. A non-CardView root therefore throws
      // ClassCastException here, and never reaches the missing-view message.
      CardView cardView = (CardView) rootView;

      id = R.id.guideline;
      // The Guideline is required just like the visible children. Removing it from the layout
      // makes bind throw with guideline named in the message.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvBackground;
      TextView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup, so tvPeriod is named in an error only when every earlier child was present.
      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so both constructor arguments
      // are the same CardView.
      return new ViewOfflinePelraVanListBinding((CardView) rootView, cardView, guideline,
          ivBackground, tvBackground, tvMore, tvName, tvPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
