/*
 * Wraps the component's addTag as a suspend (String) -> Unit, which addTag's callback form invokes
 * with its tag inside launchCall.
 */
package com.ixdatia

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 includes the trailing Continuation, matching addTag's JVM signature string.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentAddTagCall(receiver: Any?) : FunctionReferenceImpl(2, receiver, IxdatiaDeviceComponent::class.java, "addTag", "addTag(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (String) -> Unit {

    /**
     * Any receiver but the component throws ClassCastException here.
     */
    override suspend fun invoke(tag: String): Unit = (receiver as IxdatiaDeviceComponent).addTag(tag)
}
