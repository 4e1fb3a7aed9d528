/*
 * Resolves a region code to its metadata by loading the region's file through a MetadataSource
 * once, then searching a region-id index.
 */
package metadata;

import com.google.i18n.phonenumbers.metadata.init.MetadataParser;
import com.google.i18n.phonenumbers.MetadataLoader;
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;

/**
 * Holds metadata loaded on demand and indexed by region code.
 */
public final class RegionMetadataProvider implements RegionLookup {

  private final MetadataFileNameProvider lookup;
  private final MetadataSource<IndexedMetadata<String>> cache;

  public RegionMetadataProvider(
      final MetadataFileNameProvider lookup, final MetadataLoader source, final MetadataParser parser) {
    // The cache fills one new region-id index, which this provider then searches.
    this(lookup, new MetadataCache<>(source, parser, IndexedMetadata.createRegionCodeIndex()));
  }

  public RegionMetadataProvider(
      final MetadataFileNameProvider lookup, final MetadataSource<IndexedMetadata<String>> cache) {
    this.lookup = lookup;
    this.cache = cache;
  }

  @Override
  public PhoneMetadata getMetadata(String regionCode) {
    // Returns null when the loaded file has no entry with this id.
    return cache.get(lookup.getFileNameForRegion(regionCode)).find(regionCode);
  }

}
