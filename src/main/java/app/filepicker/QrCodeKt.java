/*
 * Parses hyphen-separated QR text. decryptQrCode splits it into the seven fields of a QrPayload,
 * returns Invalid for a code whose expiry lies before today, and hands the rest to parseQrPayload,
 * which picks a QrResult subtype from the type letter. decryptTopLevelSegment splits a two-part
 * code into a QrSegment, and extractProductCode takes a product code from the end of a product
 * URL. The functions share no state and each works only by splitting text.
 */
package app.filepicker;

import org.threeten.bp.LocalDate;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import org.threeten.bp.format.DateTimeFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class QrCodeKt {
    public static final QrResult decryptQrCode(String $this$decryptQrCode) {
        QrResult result;

        Intrinsics.checkNotNullParameter($this$decryptQrCode, "<this>");
        try {
            // Fewer than seven pieces makes output.get throw, which the catch turns into null;
            // pieces after the seventh are ignored.
            List output = StringsKt.split($this$decryptQrCode, new String[]{"-"}, false, 0);
            QrPayload mobileQrPayload = new QrPayload((String) output.get(0), (String) output.get(1), (String) output.get(2), (String) output.get(3),
                    (String) output.get(4), (String) output.get(5), (String) output.get(6));
            Logger.logDebug(": decryptQrCode:1", String.valueOf(mobileQrPayload.getCode()));
            Logger.logDebug(": decryptQrCode:2", String.valueOf(mobileQrPayload.getType()));
            Logger.logDebug(": decryptQrCode:3", String.valueOf(mobileQrPayload.getCategory()));
            Logger.logDebug(": decryptQrCode:4", String.valueOf(mobileQrPayload.getRegion()));
            Logger.logDebug(": decryptQrCode:5", String.valueOf(mobileQrPayload.getSerial()));
            Logger.logDebug(": decryptQrCode:6", String.valueOf(mobileQrPayload.getExpiry()));
            Logger.logDebug(": decryptQrCode:7", String.valueOf(mobileQrPayload.getChecksum()));
            if (mobileQrPayload.getExpiry() != null) {
                // The yy pattern reads the two-digit year within 2000–2099. An expiry equal to
                // today passes, because only an earlier date is rejected. Today comes from the
                // device zone, not Hong Kong. Text that does not parse throws and ends as null.
                if (LocalDate.parse(mobileQrPayload.getExpiry(), DateTimeFormatter.ofPattern("ddMMyy")).isBefore(LocalDate.now())) {
                    Logger.logDebug(": decryptQrCode:24", "Invalid Expiry Date");
                    return QrResult.Invalid.INSTANCE;
                }
                Logger.logDebug(": decryptQrCode:24", "Valid Expiry Date");
            }
            result = parseQrPayload(mobileQrPayload);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(": decryptQrCode:21", "" + Unit.INSTANCE);
            result = null;
        }
        return result;
    }

    public static final QrSegment decryptTopLevelSegment(String $this$decryptTopLevelSegment) {
        Intrinsics.checkNotNullParameter($this$decryptTopLevelSegment, "<this>");
        QrSegment segment = null;
        try {
            List mid = StringsKt.split($this$decryptTopLevelSegment, new String[]{"-"}, false, 0);
            Logger.logDebug(": decryptTopLevelSegment:136", mid.toString());
            // Only exactly two pieces give a segment; any other count, including text with no "-",
            // returns null.
            if (mid.size() == 2) {
                segment = new QrSegment((String) mid.get(0), (String) mid.get(1));
            }
        } catch (Exception e) {
        }
        return segment;
    }

    private static final QrResult parseQrPayload(QrPayload $this$parseQrPayload) {
        String type = $this$parseQrPayload.getType();
        if (type != null) {
            // Each case confirms the match with equals, so only the exact upper-case types C, L,
            // R, S and V give a result; any other type, including lower case or null, falls
            // through to null.
            switch (type.hashCode()) {
                case 67:
                    if (type.equals("C")) {
                        return new QrResult.Claim($this$parseQrPayload);
                    }
                    break;
                case 76:
                    if (type.equals("L")) {
                        return new QrResult.Lost($this$parseQrPayload);
                    }
                    break;
                case 82:
                    if (type.equals("R")) {
                        return new QrResult.Renewal($this$parseQrPayload);
                    }
                    break;
                case 83:
                    if (type.equals("S")) {
                        return new QrResult.Sale($this$parseQrPayload);
                    }
                    break;
                case 86:
                    if (type.equals("V")) {
                        return new QrResult.Voucher($this$parseQrPayload);
                    }
                    break;
            }
        }
        return null;
    }

    public static final String extractProductCode(String $this$extractProductCode) {
        Intrinsics.checkNotNullParameter($this$extractProductCode, "<this>");
        // The prefix test ignores case and also accepts longer paths that start with it. The code
        // is whatever follows the last "/", so a trailing "/" gives an empty candidate to isValid.
        // also the product deep links of DeepLink.ProductDeepLink, which HomeFragment passes here
        if (StringsKt.startsWith($this$extractProductCode, "hlia/product", true) || StringsKt.startsWith($this$extractProductCode, "sampleapp://app.example/product/", true)) {
            String lastSegment = CollectionsKt.last(StringsKt.split($this$extractProductCode, new String[]{"/"}, false, 0));
            // The last segment is returned only when LoadingIndicator.isValid accepts it;
            // otherwise, and for any other prefix, the result is null.
            if (LoadingIndicator.isValid(lastSegment)) {
                return lastSegment;
            }
        }
        return null;
    }
}
