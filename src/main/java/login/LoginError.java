package login;

/**
 * Reason a login was refused, read from the code of each validation error the server returns with
 * HTTP 403.
 */
public enum LoginError {
    NotFound,
    IsLocked,
    Unknown
}
