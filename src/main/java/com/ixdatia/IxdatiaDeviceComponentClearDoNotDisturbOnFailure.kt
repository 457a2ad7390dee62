/*
 * Presents a bound IxdatiaCallback as a function of Exception that passes each failure straight to
 * onFailure.
 */
package com.ixdatia

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentClearDoNotDisturbOnFailure(receiver: Any?) : FunctionReferenceImpl(1, receiver, IxdatiaCallback::class.java, "onFailure", "onFailure(Ljava/lang/Exception;)V", 0), Function1<Exception, Unit> {

    /**
     * The star projection lets any IxdatiaCallback be cast, whatever its result type.
     */
    override fun invoke(e: Exception): Unit = (receiver as IxdatiaCallback<*>).onFailure(e)
}
