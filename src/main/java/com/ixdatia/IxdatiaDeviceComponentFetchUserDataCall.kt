/*
 * Exposes fetchUserData as a no-argument suspend function that the callback form hands straight to
 * launchCall.
 */
package com.ixdatia

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The map it yields already has null-valued keys removed by fetchUserData.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentFetchUserDataCall(receiver: Any?) : FunctionReferenceImpl(1, receiver, IxdatiaDeviceComponent::class.java, "fetchUserData", "fetchUserData(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Map<String, String> {

    /**
     * Arity 1 counts only the Continuation; fetchUserData takes no other arguments.
     */
    override suspend fun invoke(): Map<String, String> = (receiver as IxdatiaDeviceComponent).fetchUserData()
}
