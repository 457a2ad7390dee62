/*
 * Turns a bound IxdatiaCallback into a function of Exception that delivers each failure to its
 * onFailure.
 */
package com.ixdatia

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentFetchTagsOnFailure(receiver: Any?) : FunctionReferenceImpl(1, receiver, IxdatiaCallback::class.java, "onFailure", "onFailure(Ljava/lang/Exception;)V", 0), Function1<Exception, Unit> {

    /**
     * Any receiver that is not an IxdatiaCallback throws on this cast.
     */
    override fun invoke(e: Exception): Unit = (receiver as IxdatiaCallback<*>).onFailure(e)
}
