/*
 * Receives each PhoneMetadata that MetadataCache reads from a file.
 */
package metadata;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;

interface MetadataSink {
  void accept(PhoneMetadata metadata);
}
