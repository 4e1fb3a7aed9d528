package documenttype;

import com.hlinsurance.R;

/**
 * Travel documents asked for on the first claim step: itinerary, working holiday visa, boarding
 * passes, student visa and student card.
 */
public enum GeneralDocumentCategory {
    ITN(R.string.document_itn),
    WKV(R.string.document_wkv),
    BPS(R.string.document_bps),
    STV(R.string.document_stv),
    STC(R.string.document_stc);

    /**
     * String resource id of the label shown for this category; the constant itself, not this id,
     * tells categories apart.
     */
    private final int resId;

    private GeneralDocumentCategory(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
