package com.ixdatia

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentFetchTagsOnSuccess(receiver: Any?) : FunctionReferenceImpl(1, receiver, IxdatiaCallback::class.java, "onSuccess", "onSuccess(Ljava/lang/Object;)V", 0), Function1<List<String>, Unit> {

    /**
     * Only IxdatiaCallback is checked at runtime; the List<String> argument is erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: List<String>): Unit = (receiver as IxdatiaCallback<List<String>>).onSuccess(result)
}
