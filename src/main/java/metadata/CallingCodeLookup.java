package metadata;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;

/**
 * Looks up phone metadata by country calling code.
 */
public interface CallingCodeLookup {

  /**
   * Returns metadata for the given calling code.
   */
  PhoneMetadata getMetadata(int callingCode);

}
