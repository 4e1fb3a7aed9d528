package app.format;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money amounts as shown in the app: grouped thousands and two decimals, e.g. 1234.5 gives
 * "1,234.50".
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    public static String format(BigDecimal amount) {
        // The US symbols fix the comma grouping and the dot decimal point whatever the device
        // locale. The default rounding is half-even, so 0.125 gives "0.12".
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(amount);
    }

    public static String formatPrice(BigDecimal amount) {
        return format(amount);
    }

    /** Drops trailing zeros after the point: 15.6000 gives 15.6 and 100.00 gives 100. */
    public static BigDecimal normalize(BigDecimal amount) {
        BigDecimal stripped = amount.stripTrailingZeros();
        // stripTrailingZeros turns 100.00 into 1E+2, with scale -2. setScale(0) brings it back to
        // plain 100.
        return stripped.scale() < 0 ? stripped.setScale(0) : stripped;
    }

    /** Digits before the decimal point: 10000.5 has 5, 0.5 has 0. */
    public static int countIntegerDigits(BigDecimal amount) {
        BigDecimal stripped = amount.abs().stripTrailingZeros();
        // 10000.5 has precision 6 and scale 1, giving 5. 0.5 gives 1 - 1 = 0. 100 strips to 1E+2,
        // giving 1 - (-2) = 3. abs makes a negative amount count the same.
        return Math.max(stripped.precision() - stripped.scale(), 0);
    }

    public static int integerDigits(BigDecimal amount) {
        return countIntegerDigits(amount);
    }
}
