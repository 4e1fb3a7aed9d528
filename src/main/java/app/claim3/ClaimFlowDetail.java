package app.claim3;

/**
 * The claim flow's policy state as the domestic helper forms see it; every ClaimFlowState is one.
 */
public interface ClaimFlowDetail {

    /**
     * A flow state for a domestic helper policy.
     */
    interface DomesticHelper extends ClaimFlowDetail {
        /**
         * Implemented by DomesticHelperPolicy and the classes that extend it.
         */
        com.pelmero.hlinsurance.domain.policy.detail.DomesticHelperDetail getDetail();
    }
}
