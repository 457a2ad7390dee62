package com.ixdatia

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentClearTagsOnSuccess(receiver: Any?) : FunctionReferenceImpl(1, receiver, IxdatiaCallback::class.java, "onSuccess", "onSuccess(Ljava/lang/Object;)V", 0), Function1<Unit, Unit> {

    /**
     * Unchecked because the type argument is erased; only IxdatiaCallback is verified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Unit): Unit = (receiver as IxdatiaCallback<Unit>).onSuccess(result)
}
