/*
 * Binds an IxdatiaDeviceComponent as a suspending function of two nullable strings that passes
 * both, in order, to register.
 */
package com.ixdatia

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 is the two strings plus the Continuation listed in the signature.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class IxdatiaDeviceComponentRegisterCall(receiver: Any?) : FunctionReferenceImpl(3, receiver, IxdatiaDeviceComponent::class.java, "register", "register(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (String?, String?) -> Unit {

    override suspend fun invoke(userId: String?, userName: String?): Unit = (receiver as IxdatiaDeviceComponent).register(userId, userName)
}
