/*
 * Enumerates four travel document types with string resource ids read by getResId, matching
 * PassportDocumentType entry for entry.
 */
package documenttype;

import com.hlinsurance.R;

public enum TravelDocumentType {
    PTP(R.string.document_ptp),
    QPR(R.string.document_orp2),
    CTP(R.string.document_ctp),
    OTH(R.string.document_oth);

    private final int resId;

    private TravelDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
