/*
 * Binds the twelve required views of the offline travel planner event layout, whose root is a
 * ScrollView, so callers read typed fields instead of searching by ID. A caller gets an instance
 * either from inflate, which inflates the layout and calls bind, or from bind directly on a root
 * that already exists. bind resolves each ID in a fixed order and builds the binding only once all
 * twelve are found, throwing on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hlinsurance.R;

/**
 * The binding class of {@code fragment_offline_travel_planner_event.xml}.
 */
public final class OfflinePelraVanEventBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ViewPager2 imageViewPager;

  @NonNull
  public final ImageView rightArrowImage;

  /**
   * Only the location group is a ConstraintLayout, while the remark and time groups are
   * LinearLayouts. Each field type must match the view class in the layout, because the generic
   * lookup result is cast to it on assignment.
   */
  @NonNull
  public final ConstraintLayout locationGroup;

  @NonNull
  public final LinearLayout remarkGroup;

  @NonNull
  public final LinearLayout timeGroup;

  @NonNull
  public final TextView eventLocationText;

  @NonNull
  public final TextView eventRemarkText;

  @NonNull
  public final TextView eventTimeText;

  @NonNull
  public final TextView eventTitleText;

  @NonNull
  public final TextView mapText;

  /**
   * Private and reached only from bind. Of the thirteen positional arguments, five are TextViews
   * and two are Buttons, so reordering them in bind's call would compile yet bind the wrong views.
   */
  private OfflinePelraVanEventBinding(@NonNull ScrollView rootView,
      @NonNull Button deleteButton, @NonNull Button editButton, @NonNull ViewPager2 imageViewPager,
      @NonNull ImageView rightArrowImage, @NonNull ConstraintLayout locationGroup,
      @NonNull LinearLayout remarkGroup, @NonNull LinearLayout timeGroup,
      @NonNull TextView eventLocationText, @NonNull TextView eventRemarkText,
      @NonNull TextView eventTimeText, @NonNull TextView eventTitleText, @NonNull TextView mapText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.imageViewPager = imageViewPager;
    this.rightArrowImage = rightArrowImage;
    this.locationGroup = locationGroup;
    this.remarkGroup = remarkGroup;
    this.timeGroup = timeGroup;
    this.eventLocationText = eventLocationText;
    this.eventRemarkText = eventRemarkText;
    this.eventTimeText = eventTimeText;
    this.eventTitleText = eventTitleText;
    this.mapText = mapText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflinePelraVanEventBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a null breaks out of this block, id still holds
    // the ID that failed. For example, with btnDelete and btnEdit present but no image_viewpager,
    // the third lookup returns null, the message names image_viewpager, and the nine lookups after
    // it are skipped.
    missingId: {
      // Field names differ from their IDs here: btnDelete feeds deleteButton, ivRightArrow feeds
      // rightArrowImage, and each tv-prefixed ID feeds the matching Text field.
      id = R.id.btnDelete;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.image_viewpager;
      ViewPager2 imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView rightArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowImage == null) {
        break missingId;
      }

      id = R.id.location_group;
      ConstraintLayout locationGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationGroup == null) {
        break missingId;
      }

      id = R.id.remark_group;
      LinearLayout remarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (remarkGroup == null) {
        break missingId;
      }

      id = R.id.time_group;
      LinearLayout timeGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeGroup == null) {
        break missingId;
      }

      id = R.id.tvEventLocation;
      TextView eventLocationText = ViewBindings.findChildViewById(rootView, id);
      if (eventLocationText == null) {
        break missingId;
      }

      id = R.id.tvEventRemark;
      TextView eventRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (eventRemarkText == null) {
        break missingId;
      }

      id = R.id.tvEventTime;
      TextView eventTimeText = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeText == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      TextView eventTitleText = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleText == null) {
        break missingId;
      }

      id = R.id.tvMap;
      TextView mapText = ViewBindings.findChildViewById(rootView, id);
      if (mapText == null) {
        break missingId;
      }

      // The cast holds only when rootView is the layout's ScrollView root; any other type throws
      // ClassCastException after every lookup has succeeded.
      return new OfflinePelraVanEventBinding((ScrollView) rootView, deleteButton, editButton,
          imageViewPager, rightArrowImage, locationGroup, remarkGroup, timeGroup, eventLocationText,
          eventRemarkText, eventTimeText, eventTitleText, mapText);
    }
    // Uses the resource name rather than the raw int, so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OfflinePelraVanEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the root;
    // the addView below adds it only on request, before bind checks the views.
    View root = inflater.inflate(R.layout.fragment_offline_travel_planner_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
