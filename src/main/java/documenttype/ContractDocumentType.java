/*
 * Enumerates two contract document types, CCR3 and OTH, each holding a string resource id read
 * through getResId.
 */
package documenttype;

import com.hlinsurance.R;

public enum ContractDocumentType {
    CCR3(R.string.document_ccr3),
    OTH(R.string.document_oth);

    private final int resId;

    private ContractDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
