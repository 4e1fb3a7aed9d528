@file:JvmName("BigDecimalFormat")

package formatting

import java.math.BigDecimal

/** The same value without trailing zeros, e.g. 15.6250 gives 15.625. */
fun BigDecimal.normalized(): BigDecimal = stripTrailingZeros()
