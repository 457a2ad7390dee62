/*
 * Wraps a bound IxdatiaCallback as a one-argument function reference, so each call hands the
 * exception to its onFailure.
 */
package com.ixdatia

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentAddTagOnFailure(receiver: Any?) : FunctionReferenceImpl(1, receiver, IxdatiaCallback::class.java, "onFailure", "onFailure(Ljava/lang/Exception;)V", 0), Function1<Exception, Unit> {

    /**
     * The receiver is cast on every call, so a null or non-callback receiver throws here.
     */
    override fun invoke(e: Exception): Unit = (receiver as IxdatiaCallback<*>).onFailure(e)
}
