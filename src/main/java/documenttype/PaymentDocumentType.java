/*
 * Enumerates eight payment document types, each keeping the string resource id passed to its
 * constructor; getResId returns it unchanged, and OTH is declared last.
 */
package documenttype;

import com.hlinsurance.R;

public enum PaymentDocumentType {
    PTP(R.string.document_ptp),
    PWS(R.string.document_pws),
    MOR(R.string.document_mor),
    OPR(R.string.document_opr),
    CTP(R.string.document_ctp),
    POR(R.string.document_por2),
    POA(R.string.document_poa2),
    OTH(R.string.document_oth);

    private final int resId;

    private PaymentDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
