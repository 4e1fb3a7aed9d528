/*
 * Enumerates three medical document types with string resource ids, the same MEB, MDR and OTH
 * entries as MedicalRecordDocumentType and VisaDocumentType.
 */
package documenttype;

import com.hlinsurance.R;

public enum MedicalDocumentType {
    MEB(R.string.document_meb),
    MDR(R.string.document_mdr),
    OTH(R.string.document_oth);

    private final int resId;

    private MedicalDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
