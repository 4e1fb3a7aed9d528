/*
 * Holds the edit-form state for one friend as seven gated live-data fields, all built with the
 * same formEnabled flag as their gate. The setters wrap or validate their input and emit it into
 * the matching field, and fillFrom feeds an existing person through those same setters. The
 * getters expose the same field objects, so observers see every emit. saveFriend and deleteFriend
 * turn the person into a FriendListTable record and pass it to the friend-list DAO from the
 * calling thread.
 */
package friend.edit;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.event.ValueBox;
import app.insured.EditableInsuredPerson;
import app.filepicker.GatedLiveData;
import app.table.FriendListTable;
import app.validation2.EmailTextField;
import app.validation2.Validity;
import app.validation3.Max8CharsRule;
import app.validation3.ValidatorsKt;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.info.Gender;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import org.threeten.bp.LocalDate;

import kotlin.Unit;

public final class FriendEditViewModel extends BaseViewModel {
   /**
    * Starts as TRUE and is passed to the constructor of every form field, so all seven share this
    * one flag.
    */
   private final MutableLiveData<Boolean> formEnabled = new MutableLiveData<>(Boolean.TRUE);
   private final GatedLiveData<ValueBox<String>> surname = new GatedLiveData<>(this.formEnabled, new ValueBox<>(""));
   private final GatedLiveData<ValueBox<String>> givenName = new GatedLiveData<>(this.formEnabled, new ValueBox<>(""));
   /**
    * Birthday, gender, relationship and phone start as null, while the name fields start with an
    * empty-string box.
    */
   private final GatedLiveData<ValueBox<LocalDate>> birthday = new GatedLiveData<>(this.formEnabled, null);
   private final GatedLiveData<ValueBox<Gender>> gender = new GatedLiveData<>(this.formEnabled, null);
   private final GatedLiveData<ValueBox<Relationship>> relationship = new GatedLiveData<>(this.formEnabled, null);
   /**
    * The starting value pairs empty text with Validity.Empty, the same field setEmail builds for
    * empty input.
    */
   private final GatedLiveData<EmailTextField> email = new GatedLiveData<>(this.formEnabled, new EmailTextField(new ValueBox<>(""), Validity.Empty));
   private final GatedLiveData<Max8CharsRule> phone = new GatedLiveData<>(this.formEnabled, null);
   /**
    * Each view field points to the same object as its backing field, so the getters hand out the
    * very instances the setters emit into.
    */
   private final GatedLiveData<ValueBox<String>> surnameView = this.surname;
   private final GatedLiveData<ValueBox<String>> givenNameView = this.givenName;
   private final GatedLiveData<ValueBox<LocalDate>> birthdayView = this.birthday;
   private final GatedLiveData<ValueBox<Gender>> genderView = this.gender;
   private final GatedLiveData<ValueBox<Relationship>> relationshipView = this.relationship;
   private final GatedLiveData<Max8CharsRule> phoneView = this.phone;
   private final GatedLiveData<EmailTextField> emailView = this.email;

   public FriendEditViewModel(Application application) {
      super(application);
   }

   public final GatedLiveData<ValueBox<String>> getGivenNameLiveData() {
      return this.givenNameView;
   }

   public final GatedLiveData<Max8CharsRule> getPhoneLiveData() {
      return this.phoneView;
   }

   public final GatedLiveData<ValueBox<Relationship>> getRelationshipLiveData() {
      return this.relationshipView;
   }

   public final GatedLiveData<ValueBox<String>> getSurnameLiveData() {
      return this.surnameView;
   }

   /**
    * A null id means the person has no stored row yet, so the record is inserted; any non-null id
    * updates the existing row.
    */
   public final void saveFriend(EditableInsuredPerson friend) {
      FriendListTable record = friend.toRecord();
      if(friend.getId() == null) {
         ((HlApplication)this.getApplication()).getDatabase().friendListDao().insert(record);
      } else {
         ((HlApplication)this.getApplication()).getDatabase().friendListDao().update(record);
      }

   }

