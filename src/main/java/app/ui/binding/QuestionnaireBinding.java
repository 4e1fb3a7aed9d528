/*
 * Binds the questionnaire screen, a next button and a LinearLayout that holds the questions, under
 * a LinearLayout root. inflate builds the tree from fragment_questionnaire and passes its root to
 * bind. bind looks up the button first, then the questions container, and throws naming the first
 * id not found.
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

public final class QuestionnaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton nextButton;

  /**
   * Bound from R.id.questionnaire_questions. Nothing in this class adds children to it.
   */
  @NonNull
  public final LinearLayout questionsLayout;

  private QuestionnaireBinding(@NonNull LinearLayout rootView, @NonNull LocalizedButton nextButton,
      @NonNull LinearLayout questionsLayout) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.questionsLayout = questionsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachParent is true, parent must be non-null, because the root is added to it after
   * inflation.
   */
  @NonNull
  public static QuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    View root = inflater.inflate(R.layout.fragment_questionnaire, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // Bound from R.id.questionnaire_next. If this lookup fails, the questions container is never
      // searched.
      id = R.id.questionnaire_next;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.questionnaire_questions;
      LinearLayout questionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionsLayout == null) {
        break missingId;
      }

      // The root and questionsLayout are both LinearLayouts but different objects: one is the
      // root, the other is a child found by id.
      return new QuestionnaireBinding((LinearLayout) rootView, nextButton, questionsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
