/*
 * Adds extension functions on Ixdatia that return the session, crash reporter and device
 * components; each call yields that component's single shared instance.
 */
package com.ixdatia.ktx

import com.ixdatia.Ixdatia
import com.ixdatia.IxdatiaDeviceComponent
import com.ixdatia.internal.components.IxdatiaCrashReporterComponent
import com.ixdatia.internal.components.IxdatiaSessionComponent

public fun Ixdatia.session(): IxdatiaSessionComponent = IxdatiaSessionComponent

public fun Ixdatia.crashReporter(): IxdatiaCrashReporterComponent = IxdatiaCrashReporterComponent

public fun Ixdatia.device(): IxdatiaDeviceComponent = IxdatiaDeviceComponent
