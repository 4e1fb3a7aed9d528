/*
 * Enumerates five tax document types, each carrying a string resource id for getResId; it has no
 * OTH constant, unlike most sibling enums.
 */
package documenttype;

import com.hlinsurance.R;

public enum TaxDocumentType {
    ITN(R.string.document_itn),
    BPS(R.string.document_bps),
    WKV(R.string.document_wkv),
    STV(R.string.document_stv),
    STC(R.string.document_stc);

    private final int resId;

    private TaxDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
