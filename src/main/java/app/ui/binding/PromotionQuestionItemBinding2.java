/*
 * Binds the view_promotion_question_text_item_internal layout, which is inflated straight into a
 * parent supplied by the caller instead of producing a root of its own. inflate adds the layout's
 * views to that parent and then binds the parent itself. As a result getRoot returns the parent,
 * and the answer input and the title are found among its descendants.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class PromotionQuestionItemBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText answerInput;

  @NonNull
  public final LocalizedTextView titleText;

  private PromotionQuestionItemBinding2(@NonNull View rootView, @NonNull EditText answerInput,
      @NonNull LocalizedTextView titleText) {
    this.rootView = rootView;
    this.answerInput = answerInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionQuestionItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent at once, with no option to defer; the parent is
    // required because it becomes the root that bind searches.
    inflater.inflate(R.layout.view_promotion_question_text_item_internal, parent);
    return bind(parent);
  }

  @NonNull
  public static PromotionQuestionItemBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.promotion_question_item_answer;
      EditText answerInput = ViewBindings.findChildViewById(rootView, id);
      if (answerInput == null) {
        break missingId;
      }

      id = R.id.promotion_question_item_title;
      LocalizedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is kept as a plain View and is not cast, since it is whatever container the
      // caller passed.
      return new PromotionQuestionItemBinding2(rootView, answerInput, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
