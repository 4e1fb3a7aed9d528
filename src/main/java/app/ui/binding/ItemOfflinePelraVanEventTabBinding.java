/*
 * Binds R.layout.item_offline_travel_planner_event_tab, a LinearLayout with a text view under
 * tvItem and a plain View under vSelected. inflate creates the layout unattached and delegates to
 * bind, which requires both children and throws naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class ItemOfflinePelraVanEventTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final View selectedView;

  private ItemOfflinePelraVanEventTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemText, @NonNull View selectedView) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.selectedView = selectedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflinePelraVanEventTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters here; addView attaches the root
    // afterwards if requested.
    View root = inflater.inflate(R.layout.item_offline_travel_planner_event_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflinePelraVanEventTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvItem;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.vSelected;
      // selectedView is typed as plain View, so any view class under vSelected satisfies the
      // lookup.
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      return new ItemOfflinePelraVanEventTabBinding((LinearLayout) rootView, itemText,
          selectedView);
    }
    // Only reached by a break. id is tvItem when the text is missing, or vSelected when the text
    // is found but the selected view is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
