/*
 * Binds a LinearLayout-rooted layout that holds two LocalizedTextViews and an AppCompatImageView,
 * exposing them as final public fields. inflate inflates the layout and passes the root to bind.
 * bind finds the three children by id in order and constructs the binding only if none is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView actionText;

  @NonNull
  public final LocalizedTextView content;

  @NonNull
  public final AppCompatImageView iconImg;

  private EditViewBinding(@NonNull LinearLayout rootView, @NonNull LocalizedTextView actionText,
      @NonNull LocalizedTextView content, @NonNull AppCompatImageView iconImg) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.content = content;
    this.iconImg = iconImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here, because attachment is left to the explicit
    // addView below; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.actionText;
      // Searches each child of the root in turn and returns the first match, so if two descendants
      // share this id, the one under the earlier child wins.
      LocalizedTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.content;
      LocalizedTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iconImg;
      AppCompatImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new EditViewBinding((LinearLayout) rootView, actionText, content, iconImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