   /**
    * Calls refresh on each of the seven form fields in turn.
    */
   public final void refreshAll() {
      this.email.refresh();
      this.surname.refresh();
      this.givenName.refresh();
      this.gender.refresh();
      this.relationship.refresh();
      this.birthday.refresh();
      this.phone.refresh();
   }

   public final void setBirthday(ValueBox<LocalDate> birthday) {
      this.birthday.emit(birthday);
   }

   /**
    * Classifies the text before emitting: empty gives Validity.Empty, text that fails the email
    * check gives IncorrectFormat, and anything else gives Valid. A null box skips classification
    * and emits null.
    */
   public final void setEmail(ValueBox<String> email) {
      Unit result = null;
      if(email != null) {
         EmailTextField field;
         if(ValidatorsKt.isEmpty(email)) {
            field = new EmailTextField(email, Validity.Empty);
         } else if(!ValidatorsKt.isValidEmail(email)) {
            field = new EmailTextField(email, Validity.IncorrectFormat);
         } else {
            field = new EmailTextField(email, Validity.Valid);
         }

         this.email.emit(field);
         result = Unit.INSTANCE;
      }

      // result is still null only when the argument was null, so this branch handles only the null
      // case.
      if(result == null) {
         this.email.emit(null);
      }

   }

   public final void setGender(ValueBox<Gender> gender) {
      this.gender.emit(gender);
   }

   public final void setGivenName(ValueBox<String> givenName) {
      this.givenName.emit(givenName);
   }

   /**
    * A non-null box is wrapped in a Max8CharsRule with a TRUE flag; a null box emits null rather
    * than a wrapped value.
    */
   public final void setPhone(ValueBox<String> phone) {
      Unit result = null;
      if(phone != null) {
         this.phone.emit(new Max8CharsRule(phone, Boolean.TRUE));
         result = Unit.INSTANCE;
      }

      if(result == null) {
         this.phone.emit(null);
      }

   }

   /**
    * Both branches emit the argument as passed, so a null box emits null exactly as a direct emit
    * would.
    */
   public final void setRelationship(ValueBox<Relationship> relationship) {
      Unit result = null;
      if(relationship != null) {
         this.relationship.emit(relationship);
         result = Unit.INSTANCE;
      }

      if(result == null) {
         this.relationship.emit(null);
      }

   }

   public final void setSurname(ValueBox<String> surname) {
      this.surname.emit(surname);
   }

   public final void noOp() {
   }

   /**
    * A null friend leaves every field as it was. Email and phone are set only when present, so a
    * missing value keeps whatever those fields already held, while the other fields always get a
    * box, even around a null value.
    */
   public final void fillFrom(EditableInsuredPerson friend) {
      if(friend != null) {
         this.setSurname(new ValueBox<>(friend.getSurname()));
         this.setGivenName(new ValueBox<>(friend.getGivenName()));
         this.setBirthday(new ValueBox<>(friend.getDob()));
         this.setGender(new ValueBox<>(friend.getGender()));
         String email = friend.getEmail();
         if(email != null) {
            this.setEmail(new ValueBox<>(email));
         }

         String phone = friend.getPhone();
         if(phone != null) {
            this.setPhone(new ValueBox<>(phone));
         }

         this.setRelationship(new ValueBox<>(friend.getRelationship()));
      }

   }

   /**
    * The person is converted to a table record first, because the DAO delete takes a record.
    */
   public final void deleteFriend(EditableInsuredPerson friend) {
      FriendListTable record = friend.toRecord();
      ((HlApplication)this.getApplication()).getDatabase().friendListDao().delete(record);
   }

   public final GatedLiveData<ValueBox<LocalDate>> getBirthdayLiveData() {
      return this.birthdayView;
   }

   public final GatedLiveData<EmailTextField> getEmailLiveData() {
      return this.emailView;
   }

   public final GatedLiveData<ValueBox<Gender>> getGenderLiveData() {
      return this.genderView;
   }
}
