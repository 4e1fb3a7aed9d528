/*
 * Reads the order screen's navigation arguments from a Bundle and holds them in a map keyed by
 * argument name. fromBundle is the only way to build an instance. It throws
 * IllegalArgumentException when any key is absent, and also when productId or productType is null;
 * productSubType and productCode may be null. The getters read the map back, and equals, hashCode
 * and toString cover all four values.
 */
package app.order.viewmodel;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public class OrderFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle, so all four keys are present in every instance.
     */
    private final HashMap arguments = new HashMap();

    private OrderFragmentArgs() {
    }

    public static OrderFragmentArgs fromBundle(Bundle bundle) {
        OrderFragmentArgs orderFragmentArgs = new OrderFragmentArgs();
        bundle.setClassLoader(OrderFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("productId")) {
            throw new IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue");
        }
        String productId = bundle.getString("productId");
        if (productId == null) {
            throw new IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.");
        }
        orderFragmentArgs.arguments.put("productId", productId);
        if (!bundle.containsKey("productType")) {
            throw new IllegalArgumentException("Required argument \"productType\" is missing and does not have an android:defaultValue");
        }
        String productType = bundle.getString("productType");
        if (productType == null) {
            throw new IllegalArgumentException("Argument \"productType\" is marked as non-null but was passed a null value.");
        }
        orderFragmentArgs.arguments.put("productType", productType);
        if (!bundle.containsKey("productSubType")) {
            throw new IllegalArgumentException("Required argument \"productSubType\" is missing and does not have an android:defaultValue");
        }
        // Unlike productId and productType, a null productSubType is accepted and stored as null;
        // the same holds for productCode below.
        orderFragmentArgs.arguments.put("productSubType", bundle.getString("productSubType"));
        if (!bundle.containsKey("productCode")) {
            throw new IllegalArgumentException("Required argument \"productCode\" is missing and does not have an android:defaultValue");
        }
        orderFragmentArgs.arguments.put("productCode", bundle.getString("productCode"));
        return orderFragmentArgs;
    }

    /**
     * May return null, as may getProductSubType. productId and productType are never null in an
     * instance from fromBundle.
     */
    public String getProductCode() {
        return (String) this.arguments.get("productCode");
    }

    public String getProductId() {
        return (String) this.arguments.get("productId");
    }

    public String getProductSubType() {
        return (String) this.arguments.get("productSubType");
    }

    public String getProductType() {
        return (String) this.arguments.get("productType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OrderFragmentArgs orderFragmentArgs = (OrderFragmentArgs) obj;
        // Each key is compared first by presence and then by value, with two nulls counting as
        // equal.
        if (this.arguments.containsKey("productId") != orderFragmentArgs.arguments.containsKey("productId")) {
            return false;
        }
        if (getProductId() == null ? orderFragmentArgs.getProductId() != null : !getProductId().equals(orderFragmentArgs.getProductId())) {
            return false;
        }
        if (this.arguments.containsKey("productType") != orderFragmentArgs.arguments.containsKey("productType")) {
            return false;
        }
        if (getProductType() == null ? orderFragmentArgs.getProductType() != null : !getProductType().equals(orderFragmentArgs.getProductType())) {
            return false;
        }
        if (this.arguments.containsKey("productSubType") != orderFragmentArgs.arguments.containsKey("productSubType")) {
            return false;
        }
        if (getProductSubType() == null ? orderFragmentArgs.getProductSubType() != null : !getProductSubType().equals(orderFragmentArgs.getProductSubType())) {
            return false;
        }
        if (this.arguments.containsKey("productCode") != orderFragmentArgs.arguments.containsKey("productCode")) {
            return false;
        }
        return getProductCode() == null ? orderFragmentArgs.getProductCode() == null : getProductCode().equals(orderFragmentArgs.getProductCode());
    }

    public int hashCode() {
        // Starts from productId's hash plus 31, then for each later value multiplies by 31 and
        // adds its hash, or 0 for null. For example, with a null subtype and code the result is
        // ((id + 31) * 31 + type) * 961, with int overflow wrapping.
        int hashCode = (getProductId() != null ? getProductId().hashCode() : 0) + 31;
        int hashCode2 = getProductType() != null ? getProductType().hashCode() : 0;
        int hashCode3 = getProductSubType() != null ? getProductSubType().hashCode() : 0;
        return (((((hashCode) * 31) + hashCode2) * 31) + hashCode3) * 31 + (getProductCode() != null ? getProductCode().hashCode() : 0);
    }

    public String toString() {
        // Null values appear as the text "null".
        return "OrderFragmentArgs{productId=" + getProductId() + ", productType=" + getProductType() + ", productSubType=" + getProductSubType() + ", productCode=" + getProductCode() + "}";
    }
}
