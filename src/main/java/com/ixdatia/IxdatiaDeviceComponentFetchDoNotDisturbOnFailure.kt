/*
 * Exposes a bound IxdatiaCallback as a function of Exception, so each failure reaches its
 * onFailure method.
 */
package com.ixdatia

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentFetchDoNotDisturbOnFailure(receiver: Any?) : FunctionReferenceImpl(1, receiver, IxdatiaCallback::class.java, "onFailure", "onFailure(Ljava/lang/Exception;)V", 0), Function1<Exception, Unit> {

    /**
     * The receiver is cast on each call; any other type throws.
     */
    override fun invoke(e: Exception): Unit = (receiver as IxdatiaCallback<*>).onFailure(e)
}
