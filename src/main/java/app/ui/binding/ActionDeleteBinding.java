/*
 * Wraps the action-delete layout, whose root is a FrameLayout, and exposes its five required child
 * views as final fields. inflate builds the view tree from the layout and passes the root to bind.
 * bind looks up each child by id in a fixed order. It then either constructs the binding or throws
 * with the name of the first id it could not find. The constructor is private, so a binding can
 * only be obtained through bind or inflate, and its fields are all non-null once it is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDeleteLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlEditView;

public final class ActionDeleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HlEditView action;

  @NonNull
  public final HlDeleteLayout deleteLayout;

  @NonNull
  public final LocalizedTextView leftBottomText;

  @NonNull
  public final LocalizedTextView leftTopText;

  @NonNull
  public final LocalizedTextView rightTopText;

  private ActionDeleteBinding(@NonNull FrameLayout rootView, @NonNull HlEditView action,
      @NonNull HlDeleteLayout deleteLayout, @NonNull LocalizedTextView leftBottomText,
      @NonNull LocalizedTextView leftTopText, @NonNull LocalizedTextView rightTopText) {
    this.rootView = rootView;
    this.action = action;
    this.deleteLayout = deleteLayout;
    this.leftBottomText = leftBottomText;
    this.leftTopText = leftTopText;
    this.rightTopText = rightTopText;
  }

  @NonNull
  public static ActionDeleteBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the id whose lookup
    // returned null.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.actionView;
      HlEditView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      HlDeleteLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.leftBottomTextView;
      LocalizedTextView leftBottomText = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomText == null) {
        break missingId;
      }

      id = R.id.leftTopTextView;
      LocalizedTextView leftTopText = ViewBindings.findChildViewById(rootView, id);
      if (leftTopText == null) {
        break missingId;
      }

      id = R.id.rightTopTextView;
      LocalizedTextView rightTopText = ViewBindings.findChildViewById(rootView, id);
      if (rightTopText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other root type fails here with a
      // ClassCastException rather than with the missing-view exception.
      return new ActionDeleteBinding((FrameLayout) rootView, action, deleteLayout, leftBottomText,
          leftTopText, rightTopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActionDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the parent
    // while still returning the inflated root itself. Attaching during inflate would return parent
    // instead, which bind could not use.
    View root = inflater.inflate(R.layout.view_action_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
