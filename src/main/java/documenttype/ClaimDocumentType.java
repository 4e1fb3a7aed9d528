/*
 * Enumerates four claim document types, each tied to a string resource id that getResId returns,
 * with OTH last.
 */
package documenttype;

import com.hlinsurance.R;

public enum ClaimDocumentType {
    MEB(R.string.document_meb),
    CFB(R.string.document_cfb),
    DNO(R.string.document_dno),
    OTH(R.string.document_oth);

    private final int resId;

    private ClaimDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
