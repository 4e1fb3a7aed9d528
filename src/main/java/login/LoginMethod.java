/*
 * Lists the three ways a user can sign in: Apple, email or Google.
 */
package login;

public enum LoginMethod {
    AppleLogin,
    EmailLogin,
    GoogleLogin
}
