/*
 * Enumerates four passport document types, each bound to a string resource id for getResId;
 * constants and ids match TravelDocumentType.
 */
package documenttype;

import com.hlinsurance.R;

public enum PassportDocumentType {
    PTP(R.string.document_ptp),
    QPR(R.string.document_orp2),
    CTP(R.string.document_ctp),
    OTH(R.string.document_oth);

    private final int resId;

    private PassportDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
