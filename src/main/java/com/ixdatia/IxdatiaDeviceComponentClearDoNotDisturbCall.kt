/*
 * Exposes clearDoNotDisturb as a no-argument suspend function, the exact shape launchCall takes,
 * so the callback form passes it directly.
 */
package com.ixdatia

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 is only the Continuation; clearDoNotDisturb itself takes no arguments.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentClearDoNotDisturbCall(receiver: Any?) : FunctionReferenceImpl(1, receiver, IxdatiaDeviceComponent::class.java, "clearDoNotDisturb", "clearDoNotDisturb(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Unit {

    /**
     * A failed request throws out of invoke to launchCall's catch.
     */
    override suspend fun invoke(): Unit = (receiver as IxdatiaDeviceComponent).clearDoNotDisturb()
}
