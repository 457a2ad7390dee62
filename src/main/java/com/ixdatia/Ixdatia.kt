package com.ixdatia

import android.content.Context

/**
 * The SDK's entry point. An app calls [configure] once, then reaches the components through the
 * extensions in com.ixdatia.ktx, such as `Ixdatia.device()`.
 */
public object Ixdatia {

    internal var context: Context? = null
        private set

    internal var servicesUrl: String? = null
        private set

    /**
     * Keeps the application context and the address of the services API; a trailing slash is
     * dropped, so request paths can be appended as they are.
     */
    public fun configure(context: Context, servicesUrl: String) {
        this.context = context.applicationContext
        this.servicesUrl = servicesUrl.trimEnd('/')
    }
}
