/*
 * Enumerates ten policy document types; each constant stores a string resource id in the final
 * resId field, read back by getResId, with values() listing them in declaration order ending at
 * OTH.
 */
package documenttype;

import com.hlinsurance.R;

public enum PolicyDocumentType {
    PTO4(R.string.document_pto4),
    PUR2(R.string.document_pur2),
    REQ(R.string.document_prq),
    MOR(R.string.document_mor),
    PBR(R.string.document_pbr),
    OPR(R.string.document_opr),
    PRC(R.string.document_prc),
    POR(R.string.document_por),
    POA(R.string.document_poa),
    OTH(R.string.document_oth);

    private final int resId;

    private PolicyDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
