package com.pelmero.hlinsurance.domain.policy.detail

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Parent of the per-product policy details (TravelDetail, AccidentDetail ...). It carries no
 * fields of its own: the generated-style serializers of the subclasses call its constructor (with
 * their SerializationConstructorMarker) and writeSelf, which have nothing to read or write.
 */
abstract class PolicyDetail() : java.io.Serializable {

    /**
     * Has the shape the subclass serializers call. Both arguments are ignored, since there is no
     * state to restore.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(seen: Int, serializationConstructorMarker: Any?) : this()

    companion object {
        // Static so the serializers can call it directly. It is empty because the parent has no
        // fields to write.
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun writeSelf(self: PolicyDetail, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        }
    }
}
