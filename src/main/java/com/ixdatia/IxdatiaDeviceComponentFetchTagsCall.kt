/*
 * Binds an IxdatiaDeviceComponent as a suspending no-argument function that returns the list
 * produced by its fetchTags.
 */
package com.ixdatia

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 is the Continuation alone, matching the signature string.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentFetchTagsCall(receiver: Any?) : FunctionReferenceImpl(1, receiver, IxdatiaDeviceComponent::class.java, "fetchTags", "fetchTags(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> List<String> {

    override suspend fun invoke(): List<String> = (receiver as IxdatiaDeviceComponent).fetchTags()
}
