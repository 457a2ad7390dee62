package com.ixdatia.utilities.moshi

/**
 * The SDK's Moshi writes every null property of a class marked with this annotation as JSON null
 * instead of leaving the key out.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class EncodeNulls
