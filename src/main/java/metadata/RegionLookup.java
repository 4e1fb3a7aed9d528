package metadata;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;

/**
 * Looks up phone metadata by region code.
 */
public interface RegionLookup {

  /**
   * Returns metadata for the given region code.
   */
  PhoneMetadata getMetadata(String regionCode);

}
