/*
 * Immutable value holder pairing a Google ID token with an email address, with equality, hashing
 * and text form all based on both fields.
 */
package app.auth3;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleAuth {
   private final String email;
    private final String idToken;

    /**
     * Parameters come token first, which is the reverse of the field order. Swapping the arguments
     * still compiles but stores each value in the other field.
     */
    public GoogleAuth(String idToken, String email) {
        super();
        this.idToken = idToken;
        this.email = email;
    }

    public final String getEmail() {
        return email;
    }

    public final String getIdToken() {
        return idToken;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GoogleAuth)) {
            return false;
        } else {
            GoogleAuth googleAuth = (GoogleAuth) object;
            if (!Intrinsics.areEqual(this.idToken, googleAuth.idToken)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.email, googleAuth.email)) {
                return false;
            }

            return true;
        }
    }

    /**
     * Calls hashCode on both fields, so both must be non-null. The result is 31 × idToken hash +
     * email hash, so objects that are equal under equals hash the same.
     */
    public int hashCode() {
        int value = this.idToken.hashCode();
        int value1 = this.email.hashCode();
        return value * 31 + value1;
    }

    public String toString() {
        return "GoogleAuth(idToken=" + this.idToken + ", email=" + this.email + ")";
    }


}
