/*
 * Four named scale levels, each holding a float factor from 0.3 to 1.0.
 */
package app.cache;

public enum ImageScale {
    Low(0.3f),
    Middle(0.5f),
    High(0.8f),
    Full(1.0f);

    private final float rawValue;

    ImageScale(float rawValue) {
        this.rawValue = rawValue;
    }

    public final float getRawValue() {
        return this.rawValue;
    }
}
