/*
 * Models the screen states an order outcome can lead to and maps an OrderOutcome plus a logged-in
 * flag onto them through the Companion mapper. Stateless outcomes are singletons, while the order
 * variants carry vouchers, a transaction reference and policy numbers. Success responses are split
 * by order status and then by member and token flags. Validation failures are converted error by
 * error, and the remaining outcome kinds map one to one.
 */
package app.order;

import com.pelmero.hlinsurance.domain.order.OrderResponse;
import com.pelmero.hlinsurance.domain.order.ValidationError;
import com.pelmero.hlinsurance.domain.voucher.Voucher;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import order.checkout.CheckoutError;
import order.checkout.OrderOutcome;
import order.checkout.OrderStatus;

/**
 * Because the constructor is private, the nested classes are the only possible subclasses, so the
 * set of states is closed.
 */
public abstract class OrderResultState {
    /**
     * Entry point for turning a raw OrderOutcome into one of these states.
     */
    public static final PaymentResultMapper Companion = new PaymentResultMapper();

    private OrderResultState() {
    }

    /**
     * The stateless states are singletons, so callers can compare them by identity.
     */
    public static final class Processing extends OrderResultState {
        public static final Processing INSTANCE = new Processing();

        private Processing() {
        }
    }

    public static final class Rejected extends OrderResultState {
        public static final Rejected INSTANCE = new Rejected();

        private Rejected() {
        }
    }

