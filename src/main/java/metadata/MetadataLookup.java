package metadata;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;

/**
 * Looks up non-geographical entities by calling code and geographical regions by region code.
 */
public interface MetadataLookup {
  /**
   * Only non-geographical entities are found this way; regions use getByRegionCode.
   */
  PhoneMetadata getByCallingCode(int callingCode);

  PhoneMetadata getByRegionCode(String regionCode);
}
