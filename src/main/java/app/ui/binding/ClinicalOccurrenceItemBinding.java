/*
 * Binds the item_clinical_occurence_display layout, whose root is an HlExpandableLayout, to typed
 * references for its two required children, contentView and layoutDocuments. inflate creates the
 * tree and passes the root to bind. bind looks up both ids and throws with the resource name of
 * the first one missing; otherwise it casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlContentLinesLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlExpandableLayout;

public final class ClinicalOccurrenceItemBinding implements ViewBinding {
  @NonNull
  private final HlExpandableLayout rootView;

  @NonNull
  public final HlContentLinesLayout contentView;

  @NonNull
  public final LinearLayout layoutDocuments;

  private ClinicalOccurrenceItemBinding(@NonNull HlExpandableLayout rootView,
      @NonNull HlContentLinesLayout contentView, @NonNull LinearLayout layoutDocuments) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.layoutDocuments = layoutDocuments;
  }

  @Override
  @NonNull
  public HlExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicalOccurrenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the inflater has no parent to build the root's
    // layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicalOccurrenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind casts, even
    // when a parent is given.
    View root = inflater.inflate(R.layout.item_clinical_occurence_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicalOccurrenceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.contentView;
      HlContentLinesLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.layoutDocuments;
      LinearLayout layoutDocuments = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocuments == null) {
        break missingId;
      }

      // The cast to HlExpandableLayout runs only after both children are found. A root of another
      // type throws ClassCastException here.
      return new ClinicalOccurrenceItemBinding((HlExpandableLayout) rootView, contentView,
          layoutDocuments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
