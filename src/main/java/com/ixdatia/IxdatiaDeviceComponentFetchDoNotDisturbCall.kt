/*
 * Exposes fetchDoNotDisturb as a no-argument suspend function that the callback form hands
 * straight to launchCall.
 */
package com.ixdatia

import com.ixdatia.models.IxdatiaDoNotDisturb
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 is the Continuation alone; the nullable result is returned unchanged.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentFetchDoNotDisturbCall(receiver: Any?) : FunctionReferenceImpl(1, receiver, IxdatiaDeviceComponent::class.java, "fetchDoNotDisturb", "fetchDoNotDisturb(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> IxdatiaDoNotDisturb? {

    /**
     * Failures throw out of invoke into launchCall's catch, which routes them to onFailure.
     */
    override suspend fun invoke(): IxdatiaDoNotDisturb? = (receiver as IxdatiaDeviceComponent).fetchDoNotDisturb()
}
