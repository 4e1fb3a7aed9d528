/*
 * Binds the promotion event item layout to typed fields on a ConstraintLayout root. The views are
 * a more button and its container, a CardView, a Guideline, an item image, a header and two
 * divider views. inflate builds the layout and defers to bind. bind looks up the eight children in
 * order and throws, naming the first absent one, before any binding exists. Each public field is
 * final and set once, so a binding keeps pointing at the views of the tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class PromotionEventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final ConstraintLayout moreContainer;

  @NonNull
  public final CardView itemCard;

  /**
   * Guideline is a ConstraintLayout helper used only to position other views. It is still bound
   * like the others, and bind fails if it is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView header;

  /**
   * Both dividers are typed as plain View, so bind checks only that views with ids vLine and
   * vLine2 exist.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View secondDivider;

  private PromotionEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreButton, @NonNull ConstraintLayout moreContainer,
      @NonNull CardView itemCard, @NonNull Guideline guideline, @NonNull ImageView itemImage,
      @NonNull TextView header, @NonNull View divider, @NonNull View secondDivider) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.moreContainer = moreContainer;
    this.itemCard = itemCard;
    this.guideline = guideline;
    this.itemImage = itemImage;
    this.header = header;
    this.divider = divider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_facebook_promotion_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionEventItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order btnMore, clMore, cvItem, guideline, ivItem, tvHeader, vLine,
    // vLine2. If cvItem is the first absent one, id is R.id.cvItem at the break and the later five
    // are never searched.
    missingId: {
      id = R.id.btnMore;
      TextView moreButton = ViewBindings.findChildViewById(rootView, R.id.btnMore);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.clMore;
      ConstraintLayout moreContainer = ViewBindings.findChildViewById(rootView, R.id.clMore);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.cvItem;
      CardView itemCard = ViewBindings.findChildViewById(rootView, R.id.cvItem);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, R.id.ivItem);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView header = ViewBindings.findChildViewById(rootView, R.id.tvHeader);
      if (header == null) {
        break missingId;
      }

      id = R.id.vLine;
      View divider = ViewBindings.findChildViewById(rootView, R.id.vLine);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View secondDivider = ViewBindings.findChildViewById(rootView, R.id.vLine2);
      if (secondDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked last, after all eight lookups.
      return new PromotionEventItemBinding((ConstraintLayout) rootView, moreButton, moreContainer,
          itemCard, guideline, itemImage, header, divider, secondDivider);
    }
    // Resolves the held id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