    public static final class Cancelled extends OrderResultState {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
        }
    }

    /**
     * Holds the converted checkout errors; no getter is declared, so nothing outside this class
     * reads them.
     */
    public static final class ValidationFailure extends OrderResultState {
        private final List<CheckoutError> errors;

        public ValidationFailure(List<? extends CheckoutError> errors) {
            // The unchecked cast only narrows the declared type; the list passed in is kept as is,
            // not copied.
            this.errors = (List<CheckoutError>) errors;
        }
    }

    /**
     * Produced when a successful response asks for an Eway card payment, carrying the order id and
     * the URL of the payment page.
     */
    public static final class EwayRedirect extends OrderResultState {
        private final String orderId;
        private final String ewayUrl;

        public EwayRedirect(String orderId, String ewayUrl) {
            this.orderId = orderId;
            this.ewayUrl = ewayUrl;
        }

        public final String getOrderId() {
            return orderId;
        }

        public final String getEwayUrl() {
            return ewayUrl;
        }
    }

    public static final class Ignored extends OrderResultState {
        public static final Ignored INSTANCE = new Ignored();

        private Ignored() {
        }


    }

    /**
     * Shared data of a completed order: the reference is filled from the response's transaction
     * id, and the policy numbers default to an empty list when the response has none.
     */
    public static abstract class VoucherOrder extends OrderResultState {

        private final List<Voucher> vouchers;
        private final String reference;
        private final List<String> policyNos;

        public VoucherOrder(List<Voucher> voucher, String reference, List<String> policyNos) {
            super();
            this.vouchers = voucher;
            this.reference = reference;
            this.policyNos = policyNos;
        }

        public final String getReference() {
            return reference;
        }

        public final List<Voucher> getVouchers() {
            return vouchers;
        }

        public final List<String> getPolicyNos() {
            return policyNos;
        }

    }

    /**
     * Chosen when the buyer is a member and an access token was present.
     */
    public static final class VerifiedOrder extends VoucherOrder {
        public VerifiedOrder(List<Voucher> voucher, String reference, List<String> policyNos) {
            super(voucher, reference, policyNos);
        }

    }

    /**
     * Chosen when the buyer is a member but no access token was present.
     */
    public static final class UnverifiedOrder extends VoucherOrder {
        public UnverifiedOrder(List<Voucher> voucher, String reference, List<String> policyNos) {
            super(voucher, reference, policyNos);
        }

    }

    /**
     * Chosen for every other successful order, including a response with no user info, where
     * vouchers and policy numbers default to empty lists and the reference to null.
     */
    public static final class DefaultOrder extends VoucherOrder {
        public DefaultOrder(List<Voucher> voucher, String reference, List<String> policyNos) {
            super(voucher, reference, policyNos);
        }
    }

    public static final class PaymentResultMapper {
        private PaymentResultMapper() {
        }

        public final OrderResultState fromPaymentResult(OrderOutcome result, boolean hasToken) {
            if (result instanceof OrderOutcome.Success) {
                OrderResponse response = ((OrderOutcome.Success) result).getResponse();
                // Order of checks matters: payment processing is tested first, then Fail is
                // excluded, then the Eway redirect, and only then the member cases.
                if (response.getOrderStatus() == OrderStatus.PaymentProcessing) {
                    return Processing.INSTANCE;
                }
                if (response.getOrderStatus() != OrderStatus.Fail) {
                    if (response.getOrderStatus() == OrderStatus.RequireEwayCardPayment) {
                        return new EwayRedirect(response.getOrderId(), response.getEwayPage().getUrl());
                    }
                    // For a member with a token, the vouchers are passed as returned, without the
                    // empty-list default that DefaultOrder applies.
                    if (hasToken && response.getOrderSuccessUserInfo() != null && response.getOrderSuccessUserInfo().isMember()) {
                        return new VerifiedOrder(
                                response.getOrderSuccessUserInfo().getVouchers(),
                                response.getOrderSuccessUserInfo().getTransactionId(),
                                response.getOrderSuccessUserInfo().getPolicyNos() == null ? CollectionsKt.emptyList() : response.getOrderSuccessUserInfo().getPolicyNos());
                    }
                    // Reached for a member only when hasToken is false, because the check above
                    // already took members with a token.
                    if (response.getOrderSuccessUserInfo() != null && response.getOrderSuccessUserInfo().isMember()) {
                        return new UnverifiedOrder(
                                response.getOrderSuccessUserInfo().getVouchers(),
                                response.getOrderSuccessUserInfo().getTransactionId(),
                                response.getOrderSuccessUserInfo().getPolicyNos() == null ? CollectionsKt.emptyList() : response.getOrderSuccessUserInfo().getPolicyNos());
                    }
                    return new DefaultOrder(
                            response.getOrderSuccessUserInfo() == null || response.getOrderSuccessUserInfo().getVouchers() == null ? CollectionsKt.emptyList() : response.getOrderSuccessUserInfo().getVouchers(),
                            response.getOrderSuccessUserInfo() == null ? null : response.getOrderSuccessUserInfo().getTransactionId(),
                            response.getOrderSuccessUserInfo() == null || response.getOrderSuccessUserInfo().getPolicyNos() == null ? CollectionsKt.emptyList() : response.getOrderSuccessUserInfo().getPolicyNos()
                    );
                }
            } else if (result instanceof OrderOutcome.ValidationFailed) {
                // Each validation error is converted with CheckoutError.fromValidationError,
                // keeping the original order; for example, two errors give a ValidationFailure
                // with two entries.
                Iterable<ValidationError> validationErrors = ((OrderOutcome.ValidationFailed) result).getErrors();
                List<CheckoutError> errors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(validationErrors, 10));
                for (ValidationError error : validationErrors) {
                    errors.add(CheckoutError.Companion.fromValidationError(error));
                }
                return new ValidationFailure(errors);
            } else if (result instanceof OrderOutcome.Ignored) {
                return Ignored.INSTANCE;
            } else if (result instanceof OrderOutcome.Rejected) {
                return Rejected.INSTANCE;
            } else if (!(result instanceof OrderOutcome.Cancelled)) {
                // Any OrderOutcome subtype not listed here throws instead of being silently
                // mapped.
                throw new NoWhenBranchMatchedException();
            } else {
                return Cancelled.INSTANCE;
            }

            // Reached only for a successful response whose status is Fail, which is therefore
            // reported as Ignored rather than as an error state.
            return Ignored.INSTANCE;
        }
    }
}
