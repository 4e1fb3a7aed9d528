/*
 * Serves phone metadata from files read on demand. Each lookup maps its key to a file name through
 * MetadataFileNameProvider, has the MetadataSource load that file once, and then searches the
 * shared MetadataCollection, which keeps separate calling-code and region-code indexes. A calling
 * code or region code of the wrong entity kind is rejected before any file is read.
 */
package metadata;

import com.google.i18n.phonenumbers.metadata.init.MetadataParser;
import com.google.i18n.phonenumbers.MetadataLoader;
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;
import com.google.i18n.phonenumbers.internal.GeoEntityUtility;

/**
 * Loads metadata files on demand and looks up non-geographical entities by calling code and
 * geographical regions by region code.
 */
public final class GeoMetadataProvider implements MetadataLookup {

  private final MetadataSource<MetadataCollection> cache;
  private final MetadataFileNameProvider lookup;

  /**
   * Wraps the loader and parser in a MetadataCache that fills one new MetadataCollection for this
   * provider.
   */
  public GeoMetadataProvider(
      final MetadataFileNameProvider lookup, final MetadataLoader source, final MetadataParser parser) {
    this(lookup, new MetadataCache<>(source, parser, new MetadataCollection()));
  }

  public GeoMetadataProvider(
      final MetadataFileNameProvider lookup,
      final MetadataSource<MetadataCollection> cache) {
    this.lookup = lookup;
    this.cache = cache;
  }

  @Override
  public PhoneMetadata getByCallingCode(int callingCode) {
    if (GeoEntityUtility.isGeoEntity(callingCode)) {
      throw new IllegalArgumentException(callingCode + " calling code belongs to a geo entity");
    }

    // Returns null when no loaded file holds a non-geographical entry for this code.
    MetadataCollection collection = cache.get(lookup.getFileNameForCallingCode(callingCode));
    return collection.findByCallingCode(callingCode);
  }

  @Override
  public PhoneMetadata getByRegionCode(String regionCode) {
    if (!GeoEntityUtility.isGeoEntity(regionCode)) {
      throw new IllegalArgumentException(regionCode + " region code is a non-geo entity");
    }

    // Returns null when no entry with this region id has been loaded.
    MetadataCollection collection = cache.get(this.lookup.getFileNameForRegion(regionCode));
    return collection.findByRegionCode(regionCode);
  }

}
