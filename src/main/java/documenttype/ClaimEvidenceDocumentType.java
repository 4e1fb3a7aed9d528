/*
 * Enumerates eight claim-evidence document types; each constant passes its string resource id to
 * the private constructor, which stores it in resId for getResId.
 */
package documenttype;

import com.hlinsurance.R;

public enum ClaimEvidenceDocumentType {
    MCE(R.string.document_mce),
    ECR(R.string.document_ecr),
    ECW(R.string.document_ecw),
    NOT(R.string.document_not),
    AID(R.string.document_aid),
    PAT(R.string.document_pat),
    PRR(R.string.document_prr),
    OTH(R.string.document_oth);

    private final int resId;

    private ClaimEvidenceDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
