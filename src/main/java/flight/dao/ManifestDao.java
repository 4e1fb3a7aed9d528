package flight.dao;

import app.table.ManifestTable;

/**
 * The single Manifest row holding the version of the stored airport list.
 */
public interface ManifestDao {
    /**
     * The first Manifest row, or null when none is stored yet.
     */
    ManifestTable getManifest();

    /**
     * Replaces the row with the same id.
     */
    void insertManifest(ManifestTable manifest);
}
