/*
 * Binds an IxdatiaDeviceComponent as a suspending no-argument function that runs its clearTags and
 * completes with Unit.
 */
package com.ixdatia

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 counts only the Continuation parameter that appears in the signature string.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentClearTagsCall(receiver: Any?) : FunctionReferenceImpl(1, receiver, IxdatiaDeviceComponent::class.java, "clearTags", "clearTags(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Unit {

    override suspend fun invoke(): Unit = (receiver as IxdatiaDeviceComponent).clearTags()
}
