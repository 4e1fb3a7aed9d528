/*
 * The kinds of failure a view model publishes through postState.
 */
package com.pelmero.hlinsurance.presentation.ui.base;

public enum ErrorType {
    General,
    NetworkFail,
    NoNetwork,
    ServerUnderMaintenance
}
