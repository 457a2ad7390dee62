// An example that plays an app using the SDK, on Robolectric as the Android host, against the
// stand-in of the services API in stubs/. Run it with: mvn -q test -Dtest=IxdatiaExample
package com.ixdatia.example

import com.ixdatia.Ixdatia
import com.ixdatia.IxdatiaCallback
import com.ixdatia.ktx.device
import com.ixdatia.stubs.ServicesStub
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch

/**
 * Robolectric supplies the Application that configure stores, so the SDK's preferences and package
 * manager calls run without a device.
 */
@RunWith(RobolectricTestRunner::class)
class IxdatiaExample {

    @Test
    fun run(): Unit = ServicesStub().use { services ->
        Ixdatia.configure(RuntimeEnvironment.getApplication(), services.url)
        val device = Ixdatia.device()

        // The callback form returns at once and reports from a background thread. Both branches
        // count the latch down, so the await after registration returns on either outcome.
        val registered = CountDownLatch(1)
        device.register("user-42", "Ann Example", object : IxdatiaCallback<Unit> {
            override fun onSuccess(result: Unit) {
                // single() expects the stub to hold exactly one device after registering.
                val (id, held) = services.devices.entries.single()
                println("register: done, the service holds device $id for ${held.userId} (${held.userName})")
                registered.countDown()
            }

            override fun onFailure(e: Exception) {
                println("register: failed, $e")
                registered.countDown()
            }
        })
        registered.await()

        // runBlocking runs the suspend forms in order on the test thread; any failure throws out
        // of the test.
        runBlocking {
            device.addTag("news")
            device.addTags(listOf("sports", "weather"))
            println("tags: ${device.fetchTags()}")
            device.clearTags()
            println("tags after clearTags: ${device.fetchTags()}")

            // What the service's dashboard would set for this device.
            services.devices.values.single().apply {
                // These values are set on the stub directly, as hour and minute maps, so the fetch
                // below reads them back through the services API.
                dnd = mapOf("start" to mapOf("hours" to 22, "minutes" to 0), "end" to mapOf("hours" to 7, "minutes" to 0))
                // fetchUserData drops keys whose value is null, so only plan can be printed.
                userData = mapOf("plan" to "gold", "city" to null)
            }
            val dnd = device.fetchDoNotDisturb()
            println("do not disturb: ${dnd?.start?.format()} to ${dnd?.end?.format()}")
            println("user data: ${device.fetchUserData()}")
            device.clearDoNotDisturb()
            println("do not disturb after clearDoNotDisturb: ${device.fetchDoNotDisturb()}")
        }
    }
}
