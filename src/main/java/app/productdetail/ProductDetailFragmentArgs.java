/*
 * Rebuilds the three arguments a product detail screen receives from a navigation Bundle and
 * exposes them through typed getters. fromBundle is the only way to get an instance. It reads tab,
 * productId and comeFromPage in that order and stores them in a private map. It throws
 * IllegalArgumentException on the first one that is missing or, for the two strings, null.
 * Equality and hashing compare the three stored values.
 */
package app.productdetail;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ProductDetailFragmentArgs implements NavArgs {
    /**
     * Holds tab as a boxed Integer plus the two strings, and is filled only inside fromBundle.
     */
    private final HashMap arguments = new HashMap();

    private ProductDetailFragmentArgs() {
    }

    public static ProductDetailFragmentArgs fromBundle(Bundle bundle) {
        ProductDetailFragmentArgs __result = new ProductDetailFragmentArgs();
        // The class loader is set before any read so the Bundle can unparcel its contents with
        // this app's classes; a null bundle fails here with NullPointerException.
        bundle.setClassLoader(ProductDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tab")) {
            int tab;
            // getInt returns 0 when the stored value is not an int, so a tab saved under the right
            // key with another type reads as 0 rather than failing.
            tab = bundle.getInt("tab");
            __result.arguments.put("tab", Integer.valueOf(tab));
        } else {
            throw new IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("productId")) {
            String productId;
            // A key that is present but holds null passes the containsKey test and is then
            // rejected by the next check, with a different message from an absent key.
            productId = bundle.getString("productId");
            if (productId == null) {
                throw new IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("productId", productId);
        } else {
            throw new IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("comeFromPage")) {
            String comeFromPage;
            comeFromPage = bundle.getString("comeFromPage");
            if (comeFromPage == null) {
                throw new IllegalArgumentException("Argument \"comeFromPage\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("comeFromPage", comeFromPage);
        } else {
            throw new IllegalArgumentException("Required argument \"comeFromPage\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getComeFromPage() {
        return (String) arguments.get("comeFromPage");
    }

    public String getProductId() {
        return (String) arguments.get("productId");
    }

    public int getTab() {
        // Unboxes the stored Integer; fromBundle always stores one, so this returns the tab read
        // from the Bundle.
        return (int) arguments.get("tab");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProductDetailFragmentArgs that = (ProductDetailFragmentArgs) object;
        if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
            return false;
        }
        // Tab is compared as a primitive int, while the two strings below use a null-safe equals.
        if (getTab() != that.getTab()) {
            return false;
        }
        if (arguments.containsKey("productId") != that.arguments.containsKey("productId")) {
            return false;
        }
        if (getProductId() != null ? !getProductId().equals(that.getProductId()) : that.getProductId() != null) {
            return false;
        }
        if (arguments.containsKey("comeFromPage") != that.arguments.containsKey("comeFromPage")) {
            return false;
        }
        if (getComeFromPage() != null ? !getComeFromPage().equals(that.getComeFromPage()) : that.getComeFromPage() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: tab 2 gives 31*1+2 = 33. That is multiplied by 31 and the productId hash is
        // added, then the result is multiplied by 31 and the comeFromPage hash is added.
        result = 31 * result + getTab();
        result = 31 * result + (getProductId() != null ? getProductId().hashCode() : 0);
        result = 31 * result + (getComeFromPage() != null ? getComeFromPage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductDetailFragmentArgs{"
                + "tab=" + getTab()
                + ", productId=" + getProductId()
                + ", comeFromPage=" + getComeFromPage()
                + "}";
    }
}
