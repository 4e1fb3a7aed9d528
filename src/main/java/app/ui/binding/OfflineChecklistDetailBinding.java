/*
 * Binds a ConstraintLayout tree with a Guideline, two ProgressBars, a RecyclerView and two
 * TextViews, each found by id and stored in a final field. inflate builds the tree from its layout
 * and passes the root to bind, which either returns a full binding or throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class OfflineChecklistDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the layout ids: guideline is guideline1, checkStatusProgressBar is
   * pbCheckStatus, innerCircularProgressBar is pbInnerCircular, mainContainer is rvMainContainer,
   * count is tvCount and percentage is tvPercentage.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar checkStatusProgressBar;

  @NonNull
  public final ProgressBar innerCircularProgressBar;

  @NonNull
  public final RecyclerView mainContainer;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView percentage;

  private OfflineChecklistDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ProgressBar checkStatusProgressBar,
      @NonNull ProgressBar innerCircularProgressBar, @NonNull RecyclerView mainContainer,
      @NonNull TextView count, @NonNull TextView percentage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.checkStatusProgressBar = checkStatusProgressBar;
    this.innerCircularProgressBar = innerCircularProgressBar;
    this.mainContainer = mainContainer;
    this.count = count;
    this.percentage = percentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineChecklistDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      // A Guideline is a child view too, so it is required here just like the visible widgets. A
      // layout without guideline1 fails at this first step.
      id = R.id.guideline1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pbCheckStatus;
      ProgressBar checkStatusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (checkStatusProgressBar == null) {
        break missingId;
      }

      id = R.id.pbInnerCircular;
      ProgressBar innerCircularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (innerCircularProgressBar == null) {
        break missingId;
      }

      id = R.id.rvMainContainer;
      // bind sets no adapter or layout manager on the list; it only stores the reference.
      RecyclerView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, after all six child lookups have succeeded.
      return new OfflineChecklistDetailBinding((ConstraintLayout) rootView, guideline,
          checkStatusProgressBar, innerCircularProgressBar, mainContainer, count, percentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OfflineChecklistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root. The root is added to parent below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_offline_checklist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
