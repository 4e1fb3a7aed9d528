/*
 * Lets a view model supply the QuestionsHolder for a given questionnaire page.
 */
package questionnaire;

public interface QuestionsProvider {
	QuestionsHolder getQuestionsHolder(final int questionnaireIndex);
}
