/*
 * Enumerates fourteen application document types, each bound at construction to a string resource
 * id that getResId returns; values() yields them in declared order, so inserting or reordering
 * constants shifts their ordinals.
 */
package documenttype;

import com.hlinsurance.R;

public enum ApplicationDocumentType {
    MEB(R.string.document_meb),
    CFA(R.string.document_cfa),
    DNO2(R.string.document_dno2),
    CFB2(R.string.document_cfb2),
    CFC(R.string.document_cfc),
    MER(R.string.document_mer),
    REL(R.string.document_rel),
    MEP(R.string.document_mep),
    CCS(R.string.document_ccs),
    DEC(R.string.document_dec),
    MRR(R.string.document_mrr),
    BCR(R.string.document_bcr),
    LOA(R.string.document_loa),
    OTH(R.string.document_oth);

    private final int resId;

    private ApplicationDocumentType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return resId;
    }
}
