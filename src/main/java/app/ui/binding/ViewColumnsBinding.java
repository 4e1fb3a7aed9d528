/*
 * Binds a layout with a LinearLayout root to three typed children: an action button, an inner
 * container and a title. inflate takes no parent and delegates to inflateAttached with none;
 * inflateAttached creates the layout, attaches it on request, and hands the root to bind. bind
 * finds the children by id in order and throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class ViewColumnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind after all three lookups succeed, so every field is non-null.
   */
  private ViewColumnsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull LinearLayout container,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the root's layout
    // attributes from the resource are not applied until the view is added somewhere.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ViewColumnsBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-specific layout params while returning the
    // root itself.
    View root = inflater.inflate(R.layout.view_columns_layout, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColumnsBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path knows which id was absent.
    int id;
    // The first null result breaks here and skips the remaining lookups and the constructor.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails the cast with ClassCastException.
      return new ViewColumnsBinding((LinearLayout) rootView, actionButton, container, title);
    }
    // Reports the failing id by its full resource name, for example one ending in id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
