/*
 * Five question kinds: BOOLEAN, RATING, TEXT, SINGLE and MULTIPLE.
 */
package app.product;

public enum QuestionType {
    BOOLEAN,
    RATING,
    TEXT,
    SINGLE,
    MULTIPLE;
}
