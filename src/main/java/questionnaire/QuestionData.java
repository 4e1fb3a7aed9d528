/*
 * Immutable value that pairs a question's string resource with four other things: the holder
 * storing its answer, the callback the item view invokes when the user picks yes or no, and
 * whether the question's buttons are enabled. equals, hashCode and toString all cover the same
 * four fields.
 */
package questionnaire;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionData {
	private final int question;
	private final AnswerHolder questionHolder;
	private final Function1<Boolean, Unit> onAnswerChanged;
	private final boolean isEnabled;

	public QuestionData(
		final int question,
		final AnswerHolder questionHolder,
		final Function1<? super Boolean, Unit> onAnswerChanged,
		final boolean isEnabled
	) {
		super();

		this.question = question;
		this.questionHolder = questionHolder;
		// The cast only narrows the wildcard type; the stored callback is the very object passed
		// in.
		this.onAnswerChanged = (Function1<Boolean, Unit>) onAnswerChanged;
		this.isEnabled = isEnabled;
	}

	public QuestionData(
		final int question,
		final AnswerHolder questionHolder,
		final Function1 onAnswerChanged,
		boolean isEnabled,
		final int mask,
		final DefaultConstructorMarker marker
	) {
		// Bit 8 of mask replaces the given isEnabled with true, and the marker argument is
		// ignored; for example, mask 8 with isEnabled false still yields an enabled question.
		this(question, questionHolder, onAnswerChanged, (mask & 8) != 0 ? true : isEnabled);
	}

	public final Function1<Boolean, Unit> getOnAnswerChanged() {
		return this.onAnswerChanged;
	}

	@StringRes
	public final int getQuestion() {
		return this.question;
	}

	public final AnswerHolder getQuestionHolder() {
		return this.questionHolder;
	}
	public final boolean isEnabled() {
		return this.isEnabled;
	}

	@Override
	public boolean equals(@Nullable final Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof QuestionData)) {
			return false;
		}

		final QuestionData data = (QuestionData) other;

		if (this.question != data.question) {
			return false;
		}

		if (!Intrinsics.areEqual(this.questionHolder, data.questionHolder)) {
			return false;
		}

		// The callback is compared with its own equals, which for a lambda that does not override
		// it means only the same instance matches.
		if (!Intrinsics.areEqual(this.onAnswerChanged, data.onAnswerChanged)) {
			return false;
		}

		return this.isEnabled == data.isEnabled;
	}

	@Override
	public int hashCode() {
		// Folds the same four fields that equals checks, each step multiplying by 31, so equal
		// objects always produce equal hashes.
		int result = Integer.hashCode(question);
		result = result * 31 + this.questionHolder.hashCode();
		result = result * 31 + this.onAnswerChanged.hashCode();

		final int enabledHash = this.isEnabled ? 1 : 0;
		return result * 31 + enabledHash;
	}

	@Override
	public String toString() {
		return "QuestionnaireQuestionData(question=" + this.question + ", questionHolder=" + this.questionHolder + ", onAnswerChanged=" + this.onAnswerChanged + ", isEnabled=" + this.isEnabled + ')';
	}
}
