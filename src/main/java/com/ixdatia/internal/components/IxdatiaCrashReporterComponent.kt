/*
 * An object with no members, so it holds no state.
 */
package com.ixdatia.internal.components

public object IxdatiaCrashReporterComponent
