/*
 * Holds a travel companion's personal details: surname, given name, date of birth, identity id,
 * gender, optional email and phone, and relationship. Every field except email and phone is
 * checked for null at construction; those two may be null, and hashCode handles that case.
 * Equality covers all eight fields, although only the names, identity id, email and phone have
 * getters.
 */
package travel.schedule;

import friend.edit.Relationship;

import kotlin.jvm.internal.Intrinsics;

public final class TravelFriend {
    private String surname;

    private String givenName;

    private String dob;

    private String identityId;

    private String gender;

    private String email;

    private String phone;

    private Relationship relationship;

    /**
     * The id parameter is stored as identityId. The date of birth is kept as a plain string, and
     * no format is checked here.
     */
    public TravelFriend(String surname, String givenName, String dob, String id, String gender, String email, String phone, Relationship relationship) {
        Intrinsics.checkNotNullParameter(surname, "surname");
        Intrinsics.checkNotNullParameter(givenName, "givenName");
        Intrinsics.checkNotNullParameter(dob, "dob");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(relationship, "relationship");
        this.surname = surname;
        this.givenName = givenName;
        this.dob = dob;
        this.identityId = id;
        this.gender = gender;
        this.email = email;
        this.phone = phone;
        this.relationship = relationship;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getGivenName() {
        return this.givenName;
    }

    public final String getIdentityId() {
        return this.identityId;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getSurname() {
        return this.surname;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TravelFriend))
            return false;
        TravelFriend travelFriend = (TravelFriend)other;
        // Relationship is compared by reference with !=, while the strings use null-aware
        // equality, so two null emails count as equal.
        return (!Intrinsics.areEqual(this.surname, travelFriend.surname)) ? false : (!Intrinsics.areEqual(this.givenName, travelFriend.givenName)) ? false : (!Intrinsics.areEqual(this.dob, travelFriend.dob)) ? false : (!Intrinsics.areEqual(this.identityId, travelFriend.identityId)) ? false : (!Intrinsics.areEqual(this.gender, travelFriend.gender)) ? false : (!Intrinsics.areEqual(this.email, travelFriend.email)) ? false : (!Intrinsics.areEqual(this.phone, travelFriend.phone)) ? false : ((this.relationship != travelFriend.relationship) ? false : true);
    }

    @Override
    public int hashCode() {
        // Hashes the five required strings first with multiplier 31. Email and phone add 0 when
        // null instead of calling hashCode, and relationship is added last.
        int result = ((((this.surname.hashCode() * 31 + this.givenName.hashCode()) * 31 + this.dob.hashCode()) * 31 + this.identityId.hashCode()) * 31 + this.gender.hashCode()) * 31;
        String email = this.email;
        int withEmail = (result + (email == null ? 0 : email.hashCode())) * 31;
        String phone = this.phone;
        return (withEmail + (phone != null ? phone.hashCode() : 0)) * 31 + this.relationship.hashCode();
    }

    @Override
    public String toString() {
        // Prints every field, labelling identityId as id.
        return "TravelFriend(surname=" + this.surname + ", givenName=" + this.givenName + ", dob=" + this.dob + ", id=" + this.identityId + ", gender=" + this.gender + ", email=" + this.email + ", phone=" + this.phone + ", relationship=" + this.relationship + ")";
    }
}
