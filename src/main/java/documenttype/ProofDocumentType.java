/*
 * Enumerates three proof document types with string resource ids, identical in constants and ids
 * to ProofOfIncomeDocumentType.
 */
package documenttype;

import com.hlinsurance.R;

public enum ProofDocumentType {
    PIR2(R.string.document_pir2),
    PEI(R.string.document_pei),
    OTH(R.string.document_oth);

    private final int resId;

    private ProofDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
