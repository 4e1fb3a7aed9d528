/*
 * Error kinds that a Failure submit result can report.
 */
package app.result;

public enum UserInfoError {
    UserInfoIncorrect, Unknown
}
