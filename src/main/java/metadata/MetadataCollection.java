/*
 * Splits parsed metadata into two IndexedMetadata maps, one keyed by calling code and one by
 * region id, and answers each lookup from the matching map.
 */
package metadata;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;
import com.google.i18n.phonenumbers.internal.GeoEntityUtility;

final class MetadataCollection implements MetadataSink {

  private final IndexedMetadata<Integer> geoIndex;
  private final IndexedMetadata<String> codeIndex;

  MetadataCollection() {
    this.geoIndex = IndexedMetadata.createCallingCodeIndex();
    this.codeIndex = IndexedMetadata.createRegionCodeIndex();
  }

  // Geographical regions are indexed by region code, everything else by calling code.
  @Override
  public void accept(PhoneMetadata metadata) {
    // The region id comes from the region index's own extractor, that is, PhoneMetadata.getId.
    String regionCode = this.codeIndex.getKeyExtractor().extractKey(metadata);
    if (GeoEntityUtility.isGeoEntity(regionCode)) {
      this.codeIndex.accept(metadata);
    } else {
      this.geoIndex.accept(metadata);
    }
  }

  /**
   * Searches only the entries accepted into geoIndex; an absent code gives null.
   */
  PhoneMetadata findByCallingCode(final int callingCode) {
    return this.geoIndex.find(callingCode);
  }

  PhoneMetadata findByRegionCode(final String regionCode) {
    return this.codeIndex.find(regionCode);
  }
}
