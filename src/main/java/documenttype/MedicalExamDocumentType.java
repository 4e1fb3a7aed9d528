/*
 * Holds a single constant, MEB, whose string resource id is stored at construction and read
 * through getResId.
 */
package documenttype;

import com.hlinsurance.R;

public enum MedicalExamDocumentType {
    MEB(R.string.document_meb);

    private final int resId;

    private MedicalExamDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
