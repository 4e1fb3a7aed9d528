/*
 * Enumerates five family document types in declaration order, each mapped at construction to a
 * string resource id returned by getResId.
 */
package documenttype;

import com.hlinsurance.R;

public enum FamilyDocumentType {
    MEB(R.string.document_meb),
    CFA2(R.string.document_cfd),
    DNO2(R.string.document_dno3),
    MER(R.string.document_mer2),
    OTH(R.string.document_oth);

    private final int resId;

    private FamilyDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
