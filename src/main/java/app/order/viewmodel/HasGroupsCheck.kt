/*
 * Predicate that is true when the order options hold at least one group.
 */
package app.order.viewmodel

import com.pelmero.hlinsurance.domain.info.OrderOptions

private val HasGroupsCheck = { option: OrderOptions -> option.groups.isNotEmpty() }
