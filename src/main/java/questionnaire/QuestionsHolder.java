/*
 * Owns one page of questions and decides its outcome. The constructor requires the follow-up
 * question to be in the list, then observes every other question's answer so the follow-up is
 * recomputed on each change; addSource registers extra Boolean LiveData with the same effect.
 * updateFollowUp shows the follow-up when any question is answered no or any added source is true,
 * and clears its answer when hidden. evaluate turns the current answers into a Status that callers
 * observe through getState and set back to Idle with reset.
 */
package questionnaire;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionsHolder {
	/**
	 * Idle is the resting value set by reset; evaluate produces only the other four.
	 */
	public enum Status {
		Idle,
		Succeeded,
		FollowUpNeeded,
		Failed,
		NotAllAnswered,
	}

	private final List<QuestionData> internalQuestions;
	private final FollowUpQuestion followUpQuestion;

	private final MutableLiveData<Status> state = new MutableLiveData<>();
	private final LiveData<Status> stateLiveData;

	/**
	 * Each extra source is kept with its observer, but updateFollowUp reads only the LiveData
	 * half.
	 */
	private final ArrayList<Pair<LiveData<Boolean>, Observer<Boolean>>> questionSources;

	public QuestionsHolder(final List<QuestionData> internalQuestions, final FollowUpQuestion followUpQuestion) {
		super();

		this.internalQuestions = internalQuestions;
		this.followUpQuestion = followUpQuestion;
		this.questionSources = new ArrayList<>();

		final Iterator<QuestionData> iterator = internalQuestions.iterator();

		// Finds the first question whose holder equals the follow-up object; null afterwards means
		// it is absent and the constructor throws.
		Object followUpQuestionObject;
		do {
			if (!iterator.hasNext()) {
				followUpQuestionObject = null;
				break;
			}

			final Object followUpQuestionObjectTemp = iterator.next();
			final QuestionData it = (QuestionData) followUpQuestionObjectTemp;

			if (Intrinsics.areEqual(it.getQuestionHolder(), followUpQuestion)) {
				followUpQuestionObject = followUpQuestionObjectTemp;
				break;
			}
		} while(true);

		if (followUpQuestionObject != null) {
			// Recompute the follow-up question whenever another question's answer changes
			for (final QuestionData question : internalQuestions) {
				if (!Intrinsics.areEqual(question.getQuestionHolder(), followUpQuestion)) {
					final QuestionsHolder holder = this;
					// observeForever binds these observers to no lifecycle, so they react no
					// matter which screen is showing.
					question.getQuestionHolder().getAnswer().observeForever((final Boolean answer) -> {
						holder.updateFollowUp();
					});
				}
			}

			reset();

			stateLiveData = state;
		} else {
			throw new IllegalArgumentException("Please insert follow up question to the list too");
		}
	}

	/**
	 * A question passes unless its answer is exactly false, so unanswered questions pass too;
	 * answers true, null, false stop at the third and return false.
	 */
	private boolean isAllPassed() {
		final List<QuestionData> questions = internalQuestions;
		boolean allPassed = true;

		if (questions instanceof Collection && questions.isEmpty()) {
			return true;
		}

		for (final Object element : questions) {
			final QuestionData it = (QuestionData) element;

			final boolean passed;

			if (Intrinsics.areEqual(it.getQuestionHolder(), followUpQuestion)) {
				// The follow-up question itself never fails this check
				passed = true;
			} else {
				passed = !Intrinsics.areEqual(it.getQuestionHolder().getAnswer().getValue(), false);
			}

			if (!passed) {
				allPassed = false;
				break;
			}
		}

		return allPassed;
	}

	private boolean isAllQuestionsAnswered() {
		final List<QuestionData> questions = internalQuestions;
		boolean allAnswered = true;

		if (questions instanceof Collection && questions.isEmpty()) {
			return true;
		}

		for (final Object element : questions) {
			final QuestionData it = (QuestionData) element;

			// Hidden means visibility explicitly false; a visible question with a null answer ends
			// the scan with false.
			final boolean answered;

			// A hidden question counts as answered
			if (it.getQuestionHolder().getAnswer().getValue() != null || Intrinsics.areEqual(it.getQuestionHolder().getVisible().getValue(), false)) {
				answered = true;
			} else {
				answered = false;
			}

			if (!answered) {
				allAnswered = false;
				break;
			}
		}

		return allAnswered;
	}

	private final void onQuestionAnswerChanged(final Boolean visible) {
		updateFollowUp();
	}

	private void updateFollowUp() {
		final Iterable sources = this.questionSources;
		// Collects each added source's current value; checkNotNull throws if any of them has never
		// been set.
		final Collection values = new ArrayList(CollectionsKt.collectionSizeOrDefault(sources, 10));
		final Iterator iterator = sources.iterator();

		while (iterator.hasNext()) {
			final Object item = iterator.next();
			final Pair entry = (Pair) item;

			final Object value = ((LiveData) entry.getFirst()).getValue();

			Intrinsics.checkNotNull(value);
			values.add((Boolean) value);
		}

		final Iterator valueIterator = ((Iterable) values).iterator();

		boolean anyTrue;
		// Stops at the first true value; with no sources, anyTrue stays false.
		do {
			if (!valueIterator.hasNext()) {
				anyTrue = false;
				break;
			}

			final Object b = valueIterator.next();
			anyTrue = (Boolean) b;
		} while (!anyTrue);

		final boolean filled = anyTrue;

		// Show the follow-up question when not everything passed or any added source is set
		final boolean passed = isAllPassed();
		// With answers true and false and no true source, passed is false and visible is true;
		// with all true and no true source, the follow-up is hidden.
		final boolean visible = !passed || filled;

		followUpQuestion.updateVisible(visible);

		// Reading the value back works because setValue updates it synchronously. Clearing a
		// hidden follow-up keeps an earlier yes from making evaluate report FollowUpNeeded.
		if (Intrinsics.areEqual(followUpQuestion.getVisible().getValue(), false)) {
			followUpQuestion.updateAnswer(null);
		}
	}

	public final void addSource(final LiveData<Boolean> handler) {
		final QuestionsHolder holder = this;
		final Observer<Boolean> observer = (final Boolean answer) -> {
			holder.onQuestionAnswerChanged(answer);
		};

		questionSources.add(new Pair<LiveData<Boolean>, Observer<Boolean>>(handler, observer));
		handler.observeForever(observer);
	}

	public final void evaluate() {
		// Order matters: unanswered questions win first, then a yes on the follow-up, then the
		// pass check. So with every question answered, a no on any question plus a no on the
		// follow-up gives Failed.
		if (!isAllQuestionsAnswered()) {
			state.setValue(Status.NotAllAnswered);
		} else if (Intrinsics.areEqual(followUpQuestion.getAnswer().getValue(), true)) {
			state.setValue(Status.FollowUpNeeded);
		} else if (isAllPassed()) {
			state.setValue(Status.Succeeded);
		} else {
			state.setValue(Status.Failed);
		}
	}

	public final List<QuestionData> getQuestions() {
		return internalQuestions;
	}

	public final LiveData<Status> getState() {
		return stateLiveData;
	}

	public final void reset() {
		state.setValue(Status.Idle);
	}
}
