package com.ixdatia.internal

import com.ixdatia.Ixdatia
import com.ixdatia.utilities.moshi.EncodeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.lang.reflect.Type
import java.util.Date

private val moshi: Moshi by lazy {
    Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(EncodeNullsFactory)
        .build()
}

/**
 * The SDK's one Moshi instance. It finds each model's committed *JsonAdapter by name, reads and
 * writes Date as RFC 3339, and honours [EncodeNulls].
 */
internal fun Ixdatia.getMoshi(): Moshi = moshi

private object EncodeNullsFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (!Types.getRawType(type).isAnnotationPresent(EncodeNulls::class.java)) return null
        return moshi.nextAdapter<Any>(this, type, annotations).serializeNulls()
    }
}
