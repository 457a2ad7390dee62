/*
 * Robolectric tests that drive the device component against a ServicesStub on a loopback port,
 * which is configured before each test and closed after it. Each test makes calls through the
 * suspend forms or the callback forms and then checks the stub's in-memory device record, or sets
 * fields on that record as the service's dashboard would and checks what the client reads back.
 * Outcome turns a callback into a result the test thread can wait for.
 */
package com.ixdatia

import com.ixdatia.ktx.device
import com.ixdatia.models.IxdatiaDoNotDisturb
import com.ixdatia.models.IxdatiaTime
import com.ixdatia.stubs.ServicesStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class IxdatiaDeviceComponentTest {

    private val stub = ServicesStub()
    private val device = Ixdatia.device()

    @Before
    fun configure() = Ixdatia.configure(RuntimeEnvironment.getApplication(), stub.url)

    @After
    fun stop() = stub.close()

    /**
     * single() throws unless exactly one device exists, so this helper also checks that
     * registering created one record.
     */
    private fun registered(): ServicesStub.Device {
        runBlocking { device.register("u1", "Ann") }
        return stub.devices.values.single()
    }

    @Test
    fun registerCreatesTheDeviceOnceAndSetsItsUser() = runBlocking {
        device.register("u1", "Ann")
        val (id, remote) = stub.devices.entries.single()
        assertEquals("Android", remote.info["platform"])
        assertEquals("u1" to "Ann", remote.userId to remote.userName)

        // The second register must reuse the first device id and clear the user. The stub clears
        // userId only when the body has a userID key, so this checks that the null is written, not
        // left out.
        device.register(null, null)
        assertEquals(setOf(id), stub.devices.keys)
        assertEquals(null to null, remote.userId to remote.userName)
        device.addTag("kept")
        assertEquals(setOf("kept"), remote.tags)
    }

    @Test
    fun tagsAreAddedFetchedAndCleared() = runBlocking {
        registered()
        device.addTag("a")
        device.addTags(listOf("b", "c"))
        // The order holds because the stub keeps tags in a LinkedHashSet, which keeps insertion
        // order.
        assertEquals(listOf("a", "b", "c"), device.fetchTags())
        device.clearTags()
        assertEquals(emptyList<String>(), device.fetchTags())
    }

    @Test
    fun doNotDisturbIsFetchedAndCleared() = runBlocking {
        val remote = registered()
        remote.dnd = mapOf("start" to mapOf("hours" to 22, "minutes" to 0), "end" to mapOf("hours" to 7, "minutes" to 0))
        assertEquals(IxdatiaDoNotDisturb(IxdatiaTime("22:00"), IxdatiaTime("07:00")), device.fetchDoNotDisturb())
        device.clearDoNotDisturb()
        // The stub changes dnd only when the body holds a dnd key, so a null here means the clear
        // sent "dnd": null.
        assertEquals(null, remote.dnd)
        assertEquals(null, device.fetchDoNotDisturb())
    }

    @Test
    fun userDataLeavesOutNullValues() = runBlocking {
        // The stub writes nulls, so "city": null reaches the client; the assertion shows
        // fetchUserData drops that entry.
        registered().userData = mapOf("plan" to "gold", "city" to null)
        assertEquals(mapOf("plan" to "gold"), device.fetchUserData())
    }

    @Test
    fun callbackFormsHandOnTheResult() {
        val registration = Outcome<Unit>()
        device.register("u1", "Ann", registration)
        assertEquals(Unit, registration.await().getOrThrow())
        stub.devices.values.single().tags += "a"

        val tags = Outcome<List<String>>()
        device.fetchTags(tags)
        assertEquals(listOf("a"), tags.await().getOrThrow())
    }

    @Test
    fun callsFailBeforeRegisterAndOnHttpErrors() {
        // Before any register, the suspend form throws, while the callback form hands the same
        // exception to onFailure.
        assertThrows(IllegalStateException::class.java) { runBlocking { device.fetchTags() } }
        val early = Outcome<Unit>()
        device.clearTags(early)
        assertTrue(early.await().exceptionOrNull() is IllegalStateException)

        registered()
        // Once the record is gone, the stub answers 404, which reaches the callback as an
        // IOException.
        stub.devices.clear()
        val unknown = Outcome<Map<String, String>>()
        device.fetchUserData(unknown)
        assertTrue(unknown.await().exceptionOrNull() is IOException)
    }

    private class Outcome<T> : IxdatiaCallback<T> {
        private val done = CountDownLatch(1)
        /**
         * A plain var is enough because countDown happens-before a successful await, so the
         * callback's write is visible to the reader.
         */
        private var result: Result<T>? = null

        override fun onSuccess(result: T) {
            this.result = Result.success(result)
            done.countDown()
        }

        override fun onFailure(e: Exception) {
            result = Result.failure(e)
            done.countDown()
        }

        fun await(): Result<T> {
            // Fails the test after 10 seconds rather than hanging. Both callbacks set result
            // before countDown, so the !! below cannot meet null.
            assertTrue(done.await(10, TimeUnit.SECONDS))
            return result!!
        }
    }
}
