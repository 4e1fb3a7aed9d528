/*
 * Binds the order follow-up screen, a caption and a done button under a LinearLayout root, to
 * typed fields. inflate builds the tree from fragment_order_follow_up and passes its root to bind.
 * bind checks the caption id first, then the done id, and throws on the first one missing.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class OrderFollowUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView caption;

  @NonNull
  public final LocalizedButton doneButton;

  /**
   * Private, so every instance comes from bind, after both lookups have succeeded.
   */
  private OrderFollowUpBinding(@NonNull LinearLayout rootView, @NonNull LocalizedTextView caption,
      @NonNull LocalizedButton doneButton) {
    this.rootView = rootView;
    this.caption = caption;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachParent true requires a non-null parent. The root is added after inflation, so bind
   * always receives the layout root.
   */
  @NonNull
  public static OrderFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    View root = inflater.inflate(R.layout.fragment_order_follow_up, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFollowUpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // The ids are order_follow_up_caption and order_follow_up_done, not the field names.
      id = R.id.order_follow_up_caption;
      LocalizedTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.order_follow_up_done;
      LocalizedButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      return new OrderFollowUpBinding((LinearLayout) rootView, caption, doneButton);
    }
    // id is still the failed lookup here. If the caption is missing, the message names
    // order_follow_up_caption even when the done button is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
