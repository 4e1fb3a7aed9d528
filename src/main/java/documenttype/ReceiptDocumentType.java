/*
 * Enumerates seven receipt document types, each tied to a string resource id for getResId; its
 * constants and ids are the same as InvoiceDocumentType's.
 */
package documenttype;

import com.hlinsurance.R;

public enum ReceiptDocumentType {
    OPR2(R.string.document_orp2),
    PIR(R.string.document_pir),
    PTO(R.string.document_pto),
    PUR(R.string.document_pur),
    REQ(R.string.document_req),
    RTC(R.string.document_rtc),
    OTH(R.string.document_oth);

    private final int resId;

    private ReceiptDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
