package com.ixdatia

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentFetchUserDataOnSuccess(receiver: Any?) : FunctionReferenceImpl(1, receiver, IxdatiaCallback::class.java, "onSuccess", "onSuccess(Ljava/lang/Object;)V", 0), Function1<Map<String, String>, Unit> {

    /**
     * Only IxdatiaCallback is checked at runtime; the map's type argument is erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Map<String, String>): Unit = (receiver as IxdatiaCallback<Map<String, String>>).onSuccess(result)
}
