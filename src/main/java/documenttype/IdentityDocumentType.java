/*
 * Enumerates six identity document types, each holding a string resource id for getResId; unlike
 * most sibling enums it declares no OTH constant.
 */
package documenttype;

import com.hlinsurance.R;

public enum IdentityDocumentType {
    PIL(R.string.document_pil),
    IDD(R.string.document_idd),
    ECH(R.string.document_ech),
    OPR(R.string.document_opr),
    NOP(R.string.document_nop),
    AID(R.string.document_aid);

    private final int resId;

    private IdentityDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
