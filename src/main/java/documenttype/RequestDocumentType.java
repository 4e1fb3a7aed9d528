/*
 * Enumerates eight request document types, each with a string resource id fixed at construction
 * and exposed through getResId, listed in declaration order ending with OTH.
 */
package documenttype;

import com.hlinsurance.R;

public enum RequestDocumentType {
    PTO5(R.string.document_pto5),
    PUR2(R.string.document_pur2),
    REQ(R.string.document_req),
    OPR(R.string.document_opr),
    POR(R.string.document_por),
    POA(R.string.document_poa),
    CCC(R.string.document_ccc),
    OTH(R.string.document_oth);

    private final int resId;

    private RequestDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
