/*
 * Binds one FAQ item of the product detail view: question text, answer text and an icon image
 * under a LinearLayout root. inflate inflates view_product_detail_faq_item and passes its root to
 * bind. bind resolves the three children by id and either returns a fully populated binding or
 * throws a NullPointerException with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductDetailFaqItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView questionText;

  private ProductDetailFaqItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerText, @NonNull ImageView iconImage, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.iconImage = iconImage;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it. A true attachToParent with a null parent then
    // fails at addView.
    View view = inflater.inflate(R.layout.view_product_detail_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ProductDetailFaqItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run answer, icon, question. id is updated before each one so the break carries the
    // failing id out of the block.
    missingId: {
      id = R.id.product_detail_faq_item_answer;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.product_detail_faq_item_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.product_detail_faq_item_question;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ProductDetailFaqItemBinding((LinearLayout) rootView, answerText, iconImage,
          questionText);
    }
    // The numeric id is resolved to its name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
