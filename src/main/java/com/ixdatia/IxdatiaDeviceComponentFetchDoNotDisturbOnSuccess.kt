/*
 * Presents a bound IxdatiaCallback as a function taking a nullable IxdatiaDoNotDisturb and passing
 * it unchanged to onSuccess.
 */
package com.ixdatia

import com.ixdatia.models.IxdatiaDoNotDisturb
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentFetchDoNotDisturbOnSuccess(receiver: Any?) : FunctionReferenceImpl(1, receiver, IxdatiaCallback::class.java, "onSuccess", "onSuccess(Ljava/lang/Object;)V", 0), Function1<IxdatiaDoNotDisturb?, Unit> {

    /**
     * A null result is forwarded as null; the cast checks only IxdatiaCallback, since the type
     * argument is erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: IxdatiaDoNotDisturb?): Unit = (receiver as IxdatiaCallback<IxdatiaDoNotDisturb?>).onSuccess(result)
}
