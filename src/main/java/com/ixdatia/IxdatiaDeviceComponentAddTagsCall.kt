/*
 * Wraps the component's addTags as a suspend (List<String>) -> Unit, which addTags' callback form
 * invokes with its list inside launchCall.
 */
package com.ixdatia

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 includes the trailing Continuation, matching addTags' JVM signature string.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentAddTagsCall(receiver: Any?) : FunctionReferenceImpl(2, receiver, IxdatiaDeviceComponent::class.java, "addTags", "addTags(Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (List<String>) -> Unit {

    /**
     * The list is passed on as given, empty or not.
     */
    override suspend fun invoke(tags: List<String>): Unit = (receiver as IxdatiaDeviceComponent).addTags(tags)
}
