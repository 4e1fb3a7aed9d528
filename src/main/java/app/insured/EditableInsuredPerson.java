/*
 * Holds one insured person's details for editing and converts them to and from a FriendListTable
 * row. toRecord writes the gender as its code, the birth date as LocalDate text and the
 * relationship as its ordinal. The factory's fromRecord reverses each of these, rebuilding the
 * gender label from string resources and parsing the date. create builds a person for a new entry
 * with no id, so the id is settled on the first toRecord and carried back by fromRecord.
 */
package app.insured;

import android.content.Context;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Gender;

import app.table.FriendListTable;

import org.threeten.bp.LocalDate;

import friend.edit.Relationship;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Editable insured person that maps to and from a FriendListTable row.
 */
public final class EditableInsuredPerson
{
    /**
     * Companion holding the factory methods; the null marker only selects the public constructor.
     */
    public static final InsuredPersonFactory Companion = new InsuredPersonFactory(null);

    /**
     * Final, so a person keeps the id it was built with; a non-null id is written unchanged by
     * toRecord, which keeps a row's id across a read and re-save.
     */
    private final String id;
    private String surname;
    private String givenName;
    private String hkid;
    private LocalDate dob;
    private Gender gender;
    private String email;
    private String phone;
    private Relationship relationship;

    public EditableInsuredPerson(
            String id,
            String surname,
            String givenName,
            String hkid,
            LocalDate dob,
            Gender gender,
            String email,
            String phone,
            Relationship relationship
    )
    {
        // id, email and phone may be null; the other fields are checked here and throw on null.
        super();

        Intrinsics.checkNotNullParameter(surname, "surname");
        Intrinsics.checkNotNullParameter(givenName, "givenName");
        Intrinsics.checkNotNullParameter(hkid, "hkid");
        Intrinsics.checkNotNullParameter(dob, "dob");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(relationship, "relationship");

        this.id = id;
        this.surname = surname;
        this.givenName = givenName;
        this.hkid = hkid;
        this.dob = dob;
        this.gender = gender;
        this.email = email;
        this.phone = phone;
        this.relationship = relationship;
    }

    public final LocalDate getDob()
    {
        return this.dob;
    }

    public final String getEmail()
    {
        return this.email;
    }

    public final Gender getGender()
    {
        return this.gender;
    }

    public final String getGivenName()
    {
        return this.givenName;
    }

    public final String getId()
    {
        return this.id;
    }

    public final String getPhone()
    {
        return this.phone;
    }

    public final Relationship getRelationship()
    {
        return this.relationship;
    }

    public final String getSurname()
    {
        return this.surname;
    }

    /**
     * A null id gets a fresh random UUID each call, so converting an unsaved person twice yields
     * two different ids.
     */
    public final FriendListTable toRecord()
    {
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        // The check cannot fail here: the ternary yields either the stored id or the UUID text.
        Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
        String surname = this.surname;
        String givenName = this.givenName;
        String hkid = this.hkid;
        // Only the code is stored; the label is dropped and rebuilt from resources by fromRecord,
        // so it follows the app's current language.
        String gender = this.gender.getCode();
        // LocalDate.toString gives yyyy-MM-dd text, the same form LocalDate.parse reads back in
        // fromRecord.
        String dob = this.dob.toString();
        Intrinsics.checkNotNullExpressionValue(dob, "this.dob.toString()");
        // Relationship is stored by ordinal, so reordering the enum changes the meaning of saved
        // rows.
        int relationship = this.relationship.ordinal();
        String phone = this.phone;
        String email = this.email;

        // FriendListTable takes gender before dob and phone before email, unlike this class's
        // constructor; phone and email are both Strings, so swapping them here would still
        // compile.
        return new FriendListTable(
                id,
                surname,
                givenName,
                hkid,
                gender,
                dob,
                relationship,
                phone,
                email
        );
    }

    /**
     * Builds EditableInsuredPerson instances either for a new entry or from a stored row.
     */
    public static final class InsuredPersonFactory
    {
        private InsuredPersonFactory()
        {
            super();
        }

        /**
         * The marker argument is ignored; this constructor only lets the outer class reach the
         * private one.
         */
        public InsuredPersonFactory(DefaultConstructorMarker marker)
        {
            this();
        }

        /**
         * New people start with no id and an empty hkid; an id is assigned only when toRecord
         * runs.
         */
        public final EditableInsuredPerson create(
                String surname,
                String givenName,
                LocalDate dob,
                Gender gender,
                String email,
                String phone,
                Relationship relationship
        )
        {
            Intrinsics.checkNotNullParameter(surname, "surname");
            Intrinsics.checkNotNullParameter(givenName, "givenName");
            Intrinsics.checkNotNullParameter(dob, "dob");
            Intrinsics.checkNotNullParameter(gender, "gender");
            Intrinsics.checkNotNullParameter(relationship, "relationship");

            // email and phone pass through unchecked and may stay null.
            return new EditableInsuredPerson(
                    null,
                    surname,
                    givenName,
                    "",
                    dob,
                    gender,
                    email,
                    phone,
                    relationship
            );
        }

        public final EditableInsuredPerson fromRecord(
                Context context,
                FriendListTable table
        )
        {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(table, "table");

            Gender gender;
            // Any stored gender other than "M", including null or unknown codes, is read back as
            // female.
            if (Intrinsics.areEqual(table.getGender(), "M"))
            {
                String value = context.getString(R.string.gender_male);
                Intrinsics.checkNotNullExpressionValue(value, "context.getString(R.string.gender_male)");
                gender = new Gender("M", value);
            }
            else
            {
                String value = context.getString(R.string.gender_female);
                Intrinsics.checkNotNullExpressionValue(value, "context.getString(R.string.gender_female)");
                gender = new Gender("F", value);
            }

            // The stored id is kept, so a later toRecord writes this row's id again instead of
            // drawing a new UUID.
            String id = table.getId();
            String surname = table.getSurname();
            String givenName = table.getGivenName();
            // hkid is read back as stored, so a person made by create keeps an empty hkid through
            // a save and reload.
            String hkid = table.getHkid();

            // Parses the string written by LocalDate.toString in toRecord; a malformed stored date
            // throws here.
            LocalDate dob = LocalDate.parse(table.getDob());
            Intrinsics.checkNotNullExpressionValue(dob, "parse(table.dob)");

            String email = table.getEmail();
            String phone = table.getPhone();
            // Turns the ordinal written by toRecord back into a Relationship through fromIndex.
            Relationship relationship = Relationship.Companion.fromIndex(table.getRelationship());

            return new EditableInsuredPerson(
                    id,
                    surname,
                    givenName,
                    hkid,
                    dob,
                    gender,
                    email,
                    phone,
                    relationship
            );
        }
    }
}
