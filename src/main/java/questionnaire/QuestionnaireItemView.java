/*
 * Row view with question text and yes/no buttons whose selected state shows the answer. A click
 * selects its own button immediately, then passes true or false to the onAnswerChanged callback.
 * setAnswer lets outside code, such as a LiveData observer, set or clear the selection without
 * firing the callback.
 */
package questionnaire;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.ViewQuestionnaireQuestionInternalBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionnaireItemView extends BindingLinearLayout<ViewQuestionnaireQuestionInternalBinding> {
	private Function1<? super Boolean, Unit> onAnswerChanged;

	public QuestionnaireItemView(@NonNull final Context ctx, @Nullable final AttributeSet attrs) {
		super(ctx, attrs);

		final Resources resources = getResources();
		setPadding(0, 0,0, resources.getDimensionPixelSize(R.dimen.questionnaire_item_padding_bottom));

		getBinding().yesButton.setOnClickListener((final View clickView) -> {
			setAnswer(true);

			// The callback is optional; without one, a click only changes the selection.
			if (onAnswerChanged != null) {
				onAnswerChanged.invoke(true);
			}
		});

		getBinding().noButton.setOnClickListener((final View clickView) -> {
			setAnswer(false);

			if (onAnswerChanged != null) {
				onAnswerChanged.invoke(false);
			}
		});

		// A new row starts with neither button selected, so it shows no answer until one is set.
		resetSelection();
	}

	public QuestionnaireItemView(Context ctx, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
		// Bit 2 of mask discards the given attrs in favour of null; the marker is ignored.
		this(ctx, (mask & 2) != 0 ? null : attrs);
	}

	private void resetSelection() {
		getBinding().yesButton.setSelected(false);
		getBinding().noButton.setSelected(false);
	}

	public final Boolean getAnswer() {
		return getBinding().yesButton.isSelected() || getBinding().noButton.isSelected() ? true : null;
	}

	public final Function1<Boolean, Unit> getOnAnswerChanged() {
		return (Function1<Boolean, Unit>) this.onAnswerChanged;
	}

	@Override
	@NonNull
	public ViewQuestionnaireQuestionInternalBinding createBinding(@NonNull final LayoutInflater layoutInflater) {
		// Inflates with attachToParent true, so the layout's views go straight into this row.
		return ViewQuestionnaireQuestionInternalBinding.inflate(layoutInflater, this, true);
	}

	public final void setAnswer(final Boolean answered) {
		// Null clears both buttons, true selects only yes, and false selects only no, so this
		// method never leaves both selected.
		if (answered == null) {
			resetSelection();
		} else {
			if (Intrinsics.areEqual(answered, true)) {
				getBinding().yesButton.setSelected(true);
				getBinding().noButton.setSelected(false);
			} else {
				getBinding().yesButton.setSelected(false);
				getBinding().noButton.setSelected(true);
			}
		}
	}

	@Override
	public void setEnabled(final boolean enabled) {
		// The buttons are set separately because disabling a parent layout does not disable its
		// child views.
		getBinding().yesButton.setEnabled(enabled);
		getBinding().noButton.setEnabled(enabled);
		super.setEnabled(enabled);
	}

	public final void setOnAnswerChanged(@Nullable final Function1<? super Boolean, Unit> onAnswerChanged) {
		this.onAnswerChanged = onAnswerChanged;
	}

	public final void setQuestion(@StringRes final int questionTextId) {
		getBinding().questionText.setText(questionTextId);
	}
}
