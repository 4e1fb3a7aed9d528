/*
 * Pairs each of the five coverage constants with an Android string resource id, which getResId
 * returns unchanged.
 */
package com.pelmero.hlinsurance.domain.policy.detail;

import com.hlinsurance.R;

public enum CoverageType {
  C(R.string.coverage_c),
  F(R.string.coverage_f),
  I(R.string.coverage_i),
  S(R.string.coverage_s),
  O(R.string.coverage_o);

  private final int resId;

  CoverageType(int varRes) {
    this.resId = varRes;
  }

  public final int getResId() {
    return this.resId;
  }
}
