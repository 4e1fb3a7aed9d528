/*
 * Packages the arguments for one navigation action, the move from product detail to ordering, so
 * it can be handed to a navigation controller. The static factory builds the nested action. Its
 * constructor rejects a null product id or type and stores all four values in a private map.
 * getArguments later copies that map into a Bundle under the same keys, and getActionId names the
 * destination by resource id. Equality, hashing and the string form all read through the getters,
 * so two actions holding equal values compare equal and hash alike.
 */
package app.productdetail;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.hlinsurance.R;

import java.util.HashMap;

public class GoToOrderFromProductDetailDirections {
    /**
     * The only way to build the action, since its constructor is private; productSubType and
     * productCode may be null, but the other two may not.
     */
    public static GoToOrderFromProductDetailAction actionGoToOrderFromProductDetail(
            String productId, String productType, String productSubType,
            String productCode) {
        return new GoToOrderFromProductDetailAction(productId, productType, productSubType,
                productCode);
    }

    public static class GoToOrderFromProductDetailAction implements NavDirections {
        /**
         * Raw map keyed by argument name. Each key is put once in the constructor and never
         * removed, so all four keys are always present, and the sub type and code may hold null
         * values.
         */
        private final HashMap arguments = new HashMap();

        private GoToOrderFromProductDetailAction(String productId,
                String productType, String productSubType, String productCode) {
            // Checks run in argument order, so a call with both id and type null fails on
            // productId and never reaches the type check.
            if (productId == null) {
                throw new IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("productId", productId);
            if (productType == null) {
                throw new IllegalArgumentException("Argument \"productType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("productType", productType);
            // There is no null check here: a null sub type or code is stored as a null entry, so
            // containsKey still reports the key as present.
            this.arguments.put("productSubType", productSubType);
            this.arguments.put("productCode", productCode);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing the returned Bundle does not touch
            // the stored map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("productId")) {
                String productId = (String) arguments.get("productId");
                __result.putString("productId", productId);
            }
            if (arguments.containsKey("productType")) {
                String productType = (String) arguments.get("productType");
                __result.putString("productType", productType);
            }
            if (arguments.containsKey("productSubType")) {
                String productSubType = (String) arguments.get("productSubType");
                __result.putString("productSubType", productSubType);
            }
            // A null code is still written with putString, so the receiving side sees the key with
            // a null value rather than a missing key.
            if (arguments.containsKey("productCode")) {
                String productCode = (String) arguments.get("productCode");
                __result.putString("productCode", productCode);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.go_to_order_from_product_detail;
        }

        @SuppressWarnings("unchecked")
        public String getProductId() {
            return (String) arguments.get("productId");
        }

        @SuppressWarnings("unchecked")
        public String getProductType() {
            return (String) arguments.get("productType");
        }

        @SuppressWarnings("unchecked")
        public String getProductSubType() {
            return (String) arguments.get("productSubType");
        }

        @SuppressWarnings("unchecked")
        public String getProductCode() {
            return (String) arguments.get("productCode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToOrderFromProductDetailAction that = (GoToOrderFromProductDetailAction) object;
            // Each argument is compared in two steps: first whether both maps hold the key, then
            // its value with a null-safe equals, so two null values count as equal.
            if (arguments.containsKey("productId") != that.arguments.containsKey("productId")) {
                return false;
            }
            if (getProductId() != null ? !getProductId().equals(that.getProductId()) : that.getProductId() != null) {
                return false;
            }
            if (arguments.containsKey("productType") != that.arguments.containsKey("productType")) {
                return false;
            }
            if (getProductType() != null ? !getProductType().equals(that.getProductType()) : that.getProductType() != null) {
                return false;
            }
            if (arguments.containsKey("productSubType") != that.arguments.containsKey("productSubType")) {
                return false;
            }
            if (getProductSubType() != null ? !getProductSubType().equals(that.getProductSubType()) : that.getProductSubType() != null) {
                return false;
            }
            if (arguments.containsKey("productCode") != that.arguments.containsKey("productCode")) {
                return false;
            }
            if (getProductCode() != null ? !getProductCode().equals(that.getProductCode()) : that.getProductCode() != null) {
                return false;
            }
            // In this class the action id is the same constant for every instance, so this check
            // only runs once the four values already match.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A chain with multiplier 31, seeded with 1, where null counts as 0. For example, a
            // productId hash of 5 gives 31*1+5 = 36 before the next step. Int overflow wraps
            // silently, and the result stays the same for equal values.
            result = 31 * result + (getProductId() != null ? getProductId().hashCode() : 0);
            result = 31 * result + (getProductType() != null ? getProductType().hashCode() : 0);
            result = 31 * result + (getProductSubType() != null ? getProductSubType().hashCode() : 0);
            result = 31 * result + (getProductCode() != null ? getProductCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "GoToOrderFromProductDetail(actionId=" + getActionId() + "){"
                    + "productId=" + getProductId()
                    + ", productType=" + getProductType()
                    + ", productSubType=" + getProductSubType()
                    + ", productCode=" + getProductCode()
                    + "}";
        }
    }
}
