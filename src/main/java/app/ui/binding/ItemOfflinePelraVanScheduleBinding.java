/*
 * Wraps a schedule item whose root is a ConstraintLayout, exposing a card view, seven guidelines,
 * four icons, four LinearLayout containers, four text views and two line views, all required.
 * inflate builds the layout detached, adds it to the parent only when asked, and passes it to
 * bind. bind performs 22 id lookups in a fixed order and throws a NullPointerException naming the
 * first id not found. When every lookup succeeds, it builds the binding with the root stored
 * twice, once behind getRoot and once in the public rootView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.hlinsurance.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOfflinePelraVanScheduleBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Typed as plain View, so whatever widget class sits at card_view is accepted without a cast.
   */
  public final View cardView;

  /**
   * Refers to the same ConstraintLayout that getRoot returns, since bind passes one cast view for
   * both.
   */
  public final ConstraintLayout rootView;

  public final Guideline guideline;

  public final Guideline guideline1;

  public final Guideline guideline2;

  public final Guideline guideline3;

  public final Guideline guideline4;

  public final Guideline guideline5;

  public final Guideline guideline6;

  public final ImageView icon0;

  public final ImageView icon1;

  public final ImageView icon2;

  public final ImageView icon3;

  public final LinearLayout llContainer;

  public final LinearLayout llContainer1;

  public final LinearLayout llContainer2;

  public final LinearLayout llContainer3;

  public final TextView eventRemarkView;

  public final TextView eventTimeView;

  public final TextView eventTitleView;

  public final TextView eventTypeView;

  public final View lowerLine;

  public final View upperLine;

  private ItemOfflinePelraVanScheduleBinding(ConstraintLayout root,
      View cardView, ConstraintLayout rootView, Guideline guideline,
      Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, Guideline guideline5, Guideline guideline6,
      ImageView icon0, ImageView icon1, ImageView icon2,
      ImageView icon3, LinearLayout llContainer,
      LinearLayout llContainer1, LinearLayout llContainer2,
      LinearLayout llContainer3, TextView eventRemarkView,
      TextView eventTimeView, TextView eventTitleView,
      TextView eventTypeView, View lowerLine, View upperLine) {
    this.root = root;
    this.cardView = cardView;
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.icon0 = icon0;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.llContainer = llContainer;
    this.llContainer1 = llContainer1;
    this.llContainer2 = llContainer2;
    this.llContainer3 = llContainer3;
    this.eventRemarkView = eventRemarkView;
    this.eventTimeView = eventTimeView;
    this.eventTitleView = eventTitleView;
    this.eventTypeView = eventTypeView;
    this.lowerLine = lowerLine;
    this.upperLine = upperLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ItemOfflinePelraVanScheduleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout inflated is item_offline_travel_planner_schedule, whose name differs from this
    // class name; look for that file when changing the views. Passing false returns the item root
    // itself, so bind always receives it.
    View root = inflater.inflate(R.layout.item_offline_travel_planner_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOfflinePelraVanScheduleBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out leaves it naming the failing child for
    // the message at the end.
    missingId: {
      id = R.id.card_view;
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast after the card_view lookup, so a missing card_view is reported before a
      // wrong root type could raise ClassCastException; rootView2 becomes the rootView field.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      // From here the field names differ from the ids: icons come from iv0 to iv3, and text views
      // come from tvEventRemark, tvEventTime, tvEventTitle and tvEventType.
      id = R.id.iv0;
      ImageView icon0 = ViewBindings.findChildViewById(rootView, id);
      if (icon0 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llContainer1;
      LinearLayout llContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer1 == null) {
        break missingId;
      }

      id = R.id.llContainer2;
      LinearLayout llContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer2 == null) {
        break missingId;
      }

      id = R.id.llContainer3;
      LinearLayout llContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer3 == null) {
        break missingId;
      }

      id = R.id.tvEventRemark;
      TextView eventRemarkView = ViewBindings.findChildViewById(rootView, id);
      if (eventRemarkView == null) {
        break missingId;
      }

      id = R.id.tvEventTime;
      TextView eventTimeView = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeView == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      TextView eventTitleView = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleView == null) {
        break missingId;
      }

      id = R.id.tvEventType;
      TextView eventTypeView = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeView == null) {
        break missingId;
      }

      // The two line views are looked up by vLowerLine and vUpperLine; either one being absent
      // fails the whole bind.
      id = R.id.vLowerLine;
      View lowerLine = ViewBindings.findChildViewById(rootView, id);
      if (lowerLine == null) {
        break missingId;
      }

      id = R.id.vUpperLine;
      View upperLine = ViewBindings.findChildViewById(rootView, id);
      if (upperLine == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so root and rootView hold the same
      // ConstraintLayout instance.
      return new ItemOfflinePelraVanScheduleBinding((ConstraintLayout) rootView, cardView,
          rootView2, guideline, guideline1, guideline2, guideline3, guideline4, guideline5,
          guideline6, icon0, icon1, icon2, icon3, llContainer, llContainer1, llContainer2,
          llContainer3, eventRemarkView, eventTimeView, eventTitleView, eventTypeView, lowerLine,
          upperLine);
    }
    // getResourceName converts the failing numeric id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
