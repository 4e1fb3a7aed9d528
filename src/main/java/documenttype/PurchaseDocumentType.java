/*
 * Enumerates five purchase document types; the private constructor stores each constant's string
 * resource id so getResId can return it.
 */
package documenttype;

import com.hlinsurance.R;

public enum PurchaseDocumentType {
    OPR(R.string.document_opr),
    PTO2(R.string.document_pto2),
    PUR(R.string.document_pur),
    REQ(R.string.document_req),
    OTH(R.string.document_oth);

    private final int resId;

    private PurchaseDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
