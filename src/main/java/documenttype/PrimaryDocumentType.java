/*
 * Enumerates six primary document types, each paired with a string resource id that getResId
 * returns; OTH comes last in declaration order.
 */
package documenttype;

import com.hlinsurance.R;

public enum PrimaryDocumentType {
    BDR(R.string.document_bdr),
    AAR(R.string.document_aar),
    NTG2(R.string.document_ntg2),
    POR(R.string.document_por),
    DEC(R.string.document_dec),
    OTH(R.string.document_oth);

    private final int resId;

    private PrimaryDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
