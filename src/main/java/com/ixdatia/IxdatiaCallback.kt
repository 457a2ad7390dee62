package com.ixdatia

/**
 * Receives the outcome of a device call made in its callback form: exactly one of the two methods
 * is called, once.
 */
public interface IxdatiaCallback<T> {
    public fun onSuccess(result: T)

    public fun onFailure(e: Exception)
}
