/*
 * Enumerates three medical-record document types with their string resource ids, the same MEB, MDR
 * and OTH entries as MedicalDocumentType.
 */
package documenttype;

import com.hlinsurance.R;

public enum MedicalRecordDocumentType {
    MEB(R.string.document_meb),
    MDR(R.string.document_mdr),
    OTH(R.string.document_oth);

    private final int resId;

    private MedicalRecordDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
