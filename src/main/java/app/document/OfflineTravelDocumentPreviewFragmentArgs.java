/*
 * Reads three required navigation arguments, documentPath, markable and name, from a Bundle into a
 * holder. It throws IllegalArgumentException when any key is missing or either string is null. The
 * private constructor leaves fromBundle as the only way to create an instance, so every instance
 * holds all three keys, with non-null strings. The getters, equals, hashCode and toString read the
 * values back from the map.
 */
package app.document;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

@SuppressWarnings("unused")
public class OfflineTravelDocumentPreviewFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. markable is stored boxed as a Boolean.
   */
  private final HashMap arguments = new HashMap();

  private OfflineTravelDocumentPreviewFragmentArgs() { }

  @SuppressWarnings("unchecked")
  public static OfflineTravelDocumentPreviewFragmentArgs fromBundle(Bundle bundle) {
    OfflineTravelDocumentPreviewFragmentArgs __result = new OfflineTravelDocumentPreviewFragmentArgs();
    bundle.setClassLoader(OfflineTravelDocumentPreviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("documentPath")) {
      String documentPath;
      documentPath = bundle.getString("documentPath");
      // A key mapped to null still passes containsKey, so a null value needs this separate check.
      if (documentPath == null) {
        throw new IllegalArgumentException("Argument \"documentPath\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("documentPath", documentPath);
    } else {
      throw new IllegalArgumentException("Required argument \"documentPath\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("markable")) {
      boolean markable;
      // getBoolean returns false for a missing key, which is why presence is checked first rather
      // than relying on that default.
      markable = bundle.getBoolean("markable");
      __result.arguments.put("markable", markable);
    } else {
      throw new IllegalArgumentException("Required argument \"markable\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("name")) {
      String name;
      name = bundle.getString("name");
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getDocumentPath() {
    return (String) arguments.get("documentPath");
  }

  @SuppressWarnings("unchecked")
  public boolean isMarkable() {
    // Unboxes the stored Boolean. fromBundle always stores it, so this never sees null.
    return (boolean) arguments.get("markable");
  }

  @SuppressWarnings("unchecked")
  public String getName() {
    return (String) arguments.get("name");
  }

  @Override
  @SuppressWarnings("RedundantIfStatement")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    OfflineTravelDocumentPreviewFragmentArgs that = (OfflineTravelDocumentPreviewFragmentArgs) object;
    // fromBundle stores all three keys or throws, so these presence checks agree for any two
    // instances. Equality rests on the value comparisons.
    if (arguments.containsKey("documentPath") != that.arguments.containsKey("documentPath")) {
      return false;
    }
    if (getDocumentPath() != null ? !getDocumentPath().equals(that.getDocumentPath()) : that.getDocumentPath() != null) {
      return false;
    }
    if (arguments.containsKey("markable") != that.arguments.containsKey("markable")) {
      return false;
    }
    if (isMarkable() != that.isMarkable()) {
      return false;
    }
    if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getDocumentPath() != null ? getDocumentPath().hashCode() : 0);
    // true adds 1 and false adds 0. For example, path "a" (hash 97), markable true and name "b"
    // (hash 98) give 31 * (31 * (31 + 97) + 1) + 98 = 123137.
    result = 31 * result + (isMarkable() ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OfflineTravelDocumentPreviewFragmentArgs{"
        + "documentPath=" + getDocumentPath()
        + ", markable=" + isMarkable()
        + ", name=" + getName()
        + "}";
  }
}
