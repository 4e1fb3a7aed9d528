/*
 * Binds an item layout whose CardView root holds an image and a title text. inflate passes the new
 * root to bind. bind requires both children by id and throws, naming the first one that is absent,
 * so a returned binding always has non-null itemImage and titleText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class OfflineModeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView titleText;

  private OfflineModeItemBinding(@NonNull CardView rootView, @NonNull ImageView itemImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; the view is attached only through the
    // addView below.
    View root = inflater.inflate(R.layout.item_offline_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineModeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If ivItem is found but tvTitle is not, id was last set to R.id.tvTitle, so the exception
    // names tvTitle. The image lookup always runs first.
    missingId: {
      id = R.id.ivItem;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Field names differ from the ids: itemImage comes from ivItem and titleText from tvTitle.
      // The root must be a CardView or the cast throws ClassCastException.
      return new OfflineModeItemBinding((CardView) rootView, itemImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
