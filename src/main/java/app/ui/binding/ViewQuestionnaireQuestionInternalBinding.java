/*
 * Binds the question container, the yes and no text views, and the question text of the
 * view_questionnaire_question_internal layout under a LinearLayout root. inflate creates the tree,
 * optionally adds it to parent, and passes it to bind. bind resolves four ids in order and throws
 * a NullPointerException naming the first one not found.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ViewQuestionnaireQuestionInternalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as LinearLayout to match the view with id questionnaire_question_button. If that view
     * is another class, bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout questionButton;

    @NonNull
    public final LocalizedTextView noButton;

    @NonNull
    public final LocalizedTextView yesButton;

    @NonNull
    public final LocalizedTextView questionText;

    private ViewQuestionnaireQuestionInternalBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout questionButton, @NonNull LocalizedTextView noButton,
            @NonNull LocalizedTextView yesButton, @NonNull LocalizedTextView questionText) {
        this.rootView = rootView;
        this.questionButton = questionButton;
        this.noButton = noButton;
        this.yesButton = yesButton;
        this.questionText = questionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewQuestionnaireQuestionInternalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below. With attachToParent true, parent must be non-null or
        // the addView call fails.
        View root = inflater.inflate(R.layout.view_questionnaire_question_internal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewQuestionnaireQuestionInternalBinding bind(@NonNull View rootView) {
        int id;
        // The four ids are tried in this order: questionnaire_question_button,
        // questionnaire_question_button_no, questionnaire_question_button_yes, then
        // questionnaire_question_question. Only the first missing one is reported.
        missingId: {
            id = R.id.questionnaire_question_button;
            LinearLayout questionButton = ViewBindings.findChildViewById(rootView, id);
            if (questionButton == null) {
                break missingId;
            }

            id = R.id.questionnaire_question_button_no;
            LocalizedTextView noButton = ViewBindings.findChildViewById(rootView, id);
            if (noButton == null) {
                break missingId;
            }

            id = R.id.questionnaire_question_button_yes;
            LocalizedTextView yesButton = ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) {
                break missingId;
            }

            id = R.id.questionnaire_question_question;
            LocalizedTextView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }

            // This is reached only when all four lookups returned non-null views, which matches
            // the @NonNull fields.
            return new ViewQuestionnaireQuestionInternalBinding((LinearLayout) rootView,
                    questionButton, noButton, yesButton, questionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
