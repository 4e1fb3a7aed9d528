/*
 * Enumerates three visa document types with string resource ids, the same MEB, MDR and OTH entries
 * as MedicalDocumentType.
 */
package documenttype;

import com.hlinsurance.R;

public enum VisaDocumentType {
    MEB(R.string.document_meb),
    MDR(R.string.document_mdr),
    OTH(R.string.document_oth);

    private final int resId;

    private VisaDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
