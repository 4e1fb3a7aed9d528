/*
 * Enumerates three proof-of-income document types, PIR2, PEI and OTH, each carrying a string
 * resource id returned by getResId.
 */
package documenttype;

import com.hlinsurance.R;

public enum ProofOfIncomeDocumentType {
    PIR2(R.string.document_pir2),
    PEI(R.string.document_pei),
    OTH(R.string.document_oth);

    private final int resId;

    private ProofOfIncomeDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
