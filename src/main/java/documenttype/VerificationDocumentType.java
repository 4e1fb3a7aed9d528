/*
 * Enumerates eight verification document types; each constant passes a string resource id to the
 * private constructor, which stores it in the final resId field that getResId returns.
 */
package documenttype;

import com.hlinsurance.R;

public enum VerificationDocumentType {
    VRC(R.string.document_vrc),
    VRR(R.string.document_vrr),
    VDL(R.string.document_vdl),
    VIP(R.string.document_vip),
    INR(R.string.document_inr),
    PTO3(R.string.document_pto3),
    EPR(R.string.document_epr),
    OTH(R.string.document_oth);

    private final int resId;

    private VerificationDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
