/*
 * Predicate that is true when the order options hold at least one kind.
 */
package app.order.viewmodel

import com.pelmero.hlinsurance.domain.info.OrderOptions

private val HasKindsCheck = { option: OrderOptions -> option.kinds.isNotEmpty() }
