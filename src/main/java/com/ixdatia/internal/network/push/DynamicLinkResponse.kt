/*
 * Response body wrapping one required IxdatiaDynamicLink under the key link.
 */
package com.ixdatia.internal.network.push

import com.ixdatia.models.IxdatiaDynamicLink
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DynamicLinkResponse(
    val link: IxdatiaDynamicLink,
)
