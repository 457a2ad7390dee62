package com.ixdatia

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentRegister5(receiver: Any?) : FunctionReferenceImpl(1, receiver, IxdatiaCallback::class.java, "onFailure", "onFailure(Ljava/lang/Exception;)V", 0), Function1<Exception, Unit> {

    /**
     * onFailure takes no generic value, so a star-projected callback suffices.
     */
    override fun invoke(p0: Exception): Unit = (receiver as IxdatiaCallback<*>).onFailure(p0)
}
