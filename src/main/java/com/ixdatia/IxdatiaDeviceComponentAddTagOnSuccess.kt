/*
 * Exposes a bound IxdatiaCallback as a function from Unit that reports completion through its
 * onSuccess method.
 */
package com.ixdatia

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentAddTagOnSuccess(receiver: Any?) : FunctionReferenceImpl(1, receiver, IxdatiaCallback::class.java, "onSuccess", "onSuccess(Ljava/lang/Object;)V", 0), Function1<Unit, Unit> {

    /**
     * The cast checks only the IxdatiaCallback class, because the Unit type argument is erased at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Unit): Unit = (receiver as IxdatiaCallback<Unit>).onSuccess(result)
}
