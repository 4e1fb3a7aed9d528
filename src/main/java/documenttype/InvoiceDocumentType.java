/*
 * Enumerates seven invoice document types, each storing the string resource id that getResId
 * returns; the constants and ids match ReceiptDocumentType exactly.
 */
package documenttype;

import com.hlinsurance.R;

public enum InvoiceDocumentType {
    OPR2(R.string.document_orp2),
    PIR(R.string.document_pir),
    PTO(R.string.document_pto),
    PUR(R.string.document_pur),
    REQ(R.string.document_req),
    RTC(R.string.document_rtc),
    OTH(R.string.document_oth);

    private final int resId;

    private InvoiceDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
