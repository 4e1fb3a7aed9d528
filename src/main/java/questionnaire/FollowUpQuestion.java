/*
 * Opens AnswerHolder's protected answer and visibility setters to any caller, so QuestionsHolder
 * can show, hide and clear the follow-up question.
 */
package questionnaire;

public final class FollowUpQuestion extends AnswerHolder {
	public FollowUpQuestion(final boolean initialVisibility) {
		super(initialVisibility);
	}

	public final void updateAnswer(final Boolean answer) {
		setAnswer(answer);
	}

	public final void updateVisible(final boolean visible) {
		setVisible(visible);
	}
}
