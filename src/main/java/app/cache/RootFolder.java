/*
 * Maps each top-level storage folder to its raw folder name; Planner prefixes paths with
 * PelraVan's.
 */
package app.cache;

public enum RootFolder {
    PelraVan("travel"),
    TravelDocument("documents");
    
    private final String rawValue;

    private RootFolder(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
