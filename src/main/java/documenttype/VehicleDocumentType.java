/*
 * Enumerates seven vehicle document types, each keeping the string resource id given to its
 * constructor; getResId returns it, and OTH is declared last.
 */
package documenttype;

import com.hlinsurance.R;

public enum VehicleDocumentType {
    BDR(R.string.document_bdr),
    AAR(R.string.document_aar),
    NTG2(R.string.document_ntg2),
    MCU2(R.string.document_mcu2),
    CCR2(R.string.document_ccr2),
    POR(R.string.document_por),
    OTH(R.string.document_oth);

    private final int resId;

    private VehicleDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
