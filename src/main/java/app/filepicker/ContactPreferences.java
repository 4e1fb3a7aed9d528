/*
 * Persists "Personal" and "HQ" contact details into one SharedPreferences store under fixed keys,
 * and reads any of them back by key.
 */
package app.filepicker;

import android.content.SharedPreferences;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.info.Contact;

import java.util.List;

import app.contact.ContactHtmlKt;

import kotlin.jvm.internal.Intrinsics;

public final class ContactPreferences extends BasePreferences {
   public ContactPreferences(HlApplication app) {
      // The SETTINGS identity is used as the store name, not as a key read through getSetting.
      super(app, ContactPreferences.ContactPrefKey.SETTINGS.getIdentity());
      Intrinsics.checkNotNullParameter(app, "application");
   }

   /**
    * Returns the stored text, or "" when the key has never been written.
    */
   public final String getSetting(ContactPreferences.ContactPrefKey withKey) {
      Intrinsics.checkNotNullParameter(withKey, "withKey");
      return this.getPreferences().getString(withKey.getIdentity(), "");
   }

   /**
    * Each contact whose getWhom is "Personal" or "HQ" writes its own set of keys; any other type
    * is skipped. When several contacts share a type, the later one overwrites the earlier values.
    * Personal entries store tel, office hours, fax, enquiry email and claim email. HQ entries
    * store tel, fax, enquiry email, website, address and office hours.
    */
   public final void saveContacts(List<Contact> contact) {
      Intrinsics.checkNotNullParameter(contact, "contact");

      for (Contact item : contact) {
         String type = item.getWhom();
         SharedPreferences.Editor editor;
         String key;
         String value;
         if (Intrinsics.areEqual(type, "Personal")) {
            // Office hours are stored as the text of the HTML built by officeHoursHtml, not as raw
            // fields.
            editor = this.getPreferences().edit().putString(ContactPrefKey.PERSONAL_TEL.getIdentity(), item.getTel()).putString(ContactPrefKey.PERSONAL_OH.getIdentity(), ContactHtmlKt.officeHoursHtml(item).toString()).putString(ContactPrefKey.PERSONAL_FAX.getIdentity(), item.getFax()).putString(ContactPrefKey.PERSONAL_EMAIL.getIdentity(), item.getEnquiryEmail());
            key = ContactPrefKey.PERSONAL_CLAIMEMAIL.getIdentity();
            value = item.getClaimEmail();
         } else {
            if (!Intrinsics.areEqual(type, "HQ")) {
               continue;
            }

            // String.valueOf turns a null addressHtml result into the text "null" instead of
            // failing.
            editor = this.getPreferences().edit().putString(ContactPrefKey.HQ_TEL.getIdentity(), item.getTel()).putString(ContactPrefKey.HQ_FAX.getIdentity(), item.getFax()).putString(ContactPrefKey.HQ_EMAIL.getIdentity(), item.getEnquiryEmail()).putString(ContactPrefKey.HQ_WEB.getIdentity(), item.getWebsite()).putString(ContactPrefKey.HQ_ADDRESS.getIdentity(), String.valueOf(ContactHtmlKt.addressHtml(item)));
            key = ContactPrefKey.HQ_OH.getIdentity();
            value = ContactHtmlKt.officeHoursHtml(item).toString();
         }

         // Both branches leave one last key and value to add, so a single putString and apply
         // commits that contact's whole batch.
         editor.putString(key, value).apply();
      }
   }

   public static enum ContactPrefKey {
      SETTINGS("settings"),
      PERSONAL_TEL("personalContactUsTel"),
      PERSONAL_OH("personalContactUsOpeningHour"),
      PERSONAL_FAX("personalContactUsFax"),
      PERSONAL_EMAIL("personalContactUsEmail"),
      PERSONAL_CLAIMEMAIL("personalContactUsClaimEmail"),
      HQ_ADDRESS("HQContactUsAddress"),
      HQ_TEL("HQContactUsTel"),
      HQ_OH("HQContactUsOpeningHour"),
      HQ_FAX("HQContactUsFax"),
      HQ_EMAIL("HQContactUsEmail"),
      HQ_WEB("HQContactUsWeb");

      private final String identity;

      public final String getIdentity() {
         return this.identity;
      }

      private ContactPrefKey(String identity) {
         this.identity = identity;
      }
   }
}
