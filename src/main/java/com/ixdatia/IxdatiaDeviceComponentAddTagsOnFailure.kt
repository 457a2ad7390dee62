/*
 * Turns a bound IxdatiaCallback into a function of Exception, so a failure is delivered by calling
 * its onFailure.
 */
package com.ixdatia

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentAddTagsOnFailure(receiver: Any?) : FunctionReferenceImpl(1, receiver, IxdatiaCallback::class.java, "onFailure", "onFailure(Ljava/lang/Exception;)V", 0), Function1<Exception, Unit> {

    /**
     * A receiver that is not an IxdatiaCallback makes this cast throw.
     */
    override fun invoke(e: Exception): Unit = (receiver as IxdatiaCallback<*>).onFailure(e)
}
