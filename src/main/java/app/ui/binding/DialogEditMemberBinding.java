/*
 * Holds typed references to the views of the dialog_edit_member layout: a FrameLayout root with a
 * close button, a confirm button and a LinearLayout container. inflate builds the view tree and
 * passes it to bind, and bind can also be called alone on a tree inflated elsewhere. bind finds
 * each child by id and returns a holder whose final fields keep pointing at that one tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

public final class DialogEditMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LocalizedButton confirmButton;

  @NonNull
  public final LinearLayout container;

  private DialogEditMemberBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton, @NonNull LocalizedButton confirmButton,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, with parent used only to supply layout params, so
    // attachment happens once in the explicit addView below; parent must therefore be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditMemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.edit_member_dialog_close_button;
      // The lookup result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the missing-view error.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.edit_member_dialog_confirm_button;
      LocalizedButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edit_member_dialog_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so a layout whose top view is a different class
      // fails here even when all three children exist.
      return new DialogEditMemberBinding((FrameLayout) rootView, closeButton, confirmButton,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
