/*
 * Inflates the fragment_offline_travel_planner_schedule layout and holds typed references to
 * fifteen of its views: three buttons, two ConstraintLayouts, an arrow image, three LinearLayouts,
 * two RecyclerViews, three TextView labels and a LocalizedTextView. inflate inflates the layout
 * unattached, optionally adds it to parent, and hands the root to bind; bind can also be used on
 * its own with a root inflated elsewhere. bind resolves the views by id in the same order the
 * constructor takes them. Because the constructor is private, every instance holds non-null
 * references to all fifteen views. The first id that cannot be found ends the lookup and is named
 * in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

/**
 * The fields are public and final: callers read them directly, and each is set exactly once in the
 * private constructor from the views bind found.
 */
public final class OfflineTravelScheduleBinding implements androidx.viewbinding.ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Button closeButton;

  @NonNull public final Button editButton;

  @NonNull public final Button moreButton;

  @NonNull public final ConstraintLayout notInsuredLayout;

  @NonNull public final ConstraintLayout optionsLayout;

  @NonNull public final ImageView rightArrow;

  @NonNull public final LinearLayout checklistContainer;

  @NonNull public final LinearLayout documentContainer;

  @NonNull public final LinearLayout friendListContainer;

  /**
   * dateTabsList and scheduleList are bound here as bare RecyclerViews. This class sets no adapter
   * or layout manager on them, so that setup falls to the code using the binding.
   */
  @NonNull public final RecyclerView dateTabsList;

  @NonNull public final RecyclerView scheduleList;

  @NonNull public final TextView checklistLabel;

  @NonNull public final TextView documentLabel;

  @NonNull public final TextView friendListLabel;

  @NonNull public final LocalizedTextView insuredLabel;

  private OfflineTravelScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull Button editButton, @NonNull Button moreButton,
      @NonNull ConstraintLayout notInsuredLayout, @NonNull ConstraintLayout optionsLayout,
      @NonNull ImageView rightArrow, @NonNull LinearLayout checklistContainer,
      @NonNull LinearLayout documentContainer, @NonNull LinearLayout friendListContainer,
      @NonNull RecyclerView dateTabsList, @NonNull RecyclerView scheduleList,
      @NonNull TextView checklistLabel, @NonNull TextView documentLabel,
      @NonNull TextView friendListLabel, @NonNull LocalizedTextView insuredLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.editButton = editButton;
    this.moreButton = moreButton;
    this.notInsuredLayout = notInsuredLayout;
    this.optionsLayout = optionsLayout;
    this.rightArrow = rightArrow;
    this.checklistContainer = checklistContainer;
    this.documentContainer = documentContainer;
    this.friendListContainer = friendListContainer;
    this.dateTabsList = dateTabsList;
    this.scheduleList = scheduleList;
    this.checklistLabel = checklistLabel;
    this.documentLabel = documentLabel;
    this.friendListLabel = friendListLabel;
    this.insuredLabel = insuredLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineTravelScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root instead of parent, and parent is still passed so
    // the inflater can make layout params for it. attachToParent true then adds the root to parent
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_offline_travel_planner_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineTravelScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The fifteen lookups below run one after another, and each stops the block on null. Their
      // order therefore decides which id is reported when several views are missing.
      id = R.id.btnClose;
      Button closeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button editButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.btnMore;
      Button moreButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // The two ConstraintLayout lookups use separate ids, clNotInsured and clOptions, so each
      // field gets its own view even though the two share a type.
      id = R.id.clNotInsured;
      ConstraintLayout notInsuredLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notInsuredLayout == null) {
        break missingId;
      }

      id = R.id.clOptions;
      ConstraintLayout optionsLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView rightArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.llChecklist;
      LinearLayout checklistContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checklistContainer == null) {
        break missingId;
      }

      id = R.id.llDocument;
      LinearLayout documentContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (documentContainer == null) {
        break missingId;
      }

      id = R.id.llFriendList;
      LinearLayout friendListContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (friendListContainer == null) {
        break missingId;
      }

      id = R.id.rvDateTabs;
      RecyclerView dateTabsList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dateTabsList == null) {
        break missingId;
      }

      id = R.id.rvSchedule;
      RecyclerView scheduleList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.tvChecklist;
      TextView checklistLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checklistLabel == null) {
        break missingId;
      }

      id = R.id.tvDocument;
      TextView documentLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (documentLabel == null) {
        break missingId;
      }

      id = R.id.tvFriendList;
      TextView friendListLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (friendListLabel == null) {
        break missingId;
      }

      id = R.id.tvInsured;
      LocalizedTextView insuredLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (insuredLabel == null) {
        break missingId;
      }

      // This return is reached only after all fifteen lookups returned non-null views. The cast
      // requires the root passed to bind to be a ConstraintLayout; otherwise it throws
      // ClassCastException here.
      return new OfflineTravelScheduleBinding((ConstraintLayout) rootView, closeButton, editButton,
          moreButton, notInsuredLayout, optionsLayout, rightArrow, checklistContainer,
          documentContainer, friendListContainer, dateTabsList, scheduleList, checklistLabel,
          documentLabel, friendListLabel, insuredLabel);
    }
    // id holds the failed lookup. For example, if llDocument is absent, the checks for btnClose
    // through llChecklist pass, the block breaks at the eighth lookup, and the message names the
    // id in package:id/llDocument form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
