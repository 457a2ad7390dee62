/*
 * Robolectric tests for the model classes, which Robolectric lets run on the JVM with a working
 * Parcel and org.json. IxdatiaTime is checked for parsing, zero-padded formatting and range
 * limits. IxdatiaDoNotDisturb and IxdatiaDynamicLink are sent through JSONObject both ways, and
 * IxdatiaNotification through the SDK's Moshi, with defaults for absent fields.
 * IxdatiaDoNotDisturb is also sent through a Parcel.
 */
package com.ixdatia.models

import android.os.Parcel
import com.ixdatia.Ixdatia
import com.ixdatia.internal.getMoshi
import com.squareup.moshi.JsonDataException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ModelsTest {

    @Test
    fun timeParsesFormatsAndRefusesOutOfRange() {
        // Parsing accepts parts without zero padding; format pads both parts to two digits, as the
        // next line shows.
        assertEquals(IxdatiaTime(9, 5), IxdatiaTime("9:5"))
        assertEquals("09:05", IxdatiaTime(9, 5).format())
        assertEquals("23:59", IxdatiaTime("23:59").format())
        // Cases are an hour past 23, a minute past 59, no colon and non-numeric parts. The text
        // doubles as the failure message. assertThrows also accepts subclasses such as
        // NumberFormatException.
        for (text in listOf("24:00", "7:60", "7", "a:b")) {
            assertThrows(text, IllegalArgumentException::class.java) { IxdatiaTime(text) }
        }
        assertThrows(IllegalArgumentException::class.java) { IxdatiaTime(-1, 0) }
    }

    @Test
    fun doNotDisturbGoesThroughJson() {
        // The unknown "other" key is ignored.
        val json = JSONObject("""{"start":{"hours":22,"minutes":0},"end":{"hours":7,"minutes":30},"other":1}""")
        val dnd = IxdatiaDoNotDisturb.fromJson(json)
        assertEquals(IxdatiaDoNotDisturb(IxdatiaTime(22, 0), IxdatiaTime(7, 30)), dnd)
        assertEquals(dnd, IxdatiaDoNotDisturb.fromJson(dnd.toJson()))
        assertEquals(30, dnd.toJson().getJSONObject("end").getInt("minutes"))
        // With "end" absent, parsing throws and does not default.
        assertThrows(JsonDataException::class.java) {
            IxdatiaDoNotDisturb.fromJson(JSONObject("""{"start":{"hours":22,"minutes":0}}"""))
        }
    }

    @Test
    fun dynamicLinkGoesThroughJson() {
        val link = IxdatiaDynamicLink.fromJson(JSONObject("""{"target":"https://example.com/a"}"""))
        assertEquals("https://example.com/a", link.target)
        assertEquals("https://example.com/a", link.toJson().getString("target"))
        assertThrows(JsonDataException::class.java) { IxdatiaDynamicLink.fromJson(JSONObject("{}")) }
    }

    @Test
    fun notificationGoesThroughTheSdkMoshi() {
        // The adapter comes from the SDK's Moshi, so the date handling comes from that instance.
        val adapter = Ixdatia.getMoshi().adapter(IxdatiaNotification::class.java)
        val full = adapter.fromJson(
            """{"id":"n1","partial":true,"type":"alert","time":"2026-12-17T10:15:30Z",
            "title":"Hi","subtitle":null,"message":"Hello",
            "content":[{"type":"text","data":"body"}],
            "actions":[{"type":"link","label":"Open","target":"https://example.com","camera":false,"keyboard":true,
              "icon":{"android":"ic_open","ios":null}}],
            "attachments":[{"mimeType":"image/png","uri":"https://example.com/a.png"}],
            "extra":{"k":"v"}}"""
        )!!
        // 2026-12-17 is 20804 days after the epoch, and 20804 × 86400 + 36930 seconds for 10:15:30
        // gives 1,797,502,530 s.
        assertEquals(Date(1_797_502_530_000), full.time)
        assertEquals(true, full.partial)
        assertEquals(listOf(IxdatiaNotification.Content("text", "body")), full.content)
        val action = full.actions.single()
        // The icon JSON has two keys, so the missing third component is null.
        assertEquals(IxdatiaNotification.Action.Icon("ic_open", null, null), action.icon)
        // An absent destructive stays null rather than false.
        assertEquals(null, action.destructive)
        assertEquals("image/png", full.attachments.single().mimeType)
        assertEquals(mapOf("k" to "v"), full.extra)
        assertEquals(full, adapter.fromJson(adapter.toJson(full)))
        // Time is written in UTC with milliseconds, so the round trip keeps the instant but not
        // the input's text.
        assertEquals(true, adapter.toJson(full).contains("\"time\":\"2026-12-17T10:15:30.000Z\""))

        // partial, content, actions, attachments and extra are absent here, and the assertions
        // below show their defaults.
        val bare = adapter.fromJson("""{"id":"n2","type":"t","time":"2026-12-17T10:15:30+01:00","message":"m"}""")!!
        assertEquals(false, bare.partial)
        assertEquals(emptyList<Any>(), bare.content + bare.actions + bare.attachments)
        assertEquals(emptyMap<String, Any>(), bare.extra)
        // 10:15:30+01:00 is 09:15:30Z, one hour, or 3,600,000 ms, earlier.
        assertEquals(Date(1_797_502_530_000 - 3_600_000), bare.time)
        // Unlike the fields above, an absent time is an error.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"id":"n3","type":"t","message":"m"}""") }
    }

    @Test
    fun doNotDisturbGoesThroughAParcel() {
        val dnd = IxdatiaDoNotDisturb(IxdatiaTime(22, 0), IxdatiaTime(7, 0))
        // Recycled in finally so the pooled Parcel goes back even when the assertion fails.
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(dnd, 0)
            // Writing leaves the position at the end, so it must be rewound before reading.
            parcel.setDataPosition(0)
            // This overload taking a ClassLoader is deprecated from API 33 in favour of the one
            // that also takes the class.
            @Suppress("DEPRECATION")
            assertEquals(dnd, parcel.readParcelable<IxdatiaDoNotDisturb>(IxdatiaDoNotDisturb::class.java.classLoader))
        } finally {
            parcel.recycle()
        }
    }
}
