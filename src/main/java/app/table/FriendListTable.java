/*
 * Holds one person entry as an immutable value that can be written out with standard Java
 * serialization. id, surname, givenName, hkid, gender and dob must be non-null strings,
 * relationship is a plain int, and phone and email may be null. equals, hashCode and toString all
 * cover the nine fields in declaration order.
 */
package app.table;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable requires every field type to be serializable as well, and every field here is
 * either a String or an int.
 */
public final class FriendListTable implements Serializable {

    private final String id;

    private final String surname;

    private final String givenName;

    private final String hkid;

    private final String gender;

    private final String dob;

    private final int relationship;

    private final String phone;

    private final String email;

    /**
     * Only the six required strings are checked. A null phone or email is accepted and stored as
     * is, and equals, hashCode and toString all tolerate it.
     */
    public FriendListTable(String id, String surname, String givenName, String hkid, String gender, String dob, int relationship, String phone, String email) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(surname, "surname");
        Intrinsics.checkNotNullParameter(givenName, "givenName");
        Intrinsics.checkNotNullParameter(hkid, "hkid");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(dob, "dob");
        this.id = id;
        this.surname = surname;
        this.givenName = givenName;
        this.hkid = hkid;
        this.gender = gender;
        this.dob = dob;
        this.relationship = relationship;
        this.phone = phone;
        this.email = email;
    }

    public final String getId() {
        return this.id;
    }

    public final String getSurname() {
        return this.surname;
    }

    public final String getGivenName() {
        return this.givenName;
    }

    public final String getHkid() {
        return this.hkid;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getDob() {
        return this.dob;
    }

    public final int getRelationship() {
        return this.relationship;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getEmail() {
        return this.email;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FriendListTable)) return false;
        FriendListTable right = (FriendListTable) other;
        if (!Intrinsics.areEqual(this.id, right.id)) return false;
        if (!Intrinsics.areEqual(this.surname, right.surname)) return false;
        if (!Intrinsics.areEqual(this.givenName, right.givenName)) return false;
        if (!Intrinsics.areEqual(this.hkid, right.hkid)) return false;
        if (!Intrinsics.areEqual(this.gender, right.gender)) return false;
        if (!Intrinsics.areEqual(this.dob, right.dob)) return false;
        // relationship is compared as a plain int. phone and email go through areEqual, which
        // treats two nulls as equal and a null against a number as different.
        if (this.relationship != right.relationship) return false;
        if (!Intrinsics.areEqual(this.phone, right.phone)) return false;
        if (!Intrinsics.areEqual(this.email, right.email)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        result = (31 * result) + this.surname.hashCode();
        result = (31 * result) + this.givenName.hashCode();
        result = (31 * result) + this.hkid.hashCode();
        result = (31 * result) + this.gender.hashCode();
        result = (31 * result) + this.dob.hashCode();
        result = (31 * result) + Integer.hashCode(this.relationship);
        // The optional phone and email contribute 0 when null instead of throwing. The required
        // strings above need no such guard because the constructor rejects null for them.
        result = (31 * result) + (this.phone == null ? 0 : this.phone.hashCode());
        result = (31 * result) + (this.email != null ? this.email.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FriendListTable(id=" + this.id + ", surname=" + this.surname + ", givenName=" + this.givenName + ", hkid=" + this.hkid + ", gender=" + this.gender + ", dob=" + this.dob + ", relationship=" + this.relationship + ", phone=" + this.phone + ", email=" + this.email + ")";
    }
}
