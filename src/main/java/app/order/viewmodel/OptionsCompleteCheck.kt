/*
 * True only when the options carry at least one mode and one group; && skips the group check when
 * modes is empty.
 */
package app.order.viewmodel

import com.pelmero.hlinsurance.domain.info.OrderOptions

private val OptionsCompleteCheck = { option: OrderOptions ->
    option.modes.isNotEmpty() && option.groups.isNotEmpty()
}
