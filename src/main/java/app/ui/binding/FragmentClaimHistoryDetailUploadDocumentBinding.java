/*
 * Holds typed references to the LinearLayout root and five named views of the
 * fragment_claim_history_detail_upload_document layout. inflate builds the view tree, may attach
 * it, and then calls bind; callers can also call bind directly on a tree built elsewhere. bind
 * looks each id up among the root's descendants in a fixed order. It builds the binding only when
 * all five are found, so every public field is non-null for the binding's whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

public final class FragmentClaimHistoryDetailUploadDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUploadList;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View vLine;

  private FragmentClaimHistoryDetailUploadDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUploadList, @NonNull LocalizedButton nextButton,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull View vLine) {
    this.rootView = rootView;
    this.llUploadList = llUploadList;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimHistoryDetailUploadDocumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater gives the root layout params
    // that suit the parent. With true, inflate would return the parent rather than the layout
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_claim_history_detail_upload_document, parent, false);
    // The attach step needs a non-null parent when attachToParent is true; a null parent throws
    // NullPointerException at addView after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimHistoryDetailUploadDocumentBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.llUploadList;
      LinearLayout llUploadList = ViewBindings.findChildViewById(rootView, id);
      if (llUploadList == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This is reached only after all five lookups return non-null. The cast needs the layout's
      // root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentClaimHistoryDetailUploadDocumentBinding((LinearLayout) rootView,
          llUploadList, nextButton, recyclerView, toolbar, vLine);
    }
    // id still holds the lookup that failed. For example, a missing toolbar gives a message ending
    // in the full resource name in the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
