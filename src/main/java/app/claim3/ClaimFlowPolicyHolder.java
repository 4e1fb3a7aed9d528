/*
 * Immutable value that holds a policy holder's email, given name, surname and phone, with equality
 * over all four fields. equals compares each field with Kotlin's null-aware Intrinsics.areEqual.
 */
package app.claim3;

import kotlin.jvm.internal.Intrinsics;

public final class ClaimFlowPolicyHolder {
    private final String email;
    private final String givenName;
    private final String surname;

    private final String phone;

    public ClaimFlowPolicyHolder(String email, String givenName, String surname, String phone) {
        this.email = email;
        this.givenName = givenName;
        this.surname = surname;
        this.phone = phone;
    }

    public final String getEmail() { return email; }
    public final String getGivenName() { return givenName; }
    public final String getPhone() { return phone; }
    public final String getSurname() { return surname; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClaimFlowPolicyHolder)) return false;

        ClaimFlowPolicyHolder that = (ClaimFlowPolicyHolder) o;

        if (!Intrinsics.areEqual(email, that.email)) return false;
        if (!Intrinsics.areEqual(givenName, that.givenName)) return false;
        if (!Intrinsics.areEqual(surname, that.surname)) return false;
        return Intrinsics.areEqual(phone, that.phone);
    }

    @Override
    public int hashCode() {
        // Each field's hashCode is called directly, so hashing needs all four fields to be
        // non-null even though equals accepts nulls.
        int result = email.hashCode();
        result = 31 * result + givenName.hashCode();
        result = 31 * result + surname.hashCode();
        result = 31 * result + phone.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ClaimFlowPolicyHolder(" +
                "email=" + email + ", " +
                "givenName=" + givenName + ", " +
                "surname=" + surname + ", " +
                "phone=" + phone +
                ")";
    }
}
