/*
 * Binds a layout that is inflated directly into a caller-given parent to three typed children: a
 * hint text, a title text and a LinearLayout wrapper. inflate always attaches to the parent and
 * then binds against it, so the parent is the binding's root. bind checks the three ids in order.
 * Construction happens only when all are found; otherwise a NullPointerException names the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import java.util.Objects;

public final class PromotionQuestionItemBinding implements ViewBinding {
  /**
   * Holds the parent the layout was inflated into, so it stays an untyped View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LocalizedTextView multipleHint;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * Only bind calls this, once all three lookups have returned views.
   */
  private PromotionQuestionItemBinding(@NonNull View rootView,
      @NonNull LocalizedTextView multipleHint, @NonNull LocalizedTextView title,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.multipleHint = multipleHint;
    this.title = title;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null, because it receives the inflated views and then serves as the
    // root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate adds the views to parent because parent is non-null.
    inflater.inflate(R.layout.view_promotion_question_checkbox_item_internal, parent);
    // The lookup starts from parent, since the inflated views now sit beneath it.
    return bind(parent);
  }

  @NonNull
  public static PromotionQuestionItemBinding bind(@NonNull View rootView) {
    // Records which id is being searched, so a break can report it.
    int id;
    // Any missing child breaks to the throw below, leaving the later children unchecked.
    missingId: {
      id = R.id.promotion_question_item_multiple_hint;
      LocalizedTextView multipleHint = ViewBindings.findChildViewById(rootView, id);
      if (multipleHint == null) {
        break missingId;
      }

      id = R.id.promotion_question_item_title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.promotion_question_item_wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      return new PromotionQuestionItemBinding(rootView, multipleHint, title, wrapper);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
