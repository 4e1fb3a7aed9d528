package app.filepicker;

import java.util.regex.Pattern;

/**
 * Check used by QrCodeKt.extractProductCode (the class keeps the name its caller uses): a product
 * deep link ends in the product id, a UUID such as 00000000-0000-0000-0000-000000000001.
 */
public final class LoadingIndicator {
    private static final Pattern UUID_PATTERN =
            Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");

    private LoadingIndicator() {
    }

    public static boolean isValid(String productId) {
        // matches() must cover the whole string, so a full link fails and only the bare id passes.
        // Null gives false, and both hex cases are accepted.
        return productId != null && UUID_PATTERN.matcher(productId).matches();
    }
}
