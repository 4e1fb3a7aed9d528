/*
 * Holds one yes/no answer and a visibility flag as LiveData. Subclasses can write both through the
 * protected setters, while other code can only observe them.
 */
package questionnaire;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class AnswerHolder {
	private final MutableLiveData<Boolean> answerSource = new MutableLiveData<>();
	private final MutableLiveData<Boolean> visibleSource = new MutableLiveData<>();
	private final LiveData<Boolean> answer;
	private final LiveData<Boolean> visible;

	/**
	 * Visibility gets a value here but the answer does not, so getAnswer().getValue() is null
	 * until setAnswer runs.
	 */
	public AnswerHolder(final boolean initialVisibility) {
		visibleSource.setValue(initialVisibility);

		answer = answerSource;
		visible = visibleSource;
	}

	/**
	 * LiveData requires setValue to run on the main thread.
	 */
	protected final void setAnswer(final Boolean answer) {
		answerSource.setValue(answer);
	}

	public final LiveData<Boolean> getAnswer() {
		return answer;
	}

	public final LiveData<Boolean> getVisible() {
		return visible;
	}

	protected final void setVisible(final boolean visible) {
		visibleSource.setValue(visible);
	}
}
