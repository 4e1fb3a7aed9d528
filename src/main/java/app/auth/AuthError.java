/*
 * Error kinds an auth attempt can report: already signed up, or unknown.
 */
package app.auth;

public enum AuthError {
    AlreadySignedUp,
    Unknown
}
