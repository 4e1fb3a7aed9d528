/*
 * Holds a policy detail together with optional order options and a note, so the three can be
 * passed around as one value.
 */
package com.pelmero.hlinsurance.domain.policy.detail;

import com.pelmero.hlinsurance.domain.info.OrderOptions;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyDetailWrapper {

  private PolicyDetail policyDetail;
  private OrderOptions orderOptions;
  private String note;

  public PolicyDetailWrapper(PolicyDetail policyDetail, OrderOptions orderOptions, String note) {
    // Only policyDetail is checked for null; orderOptions and note may be null, and the class
    // offers no way to change any field afterwards.
    Intrinsics.checkNotNullParameter(policyDetail, "policyDetail");
    this.policyDetail = policyDetail;
    this.orderOptions = orderOptions;
    this.note = note;
  }

  public final String getNote() {
    return this.note;
  }

  public final OrderOptions getOrderOptions() {
    return this.orderOptions;
  }

  public final PolicyDetail getPolicyDetail() {
    return this.policyDetail;
  }
}
