/*
 * Gives typed access to a card item made of an image and a localized text label, both looked up
 * under a CardView root. inflate builds the item from its layout, optionally adds it to the
 * parent, and hands it to bind. bind checks the image first and the text second, and throws on the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

/**
 * The private constructor means instances exist only after bind has found both children.
 */
public final class ClaimTypeItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imageOccurrence;

  @NonNull
  public final LocalizedTextView textOccurrence;

  private ClaimTypeItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imageOccurrence, @NonNull LocalizedTextView textOccurrence) {
    this.rootView = rootView;
    this.imageOccurrence = imageOccurrence;
    this.textOccurrence = textOccurrence;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimTypeItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.imageOccurrence;
      AppCompatImageView imageOccurrence = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageOccurrence == null) {
        break missingId;
      }

      id = R.id.textOccurrence;
      LocalizedTextView textOccurrence = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textOccurrence == null) {
        break missingId;
      }

      // The CardView cast assumes bind received the item's own root view; any other view type
      // throws ClassCastException.
      return new ClaimTypeItemBinding((CardView) rootView, imageOccurrence, textOccurrence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ClaimTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class has only the three-argument inflate, so callers supply a parent, which may be
    // null, and an attach flag.
    View root = inflater.inflate(R.layout.item_claim_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
