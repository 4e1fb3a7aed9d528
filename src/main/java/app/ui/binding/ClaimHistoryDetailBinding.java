/*
 * Wraps the fragment_claim_history_detail layout, whose ConstraintLayout root holds a
 * LocalizedButton, a LinearLayout container and a plain View, and exposes them as typed fields.
 * inflate creates the tree and delegates to bind, which looks up all three children. A returned
 * binding therefore has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

public final class ClaimHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedButton btnUpload;

  @NonNull
  public final LinearLayout claimHistoryDetailContainer;

  @NonNull
  public final View vLine;

  private ClaimHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedButton btnUpload, @NonNull LinearLayout claimHistoryDetailContainer,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.claimHistoryDetailContainer = claimHistoryDetailContainer;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets its layout parameters apply to the root.
    // When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_claim_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_upload;
      LocalizedButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // The resource id is underscored while the field is camel-case, so the lookup uses
      // R.id.claim_history_detail_container and callers use claimHistoryDetailContainer.
      id = R.id.claim_history_detail_container;
      LinearLayout claimHistoryDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (claimHistoryDetailContainer == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ClaimHistoryDetailBinding((ConstraintLayout) rootView, btnUpload,
          claimHistoryDetailContainer, vLine);
    }
    // The block is left at the first null, so only the first missing child is reported. For
    // example, a layout lacking btn_upload fails naming id/btn_upload even if vLine is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
