/*
 * Enumerates five employment document types; getResId returns the string resource id fixed for
 * each constant when the enum class initialises.
 */
package documenttype;

import com.hlinsurance.R;

public enum EmploymentDocumentType {
    PTP(R.string.document_ptp),
    ECH(R.string.document_ech),
    OPR(R.string.document_opr),
    CTP(R.string.document_ctp),
    OTH(R.string.document_oth);

    private final int resId;

    private EmploymentDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
