/*
 * Raw folder names for a planner's offline and checklist stores, passed to their constructors.
 */
package app.cache;

public enum SubFolder {
    Offline("offline"),
    Checklist("checklist");
    
    private final String rawValue;

    private SubFolder(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
