/*
 * Enumerates seven residence document types, each bound to a string resource id via getResId;
 * constants and ids match BusinessDocumentType and CorrespondenceDocumentType.
 */
package documenttype;

import com.hlinsurance.R;

public enum ResidenceDocumentType {
    BDR(R.string.document_bdr),
    NTG(R.string.document_ntg),
    CTA(R.string.document_cta),
    MCU(R.string.document_mcu),
    CCR(R.string.document_ccr),
    POR(R.string.document_por),
    OTH(R.string.document_oth);

    private final int resId;

    private ResidenceDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
